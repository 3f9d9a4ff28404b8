/*
 * Fires a four-phase spiral of red crystal bullets from a mob AI goal. Each phase shoots one
 * volley per tick until count reaches 30, then advances in the order 1, 2, 3, 4, 1 and waits 20
 * ticks. Phases differ in arm count and turning direction: five arms forward, six backward, six
 * forward and five backward, with each arm firing three bullets at different heights. Every
 * direction is rotated to the mob's facing and then handed to ShootBullet, which spawns the
 * bullet.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin;

import com.zenlafen.zenlafen_mod.entity.IMeirinSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.CrystalBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot2 extends Goal{
    private final IMeirinSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * Starts at 20, so the first volley waits 21 ticks; while it is positive, the tick returns
     * after looking and moving.
     */
    private int cooldown = 20;
    /**
     * Volley index within the current phase, running 0 to 29 (1 to 29 on the first pass).
     */
    private int count = 1;
    private int partCount = 1;


    public SpellCardGoal_Shot2(IMeirinSpellCardUsed user, PathfinderMob mob, boolean takePlayer){
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Keyed on the Shot2 flag: continuing needs a live target, and starting needs one more than 2
     * blocks away.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_()&&this.user.isShot2Used();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        return tgt != null && this.mob.m_20270_(tgt) > 2.0&&this.user.isShot2Used();
    }

    @Override
    public void m_8037_()
    {
        LivingEntity target = this.mob.m_5448_();
        if (target != null) {
            // Looking at the target, and chasing it beyond 32 blocks, run every tick, even during
            // the cooldown.
            this.mob.m_21563_().m_24960_(target, 30F, 30F);
            double dist = this.mob.m_20270_(target);
            if (dist > 32) {
                this.mob.m_21573_().m_5624_(target, 1.2D);
            }
        }

        if(cooldown > 0) {
            this.cooldown--;
            return;
        }

        if(target!=null){
            if(partCount == 1){
                // 定义螺旋结构参数
                int groups = 60;

                // With 60 groups, one count step is 6°. Five arms sit 72° apart and turn forward;
                // e.g. count 10, i 1 gives 60° + 72° = 132°.
                for (int i = 0; i < 5; i ++) {
                    double theta = 2 * Math.PI / groups * count + Math.PI / 5 * 2 * i;
                    double x = Math.cos(theta);
                    double z = Math.sin(theta);
                    // Three bullets per arm fly at heights −s, 0 and +s, with s = sin(6°·count);
                    // over counts 0 to 29 the spread opens to y ±1 at count 15 and then closes
                    // again.
                    for (int m = -1; m < 2; m ++) {
                        // 螺旋的上下变化参数
                        double y = Math.sin(2 * Math.PI / groups * count * m);

                        // 计算方向向量
                        Vec3 dir1 = new Vec3(x, y, z);

                        // 根据怪物的朝向调整方向
                        Vec3 rotatedDir1 = dir1.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));

                        // 发射子弹
                        ShootBullet(rotatedDir1);
                    }
                }
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                this.count++;
                // The 30th volley ends the phase: count resets to 0 and 20 idle ticks come before
                // phase 2.
                if(count>=30){
                    partCount = 2;
                    count = 0;
                    cooldown = 20;
                }
            }else if(partCount == 2){
                // 定义螺旋结构参数
                int groups = 60;

                for (int i = 0;i < 6; i++) {
                    // Six arms 60° apart turning backward; for i 0, count 0 gives −6° and count 1
                    // gives −12°.
                    double theta2 = 2 * Math.PI / groups * (-count - 1) + Math.PI / 3 * i;

                    double x2 = Math.cos(theta2);
                    double z2 = Math.sin(theta2);

                    for (int m = -1; m < 2; m ++) {
                        // 螺旋的上下变化参数
                        double y = Math.sin(2 * Math.PI / groups * count * m );


                        Vec3 dir2 = new Vec3(x2,y,z2);

                        // 根据怪物的朝向调整方向
                        Vec3 rotatedDir2 = dir2.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));

                        // 发射子弹
                        ShootBullet(rotatedDir2);

                    }
                }
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                this.count++;
                if(count>=30){
                    partCount = 3;
                    count = 0;
                    cooldown = 20;
                }

            }else if(partCount == 3){
                // 定义螺旋结构参数
                int groups = 60;

                for(int i = 0;i < 6; i++){
                    // Six arms again, but turning forward from 0° at count 0.
                    double theta2 = 2 * Math.PI / groups * count + Math.PI / 3 * i;

                    double x2 = Math.cos(theta2);
                    double z2 = Math.sin(theta2);

                    for (int m = -1; m < 2; m ++) {
                        // 螺旋的上下变化参数
                        double y = Math.sin(2 * Math.PI / groups * count * m );


                        Vec3 dir2 = new Vec3(x2,y,z2);

                        // 根据怪物的朝向调整方向
                        Vec3 rotatedDir2 = dir2.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));

                        // 发射子弹
                        ShootBullet(rotatedDir2);

                    }
                }
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                this.count++;
                if(count>=30){
                    partCount = 4;
                    count = 0;
                    cooldown = 20;
                }
            }else if(partCount == 4){
                // 定义螺旋结构参数
                int groups = 60;

                for(int i = 0;i < 5; i++){
                    // Five arms 72° apart turning backward by 6° per volley, starting at −6°.
                    double theta2 = 2 * Math.PI / groups * (-count - 1) + Math.PI / 5 * 2 * i;

                    double x2 = Math.cos(theta2);
                    double z2 = Math.sin(theta2);

                    for (int m = -1; m < 2; m ++) {
                        // 螺旋的上下变化参数
                        double y = Math.sin(2 * Math.PI / groups * count * m );

                        Vec3 dir2 = new Vec3(x2,y,z2);

                        // 根据怪物的朝向调整方向
                        Vec3 rotatedDir2 = dir2.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));

                        // 发射子弹
                        ShootBullet(rotatedDir2);

                    }
                }
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                this.count++;
                if(count>=30){
                    // Phase 4 wraps back to phase 1, so the four-phase cycle repeats while the
                    // goal runs.
                    partCount = 1;
                    count = 0;
                    cooldown = 20;
                }
            }

        }
    }

    /**
     * Spawns one red crystal bullet at the mob's eye position with its yaw and pitch, tagged Kin
     * and owned by the mob. The direction is used unscaled, so its length, √(1 + y²), is the
     * speed, between 1 and about 1.41 for these spirals. Exactly one of the two damage flags is
     * true, chosen by takePlayer.
     */
    private void ShootBullet(Vec3 rotatedDir1) {
        // 发射子弹
        CrystalBullet bullet = new CrystalBullet(ZenlaFen_Entities.CRYSTAL_BULLET.get(), this.mob.m_9236_());

        bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
        bullet.m_20256_(rotatedDir1.m_82490_(1.0));
        bullet.setColor(0xFF0000);
        bullet.takeDamageTouhou(!this.takePlayer);
        bullet.takeDamagePlayer(this.takePlayer);
        bullet.m_5602_(this.mob);
        bullet.setTemperament("Kin");
        this.mob.m_9236_().m_7967_(bullet);//塞进世界里
    }

}
