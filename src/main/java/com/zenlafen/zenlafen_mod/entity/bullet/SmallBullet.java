/*
 * A projectile with no gravity that carries a synced RGB color, optional steering and per-shot
 * combat settings, and damages the living entity it hits. Callers create it and then use the
 * setters (color, rotating, target filters, power type and values, temperament, bullet type) to
 * configure it before it flies. Each tick steers the velocity while the rotation budget lasts and
 * counts toward a lifetime cap read from ZenlaFen_Entities. A block hit on the server, a hit on an
 * allowed entity, or passing the cap discards it. Entity hits build damage from a base of 8, a
 * power bonus and the target's temperament capability.
 */
package com.zenlafen.zenlafen_mod.entity.bullet;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SmallBullet extends ThrowableItemProjectile {
    /**
     * Synced so clients can read the color. It is registered with white 0xFFFFFF as its default
     * when synced data is defined, and changed through setColor.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(SmallBullet.class, EntityDataSerializers.f_135028_);

    /** 是否启用旋转模式 */
    private boolean rotating = false;
    /** 每 tick 旋转角度（度） */
    private float rotatingRotation = 0.0F;
    /** 旋转时的移动速度（方块/tick） */
    private float rotatingSpeed = 0.0F;
    /** 剩余旋转 tick 数 */
    private int rotatingTime = 0;
    public static final TagKey<EntityType<?>> TOUHOU_TAG =
            TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zenlafen", "touhou"));
    /**
     * When false, hits on entities that ZenlaFen_Entities.isTouhouEntity reports are ignored; the
     * next flag does the same for players. Ignored targets do not use up the bullet.
     */
    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    /**
     * Chooses whether lightPower or darkPower is added to the base damage; null or any other
     * string adds nothing.
     */
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * "Mu" skips the temperament lookup entirely.
     */
    private String temperament = "Mu";
    private String bulletType = "Undifind";
    /**
     * Ticks this bullet has lived, compared against ZenlaFen_Entities.bulletTimeMax() to decide
     * when it expires.
     */
    private int tickCount;
    /** 旋转阶段当前 tick 的归一化移动方向 */
    private Vec3 savedDirection = null;

    public SmallBullet(EntityType<? extends SmallBullet> type, Level world) {
        super(type, world);
    }

    public SmallBullet(EntityType<? extends SmallBullet> type, Level world, double x, double y, double z) {
        super(type, world);
        // Places the bullet at the given coordinates; velocity is left for the caller to set.
        this.m_6034_(x, y, z);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    protected void m_8097_() {
        // The superclass entries must be defined first; COLOR then joins the same synced data set.
        super.m_8097_();
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF);
    }

    /** 设置子弹颜色 (RGB整数) */
    public void setColor(int rgb) {
        this.f_19804_.m_135381_(COLOR, rgb);
    }

    /**
     * 设置旋转模式
     * @param rotatingRotation 每 tick 旋转角度（度）
     * @param rotatingSpeed 旋转移动速度（方块/tick）
     * @param rotatingTime 旋转持续的 tick 数
     */
    public void rotating(float rotatingRotation, float rotatingSpeed, int rotatingTime) {
        this.rotating = true;
        this.rotatingRotation = rotatingRotation;
        this.rotatingSpeed = rotatingSpeed;
        this.rotatingTime = rotatingTime;
    }

    public void takeDamageTouhou(boolean takeDamageTouhou) {
        this.takeDamageTouhou = takeDamageTouhou;
    }
    public void takeDamagePlayer(boolean takeDamagePlayer) {
        this.takeDamagePlayer = takeDamagePlayer;
    }
    public void powerType(String powerType) {
        this.powerType = powerType;
    }
    public void userStatus(int lightPower, int darkPower) {
        this.lightPower = lightPower;
        this.darkPower = darkPower;
    }
    public void setTemperament(String temperament) {
        this.temperament = temperament;
    }
    public void bulletType(String bulletType) {
        this.bulletType = bulletType;
    }

    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    /** 命中实体时调用 */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // These early returns skip the discard at the end, so the bullet passes through its owner
        // and any target a filter rules out.
        if (target == owner) return;
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) return;
        if (!takeDamagePlayer && target instanceof Player) return;
        if (target instanceof LivingEntity living) {
            // Example: powerType "陽気" with lightPower 3 gives 11, "陰気" with darkPower 3 also gives
            // 11, and null keeps 8.
            float baseDamage = 8.0F;
            if (powerType != null) {
                if ("陽気".equals(powerType)) baseDamage += lightPower;
                if ("陰気".equals(powerType)) baseDamage += darkPower;
            }
            // A one-element array lets the capability lambda below change the damage, because
            // locals captured by a lambda must be effectively final.
            float[] powerDamage = new float[]{baseDamage};
            if (!"Mu".equals(temperament)) {
                // If the target has no temperament capability, ifPresent does nothing and the
                // damage keeps its base value.
                living.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                    int t1 = 0;
                    // A string not in this list leaves t1 at 0, so index 0 is read; "None" skips
                    // the multiplier block.
                    if ("Getu".equals(temperament)) t1 = 1;
                    if ("Ka".equals(temperament)) t1 = 2;
                    if ("Sui".equals(temperament)) t1 = 3;
                    if ("Moku".equals(temperament)) t1 = 4;
                    if ("Kin".equals(temperament)) t1 = 5;
                    if ("Do".equals(temperament)) t1 = 6;
                    if (!"None".equals(temperament)) {
                        int t = cap.getTemperament(t1);
                        int eP = cap.getEffectTemperamentPlus(t1);
                        int eM = cap.getEffectTemperamentMinus(t1);
                        // The sum of the base value and both effect modifiers picks the
                        // multiplier: -2 or lower doubles, -1 gives 1.5x, 0 leaves it, 1 halves,
                        // and 2 or more sets it to zero. Example: 11 damage with a sum of -1
                        // becomes 16.5, and with a sum of 3 it becomes 0.
                        int damegeT = t + eP + eM;
                        if (damegeT <= -2) powerDamage[0] *= 2.0F;
                        if (damegeT == -1) powerDamage[0] *= 1.5F;
                        if (damegeT == 1) powerDamage[0] *= 0.5F;
                        if (damegeT >= 2) powerDamage[0] = 0.0F;
                    }
                });
            }
            // The damage source follows the owner. It is a player attack, a mob attack, or, when
            // there is no living owner, a source built from the bullet alone with no attacker.
            if (owner instanceof Player player) {
                living.m_6469_(m_269291_().m_269075_(player), powerDamage[0]);
            } else if (owner instanceof LivingEntity mobOwner) {
                living.m_6469_(m_269291_().m_269333_(mobOwner), powerDamage[0]);
            } else {
                living.m_6469_(m_269291_().m_269104_(this, null), powerDamage[0]);
            }
            // "Rumia" bullets also apply two effects for 35 ticks at amplifier 0, one of them
            // TEMPERAMENT_DOWN_MOON.
            if ("Rumia".equals(bulletType)) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 35, 0));
                living.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 35, 0));
            }
        }
        // Reached for any target that passed the filters, whether it is living or not.
        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Only the server side removes the bullet here; entity hits decide removal in the entity hit handler.
        if (!m_9236_().f_46443_ && !(result instanceof EntityHitResult)) {
            m_146870_();
        }
    }

    /**
     * Reports no gravity, so velocity is not pulled downward each tick; the overrides below also
     * return fixed answers.
     */
    @Override
    public boolean m_20068_() { return true; }
    @Override
    public boolean m_20069_() { return false; }
    @Override
    public boolean m_6063_() { return false; }
    @Override
    public boolean m_6060_() { return false; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        tickCount++;

        // 旋转模式：每tick旋转方向，并重新施加固定速度
        if (rotating && rotatingTime > 0) {
            // Steering sets the speed as well as the direction: the current velocity is
            // normalized, turned about the vertical axis and rescaled to rotatingSpeed. Since the
            // superclass tick has already moved the bullet, the new velocity takes effect next
            // tick.
            savedDirection = this.m_20184_().m_82541_();
            Vec3 dir = savedDirection;
            dir = dir.m_82524_((float) Math.toRadians(rotatingRotation));
            this.m_20256_(dir.m_82490_(rotatingSpeed));
            // Example: rotating(10, 0.5F, 36) turns the path 10 degrees per tick for 36 ticks, a
            // full circle, and after that the bullet flies straight with its last velocity.
            rotatingTime--;
        }

        // Example: with a cap of 100 the bullet is discarded on its 101st tick, because the test
        // is strictly greater than.
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) {
            this.m_146870_();
        }
    }
}
