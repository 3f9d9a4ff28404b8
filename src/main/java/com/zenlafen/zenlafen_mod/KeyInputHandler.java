/*
 * Turns client key presses into mode changes, action-bar messages, opened screens and requests to
 * the server, and shows a chat line when the player right-clicks a friendly Rumia. The nested
 * ForgeEvents class does all the event work. Its tick handler drains each keybinding and reads the
 * player's capabilities. The outer class's static fields hold this client's left-click mode and
 * bullet type, which other code reads through the getters. Shared flags in ZenlaFen_Events carry
 * the shot cooldown and the spell on/off state between this handler and other code.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.capability.SpellPoint.ISpellPoint;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.ITacticalAbilityType;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.ITouhouWorldSetting;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.client.ClientKeybinds;
import com.zenlafen.zenlafen_mod.client.gui.BulletColorScreen;
import com.zenlafen.zenlafen_mod.client.gui.PlayerStatusScreen;
import com.zenlafen.zenlafen_mod.client.gui.SpellCardScreen;
import com.zenlafen.zenlafen_mod.client.gui.TouhouWorldScreen;
import com.zenlafen.zenlafen_mod.entity.RumiaFriendly;
import com.zenlafen.zenlafen_mod.network.RequestSetSpellGaugePacket;
import com.zenlafen.zenlafen_mod.network.RequestSetSpellPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSelectedBulletTypePacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellSlotPacket;
import com.zenlafen.zenlafen_mod.network.SyncTacticalAbilityTypePacket;
import com.zenlafen.zenlafen_mod.network.TacticalAbilityPacket;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Only client builds load this class. The outer class declares no handlers, so its mod-bus
 * registration adds none, and all handling happens in ForgeEvents on the Forge bus.
 */
