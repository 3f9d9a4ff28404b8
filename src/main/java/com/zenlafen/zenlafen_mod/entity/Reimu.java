/*
 * Defines a flying boss mob with a boss bar that is shown only to players within 48 blocks and
 * whose fill tracks health. Its AI combines melee, bullet shooting and a spell-card goal, and it
 * targets whatever hurt it and the five fairy types. A spell-card timer is set through
 * activateSpellcard and counted down each tick. On death it hides the bar and drops 50 point
 * entities around itself, and on being added to the world the server writes its fixed temperament
 * values into the temperament capability that bullets read when scaling damage.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyBlue;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyGreen;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyPurple;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyRed;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyYellow;
import com.zenlafen.zenlafen_mod.entity.goal.AlwaysLookAtTargetGoal;
import com.zenlafen.zenlafen_mod.entity.goal.ShootBulletGoal;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.SpellCard_PeerlessSeal;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Reimu extends PathfinderMob {
    /**
     * The two navigators are built once and swapped into the active navigation field every tick,
     * depending on whether the mob is on the ground.
     */
    private final PathNavigation groundNavigation;
    private final PathNavigation flyingNavigation;
    /**
     * Positive while a spell card runs; m_8119_ lowers it by one per tick and stops at zero.
     */
    private int spellcardTicks = 0;

    public final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237115_("entity.zenlafen.reimu"),
            BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public Reimu(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        // The flying move control uses a turn limit of 100 and does not hover in place.
        this.f_21342_ = new FlyingMoveControl(this, 100, false);
        this.groundNavigation = new GroundPathNavigation(this, world);
        this.flyingNavigation = new FlyingPathNavigation(this, world);
        // The flag set here is cleared in m_6667_ when the boss dies.
        this.bossEvent.m_8321_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster attribute defaults and overrides six of them, including 32.0 for
        // f_22277_ and 8.0 for f_22280_.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 250.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 18.0)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22280_, 8.0);
    }

    public boolean isSpellcardActive() {
        return spellcardTicks > 0;
    }

    public void activateSpellcard(int duration) {
        this.spellcardTicks = duration;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    @SuppressWarnings("this-escape")
    protected void m_8099_() {
        // Lower numbers take precedence; several goals share priorities 1 and 2 and can run
        // together when their control flags do not clash.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(1, new AlwaysLookAtTargetGoal(this));
        this.f_21345_.m_25352_(2, new ShootBulletGoal(this, 2.0, 50.0, 5, 0xFF0000));
        this.f_21345_.m_25352_(1, new SpellCard_PeerlessSeal(this));
        // Retaliation against attackers outranks the fairy targets, which all share priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<FairyBlue>(this, FairyBlue.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<FairyGreen>(this, FairyGreen.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<FairyPurple>(this, FairyPurple.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<FairyRed>(this, FairyRed.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<FairyYellow>(this, FairyYellow.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Switching every tick lets the mob path on foot while grounded and through the air
        // otherwise.
        if (this.m_20096_()) {
            this.f_21344_ = this.groundNavigation;
        } else {
            this.f_21344_ = this.flyingNavigation;
        }
        if (this.spellcardTicks > 0) {
            this.spellcardTicks--;
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The bar's fill is health over max health, for example 125 / 250 = 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

        if (!this.m_9236_().f_46443_) {
            double range = 48.0;
            java.util.List<net.minecraft.server.level.ServerPlayer> nearby = new java.util.ArrayList<>();
            // Only server players within 48 blocks are collected, then sorted nearest first before
            // being added.
            for (var p : this.m_9236_().m_6907_()) if (p instanceof net.minecraft.server.level.ServerPlayer sp && sp.m_20270_(this) <= range) nearby.add(sp);
            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));
            // The player collection is copied first so removals do not change the collection being
            // iterated; clearing and re-adding each step drops anyone who has left the range.
            for (var p : new java.util.ArrayList<>(this.bossEvent.m_8324_())) this.bossEvent.m_6539_(p);
            for (var p : nearby) this.bossEvent.m_6543_(p);
        }
    }

    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        super.m_6667_(source);
        this.bossEvent.m_8321_(false);
        // Point entities are spawned on the server only; each random value is in [0, 1), so x and
        // z offsets fall in [-1, 1) and y in [0, 1.5), for example 0.75 gives an x offset of 0.5.
        if (!this.m_9236_().f_46443_) {
            int count = 50;
            for (int i = 0; i < count; i++) {
                PPointEntity point = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), this.m_9236_());
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = this.f_19796_.m_188500_() * 1.5;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                point.m_6034_(this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ);
                this.m_9236_().m_7967_(point);
            }
        }
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Clears every viewer so the bar does not stay on screen after the entity leaves the
        // world.
        for (var p : new java.util.ArrayList<>(this.bossEvent.m_8324_())) this.bossEvent.m_6539_(p);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();

        // Index order matches the bullet's slots; for example, a Sui bullet (slot 3, value -1)
        // does half damage if no effect modifiers apply.
        int[] temper = { 0, 1, 0, -1, 0, 1, 0 };  // one value per temperament slot
        if (!this.m_9236_().f_46443_) {
            // The values are written every time the entity is added on the server, replacing
            // whatever the capability held before.
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int i = 0; i < 7; i++) {
                    cap.setTemperament(i, temper[i]);
                }
            });
        }
    }
}
