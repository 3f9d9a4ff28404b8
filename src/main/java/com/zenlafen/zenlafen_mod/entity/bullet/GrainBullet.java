/*
 * Defines a gravity-free projectile with no motion script that deals damage on contact and then
 * vanishes. Caller setters store target filters, the power source, a temperament key and a bullet
 * type. The entity-hit override reads these to filter the target, compute damage from a base of 4
 * and credit it to the owner. The tick override only counts ticks and removes the bullet after
 * ZenlaFen_Entities.bulletTimeMax(). Colour is the one value kept in synced entity data.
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

public class GrainBullet extends ThrowableItemProjectile  {
    /**
     * Synced RGB colour slot; its default is defined in m_8097_, setColor writes it and getColor
     * reads it.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(GrainBullet.class, EntityDataSerializers.f_135028_);

    // 能力フラグと変数なし
    public static final TagKey<EntityType<?>> TOUHOU_TAG = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zenlafen", "touhou"));
    /**
     * When false, touhou entities or players are passed through, because m_5790_ returns before
     * removal.
     */
    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    /**
     * Chooses whether lightPower or darkPower is added to the damage; null or any other string
     * adds nothing.
     */
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * "Mu" skips the target's temperament lookup; other names are mapped to an index in m_5790_.
     */
    private String temperament = "Mu";
    private String bulletType = "Undifind";


    /**
     * Own tick counter starting at 0 and incremented after each superclass tick.
     */
    private int tickCount;

    public GrainBullet(EntityType<? extends GrainBullet> entityType, Level level) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, level);
    }

    public GrainBullet(EntityType<? extends GrainBullet> entityType, Level level, double x, double y, double z) {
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
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF); // デフォルト白
    }

    public void setColor(int colorRGB) {
        this.f_19804_.m_135381_(COLOR, colorRGB);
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

    // 弾固有：
    // タッチで着弾時、シューッ！と弾消える（敵に当たり燃えて爆発とかはない）
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // Returning early skips removal at the end, so the bullet survives touching its owner or a
        // filtered target.
        if (target == owner) return;
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) return;
        if (!takeDamagePlayer && (target instanceof Player)) return;

        // Non-living targets take no damage but still remove the bullet.
        if (target instanceof LivingEntity livingTarget) {
            // Example: base 4 with powerType "陰気" and darkPower 2 gives 6, and a temperament total
            // of -2 or less doubles it to 12.
            float basePower = 4.0F;
            if (powerType != null) {
                if ("陽気".equals(powerType)) basePower += lightPower;
                if ("陰気".equals(powerType)) basePower += darkPower;
            }
            // A one-element array so the lambda below can modify the damage, since captured locals
            // must be effectively final.
            float[] powerDamage = new float[]{basePower};



            if (!"Mu".equals(temperament)) {
                livingTarget.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                    // An unrecognised name keeps index 0 and is still looked up, because only
                    // "None" skips the sum.
                    int tempIndex = 0;
                    if ("Getu".equals(temperament)) tempIndex = 1;
                    if ("Ka".equals(temperament)) tempIndex = 2;
                    if ("Sui".equals(temperament)) tempIndex = 3;
                    if ("Moku".equals(temperament)) tempIndex = 4;
                    if ("Kin".equals(temperament)) tempIndex = 5;
                    if ("Do".equals(temperament)) tempIndex = 6;
                    if (!"None".equals(temperament)) {
                        // Sum of base and both effect modifiers; <=-2 doubles, -1 gives ×1.5, 0
                        // leaves it, 1 halves, >=2 gives zero damage.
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


        // ======= damageSources（必須！） =======
            if (owner instanceof Player player) {
                // The source is credited to a player owner, another living owner, or else built
                // from the bullet with a null second argument; no fire is set here.
                livingTarget.m_6469_(this.m_269291_().m_269075_(player), powerDamage[0]);
            } else if (owner instanceof LivingEntity mob) {
                livingTarget.m_6469_(this.m_269291_().m_269333_(mob), powerDamage[0]);
            } else {
                livingTarget.m_6469_(this.m_269291_().m_269104_(this, null), powerDamage[0]);
            }

            // Rumia bullets add a vanilla effect and TEMPERAMENT_DOWN_MOON for 35 ticks each at
            // amplifier 0.
            if ("Rumia".equals(bulletType)) {
                livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 35, 0));
                livingTarget.m_7292_(new MobEffectInstance(
                        (MobEffect) ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 35, 0));
            }
        }
        // Runs for every hit past the filters, living target or not.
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

    // 寿命だけ指定
    @Override
    public void m_8119_() {
        // Lifetime only: the first tick counts as 1, and the bullet is removed on the first tick
        // where tickCount exceeds bulletTimeMax().
        super.m_8119_();
        tickCount++;
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) this.m_146870_();
    }
}
