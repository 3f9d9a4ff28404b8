/*
 * Runs a two-phase sphere barrage as a mob AI goal, switching phases through partCount. Phase 1
 * fires 32 small bullets on a randomly turned sphere at random speeds; phase 2 fires 64 slower red
 * aura bullets on a fixed sphere. Each volley is followed by one idle tick. After 8 volleys (7 on
 * the very first pass) the phase flips and 20 idle ticks follow. Looking at and approaching the
 * target happen every tick, idle or not.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin;

import com.zenlafen.zenlafen_mod.entity.IMeirinSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.Random;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot1 extends Goal {
    private final IMeirinSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * Idle ticks left; it is 0 at start, so the first tick with a target fires.
     */
    private int cooldown = 0;
    /**
     * Volleys fired in the current phase; it starts at 1 but resets to 0 on each switch, hence
     * only 7 volleys on the first phase-1 pass.
     */
    private int count = 1;
    private int partCount = 1;
    private final Random RAND = new Random();

    public SpellCardGoal_Shot1(IMeirinSpellCardUsed user,PathfinderMob mob,boolean takePlayer){
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Keyed on the Shot1 flag: continuing needs a live target, and starting needs one more than 2
     * blocks away.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_()&&this.user.isShot1Used();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        return tgt != null && this.mob.m_20270_(tgt) > 2.0&&this.user.isShot1Used();
    }

    @Override
    public void m_8037_(){
        LivingEntity target = this.mob.m_5448_();
        if (target != null) {
            this.mob.m_21563_().m_24960_(target, 30F, 30F);
            double dist = this.mob.m_20270_(target);
            if (dist > 32) {
                this.mob.m_21573_().m_5624_(target, 1.2D);
            }
        }

        // Returning here skips firing entirely; only the look and move steps ran this tick.
        if(cooldown > 0){
            this.cooldown-- ;
            return;
        }

        if(target!=null) {
            if(partCount == 1){
                int n = 32; // 弹幕数量
                // Golden angle, about 137.5°; stepping by it spreads the points evenly over the
                // sphere.
                double goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0));
                // num is 0 to 17 and turns the whole sphere by num·10°, from 0° to 170°; e.g. num
                // 9 adds 90°.
                int num = RAND.nextInt(18);
                for (int i = 0; i < n; i++) {
                    // 计算球面坐标
                    double y = 1 - (i / (double)(n - 1)) * 2; // 从1到-1的y值
                    // y falls from 1 at i 0 to −1 at i 31, and radius √(1 − y²) keeps the
                    // direction unit length.
                    double radius = Math.sqrt(1 - y * y); // 半径
                    double theta = goldenAngle * i; // 黄金角的角度
                    double x = Math.cos(theta+10 * Math.PI / 180 * num) * radius; // x坐标
                    double z = Math.sin(theta+10 * Math.PI / 180 * num) * radius; // z坐标
                    Vec3 dir = new Vec3(x, y, z); // 计算方向向量
                    // 根据怪物的朝向调整方向
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));
                    // 发射子弹
                    SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    // Because the direction is unit length, each bullet's speed is this random
                    // value in [0.5, 1.0).
                    float speed = 0.5f + RAND.nextFloat(0.5f);
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(),
                            this.mob.m_146908_(), this.mob.m_146909_());

                    bullet.m_20256_(rotatedDir.m_82490_(speed));
                    bullet.setColor(0xFF);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Mu");

                    this.mob.m_9236_().m_7967_(bullet);
                }
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                // A cooldown of 1 skips exactly one tick, so volleys land on every other tick.
                this.cooldown = 1;
                count++;
                // On the eighth volley, count restarts at 0 and 20 idle ticks follow, so the next
                // volley comes on the 21st tick.
                if(count >= 8){
                    partCount = 2;
                    cooldown = 20;
                    count = 0;
                }
            }else if(partCount == 2){
                int n = 64; // 弹幕数量
                double goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0));
                for(int i = 0; i < n; i++)
                {
                    // 计算球面坐标
                    double y = 1 - (i / (double)(n - 1)) * 2; // 从1到-1的y值
                    double radius = Math.sqrt(1 - y * y); // 半径

                    double theta = goldenAngle * i; // 黄金角的角度
                    double x = Math.cos(theta) * radius; // x坐标
                    double z = Math.sin(theta) * radius; // z坐标

                    Vec3 dir = new Vec3(x, y, z); // 计算方向向量
                    // 根据怪物的朝向调整方向
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));
                    // 发射子弹
                    AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());

                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(),
                            this.mob.m_146908_(), this.mob.m_146909_());
                    // Fixed speed 0.5 and no random turn, so phase 2 repeats the same directions
                    // for a given mob facing.
                    bullet.m_20256_(rotatedDir.m_82490_(0.5));
                    bullet.setColor(0xFF0000);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Ka");

                    this.mob.m_9236_().m_7967_(bullet);
                }
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                this.cooldown = 1;
                count++;
                // Back to phase 1, now with a full 8 volleys because count starts from 0.
                if(count >= 8){
                    partCount = 1;
                    cooldown = 20;
                    count = 0;
                }
            }





        }
    }
}
