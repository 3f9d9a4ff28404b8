/*
 * Runs a bursting ranged attack as an AI goal: a volley of 32 sphere-spread aura bullets every 2
 * tick calls, 29 volleys per burst, then a 100-call pause. Each volley tilts its whole sphere by a
 * random pitch and yaw offset and picks bullet colours from the volley counter. Each bullet also
 * gets a moveStopMove setup whose first argument shrinks as the burst goes on. Starting needs a
 * target more than 10.0 away, while continuing needs only a target that passes m_6084_.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import com.zenlafen.zenlafen_mod.entity.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCard_PerfectFreeze extends Goal {
    private final PathfinderMob mob;
    private int cooldown = 0;

    public SpellCard_PerfectFreeze(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        return tgt != null && this.mob.m_20270_(tgt) > 10.0;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }
    /**
     * Numbers the volley within a burst, from 1 to 29; reaching 30 ends the burst.
     */
    private int bulletCount = 1;  // 発射弾のカウンタ
    /**
     * Pause between bursts; while it is above zero, a call only counts down the timers.
     */
    private int cooldown2 = 0;     // スペルカードのクールダウン
    @Override
    public void m_8037_() {
        // クールダウン減少
        if (cooldown > 0) {
            // This runs before the pause check, so the volley timer also drains during a pause.
            cooldown--;
        }

        // スペルカードのクールダウン終了後に再開
        if (cooldown2 > 0) {
            cooldown2--;
            return;
        }

        // 弾発射が開始される場合のみ
        if (cooldown <= 0 && bulletCount < 30) {
            LivingEntity target = this.mob.m_5448_();

            // One random offset in [0, 45) degrees per volley, shared by all its bullets, so the
            // whole sphere tilts together.
            float ramRotX = (float)(Math.random() * 45);
            float ramRotY = (float)(Math.random() * 45);

            if (target != null) {
                int n = 32; // 発射する弾の数
                double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角

                for (int i = 0; i < n; i++) {
                    double y = 1 - (i / (double) (n - 1)) * 2;  // y: -1から1までの範囲で均等に分布
                    double radius = Math.sqrt(1 - y * y);        // 対応するxyの半径
                    double theta = goldenAngle * i;              // 黄金角に基づく角度

                    // デカルト座標に変換
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);


                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-this.mob.m_146909_() + ramRotY)) // X軸回転
                            .m_82524_((float) Math.toRadians(-this.mob.m_146908_() + ramRotX)); // Y軸回転

                    // AuraBullet を生成
                    AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());

                    // 弾の速度を設定
                    bullet.m_20256_(rotatedDir.m_82490_(2.0));

                    // Later divisors override earlier ones: volley 12 matches 2, 3 and 4 and ends
                    // on the divisor-4 colour, while volley 7 matches none and keeps this first
                    // value.
                    int color = 0x16FF;
                    if(bulletCount % 2 == 0) {
                        color = 0xFF0000;
                    }
                    if(bulletCount % 3 == 0){
                        color = 0x2DD00;
                    }
                    if(bulletCount % 4 == 0) {
                        color = 0xFFFB00;
                    }
                    if(bulletCount % 5 == 0) {
                        color = 0xFFD000;
                    }

                    // 弾の色を設定
                    bullet.setColor(color);

                    bullet.takeDamageTouhou(false);

                    // 弾の所有者を設定
                    bullet.m_5602_(this.mob);

                    // ramRotM2 is drawn afresh for each bullet in [0, 360). The first moveStopMove
                    // argument falls by 2 per volley, from 68 at volley 1 to 12 at volley 29.
                    float ramRotM2 = (float)(Math.random() * 360);
                    // moveStopMove メソッドを呼び出して弾をストップさせて動かす
                    bullet.moveStopMove((35- bulletCount) * 2, 20, 0xDBDEE0, 100, 0.2f, ramRotM2);

                    // 弾の生成
                    this.mob.m_9236_().m_7967_(bullet);
                }

                // 発射音を再生
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.2F, 1F);
            }

            // The next call drops this to 1 and the one after to 0 and fires, so volleys are 2
            // calls apart.
            cooldown = 2;
            bulletCount++;
        }

        // 規定回数の発射後にスペルカードのクールダウン開始
        if (bulletCount >= 30) {
            // This is checked after the increment in the same call, so the pause starts right
            // after volley 29.
            cooldown2 = 100; // スペルカードのクールダウンを設定
            bulletCount = 1;   // カウンタをリセット
        }
    }
}
