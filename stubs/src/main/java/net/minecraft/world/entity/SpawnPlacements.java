// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacements: spawn rules kept by type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap,
                                                 SpawnPredicate<T> predicate) {
        // This stub drops the placement type and the heightmap, while Minecraft keeps them for the
        // spawner to read.
        if (DATA.put(type, new Data(predicate)) != null) {
            throw new IllegalStateException("Duplicate spawn placement for " + type);
        }
    }

    // Runs the registered rule for the type; a type without a rule may always spawn.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level,
                                                        MobSpawnType reason, BlockPos pos, RandomSource random) {
        Data d = DATA.get(type);
        return d == null || ((SpawnPredicate) d.predicate).m_217080_(type, level, reason, pos, random);
    }

    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos,
                          RandomSource random);
    }

    public enum Type {
        ON_GROUND,
        NO_RESTRICTIONS
    }

    private record Data(SpawnPredicate<?> predicate) {
    }
}
