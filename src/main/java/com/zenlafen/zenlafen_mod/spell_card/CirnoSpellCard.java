/*
 * Fires Cirno's spell on the server as bursts of 64 AuraBullet entities spread over a sphere
 * around the user. Three static per-UUID maps hold a short cooldown between bursts, a long
 * cooldown after a full volley, and a burst number that picks the colors. perfectFreeze reads and
 * updates them on each call, the server-tick handler counts both cooldowns down, and the logout
 * handler drops a player's entries.
 */
package com.zenlafen.zenlafen_mod.spell_card;

import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class CirnoSpellCard {
    // 静的マップを使用してクールダウンを管理
    private static final Map<UUID, Integer> cooldown = new HashMap<>();
    /**
     * Long cooldown in ticks, set to 100 once the burst number reaches 30; while it is above zero,
     * perfectFreeze returns at once.
     */
    private static final Map<UUID, Integer> cooldown2 = new HashMap<>();
    /**
     * Burst number starting at 1; it picks the colors and the first moveStopMove argument.
     */
    private static final Map<UUID, Integer> bulletCount = new HashMap<>();


    public static void perfectFreeze(LivingEntity user) {
        Level world = user.m_9236_();
        if (world.f_46443_) return; // サーバー側でのみ実行

        UUID id = user.m_20148_();

        // 初期化
        cooldown.putIfAbsent(id, 0);
        cooldown2.putIfAbsent(id, 0);
        bulletCount.putIfAbsent(id, 1);

        Integer cd = cooldown.get(id);
        Integer cd2 = cooldown2.get(id);
        Integer bc = bulletCount.get(id);

        // 大クールダウン中なら何もしない
        if (cd2 != null && cd2 > 0) return;

        // 小クールダウン中でなく、弾数が上限未満なら発射
        if (cd <= 0 && bc < 30) {

            // 球体全体をランダムに回転させる角度
            float ramRotX = (float)(Math.random() * 45);
            // Random degrees in [0, 45) are added to the user's two view angles below, so each
            // burst's sphere is tilted differently.
            float ramRotY = (float)(Math.random() * 45);
            int n = 64;

            // Golden angle π(3 − √5) ≈ 2.39996 rad.
            double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角を使って均等に分散

            for (int i = 0; i < n; i++) {
                // y falls linearly from 1 at i=0 to -1 at i=63. For i=21, y ≈ 0.333 and radius ≈
                // 0.943, so x² + y² + z² = 1 and every dir is a unit vector.
                double y = 1 - (double) i / (n - 1) * 2;  // yは 1 から -1
                double radius = Math.sqrt(1 - y * y);    // その高さでの円の半径
                double theta = goldenAngle * i;          // 黄金角を使って角度を決定

                // xとzを計算
                double x = Math.cos(theta) * radius;
                double z = Math.sin(theta) * radius;

                // 方向ベクトルを作成
                Vec3 dir = new Vec3(x, y, z);

                // プレイヤーの視線方向に合わせて回転させる
                Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-user.m_146909_() + ramRotY))
                        .m_82524_((float) Math.toRadians(-user.m_146908_() + ramRotX));


                // 弾を生成して速度を設定
                AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                // Bullets are spawned only inside this callback, so a user without
                // PlayerStatusCapability fires nothing but still plays the sound and advances its
                // counters.
                user.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(statusCaps -> {
                    int lightPower = statusCaps.getStatus(5);  // 陽気を取得
                    int darkPower = statusCaps.getStatus(6);  // 陰気を取得

                    bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(2.0));
                    int color = 0x16FF;
                    bullet.powerType("陰気");
                    bullet.setTemperament("Sui");
                    // Later tests override earlier ones, so the last matching divisor in the order
                    // 2, 3, 4, 5 wins: bc=6 is green, bc=12 yellow and bc=20 orange, while bc=1 or
                    // 7 stays blue.
                    if (bc % 2 == 0) {
                        color = 0XFF0000;
                        bullet.powerType("陽気");
                        bullet.setTemperament("Ka");
                    }
                    if (bc % 3 == 0) {
                        color = 0X02DD00;
                        bullet.powerType("陰気");
                        bullet.setTemperament("Moku");
                    }
                    if (bc % 4 == 0) {
                        color = 0XFFFB00;
                        bullet.powerType("陽気");
                        bullet.setTemperament("Niti");
                    }
                    if (bc % 5 == 0) {
                        color = 0XFFD000;
                        bullet.powerType("陽気");
                        bullet.setTemperament("Do");
                    }
                    bullet.setColor(color);
                    bullet.userStatus(lightPower, darkPower);
                    bullet.m_5602_(user);
                    float ramRotM2 = (float)(Math.random() * 360);
                    // The first argument shrinks as the bursts go on, from 68 at bc=1 to 12 at
                    // bc=29.
                    bullet.moveStopMove((35 - bc) * 2, 20, 0XDBDEE0, 100, 1.0f, ramRotM2);
                    user.m_9236_().m_7967_(bullet);
                });
            }
            // 弾発射効果音を再生
            user.m_9236_().m_5594_(null, user.m_20183_(),
                    ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

            // クールダウンを設定
            cooldown.put(id, 2);
            // With the short cooldown at 2 and one decrement per server tick, the next burst can
            // fire two ticks later.
            bulletCount.put(id, bc + 1);
        }
        // Reached when bc is 30, on the call after burst 29, where nothing fired. A volley is
        // therefore 29 bursts, followed by 100 ticks of rest and a restart at 1.
        if(bc >= 30) {
            cooldown2.put(id, 100);
            bulletCount.put(id, 1);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acting only in the END phase makes each server tick lower every value once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // すべてのプレイヤーに対してクールダウンを減らす
        cooldown.replaceAll((uuid, value) -> Math.max(0, value - 1));
        cooldown2.replaceAll((uuid, value) -> Math.max(0, value - 1));
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID id = event.getEntity().m_20148_();
        // Removing all three entries means the player's next call re-initializes them to zero
        // cooldowns and burst 1.
        cooldown.remove(id);
        cooldown2.remove(id);
        bulletCount.remove(id);
    }
}