@Mod.EventBusSubscriber(modid = "zenlafen",bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyInputHandler {
    //弾が撃てるか, 1 = 通常(左クリックで弾を撃つ), 2 = スペル(左クリックでスペルを使用), 3 = 戦術 , 4 = オフ　
    private static int canShoot = 1;
    //弾のタイプ (1〜4)
    private static int bulletType = 1;
    //左クリックで弾を撃つときのテキスト
    private static final Component TEXT_SHOOT_BULLET = Component.m_237115_("text.zenlafen.shoot_bullet");
    //左クリックでスペルを使用するときのテキスト
    private static final Component TEXT_USE_SPELL_CARD = Component.m_237115_("text.zenlafen.use_spell_card");
    //左クリックで戦術を使用するときのテキスト
    private static final Component TEXT_USE_TACTICAL_ABILITY = Component.m_237115_("text.zenlafen.use_tactical_ability");
    //左クリックをオフにするときのテキスト
    private static final Component TEXT_OFF = Component.m_237115_("text.zenlafen.off");

    @Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeEvents {
        /**
         * Shared generator that picks which of the five Rumia lines is shown.
         */
        private static final Random RAND = new Random();
        /**
         * Ticks left before another right-click on a friendly Rumia may speak. It is set to 20
         * after a line and lowered by one on each client tick that has a player.
         */
        private static int rightCrick = 0;
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            //プレイヤーがいない場合は何もしない
            if(Minecraft.m_91087_().f_91074_ == null){return;}
            // Counts down only while a player exists, because the handler returns earlier
            // otherwise, and it stops at 0.
            if(rightCrick > 0){rightCrick--;}
            //変更したkeybindingを検知するためにwhile
            while(ClientKeybinds.SHOOT_BULLET_KEY.m_90859_()){
                //クライアント側でいろいろ比較するためにローカル変数を用意
                Player player = Minecraft.m_91087_().f_91074_;
                ClientLevel clientWorld = Minecraft.m_91087_().f_91073_;
                //割り当てられたキーの値を取得
                int Mousekey = ClientKeybinds.SHOOT_BULLET_KEY.getKey().m_84873_();
                //キーの値が1でメインハンドに何か持っていた場合処理をreturnする
                if (Mousekey == 1 && !player.m_21205_().m_41619_()) {
                    // This return leaves the whole tick handler, so the toggle, bullet, tactical
                    // and screen keys are not checked on this tick either.
                    return;
                }
                //オフハンド設定が無効でオフハンドに何か持っていた場合処理をreturnする
                AtomicBoolean bool = new AtomicBoolean(false);
                // bool stays false when the player lacks the capability, so an off-hand item then
                // blocks the click just as when the setting is off.
                player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(twsc -> {
                    bool.set(twsc.getOffhandItem());
                });
                if (!bool.get() && !player.m_21206_().m_41619_()) {
                    return;
                }
                //通常時は弾を撃てる
                if(ZenlaFen_Events.shotBullet == 0 && canShoot() == 1){
                    //弾を撃てる
                    NetworkHandler.sendToServer(new ShootBulletPacket());
                    // Setting 15 blocks further shots from this key until shotBullet is 0 again.
                    ZenlaFen_Events.shotBullet = 15;
                }
                //スペルを使用時
                if(canShoot() == 2){
                    // The toggle needs lastClick set, at least one stock or gauge point, and a
                    // soul other than "Null". Example: with stock 3 and gauge 0, turning on sends
                    // a gauge of 600 and a stock of 2. With gauge 50 it only flips useSpell, and
                    // turning off sends nothing.
                    player.getCapability(SpellPointCapability.INSTANCE).ifPresent(spc ->{
                        int spellStun = spc.getSpellGauge();
                        int spellCard = spc.getSpellPoint();
                        String name = spc.getSoul();
                        if(ZenlaFen_Events.lastClick && (spellCard >= 1 || spellStun >= 1) && !"Null".equals(name)) {
                            //1回押すごとに状態が変わる
                            ZenlaFen_Events.useSpell = !ZenlaFen_Events.useSpell;
                            //状態をアクションバーに表示
                            Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_((ZenlaFen_Events.useSpell)?"on":"off"), true);
                            //スペルゲージが0以下の時だけゲージの起動とストックの消費をリクエストする
                            if (ZenlaFen_Events.useSpell && !(spellStun > 0)) {
                                //スペルチャージ起動リクエスト
                                ZenlaFen_Events.awaitGauge = true;
                                // The client only sends requests here: neither the gauge nor the
                                // stock is changed on this side.
                                NetworkHandler.sendToServer(new RequestSetSpellGaugePacket(600));
                                //ストック数を減らすリクエスト
                                NetworkHandler.sendToServer(new RequestSetSpellPointPacket(spellCard - 1));
                            }
                        }
                    });

                    //クリック状態をリセット
                    ZenlaFen_Events.lastClick = false;
                }
                //戦術を使用時
                if(canShoot() == 3){
                    //戦術の使用をサーバーに送る
                    NetworkHandler.sendToServer(new TacticalAbilityPacket());
                }
            }
            //戦術のタイプを変更する
            while(ClientKeybinds.TACTICAL_ABILITY_TOGGLE_KEY.m_90859_()){
                // Cycles the tactical type 1, 2, 3, 4 and back to 1. Any value of 4 or more
                // restarts at 1, and smaller values gain one, so 0 becomes 1. Nothing is sent if
                // the capability is absent.
                Minecraft.m_91087_().f_91074_.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(tatc ->{
                    int type = tatc.getType();
                    if(type < 4){
                        NetworkHandler.sendToServer(new SyncTacticalAbilityTypePacket(type + 1));

                    }else{
                        NetworkHandler.sendToServer(new SyncTacticalAbilityTypePacket(1));
                    }
                });
            }
            //戦術を使用するたびに押すだけ
            while(ClientKeybinds.USE_TACTICAL_ABILITY_KEY.m_90859_()){
                //パケットを使うたびにサーバーに送ってサーバー側で実行
                NetworkHandler.sendToServer(new TacticalAbilityPacket());
            }
            //スペルを使うか弾を打つか戦術系を使うか選択する
            while(ClientKeybinds.SHOOT_TOGGLE_KEY.m_90859_()){
                // canShoot cycles 1, 2, 3, 4 and back to 1, and each step shows the matching text
                // on the action bar.
                if(canShoot < 4){
                    canShoot = canShoot + 1;
                }else{
                    canShoot = 1;
                }
                //左クリック=弾を打つ設定を表示させる
                if(canShoot == 1){
                    //アクションバーに表示する
                    Minecraft.m_91087_().f_91074_.m_5661_(TEXT_SHOOT_BULLET, true);
                }
                //左クリック=スペルを使う設定を表示させる
                if(canShoot == 2){
                    //アクションバーに表示する
                    Minecraft.m_91087_().f_91074_.m_5661_(TEXT_USE_SPELL_CARD, true);
                }
                //左クリック=戦術系を使う設定を表示させる
                if(canShoot == 3){
                    //アクションバーに表示する
                    Minecraft.m_91087_().f_91074_.m_5661_(TEXT_USE_TACTICAL_ABILITY, true);
                }
                //左クリック無効設定を表示させる
                if(canShoot == 4){
                    //アクションバーに表示する
                    Minecraft.m_91087_().f_91074_.m_5661_(TEXT_OFF, true);
                }
            }

            //弾の切り替え処理
            while(ClientKeybinds.BILLET_TOGGLE_KEY.m_90859_()){
                //左クリックで弾を発射モードの時は発射する弾を変える
                if(canShoot == 1){
                    //1〜4を順に切り替える
                    if(bulletType < 4){
                        // Values set through setBulletType outside 1 to 4 are brought back here: 0
                        // becomes 1 and 7 becomes 1.
                        bulletType = bulletType + 1;
                    }else{
                        bulletType = 1;
                    }
                    //選択した弾のタイプをサーバーに送る
                    NetworkHandler.sendToServer(new SyncSelectedBulletTypePacket(bulletType));
                }
                //左クリックでスペルカード使う状態にしているときはスロットを変える
                if(canShoot == 2){
                    //クライアント側のキャップを見る
                    Minecraft.m_91087_().f_91074_.getCapability(SpellPointCapability.INSTANCE).ifPresent(spc ->{
                        String name = spc.getSoul();
                        int slot = spc.getSpellSlot();
                        // Rumia cycles slots 0, 1, 2 and back to 0.
                        if("Rumia".equals(name)){
                            if(slot < 2){
                                NetworkHandler.sendToServer(new SyncSpellSlotPacket(slot + 1));
                            }else{
                                NetworkHandler.sendToServer(new SyncSpellSlotPacket(0));
                            }
                        }
                        // For Cirno, and likewise Reimu below, any slot of 0 or more sends 0, so
                        // the key keeps them on slot 0. Souls not listed send nothing.
                        if("Cirno".equals(name)){
                            if(slot < 0){
                                NetworkHandler.sendToServer(new SyncSpellSlotPacket(slot + 1));
                            }else{
                                NetworkHandler.sendToServer(new SyncSpellSlotPacket(0));
                            }
                        }
                        if("Reimu".equals(name)){
                            if(slot < 0){
                                NetworkHandler.sendToServer(new SyncSpellSlotPacket(slot + 1));
                            }else{
                                NetworkHandler.sendToServer(new SyncSpellSlotPacket(0));
                            }
                        }
                    });
                }
                //左クリックで戦術系使う状態にしているときは戦術のタイプを変える
                if(canShoot == 3){
                    // Same 1-to-4 cycle as the tactical toggle key, reached here when left-click
                    // is in tactical mode.
                    Minecraft.m_91087_().f_91074_.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(tatc ->{
                        int type = tatc.getType();
                        if(type < 4){
                            NetworkHandler.sendToServer(new SyncTacticalAbilityTypePacket(type + 1));
                        }else{
                            NetworkHandler.sendToServer(new SyncTacticalAbilityTypePacket(1));
                        }
                    });
                }
            }
            //色変更スクリーンを開く
            if(ClientKeybinds.OPEN_COLOR_GUI_KEY.m_90859_()){
                // The screen keys use if, not while, so at most one press of each is handled per
                // tick.
                Minecraft.m_91087_().m_91152_(new BulletColorScreen());
            }
            //ステータス画面を開く
            if(ClientKeybinds.OPEN_STATUS_GUI_KEY.m_90859_()){
                Minecraft.m_91087_().m_91152_(new PlayerStatusScreen());
            }
            //スペルカード画面を開く
            if(ClientKeybinds.OPEN_SPELL_CARD_GUI_KEY.m_90859_()) {
                //ローカル変数を扱う
                Player playerEntity = Minecraft.m_91087_().f_91074_;
                Minecraft.m_91087_().m_91152_(new SpellCardScreen());
                //表示するページを選択中のスペルカードに合わせる
                playerEntity.getCapability(SpellPointCapability.INSTANCE).ifPresent(spc -> {
                    String soul = spc.getSoul();
                    // The card name comes from the soul and the current slot, and an empty name
                    // leaves the page at "Top". If the capability is absent, PageName keeps its
                    // previous value.
                    String cardName = SpellcardData.getSpellCardName(soul, spc.getSpellSlot());
                    SpellCardScreen.PageName = "Top";
                    if (!"".equals(cardName)) {
                        SpellCardScreen.PageName = cardName;
                    }

                });

            }
            //東方世界の設定画面を開く
            if(ClientKeybinds.OPEN_ZENLAFEN_SETTING_KEY.m_90859_()){
                Minecraft.m_91087_().m_91152_(new TouhouWorldScreen());
            }
        }

        /**
         * プレイヤがEntityを右クリックしたときに実行する。
         */
        @SubscribeEvent
        public static void onEntityRightClick(PlayerInteractEvent.EntityInteract event) {
            //クライアントのみの処理
            Player player = event.getEntity();
            Level world = event.getLevel();
            // rightCrick is static and counted down by the client tick; this runs only when the
            // level is client-side, so the same client ticks reset the cooldown.
            if (!world.f_46443_ || rightCrick > 0) {
                return;
            }
            // Only RumiaFriendly targets get a line. nextInt(5) gives 0 to 4, so the keys run from
            // saying.zenlafen.rumia.1 to .5. After a line, rightCrick of 20 silences further
            // clicks for 20 client ticks.
            Entity entity = event.getTarget();
            //対象が友好的なルーミアの時
            if (entity instanceof RumiaFriendly) {
                //5種類のセリフからランダムに選ぶ
                int rand = RAND.nextInt(5);
                // チャットメッセージをプレイヤーに表示
                player.m_213846_(Component.m_237115_("saying.zenlafen.rumia." + (rand + 1)));
                //連続で話しかけられないように待ち時間を設定
                rightCrick = 20;
            }
        }
    }
    //canShootの値を取得
    public static int canShoot(){
        // Other code reads the left-click mode here. Inside this class the shoot-key loop calls
        // it, while the toggle code uses the field directly.
        return canShoot;
    }
    //bulletTypeの値を変える
    public static void setBulletType(int i){
        // No range check is made: the value is kept as given, and only the bullet toggle wraps it
        // back into 1 to 4.
        bulletType = i;
    }

    public static int bulletType(){
        // Returns the last selected type. This matches the value most recently sent in
        // SyncSelectedBulletTypePacket unless setBulletType has changed it since.
        return bulletType;
    }
}
