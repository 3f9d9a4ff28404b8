/*
 * Fires a turning rainbow fan of CrystalBullet entities from the mob while the user reports
 * isChimeOfTheRainbowBreezeUsed and a target exists. m_8037_ turns toward the target and paths to
 * it beyond 32 blocks. It then fires a volley on every second call, because cooldown goes to 1
 * after a volley and back to 0 on the next call. Each volley is 4 arms × 7 colours × 3 heights =
 * 84 bullets plus one sound. count moves the fan one 6° step per volley through 60 steps, and
 * partCount reverses the sweep each time count wraps; together they hold the pattern's phase
 * between calls.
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

public class SpellCardGoal_ChimeOfTheRainbowBreeze extends Goal {
    private final IMeirinSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * Set to 1 after each volley, so exactly one call is skipped between volleys.
     */
    private int cooldown = 0;

    /**
     * Step index into the 60-step circle. It starts at 1, so the first pass has 59 volleys and
     * later passes have 60 (0..59).
     */
    private int count = 1;
    /**
     * Either 1 or 2; it picks which angle formula m_8037_ uses, i.e. the sweep direction.
     */
    private int partCount = 1;

    public SpellCardGoal_ChimeOfTheRainbowBreeze(IMeirinSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && user.isChimeOfTheRainbowBreezeUsed();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();

        if (!user.isChimeOfTheRainbowBreezeUsed()) return false;

        // Needs the flag and a target more than 2 units away. m_8045_ above has no distance test
        // but requires m_6084_ on the target.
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
            // The look and path steps above have already run on a skipped call; only the firing is
            // skipped.
            return;
        }
        if (target != null) {
            int groups = 60;

            for (int i = 0; i < 4; i++) {
                for (int l = 0; l < 7; l++) {
                    double x = 0;
                    double z = 0;
                    double theta = 0;
                    if (partCount == 1) {
                        // Arm i is offset by a quarter turn, so the 4 arms are evenly spaced, and
                        // colour l trails count by l steps of 6°. Example: count=10, l=2, i=1
                        // gives 8·6° + 90° = 138°.
                        theta = ((2 * Math.PI) / groups) * (count - l) + ((Math.PI / 2) * i);
                    }
                    if (partCount == 2) {
                        // Mirror sweep, in which the angle falls as count rises. It starts one
                        // step below -l, e.g. count=0, l=0 gives -6°.
                        theta = ((2 * Math.PI) / groups) * (-count - l - 1) + ((Math.PI / 2) * i);
                    }
                    x = (Math.cos(theta));
                    z = (Math.sin(theta));

                    for (int m = -1; m < 2; m++) {
                        // m = -1, 0, 1 gives three bullets per colour with y = sin(6°·count·m):
                        // one is flat and the other two are tilted symmetrically. At count 0 or 30
                        // all three coincide at y=0. x and z are not rescaled, so the tilted
                        // directions are slightly longer than 1.
                        double y = (Math.sin(((2 * Math.PI) / groups) * count * m));

                        // Направление от центра сферы к точке
                        Vec3 dir1 = new Vec3(x, y, z);
                        // Применяем поворот к направлению (по рысканию и тангажу)
                        Vec3 rotatedDir1 = dir1
                                .m_82496_((float) Math.toRadians(-this.mob.m_146909_()))   // Ось X
                                .m_82524_((float) Math.toRadians(-this.mob.m_146908_()));   // Ось Y

                        // Each l has a fixed colour, so the order from leading to trailing bullet
                        // is the same in every volley.
                        if (l == 0) {
                            ShootBullet(rotatedDir1, 0xAD00FF );
                        }
                        if (l == 1) {
                            ShootBullet(rotatedDir1, 0xFF );
                        }
                        if (l == 2) {
                            ShootBullet(rotatedDir1, 0xFFFF );
                        }
                        if (l == 3) {
                            ShootBullet(rotatedDir1, 0xD2FF00 );
                        }
                        if (l == 4) {
                            ShootBullet(rotatedDir1, 0xF1FF00 );
                        }
                        if (l == 5) {
                            ShootBullet(rotatedDir1, 0xFFDC00 );
                        }
                        if (l == 6) {
                            ShootBullet(rotatedDir1, 0xFF2B00 );
                        }
                    }
                }
            }
            this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(),
                    ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // Reached only when a target is present, so with no target the phase and cooldown stay
            // unchanged.
            count++;
            cooldown++;

            // 60 steps of 6° make a full circle. Wrapping here also swaps the sweep direction.
            if (count >= groups) {
                if (partCount == 1) {
                    partCount = 2;
                } else {
                    partCount = 1;
                }

                count = 0;
            }
        }
    }

    private void ShootBullet(Vec3 rotatedDir1, int color) {
        CrystalBullet bullet = new CrystalBullet(ZenlaFen_Entities.CRYSTAL_BULLET.get(), this.mob.m_9236_());
        bullet.m_7678_(
                this.mob.m_20185_(),  // Центр моба, без смещения
                this.mob.m_20188_(),
                this.mob.m_20189_(),
                this.mob.m_146908_(),
                this.mob.m_146909_()
        );
        // Scaling by 1.0 keeps the direction's own length as the velocity. The spawn point is the
        // mob's m_20185_/m_20188_/m_20189_ coordinates with no offset.
        bullet.m_20256_(rotatedDir1.m_82490_(1.0f));

        bullet.setColor(color);
        // The two damage setters always get opposite values, chosen by takePlayer.
        bullet.takeDamageTouhou(!takePlayer);
        bullet.takeDamagePlayer(takePlayer);
        bullet.m_5602_(this.mob);
        bullet.setTemperament("Mu");
        this.mob.m_9236_().m_7967_(bullet);
    }
}
