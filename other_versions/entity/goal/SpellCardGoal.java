/*
 * Drives a mob's ranged attack as an AI goal. On each tick call it counts down two timers, and
 * when the main timer is zero it spawns 64 bullets spread evenly over a sphere turned with the
 * mob's view, then plays a shot sound. If the laser timer is also zero, it adds two
 * fixed-direction lasers 30 degrees to either side of the facing. The goal starts only when the
 * target is more than 10.0 away, but it keeps running at any distance while the target passes its
 * m_6084_ check. On start, a Rumia mob also gets activateSpellcard(200).
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.Rumia;
import com.zenlafen.zenlafen_mod.entity.SmallBullet;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal extends Goal {
    private final PathfinderMob mob;
    /**
     * Calls left before the next bullet volley; zero means this call fires.
     */
    private int cooldown = 0;
    /**
     * Calls left before lasers may fire again; lasers only ride along with a bullet volley, so
     * they fire only on calls that also fire bullets.
     */
    private int cooldownL = 0;

    public SpellCardGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public void m_8056_() {
        if (mob instanceof Rumia rumia) {
            rumia.activateSpellcard(200);
        }
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        // The distance rule applies only to starting; the continuation check below drops it, so a
        // target that closes in does not stop the goal.
        return tgt != null && this.mob.m_20270_(tgt) > 10.0;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        // クールダウン減少
        if (cooldownL > 0) {
            // This runs before the volley check. With volleys every 6 calls, an 80 set on one
            // volley reaches zero at call 80, so lasers next fire on the volley at call 84.
            cooldownL--;
        }

        // 球体スペルカードのクールダウン処理
        if (cooldown > 0) {
            // After a volley sets 5, five calls count down here and the sixth fires, so volleys
            // come 6 calls apart.
            cooldown--;
        } else {
            LivingEntity target = this.mob.m_5448_();
            // With no target the loop is skipped, but the 5-call wait below is still set, so the
            // target check repeats every 6 calls.
            if (target != null) {
                int n = 64; // 発射する弾の数
                double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角

                for (int i = 0; i < n; i++) {
                    // フィボナッチ球体法を使用して球面上で均等に分布するポイントを計算
                    double y = 1 - (i / (double) (n - 1)) * 2;  // y: -1から1までの範囲で均等に分布
                    double radius = Math.sqrt(1 - y * y);        // 対応するxyの半径
                    double theta = goldenAngle * i;              // 黄金角に基づく角度

                    // デカルト座標に変換
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    // The negated pitch is applied before the negated yaw, the same order the
                    // lasers use, so the whole pattern turns with the mob's view.
                    Vec3 dir = new Vec3(x, y, z);

                    // MOBの視点に基づいて球体/半球体の向きを計算
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-this.mob.m_146909_())) // X軸回転
                            .m_82524_((float) Math.toRadians(-this.mob.m_146908_())); // Y軸回転

                    // 弾を作成
                    SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    // Every bullet starts at the same point and facing; only its velocity tells
                    // the bullets apart.
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());

                    // 弾の速度を設定
                    bullet.m_20256_(rotatedDir.m_82490_(2.0)); // 弾の速度

                    // 弾の色を固定
                    bullet.setColor(0xFFFF); // デフォルトの色設定
                    bullet.takeDamageTouhou(false);
                    bullet.bulletType("Rumia");

                    // 弾の所有者を設定
                    bullet.m_5602_(this.mob);

                    // 弾の生成
                    this.mob.m_9236_().m_7967_(bullet);
                }

                // 発射音を再生
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.2F, 1F);

                // レーザーをクールダウン中に発射できないようにする
                if (cooldownL == 0) {
                    // スペルカードのレーザー発射
                    float baseYaw = this.mob.m_146908_();
                    float pitch = this.mob.m_146909_();

                    // 左側のレーザーを生成
                    NormalLaser leftLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), this.mob.m_9236_());
                    leftLaser.setOwner(this.mob); // 所有者を設定
                    leftLaser.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), baseYaw - 30, pitch);
                    // The forward unit vector is tilted by pitch and then turned by yaw-30, so the beam is
                    // 30 degrees left of facing. This must match the yaw given to m_7678_.
                    Vec3 leftDir = new Vec3(0, 0, 1).m_82496_((float) Math.toRadians(-pitch)).m_82524_((float) Math.toRadians(-(baseYaw - 30)));
                    leftLaser.setFixedDirection(leftDir); // 固定方向ベクトルを設定
                    leftLaser.setColor(0xFFFF);
                    leftLaser.takeDamageTouhou(false);
                    this.mob.m_9236_().m_7967_(leftLaser);

                    // 右側のレーザーを生成
                    NormalLaser rightLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), this.mob.m_9236_());
                    rightLaser.setOwner(this.mob); // 所有者を設定
                    rightLaser.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), baseYaw + 30, pitch);
                    // Built the same way as the left beam with yaw plus 30, which mirrors it about
                    // the facing.
                    Vec3 rightDir = new Vec3(0, 0, 1).m_82496_((float) Math.toRadians(-pitch)).m_82524_((float) Math.toRadians(-(baseYaw + 30)));
                    rightLaser.setFixedDirection(rightDir); // 固定方向ベクトルを設定
                    rightLaser.setColor(0xFFFF);
                    rightLaser.takeDamageTouhou(false);
                    this.mob.m_9236_().m_7967_(rightLaser);

                    // レーザーのクールダウン設定 (例: 4秒)
                    cooldownL = 80;
                }
            }
            // 球体弾のクールダウン設定 (例: 5ティック)
            cooldown = 5;
        }
    }

}
