/*
 * A flying boss mob whose fight is split into six health bands, each with its own spell card goal.
 * Every tick it works out the band from current over max health, sets exactly one of six flags,
 * and adds that band's goal to the goal selector on the tick the flag switches from false to true.
 * The same tick rewrites the boss bar's name and fill to show the remaining stage and the health
 * left within the band. A separate AI step rebuilds the bar's viewers from nearby live players.
 * Death hides the bar and scatters 90 point entities, removal clears the viewers, and joining the
 * world zeroes seven temperament values on the server.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.ITemperament;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.goal.ShadowSeekGoal;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli.SpellCardGoal_AgniShine;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli.SpellCardGoal_LavaCromleck;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli.SpellCardGoal_LazyTrilliton;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli.SpellCardGoal_MercuryPoison;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli.SpellCardGoal_Shot1;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli.SpellCardGoal_Shot2;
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

public class Patchouli extends Monster implements IPatchouliSpellCardUsed {
    /**
     * One flag per band, exposed through the spell-card interface. The tick logic leaves exactly
     * one of them true and uses the false-to-true change to decide when to add a goal.
     */
    public boolean shot1 = false;
    public boolean agniShine = false;
    public boolean shot2 = false;
    public boolean lazyTrilliton = false;
    public boolean lavaCromleck = false;
    public boolean mercuryPoison = false;
    @Override public boolean isShot1Used(){return shot1;}
    @Override public void setShot1Used(boolean v){shot1=v;}
    @Override public boolean isAgniShineUsed(){return agniShine;}
    @Override public void setAgniShineUsed(boolean v){agniShine=v;}
    @Override public boolean isShot2Used(){return shot2;}
    @Override public void setShot2Used(boolean v){shot2=v;}
    @Override public boolean isLazyTrillitonUsed(){return lazyTrilliton;}
    @Override public void setLazyTrillitonUsed(boolean v){lazyTrilliton=v;}
    @Override public boolean isLavaCromleckUsed(){return lavaCromleck;}
    @Override public void setLavaCromleckUsed(boolean v){lavaCromleck=v;}
    @Override public boolean isMercuryPoisonUsed(){return mercuryPoison;}
    @Override public void setMercuryPoisonUsed(boolean v){mercuryPoison=v;}
    //Bossバーの表示
    public final ServerBossEvent bossEvent=new ServerBossEvent(
            net.minecraft.network.chat.Component.m_237115_("entity.zenlafen.patchouli"),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public Patchouli(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Pairs with the flying navigation created below, so pathing and movement both work in the
        // air.
        this.f_21342_=new FlyingMoveControl(this,10,false);
        // Turned off again in the death handler.
        bossEvent.m_8321_(true);
    }

    // 属性の定義
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 750.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 18.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22280_, 8.0D);
    }

    /**
     * Always false, so distance from players never despawns this mob.
     */
    public boolean m_6785_(double distanceToClosestPlayer){
        return false;
    }

    /**
     * Always true, which keeps the mob when the usual persistence rules would drop it.
     */
    public boolean m_21532_(){
        return true;
    }

    // 召喚条件の実装
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        return level instanceof ServerLevelAccessor serverAccessor &&
                TouhouSpawnRules.rumiaDaytimeRule(
                        this.m_6095_(),
                        serverAccessor,
                        spawnType,
                        this.m_20183_(),
                        serverAccessor.m_213780_()
                );
    }

    /**
     * Returning false here means a fall never deals damage.
     */
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false; // ダメージをキャンセル
    }

    // ナビゲーションの設定
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    /**
     * FloatGoal and ShadowSeekGoal share priority 0. LazyTrilliton is registered here at priority
     * 1 as well as being added later by the tick logic.
     */
    protected void m_8099_() {
        //通常攻撃AI
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(0, new ShadowSeekGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new SpellCardGoal_LazyTrilliton(this, this, true));
        //敵対化等のAI
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
        // Player targeting sits at priority 2, between retaliating against attackers (1) and
        // hunting villagers (3).
        NearestAttackableTargetGoal<Player> targetGoal=new NearestAttackableTargetGoal<>(
                this, Player.class, true
        );
        targetGoal.m_26146_(600);
        this.f_21346_.m_25352_(2, targetGoal);
    }

    public void m_8119_(){
        super.m_8119_();
        // The shared label reads "<name> <health>/<max>", with both numbers cut to whole values by
        // the int cast.
        Component bossBarBase = Component.m_237113_("")
                .m_7220_(Component.m_237115_("entity.zenlafen.patchouli"))
                .m_130946_(" ")
                .m_130946_(String.valueOf((int)this.m_21223_()))
                .m_130946_("/")
                .m_130946_(String.valueOf((int)this.m_21233_()));
        //ボスバーの提供
        if(this.m_21223_()/this.m_21233_()>0.8333334f){
            // A goal is added only when its flag is still false, meaning on the first tick in this
            // band. It is also added again each time the band is re-entered after the flag has
            // been reset by another band.
            if(!this.shot1){
                this.f_21345_.m_25352_(1,new SpellCardGoal_Shot1(this,this,true));
            }
            shot1=true;
            agniShine=false;
            shot2=false;
            lazyTrilliton=false;
            lavaCromleck=false;
            mercuryPoison=false;
            // Bar fill is the health left inside the band divided by the band width. At 700
            // health: (700 - 125 * 5) / 125 = 75 / 125 = 0.6, and full health gives 1.0.
            float progress=(this.m_21223_()-(this.m_21233_()/6.0f)*5.0f)/(this.m_21233_()/6.0f);
            bossEvent.m_142711_(progress);
            bossEvent.m_6456_(
                    Component.m_237113_("")
                    .m_130946_("5 ")
                    .m_7220_(bossBarBase)
            );
        } else if(this.m_21223_()/this.m_21233_()>4.0f/6.0f){
            if(!this.agniShine){
                this.f_21345_.m_25352_(1,new SpellCardGoal_AgniShine(this,this,true));
            }
            shot1=false;
            agniShine=true;
            shot2=false;
            lazyTrilliton=false;
            lavaCromleck=false;
            mercuryPoison=false;
            // Same rule one band lower. At 560 health: (560 - 500) / 125 = 0.48.
            float progress=(this.m_21223_()-(this.m_21233_()/6.0f)*4.0f)/(this.m_21233_()/6.0f);
            bossEvent.m_142711_(progress);
            bossEvent.m_6456_(
                    Component.m_237113_("")
                            .m_130946_("4 ")
                            .m_7220_(bossBarBase)
                            .m_130946_(" ")
                            .m_7220_(Component.m_237115_("spell_card.zenlafen.agni_shine"))
            );
        } else if (this.m_21223_()/this.m_21233_()>3.0f/6.0f) {
            if(!this.shot2){
                this.f_21345_.m_25352_(1,new SpellCardGoal_Shot2(this,this,true));
            }
            shot1=false;
            agniShine=false;
            shot2=true;
            lazyTrilliton=false;
            lavaCromleck=false;
            mercuryPoison=false;
            float progress=(this.m_21223_()-(this.m_21233_()/6.0f)*3.0f)/(this.m_21233_()/6.0f);
            bossEvent.m_142711_(progress);
            bossEvent.m_6456_(
                    Component.m_237113_("")
                            .m_130946_("3 ")
                            .m_7220_(bossBarBase)
            );
        } else if (this.m_21223_()/this.m_21233_()>2.0f/6.0f) {
            if(!this.lazyTrilliton){
                this.f_21345_.m_25352_(1,new SpellCardGoal_LazyTrilliton(this,this,true));
            }
            shot1=false;
            agniShine=false;
            shot2=false;
            lazyTrilliton=true;
            lavaCromleck=false;
            mercuryPoison=false;
            float progress=(this.m_21223_()-(this.m_21233_()/6.0f)*2.0f)/(this.m_21233_()/6.0f);
            bossEvent.m_142711_(progress);
            bossEvent.m_6456_(
                    Component.m_237113_("")
                            .m_130946_("2 ")
                            .m_7220_(bossBarBase)
                            .m_130946_(" ")
                            .m_7220_(Component.m_237115_("spell_card.zenlafen.lazy_trilliton"))
            );
        } else if (this.m_21223_()/this.m_21233_()>1.0f/6.0f) {
            if(!this.lavaCromleck){
                this.f_21345_.m_25352_(1,new SpellCardGoal_LavaCromleck(this,this,true));
            }
            shot1=false;
            agniShine=false;
            shot2=false;
            lazyTrilliton=false;
            lavaCromleck=true;
            mercuryPoison=false;
            float progress=(this.m_21223_()-(this.m_21233_()/6.0f)*1.0f)/(this.m_21233_()/6.0f);
            bossEvent.m_142711_(progress);
            bossEvent.m_6456_(
                    Component.m_237113_("")
                            .m_130946_("1 ")
                            .m_7220_(bossBarBase)
                            .m_130946_(" ")
                            .m_7220_(Component.m_237115_("spell_card.zenlafen.lava_cromleck"))
            );
        } else {
            if(!this.mercuryPoison){
                this.f_21345_.m_25352_(1,new SpellCardGoal_MercuryPoison(this,this,true));
            }
            shot1=false;
            agniShine=false;
            shot2=false;
            lazyTrilliton=false;
            lavaCromleck=false;
            mercuryPoison=true;
            // The last band's lower edge is 0, so fill is simply health / 125. At 50 health that
            // is 0.4.
            float progress=(this.m_21223_())/(this.m_21233_()/6.0f);
            bossEvent.m_142711_(progress);
            bossEvent.m_6456_(
                    Component.m_237113_("")
                            .m_130946_("0 ")
                            .m_7220_(bossBarBase)
                            .m_130946_(" ")
                            .m_7220_(Component.m_237115_("spell_card.zenlafen.mercury_poison"))
            );
        }
    }

    /**
     * Runs only on the server. It gathers live players within 48 blocks, sorted nearest first,
     * drops every current viewer and then adds those players back, so the viewer set is rebuilt
     * from scratch every AI step.
     */
    public void m_8107_(){
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            double range = 48.0D;
            List<ServerPlayer> nearby = new ArrayList<>();
            for (var p : this.m_9236_().m_6907_()) {
                if (p instanceof ServerPlayer sp && !sp.m_21224_() && sp.m_20270_(this) <= range) {
                    nearby.add(sp);
                }
            }
            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));
            // Loops over a copy, because removing a viewer changes the collection being read.
            for (ServerPlayer sp : new ArrayList<>(bossEvent.m_8324_())) {
                bossEvent.m_6539_(sp);
            }
            for (ServerPlayer sp : nearby) {
                bossEvent.m_6543_(sp);
            }
        }
    }
    public void m_6667_(DamageSource cause){
        super.m_6667_(cause);
        bossEvent.m_8321_(false);
        if(!this.m_9236_().f_46443_){
            // 90 points are spawned on the server only, since the client side has no authority
            // over world entities.
            int spawnCount= 90;

            for(int i=0;i<spawnCount;i++){
                PPointEntity point= new PPointEntity(ZenlaFen_Entities.P_POINT.get(),this.m_9236_());
                // Offsets fall in [-1, 1) on X and Z and [0, 1.5) on Y, placing the points in a
                // small box around and above the body.
                double offsetX=(this.f_19796_.m_188500_()-0.5)*2.0;
                double offsetY=this.f_19796_.m_188500_()*1.5;
                double offsetZ=(this.f_19796_.m_188500_()-0.5)*2.0;
                point.m_6034_(
                        this.m_20185_()+offsetX,
                        this.m_20186_()+offsetY,
                        this.m_20189_()+offsetZ
                );
                this.m_9236_().m_7967_(point);
            }
        }
    }
    @Override
    public void onRemovedFromWorld(){
        super.onRemovedFromWorld();
        // Unlinks every viewer so no bar lingers on screen after the entity leaves the world, for
        // example when it is unloaded rather than killed.
        for (ServerPlayer sp : new ArrayList<>(bossEvent.m_8324_())) {
            bossEvent.m_6539_(sp);
        }
    }
    public void onAddedToWorld(){
        super.onAddedToWorld();
        // Seven zeros, one per temperament index 0–6, written on the server whenever the entity
        // joins a world, so earlier values do not carry over.
        int[] temper={0,0,0,0,0,0,0};
        if(!m_9236_().f_46443_){
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap->{
                for(int i=0;i<7;i++){
                    cap.setTemperament(i,temper[i]);
                }
            });
        }
    }
}
