/*
 * Plain block with no behaviour of its own. createProperties supplies a preset Properties chain
 * that uses 50.0f and 1200.0f, m_60999_ and the sound type f_56742_, and callers can pass it to
 * the constructor.
 */
package com.zenlafen.zenlafen_mod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GensokyoPortalFrameBlock extends Block {

    public GensokyoPortalFrameBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static BlockBehaviour.Properties createProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_60913_(50.0f, 1200.0f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_);
    }
}
