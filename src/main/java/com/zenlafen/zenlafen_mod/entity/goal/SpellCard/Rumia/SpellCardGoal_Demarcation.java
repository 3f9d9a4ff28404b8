/*
 * Drives a repeating bullet pattern for a mob as a goal. m_8036_ and m_8045_ gate it on the mob's
 * current target and on user.isDemarcationUsed(), and m_8037_ advances a 30-step cycle held in
 * count, pausing between steps through cooldown. Steps 1 to 3 each launch 64 rice bullets spread
 * over a sphere, separated by 10-call pauses. Steps 4 to 29 each launch ten aura bullets along
 * arcs that sweep in alternating angular directions, with no pause, and step 30 returns to step 1
 * after a 20-call pause. Every direction is built in a local frame and turned by the mob's yaw and
 * pitch at the moment of firing, so the pattern follows the mob's facing.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia;

import com.zenlafen.zenlafen_mod.entity.IRumiaSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * All progress lives in three counters that only m_8037_ changes; nothing here resets them when
 * m_8045_ turns false, so a later run picks up at whatever step count holds.
 */
public class SpellCardGoal_Demarcation extends Goal {
    /**
     * Supplies the isDemarcationUsed() flag that both the start check and the continue check
     * require.
     */
    private final IRumiaSpellCardUsed user;
    /**
     * The mob that aims, moves and spawns the bullets; its target, coordinates and yaw and pitch
     * values are read again on every firing call.
     */
    private final PathfinderMob mob;
    /**
     * Chooses which side the bullets hurt: each bullet gets takeDamagePlayer(takePlayer) and
     * takeDamageTouhou(!takePlayer), so the two flags are always opposite.
     */
    private final boolean takePlayer;
    /**
     * Number of remaining m_8037_ calls to skip before the next step fires; set to 10 after each
     * rice volley and 20 after a full cycle, and counted down even when there is no target.
     */
    private int cooldown = 0;
    /**
     * Current step of the 1 to 30 cycle; it starts at 1 because no branch handles 0, so a count of
     * 0 would never advance.
     */
    private int count = 1;
    /**
     * Index within the current arc sweep, turned into an angle of 0.1π × partCount (18° per step);
     * reset to 0 at steps 3, 10, 15, 20 and 25 so each block starts its sweep at the same offset.
     */
    private int partCount = 0;

