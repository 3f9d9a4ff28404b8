// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the game's registries by kind.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only seven registries are made up front, each an empty ForgeRegistry under the minecraft
 * namespace; Forge's class holds many more, such as fluids and enchantments.
 */
public class ForgeRegistries {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = make("block");
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");

    private static <V> ForgeRegistry<V> make(String path) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation("minecraft", path));
        ALL.put(registry.getRegistryName(), registry);
        return registry;
    }

    // The registry a vanilla registry key names (e.g. the creative mode tabs), made on first use.
    @SuppressWarnings("unchecked")
    static synchronized <V> ForgeRegistry<V> byKey(ResourceKey<?> key) {
        ResourceLocation name = key.m_135782_();
        return (ForgeRegistry<V>) ALL.computeIfAbsent(name, ForgeRegistry::new);
    }

    // The order registration fires in: blocks, then items, then the rest by name.
    public static synchronized List<ForgeRegistry<?>> inRegistrationOrder() {
        List<ForgeRegistry<?>> list = new ArrayList<>(ALL.values());
        list.sort(Comparator.comparingInt((ForgeRegistry<?> r) -> r == BLOCKS ? 0 : r == ITEMS ? 1 : 2)
                .thenComparing(r -> r.getRegistryName().toString()));
        return list;
    }
}
