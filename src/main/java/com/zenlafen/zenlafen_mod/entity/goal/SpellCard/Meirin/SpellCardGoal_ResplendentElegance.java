/*
 * Runs a mob's spell attack as an AI goal. On every tick with a target, the mob looks at it, walks
 * closer if it is more than 32 blocks away, and fires 36 yellow crystal bullets in two spiral sets
 * that turn opposite ways. A 20-tick countdown runs alongside, and whenever it reaches zero a
 * 256-bullet red sphere joins that tick's volley. The count field advances once per firing tick
 * and sets both the spiral angles and their vertical sway.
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

public class SpellCardGoal_ResplendentElegance extends Goal {
    private final IMeirinSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * Ticks until the next sphere burst; it counts down every tick, with or without a target.
     */
    private int cooldown = 20;
    private int count = 1;
    private int partCount = 1;


    public SpellCardGoal_ResplendentElegance(IMeirinSpellCardUsed user,PathfinderMob mob,boolean takePlayer){
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Keeps running while the target exists, is alive and the spell flag stays set; distance is
     * not rechecked once running.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_()&&this.user.isResplendentEleganceUsed();
    }

    /**
     * Starting needs a target more than 2 blocks away and the spell flag set.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        return tgt != null && this.mob.m_20270_(tgt) > 2.0&&this.user.isResplendentEleganceUsed();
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

        // This decrement does not return, so spirals fire every tick and the cooldown only gates
        // the sphere burst.
        if(cooldown > 0) {
            this.cooldown--;
        }

        if(target!=null){
                int groups = 48;
                // 定义螺旋结构参数
            for(int i=0;i<6;i++) {
                // With 48 groups, one count step is 7.5°. The first set has six arms 22.5° apart
                // turning forward; e.g. count 1, i 2 gives 7 steps, which is 52.5°.
                double theta1 = 2 * Math.PI / groups * (count + i * 3);
                // The second set has six arms 60° apart turning backward; count 1 gives −15° for i
                // 0 and 45° for i 1.
                double theta2 = 2 * Math.PI / groups * (-count - 1) + Math.PI / 3 * i;
                double x1 = Math.cos(theta1);
                double z1 = Math.sin(theta1);
                double x2 = Math.cos(theta2);
                double z2 = Math.sin(theta2);
                // Three bullets per arm fly at heights −s, 0 and +s, with s = sin(7.5°·count), so
                // the spread swells and shrinks every 48 steps; at count 12, s is 1.
                for (int m = -1; m < 2; m ++) {
                    // 螺旋的上下变化参数
                    double y =  Math.sin(2 * Math.PI / groups * count * m );

                    // 计算方向向量
                    Vec3 dir1 = new Vec3(x1, y, z1);
                    Vec3 dir2 = new Vec3(x2,y,z2);

                    // 根据怪物的朝向调整方向
                    Vec3 rotatedDir1 = dir1.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                                        .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));
                    // Each direction is pitched by the negated mob pitch and then yawed by the
                    // negated yaw, which lays the pattern out relative to the mob's facing.
                    Vec3 rotatedDir2 = dir2.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));

                    // 发射子弹
                    CrystalBullet bullet1 = new CrystalBullet(ZenlaFen_Entities.CRYSTAL_BULLET.get(), this.mob.m_9236_());
                    CrystalBullet bullet2 = new CrystalBullet(ZenlaFen_Entities.CRYSTAL_BULLET.get(), this.mob.m_9236_());

                    bullet1.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    // Directions are not unit length: (cos, y, sin) has length √(1 + y²), so speed
                    // ranges from 1 up to about 1.41.
                    bullet1.m_20256_(rotatedDir1.m_82490_(1.0));
                    bullet1.setColor(0xFFFF00);
                    // Exactly one of the two damage flags is true, picked by takePlayer.
                    bullet1.takeDamageTouhou(!this.takePlayer);
                    bullet1.takeDamagePlayer(this.takePlayer);
                    bullet1.m_5602_(this.mob);
                    bullet1.setTemperament("Kin");
                    this.mob.m_9236_().m_7967_(bullet1);//塞进世界里

                    bullet2.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet2.m_20256_(rotatedDir2.m_82490_(1.0));
                    bullet2.setColor(0xFFFF00);
                    bullet2.takeDamageTouhou(!this.takePlayer);
                    bullet2.takeDamagePlayer(this.takePlayer);
                    bullet2.m_5602_(this.mob);
                    bullet2.setTemperament("Kin");
                    this.mob.m_9236_().m_7967_(bullet2);
                }
            }
            this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            count++;
            // The countdown hits 0 on its 20th decrement and is checked in the same tick. If there
            // is no target then, it stays at 0 and the burst fires on the next tick that has one.
            if(cooldown<= 0){
                // 使用辐射状发射机制创建圆形弹幕
                int n = 256; // 弹幕数量
                // Golden angle, about 137.5°; stepping theta by it spreads the points evenly
                // around the sphere.
                double goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0)); // 黄金角

                for (int i = 0; i < n; i++) {
                    // 计算球面坐标
                    double y = 1 - (i / (double)(n - 1)) * 2; // 从1到-1的y值
                    // y falls linearly from 1 at i 0 to −1 at i 255, and radius √(1 − y²) keeps
                    // each direction unit length, so every sphere bullet moves at 0.5.
                    double radius = Math.sqrt(1 - y * y); // 半径

                    double theta = goldenAngle * i; // 黄金角的角度
                    double x = Math.cos(theta) * radius; // x坐标
                    double z = Math.sin(theta) * radius; // z坐标

                    Vec3 dir = new Vec3(x, y, z); // 计算方向向量

                    // 根据怪物的朝向调整方向
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));

                    // 发射子弹
                    CrystalBullet bullet = new CrystalBullet(ZenlaFen_Entities.CRYSTAL_BULLET.get(), this.mob.m_9236_());

                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.5));
                    bullet.setColor(0xFF0000);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Ka");
                    this.mob.m_9236_().m_7967_(bullet);

                }
                cooldown = 20;
            }


        }
    }

}
