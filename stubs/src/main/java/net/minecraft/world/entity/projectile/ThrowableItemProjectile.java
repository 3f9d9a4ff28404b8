// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableItemProjectile: flies by its motion.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Projectile {
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    protected abstract Item m_7881_();

    // One tick: find the first block or entity on the way of this tick's motion and hit it, then
    // move by the motion, slowed by drag and pulled by gravity unless that is off.
    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = findHit();
        if (hit != null && !m_213877_()) {
            m_6532_(hit);
        }
        Vec3 motion = m_20184_();
        // Unlike Minecraft, facing is not turned toward the motion and blocks passed through get
        // no contact callbacks.
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        float drag = m_20069_() ? 0.8F : 0.99F;
        motion = motion.m_82490_(drag);
        if (!m_20068_()) motion = motion.m_82520_(0, -0.03, 0);
        m_20256_(motion);
    }

    private HitResult findHit() {
        Vec3 start = m_20182_();
        Vec3 motion = m_20184_();
        Vec3 end = start.m_82549_(motion);
        HitResult best = blockHit(start, motion);
        if (best != null) end = best.m_82450_();
        AABB sweep = m_20191_().m_82369_(motion).m_82400_(1.0);
        List<Entity> list = m_9236_().m_6443_(Entity.class, sweep, this::m_5603_);
        double bestDist = Double.MAX_VALUE;
        EntityHitResult entityHit = null;
        for (Entity e : list) {
            AABB box = e.m_20191_().m_82400_(0.3);
            Vec3 at = box.m_82390_(start) ? start : box.m_82371_(start, end).orElse(null);
            if (at == null) continue;
            double d = start.m_82557_(at);
            if (d < bestDist) {
                bestDist = d;
                entityHit = new EntityHitResult(e, at);
            }
        }
        return entityHit != null ? entityHit : best;
    }

    private BlockHitResult blockHit(Vec3 start, Vec3 motion) {
        if (motion.m_82556_() < 1.0E-14) return null;
        BlockHitResult hit = m_9236_().m_45547_(new ClipContext(start, start.m_82549_(motion),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        return hit.m_6662_() == HitResult.Type.MISS ? null : hit;
    }
}
