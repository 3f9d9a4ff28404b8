/*
 * Implements a mid-sized projectile that damages a living entity it touches with a base of 13,
 * plus a light or dark power bonus. The colour sits in an entity data entry read by getColor and
 * written by setColor. Hit filtering and power values are fields read only when m_5790_ runs, so
 * their setters must be called before a hit. m_8119_ counts calls in tickCount2 and calls
 * m_146870_ after ZenlaFen_Entities.bulletTimeMax() is exceeded.
 */
package com.zenlafen.zenlafen_mod.entity;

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

public class NormalBullet extends ThrowableItemProjectile {

    /**
     * Integer entry registered through SynchedEntityData for this class, starting at 0xFFFFFF in
     * m_8097_ until setColor changes it.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(NormalBullet.class, EntityDataSerializers.f_135028_);

    public NormalBullet(EntityType<? extends NormalBullet> type, Level world) {
        super(type, world);
    }

    /**
     * Positions the new bullet at x, y, z through m_6034_ right after the base setup.
     */
    public NormalBullet(EntityType<? extends NormalBullet> type, Level world, double x, double y, double z) {
        super(type, world);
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

    public void setColor(int rgb) {
        this.f_19804_.m_135381_(COLOR, rgb);
    }

    // touhou 実装用 ↓
    public static final TagKey<EntityType<?>> TOUHOU_TAG =
            TagKey.m_203882_(
                    Registries.f_256939_,
                    new ResourceLocation("zenlafen", "touhou")
            );
    /**
     * Default true means every target type is hit; setting either flag false makes m_5790_ return
     * for matching targets without damage.
     */
    private boolean takeDamageTouhou = true;

    public void takeDamageTouhou(boolean take) {
        this.takeDamageTouhou = take;
    }
    private boolean takeDamagePlayer = true;

    public void takeDamagePlayer(boolean take) {
        this.takeDamagePlayer = take;
    }

    private String powerType = null;
    public void powerType(String powerType) {
        this.powerType = powerType;
    }
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * Only one of the two values is used per hit, chosen by powerType in m_5790_.
     */
    public void userStatus(int lightPower, int darkPower) {
        this.lightPower = lightPower;
        this.darkPower = darkPower;
    }

    // touhou 実装用 ↑

    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // These early returns also skip the m_146870_ call at the end of the method.
        if (target == owner) return;

        // touhou処理
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) {
            return;
        }
        if (!takeDamagePlayer && target instanceof Player) {
            return;
        }

        if (target instanceof LivingEntity living) {
            // Base 13: powerType "陽気" with lightPower 4 gives 17; with powerType null or any other
            // string the power values are ignored.
            float damage = 13.0f;
            if (powerType != null) {
                if ("陽気".equals(powerType)) {
                    damage = damage +(float)lightPower;
                }
                if ("陰気".equals(powerType)) {
                    damage = damage + (float)darkPower;
                }
            }
            // Player is checked before LivingEntity since a Player also matches it; a null or
            // non-living owner uses the last branch.
            if (owner instanceof Player player) {
                living.m_6469_(this.m_269291_().m_269075_(player),damage);
            } else if (owner instanceof LivingEntity mob) {
                living.m_6469_(this.m_269291_().m_269333_(mob),damage);
            } else {
                living.m_6469_(this.m_269291_().m_269104_(this, null),damage);
            }
        }

        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal happens only on the server; the client copy goes away when the server removes
        // it. Entity hits decide their own removal.
        if (!this.m_9236_().f_46443_ && !(result instanceof EntityHitResult)) {
            this.m_146870_();
        }
    }

    //重力無効
    @Override
    public boolean m_20068_() {
        return true;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6060_() {
        return false;
    }

    private int tickCount2=0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Raised before the comparison, so with a limit of 100, m_146870_ first runs on the 101st
        // call, and again on each later call.
        tickCount2++;

        if (tickCount2 > ZenlaFen_Entities.bulletTimeMax()) {
            this.m_146870_();
        }


    }
}
