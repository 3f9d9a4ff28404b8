// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityType: one kind of block entity, as a plain token.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<BarrelBlockEntity> f_58962_ =
            Builder.m_155273_(BarrelBlockEntity::new, net.minecraft.world.level.block.Blocks.f_50618_).m_58966_(null);

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private Builder() {
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            // Drops the factory and blocks, which Minecraft's builder keeps for the type.
            return new Builder<>();
        }

        // The data fixer type is not used by the stand-in; the mod passes null.
        public BlockEntityType<T> m_58966_(Object dataType) {
            return new BlockEntityType<>();
        }
    }
}
