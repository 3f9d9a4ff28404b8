/*
 * Drives per-tick gameplay state for players from Forge tick events. A server tick stores the
 * current calendar month in SeasonManager and broadcasts it. Each player tick runs the armor and
 * magatama effect timers and advances a portal counter kept in the player's persistent data. It
 * also refills magical power, drains the spell gauge, turns points into spell points, rewrites
 * temperaments from the chosen soul, and grants or removes flight. State is shared through
 * capabilities and through static maps keyed by player UUID, so per-player timers last between
 * ticks but only in memory.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.armorItem.CirnoSClothesArmorItem;
import com.zenlafen.zenlafen_mod.armorItem.RumiaSClothesArmorItem;
import com.zenlafen.zenlafen_mod.block.GensokyoPortalBlock;
import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.item.Magatama.HealMagatama;
import com.zenlafen.zenlafen_mod.item.Magatama.RecoveryMagicalMagatama;
import com.zenlafen.zenlafen_mod.item.Magatama.SpeedMagatama;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.network.SyncPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSeasonPacket;
import com.zenlafen.zenlafen_mod.network.SyncSoulPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellGaugePacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellPointPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncTemperamentToClientPacket;
import com.zenlafen.zenlafen_mod.world.ZenlaFen_Dimensions;
import com.zenlafen.zenlafen_mod.world.ZenlaFen_Teleporters;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Registered on the Forge event bus for mod id zenlafen; every handler and map is static, so one
 * copy of each map serves all players on the server.
 */
@Mod.EventBusSubscriber(modid = "zenlafen")
public class ServerTickHandler {

    private static int tickStatusCheck = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the month is read and sent once per tick rather than
        // for both phases.
        if (event.phase == TickEvent.Phase.END) {

            // 現在の月を取得
            LocalDateTime now = LocalDateTime.now();
            // getMonthValue gives 1 to 12 from the server machine's local clock, not from in-game
            // time, and the value is broadcast to every client each tick even when it has not
            // changed.
            int month = now.getMonthValue();
            // 月を更新
            SeasonManager.setMonth(month);

            // クライアントに同期
            NetworkHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new SyncSeasonPacket(month));

        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The START phase is ignored, so every counter below advances exactly once per player
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        // All the state work below runs only when the level's m_5776_ check is false; the cast to
        // ServerPlayer further down sits inside this branch.
        if (!event.player.m_9236_().m_5776_()) {

            new ServerTickHandler();

            // Armor tick
            onArmorTick(ItemStack.f_41583_, event.player.m_9236_(), event.player);

            // Magatama tick
            onMagatamaTick(event.player.m_9236_(), event.player);

            ServerPlayer playerS = (ServerPlayer) event.player;

            // Portal state lives in the player's persistent NBT under the keys inGensokyoPortal
            // and portalTime.
            CompoundTag data = playerS.getPersistentData();
            //PortalBlock to another dimension & new portal
            boolean inPortal = data.m_128471_("inGensokyoPortal");

            // The flag is cleared at the end of this branch on every tick, so portalTime keeps
            // rising only while the flag is set again each tick; one tick without it drops to the
            // else branch and zeroes the count.
            if (inPortal) {

                int time = data.m_128451_("portalTime") + 1;
                data.m_128405_("portalTime", time);

                // Trace: the teleport fires on the tick the count reaches 101, then portalTime is
                // set to 200, so the next tick reads 201 and the window is not hit again until the
                // count has gone back to 0.
                if (time > 100 && time < 140) { // 5 sec
                    // Which dimension the player is leaving
                    boolean fromOverworld = playerS.m_9236_().m_46472_() == Level.f_46428_;
                    boolean fromGensokyo = playerS.m_9236_().m_46472_() == ZenlaFen_Dimensions.GENSOKYO_DIMENSION_KEY;

                    // From any dimension other than these two, neither teleport runs, but the
                    // portal lookup and build below still act at the player's current position.
                    if (fromOverworld) {
                        ZenlaFen_Teleporters.teleportToMyDimension(playerS);
                    } else if (fromGensokyo) {
                        ZenlaFen_Teleporters.teleportToOverworld(playerS);
                    }

                    // newly Setting tp & portal
                    BlockPos newPos = playerS.m_20183_();
                    Direction facing = playerS.m_6350_();

                    // Reusing a portal within 20 blocks on each axis keeps repeated trips from
                    // building a new frame each time.
                    BlockPos existingPortal = findNearbyPortal(playerS.m_9236_(), newPos, 20);
                    if (existingPortal != null) {
                        // Puts the player at the horizontal centre of the found portal block, one
                        // block above it.
                        playerS.m_6021_(existingPortal.m_123341_() + 0.5, existingPortal.m_123342_() + 1, existingPortal.m_123343_() + 0.5);
                    } else {

                        // The frame starts one block below the player's feet, so the player stands
                        // on the bottom frame row, in the first portal column.
                        BlockPos portalBase = newPos.m_6625_(1);

                        // The frame is built in place and replaces whatever blocks fill its 4 by 5
                        // area.
                        createPortalAt(playerS.m_9236_(), portalBase, facing);

                    }

                    // 200 lies past the 101 to 139 window, so the player is not sent back while
                    // still standing in the new portal.
                    data.m_128405_("portalTime", 200); // Setting time
                }

                data.m_128379_("inGensokyoPortal", false); // enter flag reset
            } else {
                data.m_128405_("portalTime", 0); // Setting time
            }

            // Magical Power gauge
            event.player.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(cap -> {
                event.player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(capPS -> {

                    int cd = cap.getCoolDown();
                    // Status index 7 serves as the magical power ceiling.
                    int mpMax = capPS.getStatus(7);

                    // The cooldown counts 0 to 10, so one point is gained every 11 ticks: mp 49
                    // with max 50 becomes 50, and at 50 it stays 50. Math.min also pulls a value
                    // above the ceiling down to it. A sync packet goes out only on the refill
                    // tick.
                    if(cd >= 10){
                        int mp = cap.getMagicalPower();
                        cap.setMagicalPower(Math.min(mp + 1, mpMax));
                        cap.setCoolDown(0);
                        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                                new SyncMagicalPowerPacket(cap.getMagicalPower()));
                    }else{
                        cap.setCoolDown(cd + 1);
                    }
                });
            });

