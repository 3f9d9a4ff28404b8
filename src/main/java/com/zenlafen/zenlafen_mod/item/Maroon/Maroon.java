package com.zenlafen.zenlafen_mod.item.Maroon;

import com.zenlafen.zenlafen_mod.client.renderer.item.MaroonRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * While a Maroon is in the hotbar, ShootBulletPacket turns every shot into a darkness bullet. It
 * is drawn by MaroonRenderer instead of a flat item model.
 */
public class Maroon extends Item {
    /**
     * The darkness bullets come from ShootBulletPacket looking for this item, not from any method
     * here.
     */
    public Maroon(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Every stack is handed the renderer's shared instance, which also holds its hold timer.
        // The renderer class is only loaded when the client first asks for it.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // No null check here, so INSTANCE must already be set when the first stack is
                // drawn.
                return MaroonRenderer.INSTANCE;
            }
        });
    }
}
