/*
 * Bullet projectile, red by default, that damages the living entity it hits for a base of 6 plus
 * bonuses and removes itself after a counted hit or when its time runs out. Callers configure its
 * targets, power bonus, temperament scaling against the target's temperament capability,
 * bulletType, and an optional move-stop-move flight plan that, unlike AuraBullet's, leaves the
 * colour alone while paused. A tick counter drives the plan, and the bulletTimeMax() cap is
 * checked whenever the tick does not return during a pause. The counter is public, so other code
 * can read or shift the schedule.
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

public class CrystalBullet extends ThrowableItemProjectile {
    /**
     * Colour kept in synched data, defaulting to 0xFF0000; only setColor and getColor touch it.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(CrystalBullet.class, EntityDataSerializers.f_135028_);

    /**
     * Set only by moveStopMove(); while false, only the lifetime cap ends the bullet by time.
     */
    private boolean moveStopMove = false; // Move-Stop-Move 停留元件
    private int moveTime1 = 0;
    private int stopTime = 0;
    private int moveTime2 = 0;
    private float speed = 0f;
    private float rotation = 0f;

    public static final TagKey<EntityType<?>> TOUHOU_TAG =
            TagKey.m_203882_(Registries.f_256939_,
                    new ResourceLocation("zenlafen", "touhou"));

    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    private String temperament = "Mu";
    private String bulletType = "Undifind";
    public int tickCount;


    // 保存停止前的移動方向
    private Vec3 savedDirection = null;

    public CrystalBullet(EntityType<? extends CrystalBullet> type, Level world) {
        super(type, world);
    }

    public CrystalBullet(EntityType<? extends CrystalBullet> type,
                      Level world,
                      double x, double y, double z) {
        super(type, world);
        this.m_6034_(x, y, z);
    }

    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COLOR, 0xFF0000);
    }

    public void setColor(int rgb) {
        this.f_19804_.m_135381_(COLOR, rgb);
    }

    /**
     * The windows count from the first tick, so set this at spawn. Example: (4, 10, 30, 2.0f, -45)
     * flies normally through tick 3, holds for ticks 4 to 13, relaunches at tick 14 with speed 2.0
     * turned -45 degrees, and is removed on tick 45 unless bulletTimeMax() comes first.
     */
    public void moveStopMove(int moveTime1, int stopTime, int moveTime2
    , float speed, float rotation) {
        this.moveStopMove = true;
        this.moveTime1 = moveTime1;
        this.stopTime = stopTime;
        this.moveTime2 = moveTime2;
        this.speed = speed;
        this.rotation = rotation;
    }

    public void takeDamageTouhou(boolean take) {
        this.takeDamageTouhou = take;
    }

    public void takeDamagePlayer(boolean take) {
        this.takeDamagePlayer = take;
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

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // Owner hits and filtered targets return before the removal at the end, so the bullet
        // flies on and deals no damage.
        if (target == owner) return;
        
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) {
            return;
        }
        if (!takeDamagePlayer && target instanceof Player) {
            return;
        }

        // Non-living targets are removed below without damage.
        if (target instanceof LivingEntity living) {
            // With powerType null or neither string, the damage stays at 6.
            float damage = 6.0f;
            if (powerType != null) {
                if ("陽気".equals(powerType)) damage += lightPower;
                if ("陰気".equals(powerType)) damage += darkPower;
            }
            // Held in an array so the capability lambda can write the damage back.
            final float[] powerDamage = {damage};

            // temperament
            if (!"Mu".equals(temperament)) {
                // 在來源（子彈）上加成 / 減益
                living.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                    // Without the capability the damage stays unscaled; names outside the six,
                    // including "None", keep index 0.
                    int t = 0;
                    t = "Getu".equals(temperament) ? 1 : t;
                    t = "Ka".equals(temperament) ? 2 : t;
                    t = "Sui".equals(temperament) ? 3 : t;
                    t = "Moku".equals(temperament) ? 4 : t;
                    t = "Kin".equals(temperament) ? 5 : t;
                    t = "Do".equals(temperament) ? 6 : t;
                    if (!"None".equals(temperament)) {
                        int T = capT.getTemperament(t);
                        int EP = capT.getEffectTemperamentPlus(t);
                        int EM = capT.getEffectTemperamentMinus(t);

                        // Target's base value plus both effect modifiers for that index; this sum
                        // alone picks the factor.
                        int damegeT = T + EP + EM;

                        // At most one disjoint test applies. Example: base 6 plus lightPower 4
                        // under "陽気" is 10. A sum of -1 gives 15, -3 gives 20, 1 gives 5, and 2
                        // gives 0.
                        powerDamage[0] = (damegeT <= -2) ? powerDamage[0] * 2 : powerDamage[0];
                        powerDamage[0] = (damegeT == -1) ? powerDamage[0] * 1.5f : powerDamage[0];
                        powerDamage[0] = (damegeT == 1) ? powerDamage[0] * 0.5f : powerDamage[0];
                        powerDamage[0] = (damegeT >= 2) ? 0 : powerDamage[0];
                    }
                });  
            }

            // 子彈投射物自己依據 source 傷害
            if (owner instanceof Player player) {
                // The source names a player or other living owner, and otherwise names only the
                // bullet.
                living.m_6469_(this.m_269291_().m_269075_(player), powerDamage[0]);
            } else if (owner instanceof LivingEntity mob) {
                living.m_6469_(this.m_269291_().m_269333_(mob), powerDamage[0]);
            } else {
                living.m_6469_(this.m_269291_().m_269104_(this, null), powerDamage[0]);
            }

            // Rumia 特殊效果
            if ("Rumia".equals(bulletType)) {
                // Both effects last 35 ticks at amplifier 0 and are added even when the damage
                // came out as 0.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 35, 0));
                living.m_7292_(new MobEffectInstance(
                        ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 35, 0));
            }

        }

        // Every hit that passed the owner and filter checks ends here.
        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Non-entity hits are discarded on the server side only; entity hits are handled in m_5790_.
        if (!this.m_9236_().f_46443_ && !(result instanceof EntityHitResult)) {
            this.m_146870_();
        }
    }

    // 原子彈木有重力
    public boolean m_20068_() {
        return true;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    // 不要火燃
    public boolean m_6060_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        tickCount++;
        if (moveStopMove) {
            // 保存原始移動的方向
            if (tickCount == moveTime1 - 1) {
                // With moveTime1 at 1 or less, the counter is already 1 at its first check and
                // never matches, so the relaunch uses the default direction.
                savedDirection = this.m_20184_().m_82541_();
            }


            // stop in a little time
            if (tickCount >= moveTime1 && tickCount < moveTime1 + stopTime) {
                // Returning here skips both the relaunch and the lifetime cap on each paused tick,
                // so the cap cannot end the bullet while it is paused.
                this.m_20256_(Vec3.f_82478_);
                return;
            } else if (tickCount == moveTime1 + stopTime) {
                

                 // 未保存方向時使用預設方向
                if (savedDirection == null) {
                    savedDirection = new Vec3(0, 0, 1);
                }

                // The saved direction is used only on this one tick; speed and rotation (degrees,
                // turned to radians) set the relaunch velocity.
                Vec3 dir = savedDirection;

                // --- 應用旋轉 ---
                dir = dir.m_82524_((float)Math.toRadians(rotation));

                // --- 套上新的速度 ---
                this.m_20256_(dir.m_82490_(speed));
            }
            // Removal comes on the first tick past moveTime1 + stopTime + moveTime2.
            if (tickCount > moveTime1 + stopTime + moveTime2) {
                this.m_146870_();
            }
        }
        // Runs with the plan on or off, so whichever limit comes first ends the bullet.
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) {
            this.m_146870_();
        }
    }
}
