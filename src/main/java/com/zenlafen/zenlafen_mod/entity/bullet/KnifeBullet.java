/*
 * Defines a gravity-free knife projectile that deals damage on contact and can follow an optional
 * move-stop-move script. The setters fill plain fields before launch. The tick override uses the
 * script fields and a saved direction to pause the knife, relaunch it and expire it. The
 * entity-hit override filters the target, adds light or dark power to a base of 13, scales the
 * result by the target's temperament capability and credits it to the owner. Colour is the only
 * synced value.
 */
package com.zenlafen.zenlafen_mod.entity.bullet;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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

public class KnifeBullet extends ThrowableItemProjectile  {
    /**
     * Synced RGB colour slot defined with a default in m_8097_ and accessed through setColor and
     * getColor.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(KnifeBullet.class, EntityDataSerializers.f_135028_);

    // 能力フラグと変数
    private boolean moveStopMove = false;
    /**
     * Thresholds compared with tickCount: fly until moveTime1, stay still for stopTime ticks, then
     * fly moveTime2 more ticks at speed after turning by rotation degrees.
     */
    private int moveTime1 = 0;
    private int stopTime = 0;
    private int moveTime2 = 0;
    private float speed = 0;
    private float rotation = 0;
    public static final TagKey<EntityType<?>> TOUHOU_TAG = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zenlafen", "touhou"));
    /**
     * When false, matching targets are skipped without removing the knife.
     */
    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    /**
     * Chooses lightPower or darkPower as the bonus; null or any other value adds nothing.
     */
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * "Mu" skips the temperament lookup on the target.
     */
    private String temperament = "Mu";
    private String bulletType = "Knife";

    /**
     * Own tick counter from 0, incremented after each superclass tick, so the first tick sees 1.
     */
    public int tickCount;
    /**
     * Unit direction captured one tick before the stop and reused for the relaunch.
     */
    private Vec3 savedDirection = null;

