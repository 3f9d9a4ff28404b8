/*
 * Client input and tick logic for shooting, spell cards and levelling, subscribed on the Forge
 * event bus. When no shoot key is bound, a right-click on empty air sends one of three server
 * requests, chosen by KeyInputHandler.canShoot(): a normal bullet, a spell-mode toggle or a
 * tactical ability. The static fields carry state between the two handlers. Clicks set cooldowns
 * and flags, while each client tick counts them down, re-arms the toggle, keeps spell mode in line
 * with the synced capabilities and requests level-ups.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.client.ClientKeybinds;
import com.zenlafen.zenlafen_mod.network.RequestSetSpellGaugePacket;
import com.zenlafen.zenlafen_mod.network.RequestSetSpellPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusPacket;
import com.zenlafen.zenlafen_mod.network.TacticalAbilityPacket;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZenlaFen_Events {
    /**
     * Ticks left before the next normal shot. A shot sets it to 15 and each client tick takes one
     * off, so held clicking fires at most once every 15 ticks.
     */
    public static int shotBullet = 0;
    /**
     * While true, the client tick sends a UseSpellCardPacket every tick.
     */
    public static boolean useSpell = false;
    /**
     * Re-armed by every client tick and cleared after a mode-2 click, so spell mode flips at most
     * once between two ticks.
     */
    public static boolean lastClick = false;
    /**
     * Stays true from a gauge refill request until a gauge above 0 is seen, so the tick doesn't
     * turn spell mode off before the server's values arrive.
     */
    public static boolean awaitGauge = false;


    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickEmpty event) {
        Player player = event.getEntity();
        Level world = event.getLevel();
        if(!world.f_46443_) return;

        //射撃キーが未設定の場合のみ右クリックで実行する
        int k = ClientKeybinds.SHOOT_BULLET_KEY.getKey().m_84873_();
        if(k != -1)return;
        //オフハンド使用の設定が有効か、オフハンドが空の場合のみ実行させる
        AtomicBoolean bool = new AtomicBoolean(false);
        // If getOffhandItem() is true, the click passes whatever is held. Otherwise it passes only
        // when m_41619_() is true for m_21206_().
        player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent((cap) -> {
            bool.set( cap.getOffhandItem());
        });
        if(!bool.get() && !player.m_21206_().m_41619_()) {
            return;
        }
        //通常弾の発射
        if (world.f_46443_ && shotBullet == 0 && KeyInputHandler.canShoot() == 1) {
            NetworkHandler.sendToServer(new ShootBulletPacket());
            // クールタイム.セットトリガー
            shotBullet = 15;
        }

        if (KeyInputHandler.canShoot() == 2) {//スペルカード
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                int sg = cap.getSpellGauge();
                int sp = cap.getSpellPoint();
                String soul = cap.getSoul();
                //クリックで切り替え
                if (lastClick && (sp >= 1 || sg >= 1) && !"Null".equals(soul)) {//SG,SPがある && 魂が登録されている
                    useSpell = !useSpell;
                    Minecraft.m_91087_().f_91074_
                            .m_5661_(Component.m_237113_(useSpell?"on":"off"), true);
                    if(useSpell) {
                        //ゲージが空ならSPを1消費してゲージを補充
                        if(sg <= 0) {
                            // Here sg <= 0, so the outer check guarantees sp >= 1 and sp - 1 never
                            // goes negative. Example: with sg 0 and sp 3, this requests a gauge of
                            // 600 and SP 2.
                            awaitGauge = true;
                            NetworkHandler.sendToServer(new RequestSetSpellGaugePacket(600));
                            NetworkHandler.sendToServer(new RequestSetSpellPointPacket(sp - 1));
                        }
                    }
                }
            });
            lastClick = false;

        }

        if(KeyInputHandler.canShoot() == 3){//戦術スキル
            //パケットを送信
            NetworkHandler.sendToServer(new TacticalAbilityPacket());
        }

    }

    //クールタイム等の毎tick処理
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // The cooldown and HUD counters still advance when no player is loaded, because the check
        // below comes after them.
        if (shotBullet > 0) {
            shotBullet--;
        }

        if(HUDOverlay.beforePTime < 20) {
            HUDOverlay.beforePTime++;
        }

        // Clientが存在しているかも確認
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.m_91403_() == null) return;

        if (useSpell) {
            NetworkHandler.sendToServer(new UseSpellCardPacket());
        }

        lastClick = true;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
            int sg = cap.getSpellGauge();
            // Only once the gauge reads above 0 does the wait end, so that an empty gauge can then
            // switch spell mode off and show "off".
            if (sg > 0) awaitGauge = false;
            if (useSpell && sg <= 0 && !awaitGauge) {
                useSpell = false;
                Minecraft.m_91087_().f_91074_
                        .m_5661_(Component.m_237113_("off"), true);
            }
        });
        //ソウルがない or スペルカードの状態でない　の場合弾くように
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent((cap) -> {
            String soul = cap.getSoul();
            if (useSpell && (KeyInputHandler.canShoot() != 2||"Null".equals(soul))) {
                useSpell = false;
                Minecraft.m_91087_().f_91074_
                        .m_5661_(Component.m_237113_("off"), true);
            }
        });

        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            // Status slots: 0 is exp, 1 is the border increment, 2 is the exp border and 3 is
            // status points. Example: exp 120, border 100 and increment 100 request border 200,
            // increment 150 and one more point. The increment stops growing at 1000.
            int currentExp = cap.getStatus(0);
            int currentBorder = cap.getStatus(2);
            int currentIncreaseExp = cap.getStatus(1);
            int currentStatusPoint = cap.getStatus(3);
            //レベルアップ処理(条件：exp >= expの現在境界値)
            if (currentExp >= currentBorder) {
                //expの境界値を増加
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(
                        2,
                        currentBorder + currentIncreaseExp
                ));
                //expの増加値を変更
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(
                        1,
                        Math.min(1000, currentIncreaseExp + 50)));
                //ポイント増加
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(
                        3,
                        currentStatusPoint + 1
                ));
            }

        });
    }

    /**
     * Read-only accessor for the spell-mode flag.
     */
    public static boolean useSpell() {
        return useSpell;
    }
}
