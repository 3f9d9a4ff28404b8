/*
 * Drives a looping bullet pattern for any living entity, running one step per call of demarcation
 * and keeping each user's progress in three static maps keyed by the user's UUID. Steps 1 to 3
 * each fire a 64-bullet sphere of rice bullets and set a 10-tick cooldown. Steps 4 to 29 each fire
 * a fan of ten aura bullets with no cooldown, so consecutive calls sweep the fan 18 degrees at a
 * time. Step 30 returns to step 1 behind a 20-tick cooldown. onServerTick lowers every cooldown
 * once per server tick, and onPlayerLogout drops a player's entries so their next cast starts
 * over.
 */
package com.zenlafen.zenlafen_mod.spell_card.RumiaSpellCard;

import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class Demarcation {
    /**
     * Ticks left before demarcation may act again for a user. 0 means ready; demarcation only
     * raises it, and onServerTick lowers it without going below 0.
     */
    private static final Map<UUID, Integer> cooldown = new HashMap<>();
    /**
     * Current step of the pattern, 1 to 30. Every call that passes the cooldown check moves it on
     * by exactly one, and step 30 puts it back to 1.
     */
    private static final Map<UUID, Integer> count = new HashMap<>();
    /**
     * Angular position inside the current fan sweep. It is set to 0 at step 3 and at steps 10, 15,
     * 20 and 25, and goes up by one per fan step, so it runs 0 to 5 in steps 4 to 9 and 0 to 4 in
     * each later sweep.
     */
    private static final Map<UUID, Integer> partCount = new HashMap<>();

    /**
     * The colour text is parsed as base 16 when the class loads, so it must be hex that fits a
     * positive int. For example, "FFFFFF" gives 16777215. Any other text makes parseInt throw
     * NumberFormatException, and the class then fails to initialise.
     */
    private static final int color_rice_cyan_bullet =
            Integer.parseInt(SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").color, 16);
    /**
     * The temperament and power strings are passed unchanged to every cyan rice bullet of step 1.
     */
    private static final String temperament_rice_cyan_bullet =
            SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").temperament;
    private static final String power_rice_cyan_bullet =
            SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").power;

    /**
     * The green settings are shared by steps 2 and 3. Those steps use the same sphere as step 1
     * and differ only in these values and in the rotate value given to each bullet.
     */
    private static final int color_rice_green_bullet =
            Integer.parseInt(SpellcardData.DEMARCATION.bullet("rice_green_bullet").color, 16);
    private static final String temperament_rice_green_bullet =
            SpellcardData.DEMARCATION.bullet("rice_green_bullet").temperament;
    private static final String power_rice_green_bullet =
            SpellcardData.DEMARCATION.bullet("rice_green_bullet").power;

    /**
     * These are used by every aura bullet fired in steps 4 to 29.
     */
    private static final int color_aura_blue_bullet =
            Integer.parseInt(SpellcardData.DEMARCATION.bullet("aura_blue_bullet").color, 16);
    private static final String temperament_aura_blue_bullet =
            SpellcardData.DEMARCATION.bullet("aura_blue_bullet").temperament;
    private static final String power_aura_blue_bullet =
            SpellcardData.DEMARCATION.bullet("aura_blue_bullet").power;

    /**
     * Each call that gets past the cooldown check runs exactly one step for user, chosen by the
     * stored count, and then stores the next step. Because the checks below compare the local
     * countValue, a block that stores count + 1 cannot trigger the next block in the same call.
     */
    public static void demarcation(LivingEntity user) {
        Level world = user.m_9236_();
        // Does nothing when the level's f_46443_ flag is set, so bullets are spawned and the maps
        // are changed only when the flag is false.
        if (world.f_46443_) return;

        UUID id = user.m_20148_();
        // These are first-use defaults: the user is ready at once and starts at step 1. partCount
        // begins at 1, but step 3 overwrites it with 0 before any fan reads it.
        cooldown.putIfAbsent(id, 0);
        count.putIfAbsent(id, 1);
        partCount.putIfAbsent(id, 1);

        // The three values are read once here. Later puts in this call do not change these locals,
        // so every branch below uses the values from the start of the call, except that the
        // partCount resets at 10, 15, 20 and 25 set the local too.
        Integer cooldownValue = cooldown.get(id);
        Integer countValue = count.get(id);
        Integer partCountValue = partCount.get(id);

        // Returns before count is touched, so a call made during the cooldown neither fires nor
        // moves the pattern on.
        if (cooldownValue > 0) return;

        // スパイラル攻撃の実行部分 水色の光
        if (countValue == 1) {
            // Step 1 spreads 64 directions over a unit sphere with the golden-angle spiral. y
            // falls evenly from 1 to -1, and each point turns π(3 − √5), about 137.5 degrees,
            // further around the y axis, which gives a near-even spread.
            int n = 64; // 生成する弾の数
            double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角を計算

            for (int i = 0; i < n; i++) {
                // カリト座標系上の点を生成
                double y = 1 - (i / (double)(n - 1)) * 2; // y は1から-1の範囲
                // At i = 0, y = 1 and radius = 0, so the first direction is straight along +y
                // before rotation. At i = 63 it is straight along -y. Every direction has length
                // 1, because radius² + y² = 1.
                double radius = Math.sqrt(1 - y * y); // その y における半径

                double theta = goldenAngle * i; // 黄金角による方位角
                double x = Math.cos(theta) * radius; // x座標
                double z = Math.sin(theta) * radius; // z座標

                // 3Dベクトルを生成し、発射方向に調整
                Vec3 dir = new Vec3(x, y, z);

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_(); // 水平方向の回転
                float pitch = -user.m_146909_(); // 垂直方向の回転
                // The point is turned by the negated pitch through m_82496_ and then by the
                // negated yaw through m_82524_. Every bullet in the call uses the same angles.
                // Swapping the two calls would give other directions, since rotations about
                // different axes do not commute.
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                //ライス弾を生成
                RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), user.m_9236_());
                // Every bullet of the step starts at the same point, built from the user's
                // m_20185_, m_20188_ and m_20189_ values and the user's two angles.
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                // Scaling the unit direction by 0.5 gives every sphere bullet the same starting
                // speed of 0.5.
                bullet.m_20256_(rotatedDir.m_82490_(0.5)); // 回転後の向きへ飛ばす
                int delay = 20;
                int times = 1;
                int lifeTime = 100;
                float speed = 0.5f;
                float rotate = i % 2 == 0 ? 80 : -80; // 半分の弾を逆回転
                // moveStopMove receives delay 20, times 1, lifetime 100, speed 0.5 and a rotate
                // value of 80 for even i and -80 for odd i. Neighbouring points along the spiral
                // therefore get opposite signs.
                bullet.moveStopMove(delay, times, lifeTime, speed, rotate);
                bullet.setColor(color_rice_cyan_bullet);
                bullet.setTemperament(temperament_rice_cyan_bullet);
                bullet.powerType(power_rice_cyan_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user); // 発射者をセット
                user.m_9236_().m_7967_(bullet); // 弾をワールドに追加
            }
            // Moves on to step 2 and sets a 10-tick cooldown. Since onServerTick lowers it by one
            // per tick, the next sphere fires only after those ticks have passed.
            count.put(id, countValue + 1);
            cooldown.put(id, 10);
        } // スパイラル2 緑の光
        else if (countValue == 2) {
            // Step 2 repeats the step-1 sphere with the green colour, temperament and power.
            int n = 64; // 生成する弾の数
            double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角を計算

            for (int i = 0; i < n; i++) {
                // カリト座標系上の点を生成
                double y = 1 - (i / (double)(n - 1)) * 2; // y は1から-1の範囲
                double radius = Math.sqrt(1 - y * y); // その y における半径

                double theta = goldenAngle * i; // 黄金角による方位角
                double x = Math.cos(theta) * radius; // x座標
                double z = Math.sin(theta) * radius; // z座標

                // 3Dベクトルを生成し、発射方向に調整
                Vec3 dir = new Vec3(x, y, z);

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_(); // 水平方向の回転
                float pitch = -user.m_146909_(); // 垂直方向の回転
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                //ライス弾を生成
                RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), user.m_9236_());
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet.m_20256_(rotatedDir.m_82490_(0.5)); // 回転後の向きへ飛ばす
                int delay = 20;
                int times = 1;
                int lifeTime = 100;
                float speed = 0.5f;
                float rotate = n % 2 == 0 ? 80 : -80; // n は偶数なので全弾同じ向きに回転
                bullet.moveStopMove(delay, times, lifeTime, speed, rotate);
                bullet.setColor(color_rice_green_bullet);
                bullet.setTemperament(temperament_rice_green_bullet);
                bullet.powerType(power_rice_green_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user); // 発射者をセット
                user.m_9236_().m_7967_(bullet); // 弾をワールドに追加
            }
            count.put(id, countValue + 1);
            cooldown.put(id, 10);
        } // スパイラル3 緑の光
        else if (countValue == 3) {
            // Step 3 fires the same sphere as step 2.
            int n = 64; // 生成する弾の数
            double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角を計算

            for (int i = 0; i < n; i++) {
                // カリト座標系上の点を生成
                double y = 1 - (i / (double)(n - 1)) * 2; // y は1から-1の範囲
                double radius = Math.sqrt(1 - y * y); // その y における半径

                double theta = goldenAngle * i; // 黄金角による方位角
                double x = Math.cos(theta) * radius; // x座標
                double z = Math.sin(theta) * radius; // z座標

                // 3Dベクトルを生成し、発射方向に調整
                Vec3 dir = new Vec3(x, y, z);

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_(); // 水平方向の回転
                float pitch = -user.m_146909_(); // 垂直方向の回転
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                //ライス弾を生成
                RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), user.m_9236_());
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet.m_20256_(rotatedDir.m_82490_(0.5)); // 回転後の向きへ飛ばす
                int delay = 20;
                int times = 1;
                int lifeTime = 100;
                float speed = 0.5f;
                float rotate = n % 2 == 0 ? 80 : -80; // n は偶数なので全弾同じ向きに回転
                bullet.moveStopMove(delay, times, lifeTime, speed, rotate);
                bullet.setColor(color_rice_green_bullet);
                bullet.setTemperament(temperament_rice_green_bullet);
                bullet.powerType(power_rice_green_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user); // 発射者をセット
                user.m_9236_().m_7967_(bullet); // 弾をワールドに追加
            }
            count.put(id, countValue + 1);
            cooldown.put(id, 10);
            // Zeroing partCount here makes step 4 start its sweep at the base angle. Without this,
            // a first cast would begin one 18-degree step further on, because partCount is created
            // as 1.
            partCount.put(id, 0);
        } // 左回転の扇形にオーラ沁みを放射
        else if (countValue >= 4 && countValue <= 9) {
            // Steps 4 to 9 fire five pairs of aura bullets, one pair for each height. Each fan
            // uses the angle π/3 + 0.1π·partCount around the y axis. These steps set no cooldown,
            // so each following call fires the next fan.
            for (int i = 0; i < 5; i++) {
                // 中心線を基準に扇形に広がる角度を計算
                double y = (i / 2.0) - 1; // iの値を-1から1に変換
                // Worked example: with partCount 0 the angle is 60 degrees, giving x = 0.5 and z ≈
                // 0.866, and the partner bullet is at 78 degrees. With partCount 5 the pair sits
                // at 150 and 168 degrees.
                double x = Math.cos(Math.PI*0.1*partCountValue + Math.PI/3);
                double z = Math.sin(Math.PI*0.1*partCountValue + Math.PI/3);
                // maxCut2 and maxCut4 use the angle one step ahead. The second bullet of each fan
                // therefore points where the first bullet of the next fan will point.
                double maxCut2 = Math.cos(Math.PI*0.1*(partCountValue + 1) + Math.PI/3);
                double maxCut4 = Math.sin(Math.PI*0.1*(partCountValue + 1) + Math.PI/3);

                // The horizontal part has length 1 while y takes the values -1, -0.5, 0, 0.5 and
                // 1, so the vector's length is √(1 + y²). After the 0.5 scale, the speed is 0.5 at
                // y = 0 and about 0.707 at y = ±1.
                Vec3 dir = new Vec3(x, y, z); // ベクトルを生成
                Vec3 dir2 = new Vec3(maxCut2, y, maxCut4); // ベクトルを生成

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_();
                float pitch = -user.m_146909_();
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));
                Vec3 rotatedDir2 = dir2
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                // 青い弾を生成
                AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                // The two bullets of a pair get identical colour, temperament, power, type and
                // owner, and differ only in their velocity.
                AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet.m_20256_(rotatedDir.m_82490_(0.5));
                bullet.setColor(color_aura_blue_bullet);
                bullet.setTemperament(temperament_aura_blue_bullet);
                bullet.powerType(power_aura_blue_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user);
                user.m_9236_().m_7967_(bullet);

                bullet2.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                bullet2.setColor(color_aura_blue_bullet);
                bullet2.setTemperament(temperament_aura_blue_bullet);
                bullet2.powerType(power_aura_blue_bullet);
                bullet2.bulletType("Rumia");
                bullet2.m_5602_(user);
                user.m_9236_().m_7967_(bullet2);
            }
            // Fan steps move count and partCount on together and leave the cooldown at 0, so the
            // next call goes on without waiting.
            count.put(id, countValue + 1);
            partCount.put(id, partCountValue + 1);
        }
        // The partCount reset at 10, 15, 20 and 25 comes before the matching range check. Those
        // ranges open with the same count value, so both blocks run in the same call, and the
        // opening fan of each range fires from step 0.
        if (countValue == 10) {
            partCount.put(id, partCountValue = 0);
        }
        // 左右分離散弾 隙間射出
        if (countValue >= 10 && countValue <= 14) {
            // Steps 10 to 14 use the same angle formula as steps 4 to 9 but stop after five steps.
            // The first bullets cover 60 to 132 degrees and the partner bullets 78 to 150 degrees.
            for (int i = 0; i < 5; i++) {
                // 中心線を基準に扇形に広がる角度を計算
                double y = (i / 2.0) - 1; // iの値を-1から1に変換
                double x = Math.cos(Math.PI*0.1*partCountValue + Math.PI/3);
                double z = Math.sin(Math.PI*0.1*partCountValue + Math.PI/3);
                double maxCut2 = Math.cos(Math.PI*0.1*(partCountValue + 1) + Math.PI/3);
                double maxCut4 = Math.sin(Math.PI*0.1*(partCountValue + 1) + Math.PI/3);

                Vec3 dir = new Vec3(x, y, z); // ベクトルを生成
                Vec3 dir2 = new Vec3(maxCut2, y, maxCut4); // ベクトルを生成

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_();
                float pitch = -user.m_146909_();
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));
                Vec3 rotatedDir2 = dir2
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                // 青い弾を生成
                AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet.m_20256_(rotatedDir.m_82490_(0.5));
                bullet.setColor(color_aura_blue_bullet);
                bullet.setTemperament(temperament_aura_blue_bullet);
                bullet.powerType(power_aura_blue_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user);
                user.m_9236_().m_7967_(bullet);

                bullet2.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                bullet2.setColor(color_aura_blue_bullet);
                bullet2.setTemperament(temperament_aura_blue_bullet);
                bullet2.powerType(power_aura_blue_bullet);
                bullet2.bulletType("Rumia");
                bullet2.m_5602_(user);
                user.m_9236_().m_7967_(bullet2);
            }
            // Storing count + 1 at step 14 leaves countValue at 14 for the rest of the call, so
            // the step-15 reset below waits for the next call.
            count.put(id, countValue + 1);
            partCount.put(id, partCountValue + 1);
        }
        if (countValue == 15) {
            partCount.put(id, partCountValue = 0);
        }
        // 右回転の扇形にオーラ沁みを放射
        if (countValue >= 15 && countValue <= 19) {
            // Steps 15 to 19 negate the angle, which mirrors the sweep across the x axis. The fan
            // runs from -60 degrees down to -150 degrees for the last partner bullet, so z is
            // negative where the earlier fans had it positive.
            for (int i = 0; i < 5; i++) {
                // 中心線を基準に扇形に広がる角度を計算
                double y = (i / 2.0) - 1; // iの値を-1から1に変換
                // Worked example: with partCount 0, x = cos(-60°) = 0.5 and z = sin(-60°) ≈
                // -0.866. The partner bullet is at -78 degrees.
                double x = Math.cos(-Math.PI*0.1*partCountValue - Math.PI/3);
                double z = Math.sin(-Math.PI*0.1*partCountValue - Math.PI/3);
                double maxCut2 = Math.cos(-Math.PI*0.1*(partCountValue + 1) - Math.PI/3);
                double maxCut4 = Math.sin(-Math.PI*0.1*(partCountValue + 1) - Math.PI/3);

                Vec3 dir = new Vec3(x, y, z); // ベクトルを生成
                Vec3 dir2 = new Vec3(maxCut2, y, maxCut4); // ベクトルを生成

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_();
                float pitch = -user.m_146909_();
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));
                Vec3 rotatedDir2 = dir2
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                // 青い弾を生成
                AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet.m_20256_(rotatedDir.m_82490_(0.5));
                bullet.setColor(color_aura_blue_bullet);
                bullet.setTemperament(temperament_aura_blue_bullet);
                bullet.powerType(power_aura_blue_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user);
                user.m_9236_().m_7967_(bullet);

                bullet2.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                bullet2.setColor(color_aura_blue_bullet);
                bullet2.setTemperament(temperament_aura_blue_bullet);
                bullet2.powerType(power_aura_blue_bullet);
                bullet2.bulletType("Rumia");
                bullet2.m_5602_(user);
                user.m_9236_().m_7967_(bullet2);
            }
            count.put(id, countValue + 1);
            partCount.put(id, partCountValue + 1);
        }
        if (countValue == 20) {
            partCount.put(id, partCountValue = 0);
        }
        // 左右分離散弾 隙間射出
        if (countValue >= 20 && countValue <= 24) {
            // Steps 20 to 24 fire exactly the same fans as steps 10 to 14.
            for (int i = 0; i < 5; i++) {
                // 中心線を基準に扇形に広がる角度を計算
                double y = (i / 2.0) - 1; // iの値を-1から1に変換
                double x = Math.cos(Math.PI*0.1*partCountValue + Math.PI/3);
                double z = Math.sin(Math.PI*0.1*partCountValue + Math.PI/3);
                double maxCut2 = Math.cos(Math.PI*0.1*(partCountValue + 1) + Math.PI/3);
                double maxCut4 = Math.sin(Math.PI*0.1*(partCountValue + 1) + Math.PI/3);

                Vec3 dir = new Vec3(x, y, z); // ベクトルを生成
                Vec3 dir2 = new Vec3(maxCut2, y, maxCut4); // ベクトルを生成

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_();
                float pitch = -user.m_146909_();
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));
                Vec3 rotatedDir2 = dir2
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                // 青い弾を生成
                AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet.m_20256_(rotatedDir.m_82490_(0.5));
                bullet.setColor(color_aura_blue_bullet);
                bullet.setTemperament(temperament_aura_blue_bullet);
                bullet.powerType(power_aura_blue_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user);
                user.m_9236_().m_7967_(bullet);

                bullet2.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                bullet2.setColor(color_aura_blue_bullet);
                bullet2.setTemperament(temperament_aura_blue_bullet);
                bullet2.powerType(power_aura_blue_bullet);
                bullet2.bulletType("Rumia");
                bullet2.m_5602_(user);
                user.m_9236_().m_7967_(bullet2);
            }
            count.put(id, countValue + 1);
            partCount.put(id, partCountValue + 1);
        }
        if (countValue == 25) {
            partCount.put(id, partCountValue = 0);
        }
        // 右回転の扇形にオーラ沁みを放射
        if (countValue >= 25 && countValue <= 29) {
            // Steps 25 to 29 fire exactly the same mirrored fans as steps 15 to 19.
            for (int i = 0; i < 5; i++) {
                // 中心線を基準に扇形に広がる角度を計算
                double y = (i / 2.0) - 1; // iの値を-1から1に変換
                double x = Math.cos(-Math.PI*0.1*partCountValue - Math.PI/3);
                double z = Math.sin(-Math.PI*0.1*partCountValue - Math.PI/3);
                double maxCut2 = Math.cos(-Math.PI*0.1*(partCountValue + 1) - Math.PI/3);
                double maxCut4 = Math.sin(-Math.PI*0.1*(partCountValue + 1) - Math.PI/3);

                Vec3 dir = new Vec3(x, y, z); // ベクトルを生成
                Vec3 dir2 = new Vec3(maxCut2, y, maxCut4); // ベクトルを生成

                // プレイヤーの視線方向に基づいて回転（Yaw と Pitch）
                float yaw = -user.m_146908_();
                float pitch = -user.m_146909_();
                Vec3 rotatedDir = dir
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));
                Vec3 rotatedDir2 = dir2
                        .m_82496_((float) Math.toRadians(pitch))
                        .m_82524_((float) Math.toRadians(yaw));

                // 青い弾を生成
                AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                AuraBullet bullet2 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet.m_20256_(rotatedDir.m_82490_(0.5));
                bullet.setColor(color_aura_blue_bullet);
                bullet.setTemperament(temperament_aura_blue_bullet);
                bullet.powerType(power_aura_blue_bullet);
                bullet.bulletType("Rumia");
                bullet.m_5602_(user);
                user.m_9236_().m_7967_(bullet);

                bullet2.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                bullet2.m_20256_(rotatedDir2.m_82490_(0.5));
                bullet2.setColor(color_aura_blue_bullet);
                bullet2.setTemperament(temperament_aura_blue_bullet);
                bullet2.powerType(power_aura_blue_bullet);
                bullet2.bulletType("Rumia");
                bullet2.m_5602_(user);
                user.m_9236_().m_7967_(bullet2);
            }
            count.put(id, countValue + 1);
            partCount.put(id, partCountValue + 1);
        }
        // Step 30 fires nothing. It sends the user back to step 1 behind a 20-tick cooldown.
        // partCount is left at 5 here because step 3 resets it before the next fans.
        if (countValue == 30) {
            count.put(id, 1); // スパイラル攻撃に戻る
            cooldown.put(id, 20);
        }
    }

    /**
     * Acts only in the END phase and returns early in the other phase, so each server tick lowers
     * every cooldown exactly once.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Lowers every stored cooldown, clamped at 0, including those of users who have stopped
        // casting. count and partCount are not touched, so a later call carries on from the stored
        // step rather than restarting.
        cooldown.replaceAll((uuid, value) -> Math.max(0, value - 1));
    }

    /**
     * Only player logouts clear state here, so entries for other living entities stay in the maps.
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID id = event.getEntity().m_20148_();
        // With all three keys removed, the next call for this UUID recreates them with the
        // first-use defaults and starts again at step 1.
        cooldown.remove(id);
        count.remove(id);
        partCount.remove(id);
    }
}
