// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher: renderer providers and renderers by entity type.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private final EntityModelSet modelSet;
    public Camera f_114358_;

    public EntityRenderDispatcher(EntityModelSet modelSet) {
        this.modelSet = modelSet;
    }

    public void registerProvider(EntityType<?> type, EntityRendererProvider<?> provider) {
        providers.put(type, provider);
    }

    // Makes every registered renderer, as a resource reload does; a renderer that bakes an unregistered layer fails here.
    public void createRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, modelSet);
        renderers.clear();
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return renderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // The renderer is looked up by entity type alone, where the game picks player renderers by
        // skin model.
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public Quaternionf m_253208_() {
        // With no camera set, this gives the identity rotation, where the game reads the camera
        // directly.
        return f_114358_ == null ? new Quaternionf() : f_114358_.m_253121_();
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks,
                                             PoseStack poseStack, MultiBufferSource buffer, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        // Only the entity itself is drawn, with no renderer offset, shadow, fire or hitbox as in
        // the game.
        renderer.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
        poseStack.m_85849_();
    }
}
