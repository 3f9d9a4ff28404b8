/*
 * A projectile that deals damage to living entities it hits. On each hit it skips its owner and
 * any target excluded by the two damage flags, then computes damage from a base of 30 plus the
 * owner's power stat. It scales that damage by the target's temperament value in the slot chosen
 * by the bullet's temperament string, attributes the hit to the owner, and then plays a sound and
 * removes itself. The spawning code configures it through the setter-style methods before launch,
 * and the bullet removes itself once its own tick counter passes
 * ZenlaFen_Entities.bulletTimeMax().
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

@SuppressWarnings("null")
public class PeerlessSealBullet extends ThrowableItemProjectile {
    /**
     * Synced int holding the bullet's RGB colour; it is registered against this class and given
     * its default in m_8097_, so setColor and getColor only work once that default exists.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(PeerlessSealBullet.class, EntityDataSerializers.f_135028_);

    /**
     * Entity-type tag key under the "zenlafen" namespace with path "touhou", built from the
     * entity-type registry key.
     */
    public static final net.minecraft.tags.TagKey<net.minecraft.world.entity.EntityType<?>> TOUHOU_TAG =
            net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256939_,
                    new ResourceLocation("zenlafen", "touhou"));

    /**
     * Both flags default to true, so a bullet hurts every non-owner target unless the spawner
     * switches one off.
     */
    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    /**
     * Null or any unmatched string adds no power bonus to the base damage.
     */
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * "None" skips temperament scaling entirely, so a plain bullet always does its unscaled
     * damage.
     */
    private String temperament = "None";
    private String bulletType = "Undifind";

    /**
     * Separate counter from the entity's own tick count, used only for the lifetime limit in
     * m_8119_.
     */
    private int tickCount;

    public PeerlessSealBullet(EntityType<? extends PeerlessSealBullet> type, Level world) {
        super(type, world);
    }

    /**
     * Same as the two-argument constructor but places the bullet at the given coordinates straight
     * away.
     */
    public PeerlessSealBullet(EntityType<? extends PeerlessSealBullet> type, Level world, double x, double y, double z) {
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
        // Seeds the colour with 0xFFFFFF, so getColor returns that value until setColor is called.
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF);
    }

    public void setColor(int rgb) { this.f_19804_.m_135381_(COLOR, rgb); }
    public void takeDamageTouhou(boolean take) { this.takeDamageTouhou = take; }
    public void takeDamagePlayer(boolean take) { this.takeDamagePlayer = take; }
    public void powerType(String powerType) { this.powerType = powerType; }
    /**
     * Stores both stats, but only the one matching powerType is added to damage on a hit.
     */
    public void userStatus(int lightPower, int darkPower) { this.lightPower = lightPower; this.darkPower = darkPower; }
    public void setTemperament(String temperament) { this.temperament = temperament; }
    public void bulletType(String bulletType) { this.bulletType = bulletType; }
    public int getColor() { return this.f_19804_.m_135370_(COLOR); }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        var target = result.m_82443_();
        var owner = this.m_19749_();
        // The early returns here and below also skip the sound and m_146870_ at the end, so
        // hitting the owner or an excluded target does not remove the bullet.
        if (target == owner) return;
        // Touhou membership is decided by ZenlaFen_Entities.isTouhouEntity, not by reading
        // TOUHOU_TAG directly here.
        if (!this.takeDamageTouhou && com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities.isTouhouEntity(target)) return;
        if (!this.takeDamagePlayer && target instanceof net.minecraft.world.entity.player.Player) return;
        if (target instanceof net.minecraft.world.entity.LivingEntity living) {
            float damage = 30.0f;
            // Example: base 30 with the first power-type string and lightPower 10 gives 40; any
            // other type string leaves 30.
            if (this.powerType != null) {
                if ("陽気".equals(this.powerType)) damage += this.lightPower;
                if ("陰気".equals(this.powerType)) damage += this.darkPower;
            }

            // Scale damage by the target's temperament in the bullet's slot
            float[] powerDamage = new float[]{damage};
            living.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                // Slots 1 to 6 match the temperament strings in order, the same indices the bosses
                // fill in onAddedToWorld.
                int slot = 0;
                if ("Getu".equals(temperament)) slot = 1;
                if ("Ka".equals(temperament)) slot = 2;
                if ("Sui".equals(temperament)) slot = 3;
                if ("Moku".equals(temperament)) slot = 4;
                if ("Kin".equals(temperament)) slot = 5;
                if ("Do".equals(temperament)) slot = 6;
                if (!"None".equals(temperament)) {
                    int t = capT.getTemperament(slot);
                    int eP = capT.getEffectTemperamentPlus(slot);
                    int eM = capT.getEffectTemperamentMinus(slot);
                    // The base temperament plus both effect modifiers gives a single score that
                    // selects the multiplier; a score of 0 leaves damage unchanged.
                    int damegeT = t + eP + eM;
                    // Example: 40 damage against a score of 1 becomes 60, against -1 becomes 20,
                    // and a score of -2 or lower cancels the hit to 0.
                    if (damegeT <= -2) powerDamage[0] = 0.0f;
                    if (damegeT == -1) powerDamage[0] *= 0.5f;
                    if (damegeT == 1) powerDamage[0] *= 1.5f;
                    if (damegeT >= 2) powerDamage[0] *= 2.0f;
                }
            });

            // The damage source follows the owner: a player-attack source for players, a
            // mob-attack source for other living owners, and otherwise a source built from the
            // bullet with no living attacker.
            if (owner instanceof net.minecraft.world.entity.player.Player player) {
                living.m_6469_(this.m_269291_().m_269075_(player), powerDamage[0]);
            } else if (owner instanceof net.minecraft.world.entity.LivingEntity mob) {
                living.m_6469_(this.m_269291_().m_269333_(mob), powerDamage[0]);
            } else {
                living.m_6469_(this.m_269291_().m_269104_(this, (net.minecraft.world.entity.LivingEntity) null), powerDamage[0]);
            }

            // Rumia's bullets apply an extra effect
            if ("Rumia".equals(bulletType)) {
                // The effect instance lasts 35 ticks at amplifier 0.
                living.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19610_, 35, 0));
            }
        }
        // Reached for every non-excluded hit, including non-living targets, so the sound plays
        // even when no damage was dealt.
        this.m_9236_().m_5594_(null, this.m_20183_(), com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds.HIT_PEERLESS_SEAL_BULLET.get(), net.minecraft.sounds.SoundSource.PLAYERS, 0.2f, 1.0f);
        this.m_146870_();
    }

    public boolean m_20068_() { return true; }
    public boolean m_20069_() { return false; }
    public boolean m_6063_() { return false; }
    public boolean m_6060_() { return false; }

    public void m_8119_() {
        super.m_8119_();
        // With bulletTimeMax() at 100, the counter reaches 101 on the 101st tick and the bullet is
        // removed then.
        this.tickCount++;
        if (this.tickCount > ZenlaFen_Entities.bulletTimeMax()) this.m_146870_();
    }
}