    /**
     * Stores the three collaborators only; the counters keep their field defaults, so a new
     * instance begins at step 1 with no pause.
     */
    public SpellCardGoal_Demarcation(IRumiaSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    // ---------------- Локальные значения для одной атаки ----------------
    private static final int color_rice_cyan_bullet = Integer.parseInt(SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").color, 16);
    /**
     * Each bullet kind's color and temperament are looked up by name in SpellcardData.DEMARCATION
     * while the class initializes, and are shared by every instance of this goal.
     */
    private static final String temperament_rice_cyan_bullet = SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").temperament;

    /**
     * Integer.parseInt with radix 16 reads the color strings as hex, so a string that is not valid
     * hex throws NumberFormatException and class initialization fails.
     */
    private static final int color_rice_green_bullet = Integer.parseInt(SpellcardData.DEMARCATION.bullet("rice_green_bullet").color, 16);
    private static final String temperament_rice_green_bullet = SpellcardData.DEMARCATION.bullet("rice_green_bullet").temperament;

    private static final int color_aura_blue_bullet = Integer.parseInt(SpellcardData.DEMARCATION.bullet("aura_blue_bullet").color, 16);
    private static final String temperament_aura_blue_bullet = SpellcardData.DEMARCATION.bullet("aura_blue_bullet").temperament;

    /**
     * Keeps the goal running only while the target from mob.m_5448_() exists, passes m_6084_(),
     * and user.isDemarcationUsed() still holds; distance is not checked here, so a target that
     * comes within 2.0 after the start does not end the goal.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isDemarcationUsed();
    }

    /**
     * Start check: needs a target, a value of mob.m_20270_ above 2.0, and the demarcation flag;
     * the m_6084_ check made while continuing is not part of this one.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2.0 && user.isDemarcationUsed();
    }

    /**
     * Each call first turns the mob toward the target and, if far, paths toward it, then either
     * spends one cooldown count or performs exactly one step of the cycle, so at most one volley
     * fires per call.
     */
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            // Aiming and chasing run before the cooldown check, so they continue during pauses and
            // the yaw and pitch read at the next volley reflect that turning.
            mob.m_21563_().m_24960_(target, 30f, 30f);
            double dist = mob.m_20270_(target);
            // Only when dist exceeds 32 does this goal issue a path toward the target at 1.2;
            // closer than that it gives no movement order and fires from wherever the mob stands.
            if (dist > 32) mob.m_21573_().m_5624_(target, 1.2);
        }

        // A nonzero cooldown consumes the rest of the call, so the pauses delay only the firing
        // below, not the aiming above.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // Without a target nothing fires and count stays put, though the cooldown above has still
        // run down.
        if (target != null) {
            mob.m_146908_();
            mob.m_146909_();

            // Step 1 places 64 directions on a unit sphere along a golden-angle spiral: y falls
            // evenly from 1 to -1 while theta turns by the golden angle per point, which keeps
            // neighbouring points from lining up in columns.
            if (count == 1) {
                int n = 64;
                // π(3 − √5) ≈ 2.39996 rad, about 137.5°, the golden angle.
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    // Evenly spaced from y = 1 at i = 0 to y = -1 at i = 63; dividing by n − 1
                    // includes both poles. Example: i = 1 gives y = 1 − 2/63 ≈ 0.968.
                    double y = 1 - ((double) i / (n - 1)) * 2;
                    // Ring radius that keeps each direction unit length, since x² + z² = radius² =
                    // 1 − y²; for i = 1 the radius is about 0.25, and at both poles it is 0,
                    // giving (0, 1, 0) and (0, -1, 0).
                    double radius = Math.sqrt(1 - y * y);
                    // For i = 1, theta ≈ 2.400 rad, so that point has x ≈ 0.25 × cos 2.400 ≈ −0.18
                    // and z ≈ 0.25 × sin 2.400 ≈ 0.17.
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    // The sphere is built in a local frame, then rotated by the negated yaw and
                    // pitch to line it up with the mob's facing. The rotation order is pitch first,
                    // then yaw; the other order would tilt the pattern.
                    Vec3 rotatedDir = dir
                            .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    // Each of the 64 points gets a new RiceBullet; all receive the same
                    // coordinates taken from the mob, so only the direction passed to m_20256_
                    // differs between them.
                    RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.5));
                    // The last argument alternates between 80 and −80 with the parity of i, so
                    // consecutive points on the spiral receive opposite signs.
                    bullet.moveStopMove(20,1,100,0.5F,(i%2==0)?80:-80);
                    bullet.setColor(color_rice_cyan_bullet);
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(mob);
                    bullet.setTemperament(temperament_rice_cyan_bullet);
                    mob.m_9236_().m_7967_(bullet);
                }
                // Advancing and then setting a 10-call cooldown before returning means the next
                // sphere fires only after ten further calls pass without firing.
                count++;
                cooldown = 10;
                return;
            }
            // Step 2 uses the sphere layout of step 1 with the green rice color and temperament.
            if (count == 2) {
                int n = 64;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    double y = 1 - ((double) i / (n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir
                            .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.5));
                    bullet.moveStopMove(20,1,100,0.5F,(n%2==0)?80:-80);
                    bullet.setColor(color_rice_green_bullet);
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(mob);
                    bullet.setTemperament(temperament_rice_green_bullet);
                    mob.m_9236_().m_7967_(bullet);
                }
                count++;
                cooldown = 10;
                return;
            }
            // Step 3 fires the green sphere again and also clears partCount, which the arc steps
            // that follow read as their starting angle index.
            if (count == 3) {
                int n = 64;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    double y = 1 - ((double) i / (n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir
                            .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.5));
                    bullet.moveStopMove(20,1,100,0.5F,(n%2==0)?80:-80);
                    bullet.setColor(color_rice_green_bullet);
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(mob);
                    bullet.setTemperament(temperament_rice_green_bullet);
                    mob.m_9236_().m_7967_(bullet);
                }
                count++;
                cooldown = 10;
                // Needed here because steps 4 to 9 have no reset of their own; without it
                // partCount would start at 5, the value the previous cycle ends with.
                partCount = 0;
                return;
            }

                // Steps 4 to 9 are six back-to-back calls with no cooldown; each fires five rows
                // of two aura bullets, ten per call and 60 in the block.
                if (count >= 4 && count <= 9) {
                    for (int i = 0; i < 5; i++) {
                        double y = (i / 2.0) - 1.0; // -1.0, -0.5, 0, 0.5, 1.0

                        // ЯВНО считаем радиус = 1
                        double x1 = Math.cos(0.1 * Math.PI * partCount + Math.PI / 3); // x
                        double z1 = Math.sin(0.1 * Math.PI * partCount + Math.PI / 3); // z
                        // bullet2's angle is one 18° step ahead of bullet1's: partCount 0 gives
                        // 60° and 78°, partCount 5 gives 150° and 168°, so this block covers 60°
                        // to 168° in the local x–z plane.
                        double x2 = Math.cos(0.1 * Math.PI * (partCount + 1) + Math.PI / 3);
                        double z2 = Math.sin(0.1 * Math.PI * (partCount + 1) + Math.PI / 3);


                        // вектор
                        Vec3 dir1 = new Vec3(x1, y, z1);
                        Vec3 dir2 = new Vec3(x2, y, z2);

                        // The horizontal part has length 1 and y is added on top, so the vector's
                        // length is √(1 + y²): 1 on the middle row and √2 ≈ 1.414 on the top and
                        // bottom rows before m_82490_(0.5) is applied.
                        Vec3 rotatedDir1 = dir1
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));
                        Vec3 rotatedDir2 = dir2
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        // Both bullets of the pair are set up the same way and differ only in the
                        // direction taken from rotatedDir1 or rotatedDir2.
                        AuraBullet bullet1 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());

                        bullet1.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet1.m_20256_(rotatedDir1.m_82490_(0.5));
                        bullet1.setColor(color_aura_blue_bullet);
                        bullet1.takeDamageTouhou(!takePlayer);
                        bullet1.takeDamagePlayer(takePlayer);
                        bullet1.bulletType("Rumia");
                        bullet1.m_5602_(mob);
                        bullet1.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet1);

                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                        bullet2.setColor(color_aura_blue_bullet);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet2);
                    }
                    // No cooldown is set in the arc steps, so consecutive calls each fire the next
                    // step until count leaves the block.
                    count++; partCount++;
                    return;
                }
                // The previous block leaves partCount at 6; resetting here restarts the sweep at
                // 60°, so steps 10 to 14 use partCount 0 to 4 and cover 60° to 150°.
                if (count == 10) partCount = 0;
                // Five calls and 50 bullets, on the same angles as the first five calls of the
                // previous block.
                if (count >= 10 && count <= 14) {
                    for (int i = 0; i < 5; i++) {
                        double y = (i / 2.0) - 1.0; // -1.0, -0.5, 0, 0.5, 1.0

                        // ЯВНО считаем радиус = 1
                        double x1 = Math.cos(0.1 * Math.PI * partCount + Math.PI / 3); // x
                        double z1 = Math.sin(0.1 * Math.PI * partCount + Math.PI / 3); // z
                        double x2 = Math.cos(0.1 * Math.PI * (partCount + 1) + Math.PI / 3);
                        double z2 = Math.sin(0.1 * Math.PI * (partCount + 1) + Math.PI / 3);


                        // вектор
                        Vec3 dir1 = new Vec3(x1, y, z1);
                        Vec3 dir2 = new Vec3(x2, y, z2);

                        Vec3 rotatedDir1 = dir1
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));
                        Vec3 rotatedDir2 = dir2
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet1 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());

                        bullet1.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet1.m_20256_(rotatedDir1.m_82490_(0.5));
                        bullet1.setColor(color_aura_blue_bullet);
                        bullet1.takeDamageTouhou(!takePlayer);
                        bullet1.takeDamagePlayer(takePlayer);
                        bullet1.bulletType("Rumia");
                        bullet1.m_5602_(mob);
                        bullet1.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet1);

                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                        bullet2.setColor(color_aura_blue_bullet);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet2);
                    }
                    count++; partCount++;
                    return;
                }
                // Resetting at step 15 starts the mirrored sweep from partCount 0.
                if (count == 15) partCount = 0;
                if (count >= 15 && count <= 19) {
                    for (int i = 0; i < 5; i++) {
                        double y = (i / 2.0) - 1.0; // -1.0, -0.5, 0, 0.5, 1.0

                        // ЯВНО считаем радиус = 1
                        double x1 = Math.cos(-0.1 * Math.PI * partCount - Math.PI / 3); // x
                        // The angle is negated to −60° − 18° × partCount, so steps 15 to 19 cover
                        // −60° to −150°; cos keeps its value and sin flips sign, giving the 10 to
                        // 14 block with z mirrored.
                        double z1 = Math.sin(-0.1 * Math.PI * partCount - Math.PI / 3); // z
                        double x2 = Math.cos(-0.1 * Math.PI * (partCount + 1) - Math.PI / 3);
                        double z2 = Math.sin(-0.1 * Math.PI * (partCount + 1) - Math.PI / 3);


                        // вектор
                        Vec3 dir1 = new Vec3(x1, y, z1);
                        Vec3 dir2 = new Vec3(x2, y, z2);

                        Vec3 rotatedDir1 = dir1
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));
                        Vec3 rotatedDir2 = dir2
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet1 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());

                        bullet1.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet1.m_20256_(rotatedDir1.m_82490_(0.5));
                        bullet1.setColor(color_aura_blue_bullet);
                        bullet1.takeDamageTouhou(!takePlayer);
                        bullet1.takeDamagePlayer(takePlayer);
                        bullet1.bulletType("Rumia");
                        bullet1.m_5602_(mob);
                        bullet1.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet1);

                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                        bullet2.setColor(color_aura_blue_bullet);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet2);
                    }
                    count++; partCount++;
                    return;
                }
                // Step 20 starts the positive sweep of steps 10 to 14 over again.
                if (count == 20) partCount = 0;
                if (count >= 20 && count <= 24) {
                    for (int i = 0; i < 5; i++) {
                        double y = (i / 2.0) - 1.0; // -1.0, -0.5, 0, 0.5, 1.0

                        // ЯВНО считаем радиус = 1
                        double x1 = Math.cos(0.1 * Math.PI * partCount + Math.PI / 3); // x
                        double z1 = Math.sin(0.1 * Math.PI * partCount + Math.PI / 3); // z
                        double x2 = Math.cos(0.1 * Math.PI * (partCount + 1) + Math.PI / 3);
                        double z2 = Math.sin(0.1 * Math.PI * (partCount + 1) + Math.PI / 3);


                        // вектор
                        Vec3 dir1 = new Vec3(x1, y, z1);
                        Vec3 dir2 = new Vec3(x2, y, z2);

                        Vec3 rotatedDir1 = dir1
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));
                        Vec3 rotatedDir2 = dir2
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet1 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());

                        bullet1.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet1.m_20256_(rotatedDir1.m_82490_(0.5));
                        bullet1.setColor(color_aura_blue_bullet);
                        bullet1.takeDamageTouhou(!takePlayer);
                        bullet1.takeDamagePlayer(takePlayer);
                        bullet1.bulletType("Rumia");
                        bullet1.m_5602_(mob);
                        bullet1.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet1);

                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                        bullet2.setColor(color_aura_blue_bullet);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet2);
                    }
                    count++; partCount++;
                    return;
                }
                // Step 25 starts the negative sweep of steps 15 to 19 over again.
                if (count == 25) partCount = 0;
                if (count >= 25 && count <= 29) {
                    for (int i = 0; i < 5; i++) {
                        double y = (i / 2.0) - 1.0; // -1.0, -0.5, 0, 0.5, 1.0

                        // ЯВНО считаем радиус = 1
                        double x1 = Math.cos(-0.1 * Math.PI * partCount - Math.PI / 3); // x
                        double z1 = Math.sin(-0.1 * Math.PI * partCount - Math.PI / 3); // z
                        double x2 = Math.cos(-0.1 * Math.PI * (partCount + 1) - Math.PI / 3);
                        double z2 = Math.sin(-0.1 * Math.PI * (partCount + 1) - Math.PI / 3);


                        // вектор
                        Vec3 dir1 = new Vec3(x1, y, z1);
                        Vec3 dir2 = new Vec3(x2, y, z2);

                        Vec3 rotatedDir1 = dir1
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));
                        Vec3 rotatedDir2 = dir2
                                .m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet1 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());

                        bullet1.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet1.m_20256_(rotatedDir1.m_82490_(0.5));
                        bullet1.setColor(color_aura_blue_bullet);
                        bullet1.takeDamageTouhou(!takePlayer);
                        bullet1.takeDamagePlayer(takePlayer);
                        bullet1.bulletType("Rumia");
                        bullet1.m_5602_(mob);
                        bullet1.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet1);

                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                        bullet2.setColor(color_aura_blue_bullet);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament(temperament_aura_blue_bullet);
                        mob.m_9236_().m_7967_(bullet2);
                    }
                    // Unlike the other blocks there is no return here, so after step 29 count
                    // becomes 30 and the check below runs in the same call.
                    count++; partCount++;
                }
            // Reached right after step 29's volley; the cycle has then fired 3 × 64 = 192 rice and
            // 26 × 10 = 260 aura bullets, and partCount stays at 5 until step 3 clears it.
            if (count == 30) {
                    // Завершение атаки
                count = 1;
                cooldown = 20;
            }
        }
    }
}
