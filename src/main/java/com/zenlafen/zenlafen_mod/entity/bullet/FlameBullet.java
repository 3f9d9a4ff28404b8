/*
 * Defines a gravity-free projectile that deals damage on contact, sets the target burning and then
 * vanishes. It can also follow two optional motion scripts that callers enable before launch. The
 * setter methods store flags and numbers in plain fields. The tick override reads those fields
 * each tick to pause, relaunch, turn or expire the bullet. The entity-hit override reads them to
 * filter targets, compute damage from a base of 9 plus the shooter's light or dark power, scale it
 * by the target's temperament capability and credit it to the owner. Only the colour is kept in
 * synced entity data.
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
import net.minecraft.world.effect.MobEffect;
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

public class FlameBullet extends ThrowableItemProjectile  {
    /**
     * Synced RGB colour slot shared with clients through the entity data; its default is defined
     * in m_8097_, and setColor and getColor both go through this accessor.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(FlameBullet.class, EntityDataSerializers.f_135028_);

    // 能力フラグと変数
    private boolean rotating = false;
    /**
     * Turn angle in degrees applied about the Y axis each tick, the speed the turned velocity is
     * scaled to, and the ticks left; m_8119_ counts rotatingTime down and turning stops at zero.
     */
    private float rotatingRotation = 0;
    private float rotatingSpeed = 0;
    private int rotatingTime = 0;

    private boolean moveStopMove = false;
    /**
     * Thresholds for the move-stop-move script, compared with tickCount: fly until moveTime1, hold
     * still for stopTime ticks, then fly for moveTime2 more ticks at speed after turning by
     * rotation degrees.
     */
    private int moveTime1 = 0;
    private int stopTime = 0;
    private int moveTime2 = 0;
    private float speed = 0;
    private float rotation = 0;
    public static final TagKey<EntityType<?>> TOUHOU_TAG = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zenlafen", "touhou"));
    /**
     * When false, a hit on a touhou entity or a player is ignored and the bullet keeps flying,
     * because m_5790_ returns before removal.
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
     * Temperament key matched against the target's capability; "Mu" skips the lookup entirely.
     */
    private String temperament = "Mu";
    private String bulletType = "Undifind";

    /**
     * This bullet's own tick counter from 0, incremented after the superclass tick, so the first
     * tick sees 1.
     */
    public int tickCount;
    /**
     * Unit direction remembered before a stop so the relaunch can reuse it; the rotating branch
     * also overwrites it on every tick it runs.
     */
    private Vec3 savedDirection = null;

    public FlameBullet(EntityType<? extends FlameBullet> entityType, Level level) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, level);
    }

    public FlameBullet(EntityType<? extends FlameBullet> entityType, Level level, double x, double y, double z) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, level);
        // Places the bullet at the given coordinates right after construction.
        this.m_6034_(x, y, z);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The slot must be defined here with a default before setColor or getColor can use it.
        this.f_19804_.m_135372_(COLOR, 0xFF0000); // デフォルト赤
    }

    public void setColor(int colorRGB) {
        this.f_19804_.m_135381_(COLOR, colorRGB);
    }

    // ======= 各種セット用のcall用メソッド =======
    public void rotating(float rotatingRotation, float rotatingSpeed, int rotatingTime) {
        // Turning only runs while rotatingTime is above zero, so a time of 0 sets the flag with no
        // effect.
        this.rotating = true;
        this.rotatingRotation = rotatingRotation;
        this.rotatingSpeed = rotatingSpeed;
        this.rotatingTime = rotatingTime;
    }

    public void moveStopMove(int moveTime1, int stopTime, int moveTime2, float speed, float rotation) {
        // The times are compared with tickCount, so they count from spawn and not from this call.
        this.moveStopMove = true;
        this.moveTime1 = moveTime1;
        this.stopTime = stopTime;
        this.moveTime2 = moveTime2;
        this.speed = speed;
        this.rotation = rotation;
    }

    public void takeDamageTouhou(boolean touhou) {
        this.takeDamageTouhou = touhou;
    }

    public void takeDamagePlayer(boolean player) {
        this.takeDamagePlayer = player;
    }

    public void powerType(String power) {
        this.powerType = power; // 陽気or陰気
    }

    public void userStatus(int userLight, int userDark) {
        this.lightPower = userLight;
        this.darkPower = userDark;
    }

    public void setTemperament(String temperamentName) {
        this.temperament = temperamentName;
    }

    public void bulletType(String bulletTypes) {
        this.bulletType = bulletTypes;
    }

    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    // 炎弾固有：
    // タッチで着弾時、シューッ！と弾消える（敵に当たり燃えて爆発とかはない）
    // moveStopMoveとrotatingはコード側の指定のみ
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // Returning here skips m_146870_ at the end, so a bullet touching its owner or a filtered
        // target stays alive.
        if (target == owner) return;
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) return;
        if (!takeDamagePlayer && (target instanceof Player)) return;

        // Non-living entities take no damage, but they still remove the bullet below.
        if (target instanceof LivingEntity livingTarget) {
            // Example: base 9 with powerType "陽気" and lightPower 3 gives 12; fireVal is the burn
            // duration set in every damage branch.
            float basePower = 9.0F;
            int fireVal = 2;
            if (powerType != null) {
                if ("陽気".equals(powerType)) basePower += lightPower;
                if ("陰気".equals(powerType)) basePower += darkPower;
            }
            // A one-element array lets the capability lambda change the damage, since a captured
            // local must be effectively final.
            float[] powerDamage = new float[]{basePower};

            if (!"Mu".equals(temperament)) {
                livingTarget.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                    // An unrecognised name keeps index 0 and is still summed, because only "None"
                    // skips the lookup below.
                    int tempIndex = 0;
                    if ("Getu".equals(temperament)) tempIndex = 1;
                    if ("Ka".equals(temperament)) tempIndex = 2;
                    if ("Sui".equals(temperament)) tempIndex = 3;
                    if ("Moku".equals(temperament)) tempIndex = 4;
                    if ("Kin".equals(temperament)) tempIndex = 5;
                    if ("Do".equals(temperament)) tempIndex = 6;
                    if (!"None".equals(temperament)) {
                        // t totals the base value and both effect modifiers: t<=-2 doubles, -1
                        // gives ×1.5, 0 keeps, 1 halves, t>=2 zeroes; e.g. 12 with t=-1 becomes
                        // 18.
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

            // DamageSources作成をowner判定で！
            if (owner instanceof Player player) {
                // The source follows the owner: a player, another living owner, or else one built
                // from the bullet with a null second argument; fire is set even when temperament
                // cut damage to 0.
                livingTarget.m_6469_(this.m_269291_().m_269075_(player), powerDamage[0]);
                livingTarget.m_20254_(fireVal);
            } else if (owner instanceof LivingEntity mob) {
                livingTarget.m_6469_(this.m_269291_().m_269333_(mob), powerDamage[0]);
                livingTarget.m_20254_(fireVal);
            } else {
                livingTarget.m_6469_(this.m_269291_().m_269104_(this, null), powerDamage[0]);
                livingTarget.m_20254_(fireVal);
            }

            // Rumia bullets also get a vanilla effect and TEMPERAMENT_DOWN_MOON, each for 35 ticks
            // at amplifier 0, after the damage.
            if ("Rumia".equals(bulletType)) {
                livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 35, 0));
                livingTarget.m_7292_(new MobEffectInstance(
                        (MobEffect) ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 35, 0));
            }
        }
        // Reached for every hit that passed the filters, living or not.
        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // super dispatches the hit first; block and other non-entity hits then remove the bullet
        // only when the level is not client side.
        if (!this.m_9236_().f_46443_ && !(result instanceof EntityHitResult)) this.m_146870_();
    }

    // 重力・空気耐性
    public boolean m_20068_() { return true; }
    public boolean m_20069_() { return false; }
    public boolean m_6063_() { return false; }
    public boolean m_6060_() { return false; }

    // 能力処理（破棄タイミングは自由.rotating, moveStopMove明示指定のみ）
    @Override
    public void m_8119_() {
        // Per-tick order: base movement, counter, move-stop-move, rotating, then the lifetime
        // check.
        super.m_8119_();
        tickCount++;
        // moveStopMove（必須指定時のみ作動）
        if (moveStopMove) {
            // Saved one tick before the stop; if moveTime1 is 1 or less, tickCount never equals
            // moveTime1-1 and savedDirection stays null unless rotating set it.
            if (tickCount == moveTime1 - 1) savedDirection = this.m_20184_().m_82541_();
            // Example moveTime1=10, stopTime=5, moveTime2=20: velocity is zeroed on ticks 10–14,
            // relaunched on tick 15, and the bullet is removed once tickCount exceeds 35; the
            // return skips rotating and the lifetime check.
            if (tickCount >= moveTime1 && tickCount < moveTime1 + stopTime) {
                this.m_20256_(Vec3.f_82478_);
                return;
            } else if (tickCount == moveTime1 + stopTime) {
                // Falls back to +Z when nothing was saved.
                if (savedDirection == null) savedDirection = new Vec3(0, 0, 1);
                Vec3 dir = savedDirection;
                double radY = Math.toRadians(rotation);
                // Turns the saved unit vector about the Y axis by rotation degrees, then scales it
                // to speed.
                dir = dir.m_82524_((float) radY);
                this.m_20256_(dir.m_82490_(speed));
            }
            if (tickCount > moveTime1 + stopTime  + moveTime2) {
                this.m_146870_();
            }
        }
        // rotating指定時のみ
        if (rotating && rotatingTime > 0) {
            // The current velocity is normalised, turned by rotatingRotation degrees and scaled to
            // rotatingSpeed, so the bullet curves by a fixed angle per tick for rotatingTime
            // ticks.
            savedDirection = this.m_20184_().m_82541_();
            Vec3 dir = savedDirection;
            double radY = Math.toRadians(rotatingRotation);
            dir = dir.m_82524_((float) radY);
            this.m_20256_(dir.m_82490_(rotatingSpeed));
            rotatingTime--;
        }
        // bulletTimeMax超えで破棄
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) this.m_146870_();
    }
}
