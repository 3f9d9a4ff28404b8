/*
 * Sprays bursts of 10 CrystalBullet entities, with random colours and speeds, from the mob while
 * isPrismaticCycloneUsed holds and a target exists. m_8037_ turns toward the target and paths to
 * it beyond 32 blocks. It then counts cooldown down from its initial 20 before it fires anything.
 * Nothing sets cooldown again after it reaches 0, so after those first calls every call with a
 * target fires a burst and plays one sound.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin;

import com.zenlafen.zenlafen_mod.entity.IMeirinSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.CrystalBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.Random;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_PrismaticCyclone extends Goal {
    private final IMeirinSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * Only ever decremented, so it delays the first burst by 20 calls and nothing more.
     */
    private int cooldown = 20;

    private int count = 1;
    private int partCount = 1;

    /**
     * One generator drives the angle jitter, the colour choice and the speed, so no two bursts
     * need to match.
     */
    private final Random RAND = new Random();

    public SpellCardGoal_PrismaticCyclone(IMeirinSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && user.isPrismaticCycloneUsed();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();

        if (!user.isPrismaticCycloneUsed()) return false;

        // Needs the flag and a target more than 2 units away. m_8045_ above has no distance test
        // but requires m_6084_.
        return tgt != null && mob.m_20270_(tgt) > 2.0D; // Ограничиваем дистанцию
    }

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

        // Проверка перезарядки
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        if (target != null) {
            int n = 10;
            // π(3 − √5) ≈ 2.39996 rad, about 137.5°. Stepping theta by this angle keeps successive
            // points from lining up around the axis.
            double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // Золотой угол для равномерного распределения

            for (int i = 0; i < n; i++) {
                // Преобразуем индекс i в точку на сфере
                double y = 1 - (i / (double)(n - 1)) * 2; // y от 1 до -1 (полюса и экватор)
                // y falls from 1 at i=0 to -1 at i=9 in steps of 2/9. The radius is 0 at those two
                // ends, so the first and last bullets go along the poles.
                double radius = Math.sqrt(1 - y * y); // Радиус окружности на высоте y
                double theta = goldenAngle * i; // Угол по окружности

                // Координаты на сфере
                double x = (Math.cos(theta+(Math.PI/18)*RAND.nextFloat(18)) * radius);
                // x and z each take their own random offset in [0, π). They generally use
                // different angles, so each bullet's horizontal direction and length are jittered
                // off the circle of that radius.
                double z = (Math.sin(theta+(Math.PI/18)*RAND.nextFloat(18)) * radius);

                // Направление от центра сферы к точке
                Vec3 dir = new Vec3(x, y, z);
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(-this.mob.m_146909_()))
                        .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));

                CrystalBullet bullet = new CrystalBullet(ZenlaFen_Entities.CRYSTAL_BULLET.get(), this.mob.m_9236_());
                // nextInt(7) gives 0..6 and each value has a branch, so the 0xFF0000 default is
                // always replaced.
                int num = RAND.nextInt(7);
                int color = 0xFF0000;

                if (num == 0) {
                    color = 0xFF;
                }
                if (num == 1) {
                    color = 0xA1FF00;
                }
                if (num == 2) {
                    color = 0xF1FF00;
                }
                if (num == 3) {
                    color = 0xFFFF;
                }
                if (num == 4) {
                    color = 0xFF2B00;
                }
                if (num == 5) {
                    color = 0x8F00FF;
                }
                if (num == 6) {
                    color = 0xFF00FB;
                }

                // nextFloat(5) is in [0, 5), which gives a speed scale from 0.5 up to just under
                // 1.0.
                float speed = 0.5f + 0.1f*RAND.nextFloat(5);
                
                bullet.m_7678_(
                        this.mob.m_20185_(),  // Центр моба, без смещения
                        this.mob.m_20188_(),
                        this.mob.m_20189_(),
                        this.mob.m_146908_(),
                        this.mob.m_146909_()
                );
                bullet.m_20256_(rotatedDir.m_82490_(speed));

                bullet.setColor(color);
                bullet.takeDamageTouhou(!takePlayer);
                bullet.takeDamagePlayer(takePlayer);
                bullet.m_5602_(this.mob);
                bullet.setTemperament("Ka");
                this.mob.m_9236_().m_7967_(bullet);
            }
            // One sound per burst, not one per bullet.
            this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(),
                    ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
