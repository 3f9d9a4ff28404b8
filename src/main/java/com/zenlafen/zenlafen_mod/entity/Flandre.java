/*
 * A flying hostile boss built like Cirno but with no spell-card timer or idle timeout. Its boss
 * bar follows the ratio of m_21223_ to m_21233_ and is rebuilt on each m_8107_ call for
 * ServerPlayers within 48, nearest first. Its goals pair melee and ShadowSeekGoal with targeting
 * of players and villagers. Dying drops 90 P points, entering the world writes a fixed seven-value
 * temperament profile, and onRemovedFromWorld strips every player from the bar.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.goal.ShadowSeekGoal;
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

public class Flandre extends Monster {
    /**
     * Red bar with the translated name; no code here renames it afterwards.
     */
    public final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237115_("entity.zenlafen.flandre"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
    public Flandre(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Flying move control, matching the FlyingPathNavigation returned by m_6037_.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        // Enabled here and disabled in m_6667_.
        this.bossEvent.m_8321_(true);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Same chain as Cirno's except the first attribute, 1000 instead of 120.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1000)
                .m_22268_(Attributes.f_22279_, 0.5)
                .m_22268_(Attributes.f_22281_, 18)
                .m_22268_(Attributes.f_22277_, 64)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22280_, 8.0);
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
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        if (!(level instanceof ServerLevelAccessor serverLevel)) return false;
        return TouhouSpawnRules.rumiaDaytimeRule(
                this.m_6095_(), serverLevel, spawnType, this.m_20183_(), serverLevel.m_213780_()
        );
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
    protected void m_8099_() {
        // FloatGoal and ShadowSeekGoal share number 0, ahead of melee at 3, strolling at 4 and
        // looking at players at 5.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(0, new ShadowSeekGoal(this, 1.0));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Villagers at 3 rank below players at 2, and both rank below retaliation at 1; lower
        // numbers take precedence.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
        NearestAttackableTargetGoal<Player> goal = new NearestAttackableTargetGoal<>(this, Player.class, true);
        // Only the Player goal gets m_26146_(600) before it is registered; the villager goal is
        // left as constructed.
        goal.m_26146_(600);
        this.f_21346_.m_25352_(2, goal);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Ratio of m_21223_ to m_21233_, e.g. 250 of 1000 gives 0.25; set on both sides before the
        // membership update, which runs only when f_46443_ is false.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        if (!this.m_9236_().f_46443_) {
            double range = 48.0;
            List<ServerPlayer> nearby = new ArrayList<>();
            for (Player p : this.m_9236_().m_6907_()) {
                // Admits ServerPlayers for which m_21224_ is false and m_20270_ is at most 48.
                if (p instanceof ServerPlayer sp && !sp.m_21224_() && sp.m_20270_(this) <= range) {
                    nearby.add(sp);
                }
            }

            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));

            // Empties the bar through a copy of the viewer collection, then re-adds the sorted
            // nearby players, so viewers beyond 48 drop off on the next call.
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
        // Runs after super; drops 90 points, three times Cirno's 30, spread in the same way.
        this.bossEvent.m_8321_(false);
        if (!this.m_9236_().f_46443_) {
            int count = 90;
            for (int i = 0; i < count; i++) {
                PPointEntity point = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), this.m_9236_());
                // For a draw r between 0 and 1, X and Z offsets are (r - 0.5) * 2, within ±1, and
                // Y is r * 1.5, from 0 to 1.5 upward.
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2;
                double offsetY = this.f_19796_.m_188500_() * 1.5;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2;
                point.m_6034_(this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ);
                this.m_9236_().m_7967_(point);
            }
        }
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Iterates a copy so that removing players doesn't change the collection being walked.
        for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
            this.bossEvent.m_6539_(p);
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Written slot by slot to the capability, only when f_46443_ is false; the loop's 7 must
        // equal this array's length.
        int[] temper = {1,0,1,0,0,-1,0};
        if (!this.m_9236_().f_46443_) {
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int i = 0; i < 7; i++) {
                    cap.setTemperament(i, temper[i]);
                }
            });
        }
    }
}
