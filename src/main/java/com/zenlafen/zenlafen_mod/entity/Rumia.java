/*
 * A flying hostile boss whose health, split into six equal bands, decides which spell-card goal is
 * queued and what its boss bar shows. Each m_8119_ call compares current health with maximum
 * health, queues that band's card goal once on entering the band, sets exactly one of the six used
 * flags, and writes progress and a title to bossEvent. It also counts updates spent at full
 * health, shows a countdown, then calls m_146870_ and empties the bar. m_8107_ rebuilds the bar's
 * audience from nearby living players, and the death and removal hooks clear the bar.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public class Rumia extends Monster implements IRumiaSpellCardUsed {



    /**
     * Counts consecutive m_8119_ calls made at exactly full health; any lower health resets it to
     * 0, so 1200 starts the countdown title and 1800 triggers removal.
     */
    private int doingNothing = 0;
    @Override
    public boolean isShot1Used() {
        return shot1;
    }
    /**
     * True only while health is above 5/6 of maximum; m_8119_ clears it in every other band, so
     * after each m_8119_ call exactly one of the six flags is true.
     */
    public boolean shot1 = false;
    @Override
    public boolean isNightBirdsUsed() {
        return nightBirdsUsed;
    }
    public boolean nightBirdsUsed = false;
    @Override
    public boolean isShot2Used() {
        return shot2;
    }
    public boolean shot2 = false;
    /**
     * These work like shot1 for their own bands: demarcation above 2/6, shot3 above 1/6, and the
     * moonlight ray at 1/6 or below.
     */
    public boolean demarcationUsed = false;
    public boolean shot3 = false;
    public boolean moonlightRayUsed = false;

    @Override
    public boolean isDemarcationUsed() {
        return demarcationUsed;
    }

    @Override
    public boolean isShot3Used() {
        return shot3;
    }

    @Override
    public boolean isMoonlightRayUsed() {
        return moonlightRayUsed;
    }

    @Override
    public void setShot1Used(boolean b) {
        shot1 = b;
    }

    @Override
    public void setNightBirdsUsed(boolean b) {
        this.nightBirdsUsed = b;
    }

    @Override
    public void setShot2Used(boolean b) {
        this.shot2 = b;
    }

    @Override
    public void setDemarcationUsed(boolean b) {
        this.demarcationUsed = b;
    }

    @Override
    public void setShot3Used(boolean b) {
        this.shot3 = b;
    }

    @Override
    public void setMoonlightRayUsed(boolean b) {
        this.moonlightRayUsed = b;
    }
    /**
     * One bar per entity, yellow and in progress style, titled by the translation key; m_8107_
     * replaces its players on each call.
     */
    public final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237115_("entity.zenlafen.rumia"),
            BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public Rumia(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Swaps the default move control for a flying one, to go with the FlyingPathNavigation
        // that m_6037_ returns.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        this.bossEvent.m_8321_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D) // 生命值
                .m_22268_(Attributes.f_22279_, 0.5D)   // 移动速度
                .m_22268_(Attributes.f_22281_, 18.0D)  // 攻击伤害
                .m_22268_(Attributes.f_22277_, 64.0D)  // 目标追踪范围
                .m_22268_(Attributes.f_22284_, 0.0D)   // 护甲
                .m_22268_(Attributes.f_22280_, 8.0D);  // 飞行速度
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
    @Override
    public boolean m_21532_() {
        return true; // 不会被自然清除
    }
    /**
     * Spawn checks go to TouhouSpawnRules.rumiaDaytimeRule with this type, position and the
     * level's m_213780_ value; any level that is not a ServerLevelAccessor refuses the spawn.
     */
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        if (level instanceof ServerLevelAccessor serverworld) {
            return TouhouSpawnRules.rumiaDaytimeRule(
                    this.m_6095_(), serverworld, spawnType, this.m_20183_(), serverworld.m_213780_()
            );
        }
        return false;
    }


    /**
     * Returns false for every distance, multiplier and damage source.
     */
    @Override
    public boolean m_142535_(float f, float g, DamageSource source) {
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    @Override
    protected void m_8099_() {
        // 添加漂浮行为，让怪物在水中漂浮
        this.f_21345_.m_25352_(0, new FloatGoal(this));

        // Spell-card goals join later at priority 1, so they outrank melee (3), stroll (4) and
        // look (5) but not the two priority-0 goals.
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));

        // Shares priority 0 with FloatGoal.
        this.f_21345_.m_25352_(0, new ShadowSeekGoal(this, 1.0D));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0])); // 被攻击时反击
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Villager.class, true)); // 攻击村民

        // Players rank between hurt-by retaliation (1) and villagers (3); m_26146_ gets 600 before
        // the goal is registered.
        NearestAttackableTargetGoal<Player> playerTargetGoal = new NearestAttackableTargetGoal(this, Player.class, true);
        playerTargetGoal.m_26146_(600);
        this.f_21346_.m_25352_(2, playerTargetGoal);

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Shared suffix of every bar title: the translated name, then whole-number health over
        // maximum. Health 275.6 of 300 shows 275/300 because the casts truncate.
        Component bff = Component.m_237113_("").m_7220_(Component.m_237115_("entity.zenlafen.rumia")).m_130946_(" ").m_130946_(String.valueOf((int) this.m_21223_())).m_130946_("/").m_130946_(String.valueOf((int) this.m_21233_()));


        // Bands are tested from highest to lowest and each test is strict, so a ratio equal to a
        // threshold falls into the lower band: 250 of 300 equals 5/6 and picks the Night Birds
        // band.
        if (this.m_21223_() / (float) this.m_21233_() > (float) 5 / 6) {
            // The goal is added only when this band's flag was false, which means on first entry
            // or on arrival from another band. Staying in the band adds nothing, but leaving and
            // coming back, for example after healing, adds another instance.
            if(!this.shot1){this.f_21345_.m_25352_(1, new SpellCardGoal_Shot1(this, this, true));}
            this.shot1 = true;this.nightBirdsUsed = false;this.shot2 = false;this.demarcationUsed = false;this.shot3 = false;this.moonlightRayUsed = false;
            // Progress is the part of the current sixth still left: at 275 of 300 it is (275 -
            // 250) / 50 = 0.5, so the bar starts full again in each band.
            bossEvent.m_142711_((this.m_21223_() - (float) this.m_21233_() / 6f * 5) / ((float) this.m_21233_() / 6f));
            bossEvent.m_6456_(Component.m_237113_("").m_130946_("5 ").m_7220_(bff));
        }else if (this.m_21223_() / (float) this.m_21233_() > (float) 4 / 6) {
            if(!this.nightBirdsUsed){this.f_21345_.m_25352_(1, new SpellCardGoal_NightBirds(this, this, true));}
            this.shot1 = false;this.nightBirdsUsed = true;this.shot2 = false;this.demarcationUsed = false;this.shot3 = false;this.moonlightRayUsed = false;
            bossEvent.m_142711_((this.m_21223_() - (float) this.m_21233_() / 6f * 4) / ((float) this.m_21233_() / 6f));
            bossEvent.m_6456_(Component.m_237113_("").m_130946_("4 ").m_7220_(bff).m_130946_(" ").m_7220_(Component.m_237115_("spell_card.zenlafen.night_birds")));
        }else if (this.m_21223_() / (float) this.m_21233_() > (float) 3 / 6) {
            if(!this.shot2){this.f_21345_.m_25352_(1, new SpellCardGoal_Shot2(this, this, true));}
            this.shot1 = false;this.nightBirdsUsed = false;this.shot2 = true;this.demarcationUsed = false;this.shot3 = false;this.moonlightRayUsed = false;
            bossEvent.m_142711_((this.m_21223_() - (float) this.m_21233_() / 6f * 3) / ((float) this.m_21233_() / 6f));
            bossEvent.m_6456_(Component.m_237113_("").m_130946_("3 ").m_7220_(bff));
        }else if (this.m_21223_() / (float) this.m_21233_() > (float) 2 / 6) {
            if(!this.demarcationUsed){this.f_21345_.m_25352_(1, new SpellCardGoal_Demarcation(this, this, true));}
            this.shot1 = false;this.nightBirdsUsed = false;this.shot2 = false;this.demarcationUsed = true;this.shot3 = false;this.moonlightRayUsed = false;
            bossEvent.m_142711_((this.m_21223_() - (float) this.m_21233_() / 6f * 2) / ((float) this.m_21233_() / 6f));
            bossEvent.m_6456_(Component.m_237113_("").m_130946_("2 ").m_7220_(bff).m_130946_(" ").m_7220_(Component.m_237115_("spell_card.zenlafen.demarcation")));
        }else if (this.m_21223_() / (float) this.m_21233_() > (float) 1 / 6) {
            if(!this.shot3){this.f_21345_.m_25352_(1, new SpellCardGoal_Shot3(this, this, true));}
            this.shot1 = false;this.nightBirdsUsed = false;this.shot2 = false;this.demarcationUsed = false;this.shot3 = true;this.moonlightRayUsed = false;
            bossEvent.m_142711_((this.m_21223_() - (float) this.m_21233_() / 6f * 1) / ((float) this.m_21233_() / 6f));
            bossEvent.m_6456_(Component.m_237113_("").m_130946_("1 ").m_7220_(bff));
        }else {
            if(!this.moonlightRayUsed){this.f_21345_.m_25352_(1, new SpellCardGoal_MoonlightRay(this, this, true));}
            this.shot1 = false;this.nightBirdsUsed = false;this.shot2 = false;this.demarcationUsed = false;this.shot3 = false;this.moonlightRayUsed = true;
            // The lowest band measures from zero: 25 of 300 gives 25 / 50 = 0.5.
            bossEvent.m_142711_((this.m_21223_()) / ((float) this.m_21233_() / 6f));
            bossEvent.m_6456_(Component.m_237113_("").m_130946_("0 ").m_7220_(bff).m_130946_(" ").m_7220_(Component.m_237115_("spell_card.zenlafen.moonlight_ray")));
        }
        // 满血闲置 60 秒后显示倒计时，90 秒后消失
        if (this.m_21223_() == this.m_21233_()) {
            // At 20 updates per displayed second, as the countdown below counts, 1800 updates at
            // full health is the 90 seconds.
            if (this.doingNothing >= 1800) {
                this.m_146870_();
                // Players are removed through a copy of m_8324_, so the loop does not walk the
                // collection that m_6539_ changes.
                for (ServerPlayer player : new ArrayList<>(bossEvent.m_8324_())) this.bossEvent.m_6539_(player);
            }
            if (this.doingNothing >= 1200) {
                // Replaces the band-5 title set above, since full health always falls in the top
                // band. At 1500 the suffix reads 90 - 75 = 15s, and at 1210 integer division gives
                // 90 - 60 = 30s.
                bossEvent.m_6456_(Component.m_237113_("").m_130946_("5 ").m_7220_(bff).m_130946_(" ").m_130946_(String.valueOf(90 - this.doingNothing / 20)).m_130946_("s"));

            }
            this.doingNothing++;
        } else {
            this.doingNothing = 0;
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // 只向附近存活的玩家显示 Boss 血条
        if (!this.m_9236_().f_46443_) { 
            // Compared directly with m_20270_ results, so players up to 48 away qualify.
            double r2 = 48.0D;
            List<ServerPlayer> candidates = new ArrayList<>();
            for (Player player : this.m_9236_().m_6907_()) {
                // Players that are not ServerPlayer instances, or for which m_21224_ is true, are
                // skipped.
                if (player instanceof ServerPlayer sp && !sp.m_21224_() && sp.m_20270_(this) <= r2) {
                    candidates.add(sp);
                }
            }
            // Sorted nearest first, so candidates are added to the bar in order of distance.
            candidates.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));
            // Every call clears the whole audience and re-adds the candidates. A player who moves
            // past 48 or fails the check loses the bar on the next call. The copy again keeps
            // m_6539_ from changing the collection being looped.
            for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
                this.bossEvent.m_6539_(p);
            }
            for (ServerPlayer p : candidates) {
                this.bossEvent.m_6543_(p);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        super.m_6667_(damageSource);
        // Runs after super and turns off the flag the constructor set to true; the audience itself
        // is cleared in onRemovedFromWorld.
        this.bossEvent.m_8321_(false);
        if (!m_9236_().f_46443_) { 
            // Twenty PPointEntity drops, each placed at its own random offset around the body.
            int count =  20;
            for (int i = 0; i < count; i++) {
                PPointEntity pp = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), m_9236_());
                // The x and z offsets are (r - 0.5) * 2 and the y offset is r * 1.5, with a new
                // m_188500_ draw for each; r = 0.75 gives 0.5 sideways and 1.125 upward.
                double dx = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double dy = (this.f_19796_.m_188500_()) * 1.5;
                double dz = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                pp.m_6034_(this.m_20185_() + dx, this.m_20186_() + dy, this.m_20189_() + dz);
                m_9236_().m_7967_(pp);
            }
        }
    }

    @Override
    public void onAddedToWorld(){
        super.onAddedToWorld();
        // One value per index 0 to 6, written in order; the array length and the loop bound of 7
        // must change together.
        int[] temper = {-1, 1, 0, 0, 0, -1, 1};
        // Writes only when f_46443_ is false; if the capability is absent, ifPresent writes
        // nothing.
        if (!m_9236_().f_46443_) { 
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(temperament -> {
                for (int i = 0; i < 7; i++) {
                    temperament.setTemperament(i,temper[i]);
                }
            });
        }
    }

    @Override
    public void onRemovedFromWorld(){
        super.onRemovedFromWorld();
        // Empties the bar whenever the entity leaves the world, iterating a copy as m_8119_ does.
        for (ServerPlayer player : new ArrayList<>(bossEvent.m_8324_())) this.bossEvent.m_6539_(player);
    }
}