            // Spell Gauge
            event.player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {

                int sg = cap.getSpellGauge();
                // Drains one per tick with a floor of 0, and the result is synced every tick even
                // when it is already 0.
                cap.setSpellGauge(Math.max(0, sg - 1));

                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                        new SyncSpellGaugePacket(cap.getSpellGauge()));
            });

            // Spell Point/ Point
            event.player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                int p = cap.getPoint();
                int sp = cap.getSpellPoint();

                // Each 100 points buy one spell point, capped at 8. The point counter is zeroed,
                // not reduced by 100, so 130 points give one spell point and leave 0, and points
                // are still spent when spell points are already at 8.
                if (p >= 100) {
                    cap.setSpellPoint(Math.min(8, sp + 1));

                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                            new SyncSpellPointPacket(cap.getSpellPoint()));

                    cap.setPoint(0);
                }

                // Point and soul are sent every tick whether or not they changed.
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                        new SyncPointPacket(cap.getPoint()));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                        new SyncSoulPacket(cap.getSoul()));
            });

            // 管理するプレイヤーのIDを取得
            UUID id = event.player.m_20148_();

            // フライ時間とソウル情報の初期化
            flyingTime.putIfAbsent(id, 0);
            // putIfAbsent seeds the maps only on a player's first tick, which keeps the
            // flyingTime.get calls below from returning null.
            soulS.putIfAbsent(id, "Null");

            // クリエイティブモードの場合の処理
            if (event.player instanceof ServerPlayer sp && sp.f_8941_.m_9290_() == GameType.CREATIVE) {
                // In CREATIVE game type the f_35936_ flag is forced true and m_6885_ is called on
                // every tick.
                sp.m_150110_().f_35936_ = true;
                sp.m_6885_();
            }

            // ソウル情報に基づく処理
            event.player.getCapability(SpellPointCapability.INSTANCE).ifPresent(capSP -> {
                // Each recognised soul writes a fixed seven-entry array to temperament indices 0
                // to 6 and sends one packet per index, every tick. The soul names differ, so at
                // most one of these blocks runs, and a soul with any other name leaves
                // temperaments as they are.
                String soul = capSP.getSoul();

                // ソウルがNullの場合の処理
                if ("Null".equals(soul)) {

                    // replaceAll rewrites every entry in soulS, other players' included, to this
                    // player's soul.
                    soulS.replaceAll((key, value) -> "Null");

                    // A Null soul sets all seven temperaments back to 0.
                    int[] temperament = {0, 0, 0, 0, 0, 0, 0};
                    event.player.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                        for (int i = 0; i < temperament.length; i++) {
                            int index = i;
                            int value = temperament[i];
                            capT.setTemperament(index, value);
                            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                                    new SyncTemperamentToClientPacket(index, value)); // Sync temperaments
                        }
                    });
                }
                if ("Rumia".equals(soul)) {

                    soulS.replaceAll((key, value) -> "Rumia");

                    int[] temperament = {-1, 1, 0, 0, 0, -1, 1};
                    event.player.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                        for (int i = 0; i < temperament.length; i++) {
                            int index = i;
                            int value = temperament[i];
                            capT.setTemperament(index, value);
                            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                                    new SyncTemperamentToClientPacket(index, value)); // Sync temperaments
                        }
                    });
                }
                if ("Cirno".equals(soul)) {
                    soulS.replaceAll((key, value) -> "Cirno");

                    int[] temperament = {1, -1, 0, 0, 0, -1, 1};
                    event.player.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                        for (int i = 0; i < temperament.length; i++) {
                            int index = i;
                            int value = temperament[i];
                            capT.setTemperament(index, value);
                            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                                    new SyncTemperamentToClientPacket(index, value)); // Sync temperaments
                        }
                    });

                }
                if ("Reimu".equals(soul)) {

                    soulS.replaceAll((key, value) -> "Reimu");

                    int[] temperament = {0, 1, 0, -1, 0, 1, 0};
                    event.player.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                        for (int i = 0; i < temperament.length; i++) {
                            int index = i;
                            int value = temperament[i];
                            capT.setTemperament(index, value);
                            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                                    new SyncTemperamentToClientPacket(index, value)); // Sync temperaments
                        }
                    });
                }

                if (event.phase != TickEvent.Phase.END) return;

                event.player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(capP -> {


                    // 各ソウルに応じたフライ処理
                    event.player.getCapability(SpellPointCapability.INSTANCE).ifPresent(capS -> {

                        if (event.player instanceof ServerPlayer sp) {
                            // Flight is allowed for Rumia or Cirno only at compatibility 100 or
                            // more, for Reimu at any compatibility, and for CREATIVE or SPECTATOR
                            // players whatever their soul; every other case falls to the else
                            // branch, which clears both flags.
                            if (("Rumia".equals(capS.getSoul()) && capP.getCompatibilityRumia() >= 100) ||
                                    ("Cirno".equals(capS.getSoul()) && capP.getCompatibilityCirno() >= 100) ||
                                    ("Reimu".equals(capS.getSoul())) || sp.f_8941_.m_9290_() == GameType.CREATIVE ||
                                    sp.f_8941_.m_9290_() == GameType.SPECTATOR) {

                                // Only Reimu and CREATIVE have f_35936_ forced on here; for Rumia
                                // and Cirno it follows their magical power below, and SPECTATOR
                                // keeps its current value.
                                if ("Reimu".equals(capS.getSoul()) || sp.f_8941_.m_9290_() == GameType.CREATIVE) {
                                    sp.m_150110_().f_35936_ = true;
                                }

                                event.player.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(capM -> {

                                    // The magical power cost applies only outside CREATIVE and
                                    // SPECTATOR, and only to the two compatibility-gated souls.
                                    if (sp.f_8941_.m_9290_() != GameType.CREATIVE && sp.f_8941_.m_9290_() != GameType.SPECTATOR){

                                        if(("Rumia".equals(capS.getSoul()) && capP.getCompatibilityRumia() >= 100) ||
                                                ("Cirno".equals(capS.getSoul()) && capP.getCompatibilityCirno() >= 100)){

                                            // Below 10 power f_35936_ is turned off, but f_35935_
                                            // is cleared only at 0 or less, so a player whose flag
                                            // is already set keeps draining down to 0; at 10 or
                                            // more f_35936_ is turned back on.
                                            if(capM.getMagicalPower() < 10){
                                                sp.m_150110_().f_35936_ = false;
                                                if(capM.getMagicalPower() <= 0){
                                                    sp.m_150110_().f_35935_ = false;
                                                }
                                            }else{
                                                sp.m_150110_().f_35936_ = true;
                                            }
                                            if (sp.m_150110_().f_35935_) {
                                                // flyingTime counts ticks with f_35935_ set; at 4
                                                // one power is spent and the count resets, so power
                                                // falls one point per 4 ticks, for example 12
                                                // becomes 11 on the fourth tick, against the refill
                                                // of one per 11 ticks.
                                                flyingTime.put(id, flyingTime.get(id) + 1);

                                                if (flyingTime.get(id) >= 4) {
                                                    capM.setMagicalPower(capM.getMagicalPower() - 1);
                                                    // Sync magical power with client
                                                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.player),
                                                            new SyncMagicalPowerPacket(capM.getMagicalPower()));

                                                    // Reset flight time
                                                    flyingTime.put(id, 0);
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                sp.m_150110_().f_35936_ = false;
                                sp.m_150110_().f_35935_ = false;
                            }
                            // Runs after either branch, so the flag changes made this tick are
                            // always followed by this call.
                            sp.m_6885_();
                        }
                    });
                });
            });
        }
    }

    // 各ソウルに応じたアーマーチェック関数
    private static boolean hasFullSetRumia(Player player) {
        // True only when all four armor slots hold a RumiaSClothesArmorItem; an empty or different
        // item in any one slot makes it false.
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof RumiaSClothesArmorItem &&
                player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof RumiaSClothesArmorItem &&
                player.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof RumiaSClothesArmorItem &&
                player.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof RumiaSClothesArmorItem;
    }

    private static boolean hasFullSetCirno(Player player) {
        // Same four-slot rule as hasFullSetRumia, for CirnoSClothesArmorItem.
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof CirnoSClothesArmorItem &&
                player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof CirnoSClothesArmorItem &&
                player.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof CirnoSClothesArmorItem &&
                player.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof CirnoSClothesArmorItem;
    }
    // プレイヤーの状態管理用マップ
    private static final Map<UUID, String> soulS = new HashMap<>();

    /**
     * Ticks counted toward the next flight cost for each player, reset to 0 each time a point is
     * charged.
     */
    private static final Map<UUID, Integer> flyingTime = new HashMap<>();

    //---------------FOR ARMOR-------------------------
    // Per-player countdown between armor checks
    private static final Map<UUID, Integer> armorCountdowns = new HashMap<>();

    public static void onArmorTick(ItemStack stack, Level level, Player player) {

        // Returns without touching the countdown when the level's m_5776_ check is true.
        if (level.m_5776_()) return;

        // A player with no entry starts at 0, so the effects apply on their very first tick.
        int armorCountdown = armorCountdowns.getOrDefault(player.m_20148_(), 0);

        // Armor effects are applied once every 21 ticks: armorCountdown counts down from 20 to 0.
        // The 100-tick effects therefore stay on without gaps. armorCountdown is loaded from and
        // stored back to a per-player countdown, so each player is checked on their own cycle.
        if(armorCountdown == 0) {

            // ソウル情報の処理
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                String soul = cap.getSoul();

                // Rumiaのソウルの場合の処理
                if ("Rumia".equals(soul) && hasFullSetRumia(player)) {
                    // 100 ticks at amplifier 0, marked ambient and with particles hidden; applying
                    // it again while it runs renews it.
                    player.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_UP_MOON.get(), 100, 0, true, false));
                }

                // Cirnoのソウルの場合の処理
                if ("Cirno".equals(soul) && hasFullSetCirno(player)) {
                    player.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_UP_FIRE.get(), 100, 0, true, false));

                }
            });
            armorCountdown = 20;
        }else{
            armorCountdown -= 1;
        }
        // Written back on every call, whether the countdown was reset or just decremented.
        armorCountdowns.put(player.m_20148_(), armorCountdown);
    }

    //---------------FOR MAGATAMA-------------------------
    // Per-player countdown between magatama checks
    private static final Map<UUID, Integer> magatamaCountdowns = new HashMap<>();

    public static void onMagatamaTick(Level level, Player player) {
        if(level.m_5776_()) return;

        // A player with no entry starts at 0, so the first tick scans at once.
        int magatamaCountdown = magatamaCountdowns.getOrDefault(player.m_20148_(), 0);

        int speed_magatama = 0;
        int heal_magatama = 0;
        int recovery_magical_magatama = 0;

        // Checked every 11 ticks; magatamaCountdown is loaded from and stored back to a per-player
        // countdown.
        if(magatamaCountdown == 0) {
            // アイテムをループで取得し、カウントをインクリメント
            for (int i = 0; i < 9; i++) {
                // Only the first nine entries of f_35974_ are scanned, and each matching slot adds
                // one however many items its stack holds.
                ItemStack stack = player.m_150109_().f_35974_.get(i);
                if (stack.m_41720_() instanceof SpeedMagatama) {
                    speed_magatama++;
                }
                if (stack.m_41720_() instanceof HealMagatama) {
                    heal_magatama++;
                }
                if (stack.m_41720_() instanceof RecoveryMagicalMagatama) {
                    recovery_magical_magatama++;
                }
            }

            if (speed_magatama > 0) {
                // The amplifier is the slot count minus one, so two slots holding SpeedMagatama
                // give amplifier 1. The 20-tick effect is renewed every 11 ticks, so it stays on
                // while the items are held and ends within 20 ticks after.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, speed_magatama - 1, true, false));
            }
            if (heal_magatama > 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, heal_magatama - 1, true, false));
            }
            if (recovery_magical_magatama > 0) {
                // Added only when the player's m_21023_ check for this effect is false, lasts a
                // single tick, and uses slot count minus one as amplifier.
                if (!player.m_21023_(ZenlaFen_Effects.RECOVERYMAGICALPOWER.get())) {
                    player.m_7292_(new MobEffectInstance(ZenlaFen_Effects.RECOVERYMAGICALPOWER.get(), 1, recovery_magical_magatama - 1, true, false));
                }
            }
            magatamaCountdown = 10;
        }else{
            magatamaCountdown -= 1;
        }
        magatamaCountdowns.put(player.m_20148_(), magatamaCountdown);
    }

    /**
     * Builds a frame 4 wide and 5 tall in one vertical plane: the outer ring of 14 blocks is
     * frame, and the inner 2 by 3 area holds portal blocks carrying the given FACING.
     */
    private static void createPortalAt(Level level, BlockPos basePos, Direction facing) {

        int dx = 0;
        int dz = 0;

        // North or south facing lays the frame along x, any other direction along z. For NORTH at
        // basePos (10, 64, 10) the frame columns stand at x 9 and 12, and the portal fills x 10 to
        // 11 at y 65 to 67.
        if (facing == Direction.NORTH || facing == Direction.SOUTH) {
            dx = 1;
            dz = 0;
        } else {
            dx = 0;
            dz = 1;
        }
        int w, y;
        for (y = 0; y < 5; y++) {
            for (w = 0; w < 4; w++) {
                // The first column (w 0) sits one block behind basePos, so basePos is under the
                // first portal column.
                BlockPos pos = basePos.m_7918_((w - 1) * dx, y, (w - 1) * dz);

                boolean isFrame = (y == 0 || y == 4 || w == 0 || w == 3);
                if (isFrame) {
                    level.m_7731_(pos, ZenlaFen_Blocks.GENSOKYO_PORTAL_FRAME_BLOCK.get().m_49966_(), 3);
                } else {
                    level.m_7731_(pos, ZenlaFen_Blocks.GENSOKYO_PORTAL_BLOCK.get().m_49966_().m_61124_(GensokyoPortalBlock.FACING, facing), 3);
                }
            }
        }
    }

    /**
     * Scans a cube of side 2 * radius + 1, 41 blocks for radius 20, so 68,921 positions. It
     * returns the first match in x, then y, then z order from the lowest corner, which is not
     * always the nearest one, and null when no portal block is found.
     */
    private static BlockPos findNearbyPortal(Level level, BlockPos center, int radius) {
        int r = radius;
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    if (level.m_8055_(pos).m_60713_(ZenlaFen_Blocks.GENSOKYO_PORTAL_BLOCK.get())) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }

}
