/*
 * Makes a RandomStrollGoal prefer dark destinations. m_7037_ samples up to ten nearby blocks and
 * returns the first one whose brighter light layer is at most 7. When every try is too bright, it
 * falls back to the ordinary random choice.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

public class ShadowSeekGoal extends RandomStrollGoal {
    public ShadowSeekGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected Vec3 m_7037_() {
        RandomSource random = this.f_25725_.m_217043_();
        BlockPos mobPos = this.f_25725_.m_20183_();
        // Tentatives pour trouver une faible luminosité
        for (int i = 0; i < 10; i++) {
            // m_188503_(15) minus 7 spans -7..7 horizontally, and m_188503_(7) minus 3 spans -3..3
            // vertically.
            int dx = random.m_188503_(15) - 7;
            int dy = random.m_188503_(7) - 3;
            int dz = random.m_188503_(15) - 7;

            BlockPos targetPos = mobPos.m_7918_(dx, dy, dz);
            int blockLight = this.f_25725_.m_9236_().m_45517_(LightLayer.BLOCK, targetPos);
            int skyLight = this.f_25725_.m_9236_().m_45517_(LightLayer.SKY, targetPos);
            // Taking the larger of block and sky light means a spot counts as dark only if both
            // are low. For example, block light 3 with sky light 9 gives 9, so the spot is
            // rejected.
            int totalLight = Math.max(blockLight, skyLight);

            if (totalLight <= 7) {
                return Vec3.m_82539_(targetPos);
            }
        }
        return super.m_7037_(); // fallback vers random classique
    }
}
