/*
 * Fires the Peerless Seal spell on the server: over a six-call round it shoots magenta, yellow and
 * cyan PeerlessSealBullet entities, and after five rounds a cooldown pauses it. Colors,
 * temperaments and power names are read from SpellcardData.PEERLESS_SEAL once, at class load. All
 * per-UUID state sits in three static maps that only peerlessSeal advances, so the cooldown drops
 * by one per call rather than per tick.
 */
package com.zenlafen.zenlafen_mod.spell_card;

import com.zenlafen.zenlafen_mod.capability.PlayerStatus.IPlayerStatus;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.entity.PeerlessSealBullet;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class ReimuSpellCard {
    // 静的マップを使用してクールダウンを管理
    private static final Map<UUID, Integer> cooldown = new HashMap<>();
    /**
     * Call counter within a round; the shot tests use the value read before this call's increment.
     */
    private static final Map<UUID, Integer> bulletCount = new HashMap<>();
    /**
     * Finished rounds: raised by each cyan shot and cleared on every cooldown call.
     */
    private static final Map<UUID, Integer> count = new HashMap<>();

    /**
     * Parsed once from hex, so FF00FF becomes 16711935. Each bullet name must exist in
     * PEERLESS_SEAL, since a missing one yields null and class initialization fails.
     */
    private static final int color_magenta_bullet = Integer.parseInt(SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").color, 16);
    private static final String temperament_magenta_bullet = SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").temperament;
    private static final String power_magenta_bullet = SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").power;

    private static final int color_yellow_bullet = Integer.parseInt(SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").color, 16);
    private static final String temperament_yellow_bullet = SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").temperament;
    private static final String power_yellow_bullet = SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").power;

    private static final int color_cyan_bullet = Integer.parseInt(SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").color, 16);
    private static final String temperament_cyan_bullet = SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").temperament;
    private static final String power_cyan_bullet = SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").power;

    public static void peerlessSeal(LivingEntity user) {
        Level world = user.m_9236_();
        if (world.f_46443_) return; // サーバー側でのみ実行

        UUID id = user.m_20148_();

        // 初期化
        cooldown.putIfAbsent(id, 0);
        bulletCount.putIfAbsent(id, 0);
        count.putIfAbsent(id, 0);

        Integer cd = cooldown.get(id);
        Integer bc = bulletCount.get(id);
        // These are the values from before this call's updates; the lambda below uses these
        // copies, not the incremented map entry.
        Integer c = count.get(id);

        // Each cooldown call only lowers the cooldown by one and clears the round count, so after
        // a cooldown of 60 is set, the next 60 calls do nothing else.
        if(cd > 0) {
            cooldown.put(id, cd - 1);
            count.put(id, 0);
            return;
        }

        Vec3 look = user.m_20154_();
        // Incremented before the capability check, so this counter advances even when no bullet
        // can be spawned.
        bulletCount.put(id, bc + 1);
        // Bullets start 2 units behind the user along the x and z parts of the look vector; its
        // vertical part is not used for position.
        double offset = -2.0;
        user.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(capability -> {
            {
                IPlayerStatus statusCaps = capability;
                int lightPower = statusCaps.getStatus(5);  // 陽気を取得
                int darkPower = statusCaps.getStatus(6);  // 陰気を取得
                // Across a round, bc reads 0, 1, 2, 3, 4, 5 on successive calls, so magenta fires
                // on the second call, yellow on the fourth and cyan on the sixth.
                if (bc == 1) {
                    PeerlessSealBullet bullet = new PeerlessSealBullet(ZenlaFen_Entities.PEERLESS_SEAL_BULLET.get(), user.m_9236_());
                    bullet.m_7678_(
                            user.m_20185_() + look.f_82479_ * offset,
                            user.m_20188_() - 0.5,
                            user.m_20189_() + look.f_82481_ * offset,
                            user.m_146908_(),
                            user.m_146909_()
                    );
                    // All three shots travel at three times the look vector.
                    bullet.m_20256_(look.m_82490_(3));
                    bullet.m_5602_(user);
                    bullet.setColor(color_magenta_bullet);
                    bullet.setTemperament(temperament_magenta_bullet);
                    bullet.powerType(power_magenta_bullet);
                    bullet.userStatus(lightPower, darkPower);

                    user.m_9236_().m_7967_(bullet);

                    // 弾発射効果音を再生
                    user.m_9236_().m_5594_(null, user.m_20183_(),
                            ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }
                if (bc == 3) {
                    PeerlessSealBullet bullet = new PeerlessSealBullet(ZenlaFen_Entities.PEERLESS_SEAL_BULLET.get(), user.m_9236_());
                    bullet.m_7678_(
                            user.m_20185_() + look.f_82479_ * offset,
                            user.m_20188_() - 0.5,
                            user.m_20189_() + look.f_82481_ * offset,
                            user.m_146908_(),
                            user.m_146909_()
                    );
                    bullet.m_20256_(look.m_82490_(3));
                    bullet.setColor(color_yellow_bullet);
                    bullet.setTemperament(temperament_yellow_bullet);
                    bullet.powerType(power_yellow_bullet);
                    bullet.m_5602_(user);
                    bullet.userStatus(lightPower, darkPower);

                    user.m_9236_().m_7967_(bullet);

                    // 弾発射効果音を再生
                    user.m_9236_().m_5594_(null, user.m_20183_(),
                            ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }
                if (bc == 5) {
                    PeerlessSealBullet bullet = new PeerlessSealBullet(ZenlaFen_Entities.PEERLESS_SEAL_BULLET.get(), user.m_9236_());
                    bullet.m_7678_(
                            user.m_20185_() + look.f_82479_ * offset,
                            user.m_20188_() - 0.5,
                            user.m_20189_() + look.f_82481_ * offset,
                            user.m_146908_(),
                            user.m_146909_()
                    );
                    bullet.m_20256_(look.m_82490_(3));
                    bullet.setColor(color_cyan_bullet);
                    bullet.setTemperament(temperament_cyan_bullet);
                    bullet.powerType(power_cyan_bullet);
                    bullet.m_5602_(user);
                    bullet.userStatus(lightPower, darkPower);

                    user.m_9236_().m_7967_(bullet);
                    // Cyan closes the round: bulletCount returns to 0, replacing the bc+1 stored
                    // earlier, and count becomes c+1.
                    bulletCount.put(id, 0);
                    count.put(id, c + 1);

                    // 弾発射効果音を再生
                    user.m_9236_().m_5594_(null, user.m_20183_(),
                            ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            }
        });
        // Because c is read before this call, this runs on the call after the fifth cyan shot.
        // That call sees bc 0 and fires nothing but leaves bulletCount at 1, so the first call
        // after the 60-call cooldown fires magenta at once.
        if(c >= 5) {
            cooldown.put(id, 60);
        }
    }

}
