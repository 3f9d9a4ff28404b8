// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's overridable behaviour and properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected final boolean f_60443_;
    protected final boolean f_60445_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        this.f_60443_ = properties.hasCollision;
        this.f_60445_ = properties.randomTicks;
    }

    public float m_155943_() {
        return f_60439_.destroyTime;
    }

    public boolean isAirBlock() {
        return f_60439_.air;
    }

    public boolean hasCollision() {
        return f_60443_;
    }

    public boolean isRandomlyTicking() {
        return f_60445_;
    }

    public int lightEmission(BlockState state) {
        return f_60439_.lightEmission.applyAsInt(state);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return f_60443_ ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
    }

    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        return m_5940_(state, level, pos, CollisionContext.m_82749_());
    }

    // Share of the block broken per tick: 1/hardness, slower (by 100 instead of 30) when it cannot be harvested.
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = state.m_60800_(level, pos);
        if (hardness < 0) return 0.0f;
        if (hardness == 0) return 1.0f;
        // Minecraft divides the player's dig speed, not 1, by hardness and by 30 or 100, so tools
        // and effects change the rate there but not here.
        return 1.0f / hardness / (canHarvestBlock(state, level, pos, player) ? 30 : 100);
    }

    /**
     * The player is ignored here; Minecraft also allows the harvest when the player's held item is
     * right for the block.
     */
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return !f_60439_.requiresCorrectToolForDrops;
    }

    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        return defaultColor;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    // Block entities are dropped by the level itself when the block changes.
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    // A neighbour in the given direction changed; the state this block should now have.
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    // Called with a random chance each tick for blocks whose properties ask for random ticks.
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public static class Properties {
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean hasCollision = true;
        boolean randomTicks;
        boolean air;
        ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * Explosion resistance is dropped here; Minecraft keeps it, floored at zero.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public Properties m_60966_() {
            return m_60978_(0.0f);
        }

        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        /**
         * Ignored here; Minecraft stores the sound on the properties.
         */
        public Properties m_60918_(SoundType sound) {
            return this;
        }

        /**
         * Ignored here; Minecraft marks the block as not occluding.
         */
        public Properties m_60955_() {
            return this;
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> light) {
            lightEmission = light;
            return this;
        }

        public Properties m_60977_() {
            randomTicks = true;
            return this;
        }

        public Properties m_280170_() {
            return this;
        }

        public Properties m_60996_() {
            air = true;
            return this;
        }
    }
}
