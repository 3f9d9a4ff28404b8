/*
 * Defines a flying hostile boss whose behaviour follows seven bands of the ratio
 * m_21223_()/m_21233_(). Each m_8119_ call picks the band, adds that band's spell-card goal on
 * entering it, keeps the seven public flags so only the current band's flag is true, and writes
 * the shared ServerBossEvent's progress and label. m_8107_ replaces the bar's viewers with living
 * ServerPlayers within 48 blocks. m_6667_ hides the bar and scatters 70 PPointEntity objects, and
 * onRemovedFromWorld removes every viewer. When added while f_46443_ is false, it writes a
 * seven-slot temperament profile that NormalLaser reads when scaling damage.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.goal.ShadowSeekGoal;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_ChimeOfTheRainbowBreeze;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_PrismaticCyclone;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_ResplendentElegance;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_Shot1;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_Shot2;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_Shot3;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_Shot4;
import com.zenlafen.zenlafen_mod.spawn.TouhouSpawnRules;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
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

public class Meirin extends Monster implements IMeirinSpellCardUsed {
    // スペルカード状態
    public boolean shot1 = false;
    public boolean resplendentElegance = false;
    public boolean shot2 = false;
    public boolean chimeOfTheRainbowBreeze = false;
    public boolean shot3 = false;
    public boolean shot4 = false;
    public boolean prismaticCyclone = false;

    /**
     * The IMeirinSpellCardUsed accessors read and write the public flags directly. A value set
     * through them lasts only until the next m_8119_ call, which rewrites all seven flags.
     */
    @Override public boolean isShot1Used() { return shot1; }
    @Override public void setShot1Used(boolean v) { shot1 = v; }
    @Override public boolean isResplendentEleganceUsed() { return resplendentElegance; }
    @Override public void setResplendentEleganceUsed(boolean v) { resplendentElegance = v; }
    @Override public boolean isShot2Used() { return shot2; }
    @Override public void setShot2Used(boolean v) { shot2 = v; }
    @Override public boolean isChimeOfTheRainbowBreezeUsed() { return chimeOfTheRainbowBreeze; }
    @Override public void setChimeOfTheRainbowBreezeUsed(boolean v) { chimeOfTheRainbowBreeze = v; }
    @Override public boolean isShot3Used() { return shot3; }
    @Override public void setShot3Used(boolean v) { shot3 = v; }
    @Override public boolean isShot4Used() { return shot4; }
    @Override public void setShot4Used(boolean v) { shot4 = v; }
    @Override public boolean isPrismaticCycloneUsed() { return prismaticCyclone; }
    @Override public void setPrismaticCycloneUsed(boolean v) { prismaticCyclone = v; }

    /**
     * There is one bar per instance, with a translated name, red colour and the PROGRESS overlay.
     * m_8119_ sets its label and progress, and m_8107_ sets who sees it.
     */
    public final ServerBossEvent bossEvent = new ServerBossEvent(
        Component.m_237115_("entity.zenlafen.meirin"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * The FlyingMoveControl stored in f_21342_ pairs with the FlyingPathNavigation from m_6037_.
     * The bar gets m_8321_(true) here and m_8321_(false) in m_6667_.
     */
    public Meirin(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        this.bossEvent.m_8321_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 18.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22280_, 8.0D);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    /**
     * Only a ServerLevelAccessor reaches TouhouSpawnRules.rumiaDaytimeRule; any other
     * LevelAccessor yields false without consulting the rule.
     */
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        if (level instanceof ServerLevelAccessor sl) {
            return TouhouSpawnRules.rumiaDaytimeRule(m_6095_(), sl, spawnType, m_20183_(), sl.m_213780_());
        }
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    /**
     * FloatGoal and ShadowSeekGoal share priority 0, melee is 3, strolling 4 and looking 5, and
     * the spell-card goals join at priority 1 from m_8119_. Among target goals, HurtByTargetGoal
     * ranks first, then players, then villagers.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(0, new ShadowSeekGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
        // The Player target goal is kept in a local so that m_26146_(600) can be called on it
        // after it is added.
        NearestAttackableTargetGoal<Player> nearestEmeryTarget;
        this.f_21346_.m_25352_(2, nearestEmeryTarget = new NearestAttackableTargetGoal<>(this, Player.class, true));
        nearestEmeryTarget.m_26146_(600);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // 体力の割合に応じてスペルカードのゴールを登録し、ボスバーを更新する
        ServerBossEvent bossEvent = this.bossEvent;
        // The label is rebuilt on every call as the name, a space and both values cast to int, so
        // they are truncated: 357.9 and 500.0 give "357/500".
        var bossBarBase = Component.m_237113_("")
                .m_7220_(Component.m_237115_("entity.zenlafen.meirin"))
                .m_130946_(" ")
                .m_130946_(String.valueOf((int)m_21223_()))
                .m_130946_("/")
                .m_130946_(String.valueOf((int)m_21233_()));
        // The literals are the floats 6/7, 5/7, 4/7, 3/7, 2/7 and 1/7, tested from the top, so a
        // ratio exactly on a boundary drops to the lower band. For example, 400 of 500 gives 0.8,
        // which fails > 6/7 but passes > 5/7.
        if (m_21223_() / m_21233_() > 0.85714287F) {
            // The goal is added only while this band's flag is still false, which is the first
            // call in the band. The next line sets the flag so later calls skip the add.
            if (!shot1) this.f_21345_.m_25352_(1, new SpellCardGoal_Shot1(this, this, true));
            // All flags are rewritten, which clears the previous band's flag, so returning to this
            // band from a lower one adds its goal again.
            shot1 = true; resplendentElegance = false; shot2 = false; chimeOfTheRainbowBreeze = false; shot3 = false; shot4 = false; prismaticCyclone = false;

            // Progress is the position inside the current seventh, (value − max·6/7)/(max/7),
            // falling from 1 to 0. With max 500, a value of 450 gives (450 − 428.57)/71.43 ≈ 0.3.
            bossEvent.m_142711_((m_21223_() - m_21233_() / 7 * 6) / (m_21233_() / 7));
            // The leading digit counts the bands still below, from 6 here down to 0. Only bands 5,
            // 3 and 0 append a translated card name.
            bossEvent.m_6456_(
                Component.m_237113_("")
                    .m_130946_("6 ")
                    .m_7220_(bossBarBase)
            );
        } else if (m_21223_() / m_21233_() > 0.71428573F) {
            if (!resplendentElegance) this.f_21345_.m_25352_(1, new SpellCardGoal_ResplendentElegance(this, this, true));
            shot1 = false; resplendentElegance = true; shot2 = false; chimeOfTheRainbowBreeze = false; shot3 = false; shot4 = false; prismaticCyclone = false;

            bossEvent.m_142711_((m_21223_() - m_21233_() / 7 * 5) / (m_21233_() / 7));
            bossEvent.m_6456_(
                Component.m_237113_("")
                    .m_130946_("5 ")
                    .m_7220_(bossBarBase)
                    .m_130946_(" ")
                    .m_7220_(Component.m_237115_("spell_card.zenlafen.resplendent_elegance"))
            );
        } else if (m_21223_() / m_21233_() > 0.5714286F) {
            if (!shot2) this.f_21345_.m_25352_(1, new SpellCardGoal_Shot2(this, this, true));
            shot1 = false; resplendentElegance = false; shot2 = true; chimeOfTheRainbowBreeze = false; shot3 = false; shot4 = false; prismaticCyclone = false;

            bossEvent.m_142711_((m_21223_() - m_21233_() / 7 * 4) / (m_21233_() / 7));
            bossEvent.m_6456_(
                Component.m_237113_("")
                    .m_130946_("4 ")
                    .m_7220_(bossBarBase)
            );
        } else if (m_21223_() / m_21233_() > 0.42857146F) {
            if (!chimeOfTheRainbowBreeze) this.f_21345_.m_25352_(1, new SpellCardGoal_ChimeOfTheRainbowBreeze(this, this, true));
            shot1 = false; resplendentElegance = false; shot2 = false; chimeOfTheRainbowBreeze = true; shot3 = false; shot4 = false; prismaticCyclone = false;

            bossEvent.m_142711_((m_21223_() - m_21233_() / 7 * 3) / (m_21233_() / 7));
            bossEvent.m_6456_(
                Component.m_237113_("")
                    .m_130946_("3 ")
                    .m_7220_(bossBarBase)
                    .m_130946_(" ")
                    .m_7220_(Component.m_237115_("spell_card.zenlafen.chime_of_the_rainbowb_beeze"))
            );
        } else if (m_21223_() / m_21233_() > 0.2857143F) {
            if (!shot3) this.f_21345_.m_25352_(1, new SpellCardGoal_Shot3(this, this, true));
            shot1 = false; resplendentElegance = false; shot2 = false; chimeOfTheRainbowBreeze = false; shot3 = true; shot4 = false; prismaticCyclone = false;

            bossEvent.m_142711_((m_21223_() - m_21233_() / 7 * 2) / (m_21233_() / 7));
            bossEvent.m_6456_(
                Component.m_237113_("")
                    .m_130946_("2 ")
                    .m_7220_(bossBarBase)
            );
        } else if (m_21223_() / m_21233_() > 0.14285715F) {
            if (!shot4) this.f_21345_.m_25352_(1, new SpellCardGoal_Shot4(this, this, true));
            shot1 = false; resplendentElegance = false; shot2 = false; chimeOfTheRainbowBreeze = false; shot3 = false; shot4 = true; prismaticCyclone = false;

            bossEvent.m_142711_((m_21223_() - m_21233_() / 7 * 1) / (m_21233_() / 7));
            bossEvent.m_6456_(
                Component.m_237113_("")
                    .m_130946_("1 ")
                    .m_7220_(bossBarBase)
            );
        } else {
            // Every ratio at or below 1/7, including zero, lands here, and with no lower bound to
            // subtract the progress is value/(max/7): 50 of 500 gives 0.7.
            if (!prismaticCyclone) this.f_21345_.m_25352_(1, new SpellCardGoal_PrismaticCyclone(this, this, true));
            shot1 = false; resplendentElegance = false; shot2 = false; chimeOfTheRainbowBreeze = false; shot3 = false; shot4 = false; prismaticCyclone = true;

            bossEvent.m_142711_(m_21223_() / (m_21233_() / 7));
            bossEvent.m_6456_(
                Component.m_237113_("")
                    .m_130946_("0 ")
                    .m_7220_(bossBarBase)
                    .m_130946_(" ")
                    .m_7220_(Component.m_237115_("spell_card.zenlafen.prismatic_cyclone"))
            );
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Each call rebuilds the audience from ServerPlayers that pass !m_21224_() and whose
        // m_20270_ distance is at most 48; the list is sorted nearest first before they are
        // re-added.
        if (!m_9236_().f_46443_) {
            double range = 48.0D;
            java.util.List<net.minecraft.server.level.ServerPlayer> nearby = new java.util.ArrayList<>();
            for (net.minecraft.world.entity.player.Player p : m_9236_().m_6907_()) {
                if (p instanceof net.minecraft.server.level.ServerPlayer sp) {
                    if (!sp.m_21224_() && sp.m_20270_(this) <= range) {
                        nearby.add(sp);
                    }
                }
            }
            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));
            // Every viewer is removed first, looping over a new ArrayList so the m_6539_ calls do
            // not change the collection being iterated. Players who leave the range therefore lose
            // the bar.
            for (net.minecraft.server.level.ServerPlayer p : new java.util.ArrayList<>(bossEvent.m_8324_())) {
                bossEvent.m_6539_(p);
            }
            for (net.minecraft.server.level.ServerPlayer p : nearby) {
                bossEvent.m_6543_(p);
            }

        }
    }

    /**
     * Each point's offsets come from separate draws r of f_19796_.m_188500_(): (r − 0.5)·2 for X
     * and Z, and r·1.5 for Y. For example, r = 0.75 gives an X offset of 0.5 and a Y offset of
     * 1.125.
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        bossEvent.m_8321_(false);

        if (!m_9236_().f_46443_) {
                int count = 70;
                for (int i = 0; i < count; i++) {
                    var point = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), m_9236_());
                    double offsetX = (f_19796_.m_188500_() - 0.5) * 2.0;
                    double offsetY = f_19796_.m_188500_() * 1.5;
                    double offsetZ = (f_19796_.m_188500_() - 0.5) * 2.0;
                    point.m_6034_(m_20185_() + offsetX, m_20186_() + offsetY, m_20189_() + offsetZ);
                    m_9236_().m_7967_(point);
                }
        }
    }



    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Every viewer is dropped, again through a copy, so no player keeps the bar after removal.
        for (net.minecraft.server.level.ServerPlayer p : new java.util.ArrayList<>(bossEvent.m_8324_())) {
            bossEvent.m_6539_(p);
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Slot i gets temper[i], overwriting whatever the capability held. NormalLaser sums the
        // hit target's slot with two effect modifiers, so with both modifiers at 0 "Getu" (slot 1,
        // value 1) halves damage and "Do" (slot 6, value −1) multiplies it by 1.5.
        int[] temper = new int[]{1,1,0,0,0,0,-1};
        if (!m_9236_().f_46443_) {
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int i = 0; i < 7; i++) {
                    cap.setTemperament(i, temper[i]);
                }
            });
        }
    }



}