    public KnifeBullet(EntityType<? extends KnifeBullet> entityType, Level level) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, level);
    }

    public KnifeBullet(EntityType<? extends KnifeBullet> entityType, Level level, double x, double y, double z) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, level);
        // Places the knife at the given coordinates right after construction.
        this.m_6034_(x, y, z);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF);
    }

    public void setColor(int colorRGB) {
        this.f_19804_.m_135381_(COLOR, colorRGB);
    }
    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    // ======= 各種セット用 =======
    public void moveStopMove(int moveTime1, int stopTime, int moveTime2, float speed, float rotation) {
        // Times count from spawn, since they are compared with tickCount rather than with the tick
        // of this call.
        this.moveStopMove = true;
        this.moveTime1 = moveTime1;
        this.stopTime = stopTime;
        this.moveTime2 = moveTime2;
        this.speed = speed;
        this.rotation = rotation;
    }
    public void takeDamageTouhou(boolean touhou) { this.takeDamageTouhou = touhou; }
    public void takeDamagePlayer(boolean player) { this.takeDamagePlayer = player; }
    public void powerType(String power) { this.powerType = power; }
    public void userStatus(int userLight, int userDark) { this.lightPower = userLight; this.darkPower = userDark; }
    public void setTemperament(String temperamentName) { this.temperament = temperamentName; }
    public void bulletType(String bulletTypes) { this.bulletType = bulletTypes; }

    // ======= 弾独自能力 =======

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // Early returns skip the removal at the end, so the knife passes on through its owner or a
        // filtered target.
        if (target == owner) return;
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) return;
        if (!takeDamagePlayer && target instanceof Player) return;

        // Non-living targets take no damage but still remove the knife below.
        if (target instanceof LivingEntity livingTarget) {
            // Example: base 13 with powerType "陽気" and lightPower 5 gives 18, which a temperament
            // total of 1 halves to 9.
            float basePower = 13.0F;
            if (powerType != null) {
                if ("陽気".equals(powerType)) basePower += lightPower;
                if ("陰気".equals(powerType)) basePower += darkPower;
            }
            // A one-element array so the lambda can write the damage, since captured locals must
            // be effectively final.
            float[] powerDamage = new float[]{ basePower };

            if (!"Mu".equals(temperament)) {
                livingTarget.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                    int tempIndex = 0;
                    // Names not listed keep index 0 and are still summed below unless the name is
                    // "None".
                    switch (temperament) {
                        case "Getu": tempIndex = 1; break;
                        case "Ka": tempIndex = 2; break;
                        case "Sui": tempIndex = 3; break;
                        case "Moku": tempIndex = 4; break;
                        case "Kin": tempIndex = 5; break;
                        case "Do": tempIndex = 6; break;
                    }
                    if (!"None".equals(temperament)) {
                        // Base plus both effect modifiers; <=-2 doubles, -1 gives ×1.5, 0 keeps, 1
                        // halves, >=2 zeroes the damage.
                        int t = capT.getTemperament(tempIndex)
                                + capT.getEffectTemperamentPlus(tempIndex)
                                + capT.getEffectTemperamentMinus(tempIndex);
                        if (t <= -2) powerDamage[0] *= 2.0F;
                        if (t == -1) powerDamage[0] *= 1.5F;
                        if (t == 1) powerDamage[0] *= 0.5F;
                        if (t >= 2) powerDamage[0] = 0;
                    }
                });
            }

            // owner別DamageSources
            if (owner instanceof Player player) {
                // Credited to a player owner, another living owner, or else a source built from
                // the knife with a null second argument.
                livingTarget.m_6469_(this.m_269291_().m_269075_(player), powerDamage[0]);
            } else if (owner instanceof LivingEntity mob) {
                livingTarget.m_6469_(this.m_269291_().m_269333_(mob), powerDamage[0]);
            } else {
                livingTarget.m_6469_(this.m_269291_().m_269104_(this, null), powerDamage[0]);
            }
        }
        // Runs for every hit that passed the filters.
        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Non-entity hits are removed on the server only; entity hits are handled in m_5790_.
        if (!this.m_9236_().f_46443_ && !(result instanceof EntityHitResult)) this.m_146870_();
    }

    // 重力・空気耐性
    public boolean m_20068_() { return true; }
    public boolean m_20069_() { return false; }
    public boolean m_6063_() { return false; }
    public boolean m_6060_() { return false; }

    // 能力処理
    @Override
    public void m_8119_() {
        // Per tick: base movement, counter, the optional script, then the lifetime check.
        super.m_8119_();
        tickCount++;
        // ========= moveStopMove（必須指定時のみ作動） =========
        if (moveStopMove) {
            // If moveTime1 is 1 or less, this tick is never reached and the fallback direction
            // below is used.
            if (tickCount == moveTime1 - 1) savedDirection = this.m_20184_().m_82541_();
            // Example moveTime1=10, stopTime=5, moveTime2=20: velocity is zeroed on ticks 10–14
            // and the knife is relaunched on tick 15, then removed after 35; the return also skips
            // the lifetime check.
            if (tickCount >= moveTime1 && tickCount < moveTime1 + stopTime) {
                this.m_20256_(Vec3.f_82478_);
                return;
            } else if (tickCount == moveTime1 + stopTime) {
                // Falls back to +Z when no direction was saved.
                if (savedDirection == null) savedDirection = new Vec3(0,0,1);
                double radY = Math.toRadians(rotation);
                // Turns the saved unit vector about the Y axis by rotation degrees before scaling
                // it to speed.
                Vec3 dir = savedDirection.m_82524_((float) radY);
                this.m_20256_(dir.m_82490_(speed));
            }
            if (tickCount > moveTime1 + stopTime + moveTime2) {
                this.m_146870_();
            }
        }
        // ========= bulletTimeMax超えで破棄 =========
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) this.m_146870_();
    }
}
