/*
 * Runs a flying six-phase boss fight driven by the health ratio. Each tick, m_8119_ sorts the
 * current/max health ratio into one of six equal bands. On the first tick in a band it adds that
 * band's spell card goal, then sets that band's flag and clears the other five. The flags are
 * exposed through the IRumiaSpellCardUsed accessors, and the spell card goals are built with this
 * entity. The boss bar's progress and title are rewritten from the same band each tick, while
 * m_8107_ rebuilds the bar's viewer list from nearby server players.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyBlue;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyGreen;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyPurple;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyRed;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyYellow;
import com.zenlafen.zenlafen_mod.entity.goal.ShadowSeekGoal;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_Demarcation;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_MoonlightRay;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_NightBirds;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_Shot1;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_Shot2;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_Shot3;
import com.zenlafen.zenlafen_mod.spawn.TouhouSpawnRules;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public class RumiaFriendly extends PathfinderMob implements IRumiaSpellCardUsed {

    /**
     * After any tick at most one of these six flags is true, because each band sets its own flag
     * and clears the rest; a false flag is what lets m_8119_ add that band's goal.
     */
    public boolean shot1 = false;
    public boolean nightBirdsUsed = false;
    public boolean shot2 = false;
    public boolean demarcationUsed = false;
    public boolean shot3 = false;
    public boolean moonlightRayUsed = false;

    /**
     * If outside code sets a flag back to false, the next tick spent in that band adds a fresh
     * copy of its spell card goal.
     */
    @Override public boolean isShot1Used() {
        return this.shot1;
    }
    @Override public void setShot1Used(boolean value) {
        this.shot1 = value;
    }

    @Override public boolean isNightBirdsUsed() {
        return this.nightBirdsUsed;
    }
    @Override public void setNightBirdsUsed(boolean value) {
        this.nightBirdsUsed = value;
    }

    @Override public boolean isShot2Used() {
        return this.shot2;
    }
    @Override public void setShot2Used(boolean value) {
        this.shot2 = value;
    }

    @Override public boolean isDemarcationUsed() {
        return this.demarcationUsed;
    }
    @Override public void setDemarcationUsed(boolean value) {
        this.demarcationUsed = value;
    }

    @Override public boolean isShot3Used() {
        return this.shot3;
    }
    @Override public void setShot3Used(boolean value) {
        this.shot3 = value;
    }

    @Override public boolean isMoonlightRayUsed() {
        return this.moonlightRayUsed;
    }
    @Override public void setMoonlightRayUsed(boolean value) {
        this.moonlightRayUsed = value;
    }

    /**
     * The title given here is replaced every tick by m_8119_, and the player set is rebuilt in
     * m_8107_.
     */
    public final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237115_("entity.zenlafen.rumia_friendly"),
            BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public RumiaFriendly(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        // Paired with the FlyingPathNavigation from m_6037_, so paths and movement both work in
        // the air.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        // m_6667_ makes the same call with false on death, so this turns the bar on for the
        // entity's life.
        this.bossEvent.m_8321_(true);
    }

    /**
     * With 300 health split into sixths by m_8119_, each phase spans 50 health.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D) // Boss-level health for a powerful entity
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 18.0D) // High damage
                .m_22268_(Attributes.f_22277_, 64.0D) // Large detection range
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22280_, 8.0D);
    }

    /**
     * Returns false for every distance, so this distance check never succeeds for this entity.
     */
    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    /**
     * Only a ServerLevelAccessor can run TouhouSpawnRules.rumiaDaytimeRule, which gets the type,
     * level, reason, position and random source; any other accessor refuses the spawn.
     */
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        if (level instanceof ServerLevelAccessor serverLevel) {
            return TouhouSpawnRules.rumiaDaytimeRule(
                    this.m_6095_(),
                    serverLevel,
                    reason,
                    this.m_20183_(),
                    serverLevel.m_213780_()
            );
        }
        return false;
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false; // No fall damage due to flying
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    /**
     * Lower numbers take precedence. FloatGoal and ShadowSeekGoal share priority 0, and the spell
     * card goals added later at 1 outrank melee (3), strolling (4) and looking (5). All eight
     * target goals share priority 1 and pass true, so only targets in sight are picked.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this)); //water
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(0, new ShadowSeekGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, FairyBlue.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, FairyGreen.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, FairyPurple.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, FairyYellow.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, FairyRed.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Reimu.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Rumia.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Cirno.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Truncates both health values with an int cast, so 212.7 of 300 shows as "212/300" after
        // the name.
        Component bossBarBase = Component.m_237113_("").m_7220_(Component.m_237115_("entity.zenlafen.rumia_friendly"))
        .m_130946_(" ")
        .m_130946_(String.valueOf((int)this.m_21223_()))
        .m_130946_("/")
        .m_130946_(String.valueOf((int)this.m_21233_()));
        // Each sixth of the health bar is one phase with its own spell card goal
        if(this.m_21223_() / this.m_21233_() > 0.8333334F) {
            // Without this guard a new goal would be added on every tick spent in the band.
            if(!shot1) {
                this.f_21345_.m_25352_(1, new SpellCardGoal_Shot1(this, this, false));
            }
            // Clearing the other flags means that leaving a band and later coming back to it, for
            // example by healing above 5/6, adds that band's goal again.
            this.shot1 = true;
            this.nightBirdsUsed = false;
            this.shot2 = false;
            this.demarcationUsed = false;
            this.shot3 = false;
            this.moonlightRayUsed = false;
            // Subtracting the band's lower bound and dividing by one sixth maps the band onto
            // 0..1; 290 of 300 gives (290 - 250) / 50 = 0.8.
            this.bossEvent.m_142711_((this.m_21223_() - this.m_21233_() / 6.0F * 5) / (this.m_21233_() / 6.0F));
            // The leading digit counts the phases still below the current one, running from "5 "
            // here down to "0 " in the last band.
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("5 ").m_7220_(bossBarBase));
        } else if (this.m_21223_() / this.m_21233_() > 4.0F / 6.0F){
            if(!nightBirdsUsed) {
                this.f_21345_.m_25352_(1, new SpellCardGoal_NightBirds(this, this, false));
            }
            this.shot1 = false;
            this.nightBirdsUsed = true;
            this.shot2 = false;
            this.demarcationUsed = false;
            this.shot3 = false;
            this.moonlightRayUsed = false;
            this.bossEvent.m_142711_((this.m_21223_() - this.m_21233_() / 6.0F * 4) / (this.m_21233_() / 6.0F));
            // The NightBirds, Demarcation and MoonlightRay bands append their spell card name
            // after the health text, while the three Shot bands show only the name and health.
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("4 ").m_7220_(bossBarBase)
            .m_130946_(" ")
            .m_7220_(Component.m_237115_("spell_card.zenlafen.night_birds")
            ));
        } else if (this.m_21223_() / this.m_21233_() > 3.0F / 6.0F){
            if(!shot2) {
                this.f_21345_.m_25352_(1, new SpellCardGoal_Shot2(this, this, false));
            }
            this.shot1 = false;
            this.nightBirdsUsed = false;
            this.shot2 = true;
            this.demarcationUsed = false;
            this.shot3 = false;
            this.moonlightRayUsed = false;
            this.bossEvent.m_142711_((this.m_21223_() - this.m_21233_() / 6.0F * 3) / (this.m_21233_() / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("3 ").m_7220_(bossBarBase));
        } else if (this.m_21223_() / this.m_21233_() > 2.0F / 6.0F){
            if(!demarcationUsed) {
                this.f_21345_.m_25352_(1, new SpellCardGoal_Demarcation(this, this, false));
            }
            this.shot1 = false;
            this.nightBirdsUsed = false;
            this.shot2 = false;
            this.demarcationUsed = true;
            this.shot3 = false;
            this.moonlightRayUsed = false;
            this.bossEvent.m_142711_((this.m_21223_() - this.m_21233_() / 6.0F * 2) / (this.m_21233_() / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("2 ").m_7220_(bossBarBase)
            .m_130946_(" ")
            .m_7220_(Component.m_237115_("spell_card.zenlafen.demarcation")
            ));
        } else if (this.m_21223_() / this.m_21233_() > 1.0F / 6.0F){
            if(!shot3) {
                this.f_21345_.m_25352_(1, new SpellCardGoal_Shot3(this, this, false));
            }
            this.shot1 = false;
            this.nightBirdsUsed = false;
            this.shot2 = false;
            this.demarcationUsed = false;
            this.shot3 = true;
            this.moonlightRayUsed = false;
            this.bossEvent.m_142711_((this.m_21223_() - this.m_21233_() / 6.0F * 1) / (this.m_21233_() / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("1 ").m_7220_(bossBarBase));
        } else{
            if(!moonlightRayUsed) {
                this.f_21345_.m_25352_(1, new SpellCardGoal_MoonlightRay(this, this, false));
            }
            this.shot1 = false;
            this.nightBirdsUsed = false;
            this.shot2 = false;
            this.demarcationUsed = false;
            this.shot3 = false;
            this.moonlightRayUsed = true;
            // The lower bound here is 0, so the progress is simply health over one sixth; 30 of
            // 300 gives 30 / 50 = 0.6.
            this.bossEvent.m_142711_(this.m_21223_() / (this.m_21233_() / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("0 ")
            .m_7220_(bossBarBase)
            .m_130946_(" ")
            .m_7220_(Component.m_237115_("spell_card.zenlafen.moonlight_ray")
            ));
        } 
    }

    /**
     * Runs only on the server. It collects ServerPlayers within 48 blocks, skipping those for
     * which m_21224_ is true, and sorts them nearest first, which affects only the order they are
     * added. It then drops every current viewer and re-adds the collected ones, so players who
     * leave the range lose the bar on the next call.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            double range = 48.0;
            List<ServerPlayer> nearby = new ArrayList<>();
            for (Player p : this.m_9236_().m_6907_()) {
                if (p instanceof ServerPlayer sp && !sp.m_21224_() && sp.m_20270_(this) <= range) {
                    nearby.add(sp);
                }
            }
            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));
            // The viewer collection is copied first, because removing entries while iterating the
            // live collection would break the loop.
            for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
                this.bossEvent.m_6539_(p);
            }
            for (ServerPlayer p : nearby) {
                this.bossEvent.m_6543_(p);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Only the bar's visibility changes here; the viewers stay listed until onRemovedFromWorld
        // clears them.
        this.bossEvent.m_8321_(false);
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Removes every viewer on removal so no client keeps showing a bar for an entity that is
        // gone.
        for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
            this.bossEvent.m_6539_(p);
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // The seven entries line up with the loop's fixed bound of 7, so the array and the loop
        // must change together.
        int[] temper = new int[]{-1,1,0,0,0,-1,1};
        // Runs only on the server; if the entity has no temperament capability, ifPresent skips
        // the loop.
        if (!this.m_9236_().f_46443_) {
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int i = 0; i < 7; i++) {
                    cap.setTemperament(i, temper[i]);
                }
            });
        }
    }
}
