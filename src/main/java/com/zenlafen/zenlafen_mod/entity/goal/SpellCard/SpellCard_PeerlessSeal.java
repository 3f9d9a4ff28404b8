/*
 * Shoots a repeating three-shot round of PeerlessSealBullet entities straight at the target. Each
 * shot's colour and temperament are read once from SpellcardData.PEERLESS_SEAL. On server-side
 * calls with a live target that passes m_142582_, m_8037_ advances bulletCount. It fires magenta
 * at 1, yellow at 3 and cyan at 5, then resets bulletCount, so one round spans five calls. count
 * tallies finished rounds. After 5 rounds cooldown is set to 60, and each call that drains it
 * holds count at 0 so the next cycle again runs 5 full rounds.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard;

import com.zenlafen.zenlafen_mod.entity.PeerlessSealBullet;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCard_PeerlessSeal extends Goal {
    private final PathfinderMob mob;
    /**
     * Calls left in the pause between cycles; no shot is fired while it is positive.
     */
    private int cooldown = 0;

    public SpellCard_PeerlessSeal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        // Needs a target more than 5 units away. m_8045_ below has no distance test.
        return tgt != null && mob.m_20270_(tgt) > 5.0D; // Ограничиваем дистанцию
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }

    /**
     * Call counter within a round, 0..5. Only the values 1, 3 and 5 fire.
     */
    private int bulletCount = 0;

    /**
     * Finished rounds; reaching 5 starts the pause.
     */
    private int count = 0;

    /**
     * Parsed as hex once, when the class is initialised. A colour string that is not valid hex
     * throws NumberFormatException at that point.
     */
    private static final int color_magenta_bullet = Integer.parseInt(SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").color, 16);
    private static final String temperament_magenta_bullet = SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").temperament;

    private static final int color_yellow_bullet = Integer.parseInt(SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").color, 16);
    private static final String temperament_yellow_bullet = SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").temperament;

    private static final int color_cyan_bullet = Integer.parseInt(SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").color, 16);
    private static final String temperament_cyan_bullet = SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").temperament;

    @Override
    public void m_8037_() {
        if (cooldown > 0) {
            cooldown--;
            // Resetting count during the pause means the cycle after it starts from zero rounds.
            count=0;
            return;
        }

        LivingEntity tgt = mob.m_5448_();
        // The early returns here and below leave bulletCount unchanged, so an interrupted round
        // resumes at the same step.
        if (tgt == null || !tgt.m_6084_()) return;

        // Поворачиваем босса к цели
        mob.m_21563_().m_24960_(tgt, 30.0F, 30.0F);
        // If this check fails the call fires nothing, although the turn toward the target has
        // already been requested.
        if (!mob.m_142582_(tgt)) return; // Проверяем видимость

        if (!mob.m_9236_().f_46443_) { // Только на сервере
            // Unit vector from the mob to the target, with m_20188_ used for the heights. It sets
            // both the spawn offset and the velocity.
            Vec3 look = new Vec3(
                    tgt.m_20185_() - mob.m_20185_(),
                    tgt.m_20188_() - mob.m_20188_(),
                    tgt.m_20189_() - mob.m_20189_()
            ).m_82541_();

            bulletCount++;
            // -2 places the spawn up to 2 units behind the mob on x and z, away from the target,
            // and 1 unit below its m_20188_ height.
            double offset = -2.0;
            if (bulletCount == 1) {
                PeerlessSealBullet bullet = new PeerlessSealBullet(ZenlaFen_Entities.PEERLESS_SEAL_BULLET.get(), mob.m_9236_());
                bullet.m_7678_(mob.m_20185_() + look.f_82479_ * offset, mob.m_20188_() - 1.0, mob.m_20189_() + look.f_82481_ * offset, mob.m_146908_(), mob.m_146909_());
                // All three shots of a round share speed 3 along the same aim line.
                bullet.m_20256_(look.m_82490_(3.0));
                bullet.setColor(color_magenta_bullet);
                bullet.m_5602_(mob);
                bullet.setTemperament(temperament_magenta_bullet);
                mob.m_9236_().m_7967_(bullet);

                mob.m_9236_().m_5594_(null, mob.m_20183_(), (SoundEvent) ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            if (bulletCount == 3) {
                PeerlessSealBullet bullet = new PeerlessSealBullet(ZenlaFen_Entities.PEERLESS_SEAL_BULLET.get(), mob.m_9236_());
                bullet.m_7678_(mob.m_20185_() + look.f_82479_ * offset, mob.m_20188_() - 1.0, mob.m_20189_() + look.f_82481_ * offset, mob.m_146908_(), mob.m_146909_());
                bullet.m_20256_(look.m_82490_(3.0));
                bullet.setColor(color_yellow_bullet);
                bullet.m_5602_(mob);
                bullet.setTemperament(temperament_yellow_bullet);
                mob.m_9236_().m_7967_(bullet);

                mob.m_9236_().m_5594_(null, mob.m_20183_(), (SoundEvent) ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            if (bulletCount == 5) {
                PeerlessSealBullet bullet = new PeerlessSealBullet(ZenlaFen_Entities.PEERLESS_SEAL_BULLET.get(), mob.m_9236_());
                bullet.m_7678_(mob.m_20185_() + look.f_82479_ * offset, mob.m_20188_() - 1.0, mob.m_20189_() + look.f_82481_ * offset, mob.m_146908_(), mob.m_146909_());
                bullet.m_20256_(look.m_82490_(3.0));
                bullet.setColor(color_cyan_bullet);
                bullet.m_5602_(mob);
                bullet.setTemperament(temperament_cyan_bullet);
                mob.m_9236_().m_7967_(bullet);
                // Closes the round, so the next fired call starts again at bulletCount 1.
                bulletCount=0;
                count++;

                mob.m_9236_().m_5594_(null, mob.m_20183_(), (SoundEvent) ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            // Tested on each fired call, but count only reaches 5 after a cyan shot, and the first
            // pause call resets it.
            if (count>=5) {
            cooldown = 60;
            }
        }
    }
}
