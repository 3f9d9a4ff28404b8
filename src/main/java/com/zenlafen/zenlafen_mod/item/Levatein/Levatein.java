package com.zenlafen.zenlafen_mod.item.Levatein;

import com.zenlafen.zenlafen_mod.client.renderer.item.LevateinRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Plain item drawn by LevateinRenderer instead of a flat item model.
 */
public class Levatein extends Item {
    /**
     * Adds nothing to a plain item but the custom renderer below.
     */
    public Levatein(Properties properties) {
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
                return LevateinRenderer.INSTANCE;
            }
        });
    }
}
