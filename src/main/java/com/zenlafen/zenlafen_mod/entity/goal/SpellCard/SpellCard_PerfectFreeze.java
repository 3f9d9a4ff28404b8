/*
 * Fires spheres of 64 AuraBullet entities in bursts while a target exists, and hands each bullet a
 * delayed-motion setup through moveStopMove. m_8037_ turns toward the target and paths to it
 * beyond 32 units. cooldown spaces volleys two calls apart, and cooldown2 adds a 60-call pause
 * once bulletCount reaches 30. bulletCount runs from 1 to 29 within a burst. It picks each
 * volley's colour and temperament and lowers the first moveStopMove argument as the burst goes on.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard;

import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCard_PerfectFreeze extends Goal {
    private final PathfinderMob mob;
    /**
     * Decremented before cooldown2 is checked, so it keeps counting down during the long pause
     * too.
     */
    private int cooldown = 0;

    public SpellCard_PerfectFreeze(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        // Needs a target more than 20 units away. m_8045_ below has no distance test.
        return tgt != null && mob.m_20270_(tgt) > 20.0D; // Ограничиваем дистанцию
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }

    /**
     * Volley index within a burst, 1..29. Starting at 1 makes the first volley blue Sui.
     */
    private int bulletCount = 1;

    /**
     * Pause after a burst; while it is positive the call returns before any firing.
     */
    private int cooldown2 = 0;

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target != null) {
            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = this.mob.m_20270_(target);
            // Если дистанция больше 32 блоков, двигаемся к цели
            if (dist > 32.0D) {
                this.mob.m_21573_().m_5624_(target, 1.2D);
            }
        }

        if (cooldown > 0) {
            cooldown--;
        }
        if (cooldown2 > 0) {
            cooldown2--;
            return;
        }

        // Not tied to the target: with no target, cooldown and bulletCount below still advance, so
        // a burst can run out without firing.
        if (cooldown <= 0 && bulletCount < 30) {
            // Случайные углы поворота для перестройки снежинок
            float ramRotX = (float) (Math.random() * 45);
            // One random tilt of 0–45° per axis for each volley, shared by all 64 bullets, so the
            // whole sphere rotates as one.
            float ramRotY = (float) (Math.random() * 45);

            if (target != null) {
                int n = 64;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // Золотой угол для равномерного распределения

                for (int i = 0; i < n; i++) {
                    // Преобразуем индекс i в точку на сфере
                    double y = 1 - (i / (double)(n - 1)) * 2; // y от 1 до -1 (полюса и экватор)
                    // y goes from 1 to -1 in steps of 2/63 and this radius keeps each point on the
                    // unit sphere. With theta stepped by the golden angle, the 64 directions cover
                    // the sphere evenly.
                    double radius = Math.sqrt(1 - y * y); // Радиус окружности на высоте y
                    double theta = goldenAngle * i; // Угол по окружности

                    // Координаты на сфере
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    // Направление от центра сферы к точке
                    Vec3 dir = new Vec3(x, y, z);

                    // Применяем поворот к направлению (по рысканию и тангажу)
                    Vec3 rotatedDir = dir
                            .m_82496_((float) Math.toRadians(-this.mob.m_146909_() + ramRotY))   // Ось X
                            .m_82524_((float) Math.toRadians(-this.mob.m_146908_() + ramRotX));   // Ось Y

                    // Создаём пулю ауры с темпераментом и цветом
                    AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(
                            this.mob.m_20185_(),  // Центр моба, без смещения
                            this.mob.m_20188_(),
                            this.mob.m_20189_(),
                            this.mob.m_146908_(),
                            this.mob.m_146909_()
                    );
                    // Speed 2 along a unit direction.
                    bullet.m_20256_(rotatedDir.m_82490_(2.0D));

                    int color = 0x0016FF;
                    bullet.setTemperament("Sui");
                    // Later checks overwrite earlier ones, so the largest matching divisor among
                    // 2, 3, 4 and 5 wins. For example, 6 ends green Moku, 10 and 20 end Do, and 12
                    // ends Niti. Values matching none of them, such as 1 or 7, stay blue Sui.
                    if (bulletCount%2==0) {
                        color=0xFF0000;
                        bullet.setTemperament("Ka");
                    }
                    if (bulletCount%3==0) {
                        color=0x02DD00;
                        bullet.setTemperament("Moku");
                    }
                    if (bulletCount%4==0) {
                        color=0xFFFB00;
                        bullet.setTemperament("Niti");
                    }
                    if (bulletCount%5==0) {
                        color=0xFFD000;
                        bullet.setTemperament("Do");
                    }
                    bullet.setColor(color);
                    bullet.takeDamageTouhou(false);
                    bullet.m_5602_(this.mob);

                    // A fresh random 0–360 value for each bullet, passed as the last moveStopMove
                    // argument.
                    float ramRotM2 = (float) (Math.random() * 360);

                    // (35 − bulletCount)·2 falls from 68 at volley 1 to 12 at volley 29. The other
                    // arguments are fixed.
                    bullet.moveStopMove((35 - bulletCount) * 2, 20, 0xDBDEE0, 100, 1.0f, ramRotM2);


                    this.mob.m_9236_().m_7967_(bullet);
                }

                // Звук выстрела
                this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(),
                        ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }

            // Set even when no target was present, giving one skipped call before the next volley.
            cooldown = 2;
            bulletCount++;
        }
        // Reached straight after volley 29. Resetting here starts the 60-call pause and restarts
        // the next burst at 1.
        if (bulletCount >= 30) {
            cooldown2 = 60;
            bulletCount = 1;
        }
    }
}
