/*
 * Casts a spell for any LivingEntity user: moonKnightRay fires 64 sphere-spread bullets around the
 * user's view and then tries two side lasers, each gated by its own cooldown. Cooldowns live in
 * two static maps keyed by entity UUID and shared by every caller. The server tick handler lowers
 * each entry once per server tick, never below zero, and logout removes that player's entries.
 * Statuses 5 and 6 from the PlayerStatus capability go to every bullet and laser.
 */
package com.zenlafen.zenlafen_mod.spell_card;

import com.zenlafen.zenlafen_mod.capability.PlayerStatus.IPlayerStatus;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.SmallBullet;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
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
public class RumiaSpellCard {

    /**
     * Server ticks left before a user may fire the bullet sphere again.
     */
    private static final Map<UUID, Integer> cooldown = new HashMap<>();
    /**
     * Server ticks left before lasers may fire again, counted separately from the sphere.
     */
    private static final Map<UUID, Integer> cooldownL = new HashMap<>();

    public static void moonKnightRay(LivingEntity user) {
        Level world = user.m_9236_();
        // Nothing, maps included, is touched while world.f_46443_ is true.
        if (world.f_46443_) return;

        UUID id = user.m_20148_();
        // Seeding both maps with 0 puts the user under the tick countdown and gives the checks
        // below a value to read.
        cooldown.putIfAbsent(id, 0);
        cooldownL.putIfAbsent(id, 0);

        Integer cd = cooldown.get(id);
        // A positive value means the sphere fired within the last 20 ticks, and returning here
        // also skips the lasers.
        if (cd != null && cd > 0) return;

        // Statuses are read once per cast and given unchanged to all 64 bullets.
        user.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            IPlayerStatus statusCaps = (IPlayerStatus) cap;
            int lightPower = statusCaps.getStatus(5);
            int darkPower = statusCaps.getStatus(6);
            // 発射する弾の数
            int n = 64;
            // フィボナッチ球体を求めるための黄金角
            double goldenAngle = Math.PI * (3 - Math.sqrt(5));

            // 弾を生成
            for (int i = 0; i < n; i++) {
                // フィボナッチ球体法を使用して球面上で均等に分布するポイントを計算
                double y = 1 - (i / (double) (n - 1)) * 2;  // y: -1から1までの範囲で均等に分布
                // For n = 64, y moves by 2/63 per bullet from 1 to -1, radius keeps each point on
                // the unit sphere, and theta advances by the golden angle.
                double radius = Math.sqrt(1 - y * y);        // 対応するxyの半径
                double theta = goldenAngle * i;              // 黄金角に基づく角度

                // デカルト座標に変換
                double x = Math.cos(theta) * radius;
                double z = Math.sin(theta) * radius;

                Vec3 dir = new Vec3(x, y, z);

                // プレイヤーの視点に基づいて球体/半球体の向きを計算
                Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-user.m_146909_())) // X軸回転
                        .m_82524_((float) Math.toRadians(-user.m_146908_())); // Y軸回転

                // 弾を作成
                SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), world);
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());

                // 弾の速度を設定
                bullet.m_20256_(rotatedDir.m_82490_(1.5)); // 弾の速度

                bullet.setColor(0xFFFF);
                bullet.takeDamagePlayer(false);
                bullet.bulletType("Rumia");
                bullet.powerType("陰気");
                bullet.userStatus(lightPower, darkPower);

                // 弾の所有者をプレイヤーに設定
                bullet.m_5602_(user);

                // 弾をワールドに追加
                world.m_7967_(bullet);
            }

            user.m_9236_().m_5594_(null, user.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.2F, 1F);
        });

        // Set before shootLasers; counted down once per server tick, so the sphere can fire again
        // 20 ticks later.
        cooldown.put(id, 20);
        // Tried on every cast that passed the sphere cooldown, but it returns unless the laser
        // timer is zero. Casting every 20 ticks gives lasers on every fourth cast: 80 / 20.
        shootLasers(user);

    }

    private static void shootLasers(LivingEntity user) {
        Level world = user.m_9236_();
        if (world.f_46443_) return;

        UUID id = user.m_20148_();
        // A null entry is treated like zero.
        Integer cdL = cooldownL.get(id);
        if (cdL != null && cdL > 0) return;

        float baseYaw = user.m_146908_();
        float pitch = user.m_146909_();
        user.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            IPlayerStatus statusCaps = (IPlayerStatus) cap;
            int lightPower = statusCaps.getStatus(5);
            int darkPower = statusCaps.getStatus(6);

            // 左側のレーザー
            NormalLaser leftLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), world);
            leftLaser.setOwner(user); // 所有者を設定
            leftLaser.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), baseYaw - 30, pitch);

            // The forward unit vector is tilted by pitch, then turned by yaw minus 30, matching
            // the yaw given to m_7678_.
            Vec3 leftDir = new Vec3(0, 0, 1).m_82496_((float) Math.toRadians(-pitch)).m_82524_((float) Math.toRadians(-(baseYaw - 30)));
            leftLaser.setFixedDirection(leftDir);
            leftLaser.setColor(0xFFFF);
            leftLaser.takeDamagePlayer(false);
            leftLaser.powerType("陽気");
            leftLaser.userStatus(lightPower, darkPower);
            world.m_7967_(leftLaser);

            // 右側のレーザー
            NormalLaser rightLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), world);
            rightLaser.setOwner(user); // 所有者を設定
            rightLaser.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), baseYaw + 30, pitch);

            Vec3 rightDir = new Vec3(0, 0, 1).m_82496_((float) Math.toRadians(-pitch)).m_82524_((float) Math.toRadians(-(baseYaw + 30)));
            rightLaser.setFixedDirection(rightDir);
            rightLaser.setColor(0xFFFF);
            rightLaser.takeDamagePlayer(false);
            rightLaser.powerType("陽気");
            rightLaser.userStatus(lightPower, darkPower);
            world.m_7967_(rightLaser);
        });
        // クールダウンを設定 (4秒)
        cooldownL.put(id, 80);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only in the END phase lowers each timer once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        // クールダウン関連
        cooldown.replaceAll((uuid, value) -> Math.max(0, value - 1));
        cooldownL.replaceAll((uuid, value) -> Math.max(0, value - 1));

    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping both entries means a returning player starts with no cooldown.
        UUID id = event.getEntity().m_20148_();
        cooldown.remove(id);
        cooldownL.remove(id);
    }
}
