// Stand-in for Minecraft's net.minecraft.world.entity.Entity: plain state, no rendering.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

// The level calls m_8119_() once per game tick on every entity it holds; the entity counts its own
// f_19797_ there. A level drops entities whose m_213877_() is true, calling onRemovedFromWorld(),
// and calls onAddedToWorld() when it adds one.
public abstract class Entity extends CapabilityProvider<Entity> {
    private final EntityType<?> type;
    private Level level;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public float f_19859_;
    public float f_19860_;
    public float f_19789_;
    public boolean f_19862_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private UUID uuid = UUID.randomUUID();
    private boolean onGround;
    private boolean noGravity;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.gatherCapabilities();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public Level m_9236_() {
        return level;
    }

    public void m_284535_(Level level) {
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- ticking ----

    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        // Fire here burns down by one tick each tick and deals damage every 20 ticks without
        // checking fire immunity, lava or water, unlike Minecraft, where a fire-immune entity
        // loses four ticks per tick and takes no fire damage.
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0 && !level.f_46443_) {
                m_6469_(m_269291_().m_269387_(), 1.0F);
            }
            remainingFireTicks--;
        }
        m_20101_();
    }

    // Calls entityInside on every block the box overlaps (darkness, portal, ...).
    protected void m_20101_() {
        if (level == null) return;
        AABB box = m_20191_().m_82406_(1.0E-7);
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.floor(box.f_82291_);
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.floor(box.f_82292_);
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.floor(box.f_82293_);
        for (int bx = x0; bx <= x1; bx++) {
            for (int by = y0; by <= y1; by++) {
                for (int bz = z0; bz <= z1; bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);
                    if (!state.m_60795_()) {
                        state.m_60734_().m_7892_(state, level, pos, this);
                    }
                    if (m_213877_()) return;
                }
            }
        }
    }

    public void onAddedToWorld() {
    }

    public void onRemovedFromWorld() {
    }

    // ---- removal ----

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    // As in Forge, a removed entity's capabilities are invalidated (reviveCaps brings them back).
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
            invalidateCaps();
        }
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }

    // ---- position and rotation ----

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public float m_20192_() {
        return type.m_20679_() * 0.85F;
    }

    public float m_20206_() {
        return type.m_20679_();
    }

    public float m_20205_() {
        return type.m_20678_();
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = this.yRot;
        f_19860_ = this.xRot;
    }

    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        // This stub clamps the pitch to the range -90 to 90 here, unlike Minecraft's Entity, whose
        // setter stores any finite value unchanged and leaves clamping to its turning code.
        this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    public Vec3 m_20154_() {
        return Vec3.m_82498_(xRot, yRot);
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public double m_20270_(Entity other) {
        return Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double ox, double oy, double oz) {
        double dx = x - ox, dy = y - oy, dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- motion ----

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 v) {
        this.deltaMovement = v;
    }

    public void m_20334_(double dx, double dy, double dz) {
        this.deltaMovement = new Vec3(dx, dy, dz);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    // Moves by the vector, stopping at blocks that have a collision box (a plain per-axis check).
    public void m_6478_(MoverType type, Vec3 move) {
        double dx = move.f_82479_, dy = move.f_82480_, dz = move.f_82481_;
        AABB box = m_20191_();
        if (dy != 0 && collides(box.m_82386_(0, dy, 0))) {
            // Stop flush on the block below, or just under the block above.
            double edge = dy < 0 ? Math.floor(box.f_82289_ + dy) + 1.0 - box.f_82289_
                    : Math.ceil(box.f_82292_ + dy) - 1.0 - box.f_82292_;
            dy = (dy < 0 ? edge <= 0 : edge >= 0) && !collides(box.m_82386_(0, edge, 0)) ? edge : 0;
            onGround = move.f_82480_ < 0;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        } else {
            onGround = dy <= 0 && collides(box.m_82386_(0, dy - 0.01, 0));
        }
        if (onGround) {
            if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
            f_19789_ = 0;
        } else if (dy < 0) {
            f_19789_ -= (float) dy;
        }
        box = box.m_82386_(0, dy, 0);
        f_19862_ = false;
        if (dx != 0 && collides(box.m_82386_(dx, 0, 0))) {
            dx = 0;
            f_19862_ = true;
        }
        box = box.m_82386_(dx, 0, 0);
        if (dz != 0 && collides(box.m_82386_(0, 0, dz))) {
            dz = 0;
            f_19862_ = true;
        }
        m_6034_(x + dx, y + dy, z + dz);
    }

    // True when the box overlaps the collision shape of any block.
    protected boolean collides(AABB box) {
        if (level == null) return false;
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.floor(box.f_82291_);
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.floor(box.f_82292_);
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.floor(box.f_82293_);
        for (int bx = x0; bx <= x1; bx++) {
            for (int by = y0; by <= y1; by++) {
                for (int bz = z0; bz <= z1; bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_()) continue;
                    for (AABB b : state.m_60812_(level, pos).m_83216_(pos).m_83299_()) {
                        if (b.m_82381_(box)) return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean m_20069_() {
        return level != null && level.m_8055_(m_20183_()).m_60713_(net.minecraft.world.level.block.Blocks.f_49990_);
    }

    public boolean m_20077_() {
        return level != null && level.m_8055_(m_20183_()).m_60713_(net.minecraft.world.level.block.Blocks.f_49991_);
    }

    public boolean m_6063_() {
        return true;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public void m_20254_(int seconds) {
        // This stub applies no fire protection reduction for living entities, unlike Minecraft,
        // which shortens the burn time for them before comparing it with the remaining ticks.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    // ---- damage ----

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    // Permission check: the stand-in keeps no operator list, so every entity has level 0.
    public boolean m_20310_(int level) {
        // This stub returns true for a level of 0 or below, unlike Minecraft's base Entity, which
        // returns false for every level and leaves granting permissions to subclasses such as
        // players.
        return level <= 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + x + ", " + y + ", " + z + "]";
    }
}
