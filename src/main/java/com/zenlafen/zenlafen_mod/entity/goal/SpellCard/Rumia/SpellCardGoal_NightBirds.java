/*
 * Drives a sweeping bullet pattern as a Minecraft AI Goal for a PathfinderMob, gated by
 * isNightBirdsUsed. A run has eight parts. Odd parts fire blue AuraBullets in five rows and sweep
 * toward larger angles from 30°. Even parts fire cyan AuraBullets in seven rows and sweep toward
 * smaller angles from 150°. The fields count and partCount hold the sweep position between calls.
 * After part 8 a 40-call pause resets both, so the next run starts over at part 1.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia;

import com.zenlafen.zenlafen_mod.entity.IRumiaSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_NightBirds extends Goal {
    private final IRumiaSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * Stays 0 during a run, so a volley fires on every call that has a target; it is set to 40
     * only after part 8.
     */
    private int cooldown = 0;
    /**
     * Step along the current sweep; it takes the values 0, 2, …, 16 before the part advances.
     */
    private int count = 0;
    /**
     * Part 1 to 8; odd and even values choose the pattern, and 9 marks a finished run.
     */
    private int partCount = 1;


    public SpellCardGoal_NightBirds(IRumiaSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        // Starting needs a non-null target, an m_20270_ value above 2 and isNightBirdsUsed.
        return target != null && mob.m_20270_(target) > 2 && user.isNightBirdsUsed();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // Continuing skips the distance test and checks m_6084_ instead.
        return target != null && target.m_6084_() && user.isNightBirdsUsed();

    }

    /**
     * Parsed once at class load from base-16 strings; invalid hex makes parseInt throw during
     * class initialisation.
     */
    private static final int color_blue_bullet = Integer.parseInt(SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").color,16);
    private static final String temperament_blue_bullet = SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").temperament;

    private static final int color_cyan_bullet = Integer.parseInt(SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").color,16);
    private static final String temperament_cyan_bullet = SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").temperament;

    
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = mob.m_20270_(target);
            // Only a dist above 32 leads to the m_5624_ call with 1.2.
            if (dist > 32) {
                mob.m_21573_().m_5624_(target, 1.2D );
            }
        }

        // Every pause call resets count and partCount, so a run always resumes from part 1, step
        // 0. partCount 9 never fires, because the call that reaches 9 also sets the pause.
        if (cooldown > 0) {
            cooldown--;
            count = 0;
            partCount =1;
        }
        else {
            if (target != null) {
                int n = 16; // 分割数（多いほど細かい）
                double goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0));
                // Odd parts: 5 rows × 2 bullets = 10 blue bullets per volley.
                if (partCount ==1 || partCount == 3 || partCount == 5 || partCount == 7) {
                    for (int i = 0; i < 5; i++) {
                        // Gives y = -1, -0.5, 0, 0.5, 1. The horizontal part has length 1, so dir
                        // has length sqrt(1 + y²). After the 0.5 scale, speeds run from 0.5 at y =
                        // 0 to about 0.707 at y = ±1.
                        double y = i / 2.0 - 1.0;         // -1〜1の間を5等分
                        // The angle is π/16·count + π/6, and the pair uses count and count + 1, so
                        // one volley covers two adjacent 11.25° steps. For count = 0 the angles
                        // are 30° and 41.25°.
                        double x = Math.cos((Math.PI/n) * count + Math.PI / 6);;
                        double z = Math.sin((Math.PI/n) * count + Math.PI / 6);;
                        double x2 = Math.cos((Math.PI/n) * (count + 1) + Math.PI / 6);
                        double z2 = Math.sin((Math.PI/n) * (count +1)+ Math.PI / 6);

                        Vec3 dir = new Vec3(x, y, z);
                        Vec3 dir2 = new Vec3(x2, y, z2);

                        // Both directions get the same pitch-then-yaw turn as the other patterns,
                        // so the fan follows the mob's facing.
                        dir = dir.m_82496_((float)Math.toRadians(-mob.m_146909_()));
                        dir = dir.m_82524_((float)Math.toRadians(-mob.m_146908_()));
                        dir2 = dir2.m_82496_((float)Math.toRadians(-mob.m_146909_()));
                        dir2 = dir2.m_82524_((float)Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());

                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(dir.m_82490_(0.5)); // 調整可
                        bullet.setColor(color_blue_bullet);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.bulletType("Rumia");
                        bullet.m_5602_(mob);
                        bullet.setTemperament(temperament_blue_bullet);
                        mob.m_9236_().m_7967_(bullet);

                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(dir2.m_82490_(0.5)); // 調整可
                        bullet2.setColor(color_blue_bullet);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament(temperament_blue_bullet);
                        mob.m_9236_().m_7967_(bullet2);
                    }
                }
                // Even parts: 7 rows × 2 bullets = 14 cyan bullets per volley, using the other
                // colour and temperament pair.
                if (partCount ==2 || partCount == 4 || partCount == 6 || partCount == 8) {
                    for (int i = 0; i < 7; i++) {
                        // Gives y = -1, -2/3, -1/3, 0, 1/3, 2/3, 1.
                        double y = i / 3.0 - 1.0;         // -1〜1の間を7等分
                        // Mirrors the odd sweep: it starts at 5π/6 (150°) and the angle falls as
                        // count rises. For count = 16 the angles are 150° − 180° = -30° and
                        // -41.25°.
                        double x = Math.cos(-(Math.PI/n) * count + 5 * Math.PI / 6);;
                        double z = Math.sin(-(Math.PI/n) * count + 5 * Math.PI / 6);;
                        double x2 = Math.cos(-(Math.PI/n) * (count + 1) + 5 * Math.PI / 6);
                        double z2 = Math.sin(-(Math.PI/n) * (count +1)+ 5 * Math.PI / 6);

                        Vec3 dir = new Vec3(x, y, z);
                        Vec3 dir2 = new Vec3(x2, y, z2);

                        dir = dir.m_82496_((float)Math.toRadians(-mob.m_146909_()));
                        dir = dir.m_82524_((float)Math.toRadians(-mob.m_146908_()));
                        dir2 = dir2.m_82496_((float)Math.toRadians(-mob.m_146909_()));
                        dir2 = dir2.m_82524_((float)Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());

                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(dir.m_82490_(0.5)); // 調整可
                        bullet.setColor(color_cyan_bullet);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.bulletType("Rumia");
                        bullet.m_5602_(mob);
                        bullet.setTemperament(temperament_cyan_bullet);
                        mob.m_9236_().m_7967_(bullet);

                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(dir2.m_82490_(0.5)); // 調整可
                        bullet2.setColor(color_cyan_bullet);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament(temperament_cyan_bullet);
                        mob.m_9236_().m_7967_(bullet2);
                    }
                }
                
                // Volleys fire at count 0, 2, …, 16. At 16 (≥ 15) the part advances and count
                // returns to 0. That gives 9 volleys per part, sweeping to step 17 (191.25°), and
                // 72 volleys per run.
                if(count >= 15)
                {
                    partCount ++;
                    count =0;
                }
                else
                {
                    count += 2;
                }
                // Reached just after part 8's last volley; the pause that follows resets the
                // counters.
                if(partCount >= 9){
                    cooldown = 40;
                }
                // Played once per volley, and only when a target exists.
                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0F);
            }
        }

    }
}
