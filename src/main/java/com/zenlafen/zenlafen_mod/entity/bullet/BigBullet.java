/*
 * Bullet projectile that damages the living entity it hits and removes itself after a counted hit,
 * or once its private tick counter passes ZenlaFen_Entities.bulletTimeMax(). After construction,
 * callers set whom it may hurt, a power bonus, a temperament that scales damage against the
 * target's temperament capability, and a bulletType that can add effects. The hit handler builds
 * the damage in order: base 19, then the power bonus, then the temperament factor. It then applies
 * the damage with a source taken from the owner.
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

public class BigBullet extends ThrowableItemProjectile {
    /**
     * Colour kept in synched data, defaulting to 0xFFFFFF; only setColor and getColor touch it.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(BigBullet.class, EntityDataSerializers.f_135028_);

    public static final TagKey<EntityType<?>> TOUHOU_TAG =
            TagKey.m_203882_(Registries.f_256939_,
                    new ResourceLocation("zenlafen", "touhou"));

    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * The default "Mu" skips the temperament step on hit.
     */
    private String temperament = "Mu";
    /**
     * Only "Rumia" changes hit behaviour.
     */
    private String bulletType = "Undifind";
    /**
     * Counts this bullet's own ticks; the lifetime check runs against it.
     */
    private int tickCount;

    public BigBullet(EntityType<? extends BigBullet> type, Level world) {
        super(type, world);
    }

    public BigBullet(EntityType<? extends BigBullet> type,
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
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF);
    }

    public void setColor(int rgb) {
        this.f_19804_.m_135381_(COLOR, rgb);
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

    /**
     * Only the value matching powerType is added to the damage.
     */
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
        // Owner hits and filtered targets return before removal, so the bullet passes on through
        // them and deals no damage.
        if (target == owner) return;
        
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) {
            return;
        }
        if (!takeDamagePlayer && target instanceof Player) {
            return;
        }

        // Non-living targets get no damage but still reach the removal below.
        if (target instanceof LivingEntity living) {
            // With powerType null or neither string, the damage stays at 19.
            float damage = 19.0f;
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
                    // Runs only if the target has the capability; a temperament outside the six
                    // names, including "None", keeps index 0.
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

                        // Sum of the target's base value and both effect modifiers for that index.
                        int damegeT = T + EP + EM;

                        // At most one of the four disjoint tests changes the damage. Example: base
                        // 19 plus darkPower 1 under "陰気" is 20. A sum of -2 gives 40, 1 gives 10,
                        // 3 gives 0, and 0 leaves 20.
                        powerDamage[0] = (damegeT <= -2) ? powerDamage[0] * 2 : powerDamage[0];
                        powerDamage[0] = (damegeT == -1) ? powerDamage[0] * 1.5f : powerDamage[0];
                        powerDamage[0] = (damegeT == 1) ? powerDamage[0] * 0.5f : powerDamage[0];
                        powerDamage[0] = (damegeT >= 2) ? 0 : powerDamage[0];
                    }
                });  
            }

            // 子彈投射物自己依據 source 傷害
            if (owner instanceof Player player) {
                // The source is picked from a player owner, another living owner, or neither, in
                // which case only the bullet is named.
                living.m_6469_(this.m_269291_().m_269075_(player), powerDamage[0]);
            } else if (owner instanceof LivingEntity mob) {
                living.m_6469_(this.m_269291_().m_269333_(mob), powerDamage[0]);
            } else {
                living.m_6469_(this.m_269291_().m_269104_(this, null), powerDamage[0]);
            }

            // Rumia 特殊效果
            if ("Rumia".equals(bulletType)) {
                // Both effects last 35 ticks at amplifier 0 and are added after the damage, even
                // if it came out as 0.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 35, 0));
                living.m_7292_(new MobEffectInstance(
                        ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 35, 0));
            }

        }

        // Reached by every hit that passed the owner and filter checks.
        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal happens on the server only; entity hits decide their own removal.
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
        // Removal comes on the first tick past bulletTimeMax(); the counter starts at 0 and is
        // raised after the parent tick.
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) {
            this.m_146870_();
        }
    }


}
