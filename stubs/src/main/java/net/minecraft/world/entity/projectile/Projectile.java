// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: an owned entity that hits things.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    public Entity m_19749_() {
        // Only the cached owner is returned; Minecraft also finds the owner by UUID on the server,
        // so a projectile loaded here has none.
        return cachedOwner;
    }

    @Override
    public void m_8119_() {
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.m_8119_();
    }

    // The projectile may hit its owner only once it has flown clear of the owner's box.
    private boolean checkLeftOwner() {
        Entity owner = m_19749_();
        return owner == null || !owner.m_20191_().m_82400_(1.0).m_82381_(m_20191_().m_82369_(m_20184_()));
    }

    protected boolean m_5603_(Entity target) {
        if (target == this || !target.m_6084_() || target.m_5833_() || !target.m_6087_()) return false;
        return leftOwner || target != m_19749_();
    }

    // Sends the motion along (x, y, z) at the given speed, spread by the inaccuracy.
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        dir = dir.m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy,
                f_19796_.m_188583_() * 0.0075 * inaccuracy,
                f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(dir);
        double horiz = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        m_146922_((float) (Math.atan2(dir.f_82479_, dir.f_82481_) * 180.0 / Math.PI));
        m_146926_((float) (Math.atan2(dir.f_82480_, horiz) * 180.0 / Math.PI));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    // Sends the hit to onHitEntity or onHitBlock.
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    /**
     * Empty here; Minecraft tells the hit block's state about the projectile.
     */
    protected void m_8060_(BlockHitResult result) {
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        // Minecraft also saves whether the projectile has left its owner.
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
    }
}
