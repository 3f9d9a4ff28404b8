package com.zenlafen.zenlafen_mod.item;

import com.zenlafen.zenlafen_mod.client.renderer.item.ReimuTrophyRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Reimu's trophy, drawn as the posed Reimu model by ReimuTrophyRenderer.
 */
public class ReimuTrophy extends Item {
    /**
     * Only properties pass through; how it looks comes entirely from the custom renderer below.
     */
    public ReimuTrophy(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // A single extension, and so a single renderer, serves every stack of this item.
        consumer.accept(new IClientItemExtensions() {
            // Holds the renderer after the first request; it is never cleared, so the same
            // instance serves every later draw.
            private ReimuTrophyRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on the first request, once the model layers are baked, then reused.
                if (renderer == null) {
                    renderer = new ReimuTrophyRenderer();
                }
                return renderer;
            }
        });
    }
}
