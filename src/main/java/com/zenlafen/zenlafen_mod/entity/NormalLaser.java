/*
 * Runs a beam entity. Each call first turns its direction if a rotation is pending, then,
 * server-side only, counts down an optional focus delay with SIZE at 0.1. After that it counts
 * down a 60-call lifetime while damaging each qualifying LivingEntity within 3 blocks of a
 * 32-block line along that direction. Damage starts at 10, adds a light or dark power bonus, and
 * is scaled by the target's TemperamentCapability. Spawning code configures the beam through the
 * setters, and only the owner UUID is saved.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NormalLaser extends Entity {
    private static final Logger LOGGER = LoggerFactory.getLogger("TouhouLaser");

    /**
     * SIZE is the synced beam thickness: 1.0 on each firing call and 0.1 on each focusing call.
     */
    private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(NormalLaser.class, EntityDataSerializers.f_135029_);

    // Lifetime in ticks (server-side)
    private int lifeTicks = 60; // default 3 seconds

    // Owner reference
    private Entity owner;
    /**
     * Only the UUID is written to the tag, so after a reload m_8119_ looks the owner up again
     * through ServerLevel.
     */
    private UUID ownerUUID;

    /**
     * rotation is a total angle in degrees, and rotationTime counts the calls still left to turn.
     */
    private float rotation = 0f;
    private int rotationTime = 0;
    private int rotationTimeMax = 0;

    // レーザーがダメージを与える対象に関する設定
    private boolean takeDamageTouhou = true; // 東方MOBにダメージを与えるか
    private boolean takeDamagePlayer = true; // プレイヤーにダメージを与えるか

    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;

    private String temperament = "Mu"; // 射撃者の気性
    private String bulletType = "Undifind"; // バレットタイプ

    private static final EntityDataAccessor<Float> ROT_Y = SynchedEntityData.m_135353_(NormalLaser.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ROT_X = SynchedEntityData.m_135353_(NormalLaser.class, EntityDataSerializers.f_135029_);

    private int focusTime = 0;

    public NormalLaser(EntityType<? extends NormalLaser> type, Level level) {
        super(type, level);
    }

    /**
     * owner must be non-null because its UUID is read at once. The owner is then skipped by the
     * beam.
     */
    public void setOwner(Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner.m_20148_();
    }

    public Entity getOwner() { return owner; }

    /**
     * The per-call step is rotation/rotationTimeMax, so 90 degrees over 30 calls turns 3 degrees
     * per call. A rotationTime of 0 or less disables turning, and the division is then never
     * reached.
     */
    public void setRotation(float rotation, int rotationTime) {
        this.rotation = rotation;
        this.rotationTime = rotationTime;
        this.rotationTimeMax = rotationTime;
    }

    public void takeDamageTouhou(boolean take) {
        this.takeDamageTouhou = take;
    }


    public void takeDamagePlayer(boolean take) {
        this.takeDamagePlayer = take;
    }

    /**
     * "陽気" adds lightPower and "陰気" adds darkPower; null or any other value adds nothing.
     */
    public void powerType(String powerType) {
        this.powerType = powerType;
    }

    public void userStatus(int lightPower, int darkPower) {
        this.lightPower = lightPower;
        this.darkPower = darkPower;
    }

    /**
     * Getu, Ka, Sui, Moku, Kin and Do map to capability slots 1–6. "Mu" and "None" skip scaling,
     * and any other string reads slot 0.
     */
    public void setTemperament(String temperament) {
        this.temperament = temperament;
    }

    public void bulletType(String bulletType) {
        this.bulletType = bulletType;
    }

    /**
     * While focusTime is above 0, each call decrements it without damaging or consuming lifeTicks.
     */
    public void focusLaser(int focusTime) {
        this.focusTime = focusTime;
    }



    @Override
    public void m_8119_() {
        super.m_8119_();

        Vec3 dir = this.m_20184_();
        // When motion is zero, the direction falls back to a vector built from m_146909_ and
        // m_146908_; normalising keeps the 32-block scaling exact.
        if (dir.m_82556_() == 0) dir = Vec3.m_82498_(this.m_146909_(), this.m_146908_());
        dir = dir.m_82541_();

        // Rotation Logic
        if (rotationTime > 0) {
            // Turning happens before the f_46443_ return, so both sides apply the same step.
            float rad = (float)Math.toRadians(rotation) / (float)rotationTimeMax;
            Vec3 newDir = dir.m_82524_(rad);
            this.m_20256_(newDir);

            // Update rotation based on direction
            float yaw = (float)Math.toDegrees(Math.atan2(-newDir.f_82479_, newDir.f_82481_));
            float pitch = (float)Math.toDegrees(-Math.asin(newDir.f_82480_));
            this.m_146922_(yaw);
            this.m_146926_(pitch);
            this.f_19859_ = yaw;
            this.f_19860_ = pitch;

            rotationTime--;
        }

        if (m_9236_().f_46443_) return;

        if (owner == null && ownerUUID != null) {
            Entity e = ((ServerLevel) m_9236_()).m_8791_(ownerUUID);
            if (e != null) owner = e;
        }

        if (focusTime <= 0) {
            setSize(1.0f);

            // lifeTicks falls only on firing calls. The 60th firing call discards the entity
            // before doing damage, so there are 59 damaging calls after any focus delay.
            lifeTicks--;
            if (lifeTicks <= 0) {
                this.m_146870_();
                return;
            }

            // check collisions with entities along the beam
            Vec3 start = this.m_20182_();
            // Despite its name, this is the beam's end point, 32 blocks from start.
            Vec3 direction = start.m_82549_(dir.m_82490_(32));

            // AABB for search
            double halfWidth = 3; // 横幅 ±3
            // The search box spans start to end grown by the half width, so it covers every
            // entity the ±3 width test below can hit.
            AABB searchBox = new AABB(start, direction).m_82400_(halfWidth);
            List<LivingEntity> candidates = m_9236_().m_45976_(LivingEntity.class, searchBox);

            for (LivingEntity ent : candidates) {
                if (ent == owner) continue;
                if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(ent)) continue;
                if (!takeDamagePlayer && ent instanceof Player) continue;

                Vec3 p = ent.m_20191_().m_82399_();
                // distance from p to the line start→direction
                double distance = p.m_82546_(start).m_82537_(direction.m_82546_(start)).m_82553_() / direction.m_82546_(start).m_82553_();

                if (distance <= halfWidth) {
                    // For example, "陽気" with lightPower 4 gives 14 before scaling.
                    float powerDamage = 10f;
                    if (powerType != null) {
                        if ("陽気".equals(powerType)) powerDamage += lightPower;
                        if ("陰気".equals(powerType)) powerDamage += darkPower;
                    }

                    // A one-element array lets the lambda change the damage, because captured
                    // locals must be effectively final.
                    final float[] dptr = { powerDamage };
                    if (!"Mu".equals(temperament)) {
                        // A target without the capability keeps the unscaled damage.
                        ent.getCapability(TemperamentCapability.INSTANCE).ifPresent(c -> {
                            int idx = 0;
                            if ("Getu".equals(temperament)) idx = 1;
                            if ("Ka".equals(temperament)) idx = 2;
                            if ("Sui".equals(temperament)) idx = 3;
                            if ("Moku".equals(temperament)) idx = 4;
                            if ("Kin".equals(temperament)) idx = 5;
                            if ("Do".equals(temperament)) idx = 6;

                            // 「None」の場合は気性補正なし
                            if (!"None".equals(temperament)) {
                                int temp =  c.getTemperament(idx);
                                int eTPlus =  c.getEffectTemperamentPlus(idx);
                                int eTMinus = c.getEffectTemperamentMinus(idx);
                                // A sum of −2 or less doubles the damage, −1 gives 1.5×, 0 leaves
                                // it unchanged, 1 halves it, and 2 or more sets it to 0.
                                int damegeT = temp + eTPlus + eTMinus;

                                if (damegeT <= -2) { dptr[0] *= 2.0f; }
                                if (damegeT == -1) { dptr[0] *= 1.5f; }
                                if (damegeT == 1) { dptr[0] *= 0.5f; }
                                if (damegeT >= 2) { dptr[0] = 0.0f; }
                            }
                        });
                    }

                    // Damage application
                    float dmg = dptr[0];
                    // A null or non-living owner falls through to a source built from this laser.
                    if (owner instanceof Player) {
                        Player p2 = (Player) owner;
                        ent.m_6469_(m_269291_().m_269075_(p2), dmg);
                    } else if (owner instanceof LivingEntity) {
                        LivingEntity mob = (LivingEntity) owner;
                        ent.m_6469_(m_269291_().m_269333_(mob), dmg);
                    } else {
                        ent.m_6469_(m_269291_().m_269104_(this, null), dmg);
                    }

                    // Rumia の弾は盲目を付与
                    if ("Rumia".equals(bulletType)) {
                        // There is no per-target hit tracking, so damage and blindness repeat on
                        // every firing call while the target stays in range.
                        ent.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 35, 0)); // Blindness
                    }
                }
            }
        } else {
            setSize(0.1f);
            focusTime--;
        }
    }

    public void setColor(int color) {
        this.f_19804_.m_135381_(COLOR, color);
    }

    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    public void setSize(float size) {
        this.f_19804_.m_135381_(SIZE, size);
    }

    public float getSize() {
        return this.f_19804_.m_135370_(SIZE);
    }

    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(NormalLaser.class, EntityDataSerializers.f_135028_);

    public float size = 1f;

    @Override
    protected void m_8097_() {
        // All four synced values need a default here before setColor, setSize or their getters
        // run.
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF);
        this.f_19804_.m_135372_(ROT_Y, 0.0f);
        this.f_19804_.m_135372_(ROT_X, 0.0f);
        this.f_19804_.m_135372_(SIZE, 1.0f);
    }

    @Override public boolean m_20068_() { return true; }
    @Override public boolean m_20069_() { return false; }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        // After loading, lifetime, focus, rotation, filters, power and temperament revert to their
        // field defaults, such as 60 lifeTicks and "Mu".
        if (ownerUUID != null) {
            pCompound.m_128362_("OwnerUUID", ownerUUID);
        }
    }
    @Override
    protected void m_7378_(CompoundTag pCompound) {
        if (pCompound.m_128403_("OwnerUUID")) {
            this.ownerUUID = pCompound.m_128342_("OwnerUUID");
        }
    }

    @Override public boolean m_6063_() { return false; }
    @Override public boolean m_6060_() { return false; }
}
