/*
 * Keeps the mod's per-player state intact and mirrored to the client across death, respawn and
 * dimension changes, and reacts to hurt and kill events. Each handler is a static Forge event
 * listener. On a clone, every capability store is copied field by field from the old player to the
 * new one. On clone, respawn and dimension change, the stored values are pushed to that one
 * player's client as a series of per-field packets. The shared helper removeBossBar runs in
 * several handlers to take the player off the bossEvent of boss entities inside the world border,
 * and onKill grants an advancement criterion when a kill matches the killer's stored soul string.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.entity.Cirno;
import com.zenlafen.zenlafen_mod.entity.Flandre;
import com.zenlafen.zenlafen_mod.entity.Meirin;
import com.zenlafen.zenlafen_mod.entity.Patchouli;
import com.zenlafen.zenlafen_mod.entity.Reimu;
import com.zenlafen.zenlafen_mod.entity.Remilia;
import com.zenlafen.zenlafen_mod.entity.Rumia;
import com.zenlafen.zenlafen_mod.entity.RumiaFriendly;
import com.zenlafen.zenlafen_mod.entity.Sakuya;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityCirnoToClientPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityRumiaToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletColorToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletPowerTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSelectedBulletTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncSoulPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellGaugePacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellSlotToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncTacticalAbilityTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncTouhouWorldSettingToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentMinusToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentPlusToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncTemperamentToClientPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEvents {
    /**
     * Runs on every hurt event but only acts for server-side players. When the value read into hp
     * minus the event amount reaches zero or below, the player is detached from boss bars before
     * the death is processed. For example, hp 6 with dmg 6 gives 0 and triggers removal, while dmg
     * 5.5 leaves 0.5 and does nothing. The amount is whatever the event carries when this listener
     * runs, so later changes to it by other listeners are not seen here.
     */
    @SubscribeEvent
    public static void onPlayerAboutToDie(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            float hp = player.m_21223_();
            float dmg = event.getAmount();
            if (hp - dmg <= 0) {
                removeBossBar(player, player.m_9236_());
            }
            return;
        }
    }

    /**
     * Forge has already invalidated the original player's capabilities when Clone fires, so
     * reviveCaps must run before any getCapability on the original; otherwise every ifPresent
     * below would find nothing and no value would be copied. The sync part runs only for a
     * ServerPlayer and resends the copied values, so the client view matches the new player
     * object.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        event.getOriginal().reviveCaps();
        // Detaching uses the original player and its level, because that is the object the boss
        // bars were given before the replacement.
        removeBossBar(event.getOriginal(), event.getOriginal().m_9236_());
        // Each block copies only when both the old and the new player expose the capability. If
        // either lacks it, the values are not carried over and the new store keeps whatever it was
        // created with.
        event.getOriginal().getCapability(MagicalPowerCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(MagicalPowerCapability.INSTANCE).ifPresent(newStore -> {
                newStore.setMagicalPower(oldStore.getMagicalPower());
                newStore.setCoolDown(oldStore.getCoolDown());
            });
        });
        event.getOriginal().getCapability(SpellPointCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(SpellPointCapability.INSTANCE).ifPresent(newStore -> {
                newStore.setSpellGauge(oldStore.getSpellGauge());
                newStore.setSpellPoint(oldStore.getSpellPoint());
                newStore.setPoint(oldStore.getPoint());
                // The soul string and point are copied, then read from the new store and sent in
                // the sync below.
                newStore.setSoul(oldStore.getSoul());
                newStore.setSpellSlot(oldStore.getSpellSlot());
            });
        });
        // The selected bullet type lives in the same capability as the colors, so it is copied
        // together with them.
        event.getOriginal().getCapability(BulletColorCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(BulletColorCapability.INSTANCE).ifPresent(newStore -> {
                // Four bullet color slots, indices 0 to 3. The sync loops in all three handlers
                // use the same bound, so a change to the slot count has to be made in every one of
                // these loops.
                for (int i = 0; i < 4; i++) {
                    newStore.setColor(i, oldStore.getColor(i));
                }
                newStore.setSelectedBulletType(oldStore.getSelectedBulletType());
            });
        });
        event.getOriginal().getCapability(PlayerStatusCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(PlayerStatusCapability.INSTANCE).ifPresent(newStore -> {
                // Eight status slots are copied. onPlayerRespawn later reads slot 4 from the new
                // player to set its health limit, so this copy is what carries that value into the
                // respawned player.
                for (int i = 0; i < 8; i++) {
                    newStore.setStatus(i, oldStore.getStatus(i));
                }
                newStore.setCompatibilityRumia(oldStore.getCompatibilityRumia());
                newStore.setCompatibilityCirno(oldStore.getCompatibilityCirno());
            });
        });
        // Four power type slots, indices 0 to 3, copied by index like the colors.
        event.getOriginal().getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(newStore -> {
                for (int i = 0; i < 4; i++) {
                    newStore.setBulletPowerType(i, oldStore.getBulletPowerType(i));
                }
            });
        });
        event.getOriginal().getCapability(BulletColorCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(BulletColorCapability.INSTANCE).ifPresent(newStore -> {
                newStore.setSelectedBulletType(oldStore.getSelectedBulletType());
            });
        });
        event.getOriginal().getCapability(TemperamentCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(TemperamentCapability.INSTANCE).ifPresent(newStore -> {
                // Seven temperament indices, each carrying three values: the base temperament and
                // the plus and minus effect values stored under the same index.
                for (int i = 0; i < 7; i++) {
                    newStore.setTemperament(i, oldStore.getTemperament(i));
                    newStore.setEffectTemperamentPlus(i, oldStore.getEffectTemperamentPlus(i));
                    newStore.setEffectTemperamentMinus(i, oldStore.getEffectTemperamentMinus(i));
                }
            });
        });
        // The three settings are booleans and are copied as they are.
        event.getOriginal().getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(newStore -> {
                newStore.setNotification(oldStore.getNotification());
                newStore.setCompactUI(oldStore.getCompactUI());
                newStore.setOffhandItem(oldStore.getOffhandItem());
            });
        });
        // A single int type value, with no slots.
        event.getOriginal().getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(oldStore -> {
            event.getEntity().getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(newStore -> {
                newStore.setType(oldStore.getType());
            });
        });
        // Called only after the last copy. Any getCapability on the original placed after this
        // line would again find nothing.
        event.getOriginal().invalidateCaps();

        // Every send below is addressed with PacketDistributor.PLAYER to this one player, so no
        // other client receives these values.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                // Per bullet color capability, this block sends 4 color packets, each tagged with
                // its slot index, followed by 1 selected-type packet.
                for (int slot = 0; slot < 4; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncBulletColorToClientPacket(slot, cap.getColor(slot)));
                }
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncSelectedBulletTypeToClientPacket(cap.getSelectedBulletType()));
            });
            // Eight status packets, each carrying its slot index, followed by one packet for each
            // compatibility value, ten in all.
            serverPlayer.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 8; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncPlayerStatusToClientPacket(slot, cap.getStatus(slot)));
                }
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncCompatibilityRumiaToClientPacket(cap.getCompatibilityRumia()));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncCompatibilityCirnoToClientPacket(cap.getCompatibilityCirno()));
            });
            serverPlayer.getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 4; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncBulletPowerTypeToClientPacket(slot, cap.getBulletPowerType(slot)));
                }
            });
            serverPlayer.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                int type = cap.getSelectedBulletType();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncSelectedBulletTypeToClientPacket(type));
            });
            // Each slot produces three separate packets, so the client receives 21 temperament
            // packets in all (7 slots times 3 values). The slot index in each packet tells the
            // client where the value belongs.
            serverPlayer.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 7; slot++) {
                    int t = cap.getTemperament(slot);
                    int eP = cap.getEffectTemperamentPlus(slot);
                    int eM = cap.getEffectTemperamentMinus(slot);
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncTemperamentToClientPacket(slot, t));
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncEffectTemperamentPlusToClientPacket(slot, eP));
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncEffectTemperamentMinusToClientPacket(slot, eM));
                }
            });
            // Soul, gauge, spell point, point and slot each travel in their own packet, sent in
            // that order.
            serverPlayer.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                String soul = cap.getSoul();
                int gauge = cap.getSpellGauge();
                int spellPoint = cap.getSpellPoint();
                // Point is synced here after the clone copy above carries it over.
                int point = cap.getPoint();
                int spellSlot = cap.getSpellSlot();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSoulPacket(soul));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellGaugePacket(gauge));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellPointPacket(spellPoint));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncPointPacket(point));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellSlotToClientPacket(spellSlot));

            });
            // The three settings share one packet, unlike the per-field packets above.
            serverPlayer.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
                boolean notification = cap.getNotification();
                boolean compactUI = cap.getCompactUI();
                boolean offhandItem = cap.getOffhandItem();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncTouhouWorldSettingToClientPacket(notification, compactUI, offhandItem));
            });
            serverPlayer.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(cap -> {
                int type = cap.getType();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncTacticalAbilityTypeToClientPacket(type));
            });
        }
    }

    /**
     * Runs when a player respawns, after Forge's clone step has filled the new player's stores. It
     * detaches the player from boss bars in its level, resends the same capability values as the
     * clone handler plus the magical power, and then applies the stored health status.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // removeBossBar checks for ServerPlayer itself, so calling it before the instanceof test
        // does nothing for a client-side player.
        removeBossBar(event.getEntity(), event.getEntity().m_9236_());
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // The packet sequence mirrors the one in onPlayerClone. A change to a capability's
            // fields or slot counts must be repeated here, in the clone handler and in the
            // dimension-change handler.
            serverPlayer.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 4; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncBulletColorToClientPacket(slot, cap.getColor(slot)));
                }

                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncSelectedBulletTypeToClientPacket(cap.getSelectedBulletType()));
            });
            serverPlayer.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 8; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncPlayerStatusToClientPacket(slot, cap.getStatus(slot)));
                }
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncCompatibilityRumiaToClientPacket(cap.getCompatibilityRumia()));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncCompatibilityCirnoToClientPacket(cap.getCompatibilityCirno()));
            });
            serverPlayer.getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 4; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncBulletPowerTypeToClientPacket(slot, cap.getBulletPowerType(slot)));
                }
            });
            serverPlayer.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                int type = cap.getSelectedBulletType();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncSelectedBulletTypeToClientPacket(type));
            });
            serverPlayer.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                String soul = cap.getSoul();
                int gauge = cap.getSpellGauge();
                int spellPoint = cap.getSpellPoint();
                int point = cap.getPoint();
                int spellSlot = cap.getSpellSlot();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSoulPacket(soul));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellGaugePacket(gauge));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellPointPacket(spellPoint));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncPointPacket(point));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellSlotToClientPacket(spellSlot));
            });
            serverPlayer.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 7; slot++) {
                    int t = cap.getTemperament(slot);
                    int eP = cap.getEffectTemperamentPlus(slot);
                    int eM = cap.getEffectTemperamentMinus(slot);
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncTemperamentToClientPacket(slot, t));
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncEffectTemperamentPlusToClientPacket(slot, eP));
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncEffectTemperamentMinusToClientPacket(slot, eM));
                }
            });
            serverPlayer.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
                boolean notification = cap.getNotification();
                boolean compactUI = cap.getCompactUI();
                boolean offhandItem = cap.getOffhandItem();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncTouhouWorldSettingToClientPacket(notification, compactUI, offhandItem));
            });
            serverPlayer.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(cap ->
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncMagicalPowerPacket(cap.getMagicalPower())));
            serverPlayer.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(cap -> {
                int type = cap.getType();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncTacticalAbilityTypeToClientPacket(type));
            });
        }
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                // Status slot 4 is written into the attribute instance held in maxHealth,
                // converted from int. The refill on the following line runs after that write, so
                // with slot 4 at 30 the player comes back with 30. If the lookup returns null, the
                // write is skipped but the refill still runs.
                int statusHP = cap.getStatus(4);
                AttributeInstance maxHealth = serverPlayer.m_21051_(Attributes.f_22276_);
                if (maxHealth != null) {
                    maxHealth.m_22100_(statusHP);
                }
                serverPlayer.m_21153_(serverPlayer.m_21233_()); // リスポーン時は満タン
            });
            return;
        }
    }

    /**
     * Runs after a player moves between dimensions. The boss-bar detach is done for both the level
     * that was left and the current level, to clear bosses in either. The same set of capability
     * packets as on respawn is then resent.
     */
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        // The level that was left is looked up on the server by the dimension key carried in the
        // event. When that lookup yields no level, only the current level is cleared.
        Level fromLevel = player.f_8924_.m_129880_(event.getFrom());
        if (fromLevel != null) {
            removeBossBar(player, fromLevel);
        }
        removeBossBar(player, player.m_9236_());
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Same bullet color and selected-type packets as in the other two handlers, with slot
            // indices 0 to 3.
            serverPlayer.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 4; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncBulletColorToClientPacket(slot, cap.getColor(slot)));
                }

                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncSelectedBulletTypeToClientPacket(cap.getSelectedBulletType()));
            });
            serverPlayer.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 8; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncPlayerStatusToClientPacket(slot, cap.getStatus(slot)));
                }
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncCompatibilityRumiaToClientPacket(cap.getCompatibilityRumia()));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncCompatibilityCirnoToClientPacket(cap.getCompatibilityCirno()));
            });
            serverPlayer.getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 4; slot++) {
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncBulletPowerTypeToClientPacket(slot, cap.getBulletPowerType(slot)));
                }
            });
            serverPlayer.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                int type = cap.getSelectedBulletType();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncSelectedBulletTypeToClientPacket(type));
            });
            serverPlayer.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                String soul = cap.getSoul();
                int gauge = cap.getSpellGauge();
                int spellPoint = cap.getSpellPoint();
                int point = cap.getPoint();
                int spellSlot = cap.getSpellSlot();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSoulPacket(soul));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellGaugePacket(gauge));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellPointPacket(spellPoint));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncPointPacket(point));
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncSpellSlotToClientPacket(spellSlot));
            });
            serverPlayer.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int slot = 0; slot < 7; slot++) {
                    int t = cap.getTemperament(slot);
                    int eP = cap.getEffectTemperamentPlus(slot);
                    int eM = cap.getEffectTemperamentMinus(slot);
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncTemperamentToClientPacket(slot, t));
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncEffectTemperamentPlusToClientPacket(slot, eP));
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncEffectTemperamentMinusToClientPacket(slot, eM));
                }
            });
            serverPlayer.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
                boolean notification = cap.getNotification();
                boolean compactUI = cap.getCompactUI();
                boolean offhandItem = cap.getOffhandItem();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncTouhouWorldSettingToClientPacket(notification, compactUI, offhandItem));
            });
            serverPlayer.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(cap ->
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncMagicalPowerPacket(cap.getMagicalPower())));
            serverPlayer.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(cap -> {
                int type = cap.getType();
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncTacticalAbilityTypeToClientPacket(type));
            });
        }
    }

    /**
     * Handles every living death. The killer is taken from the damage source and must be a Player.
     * The killed entity is mapped to one of three names by its type, and the checks below each
     * need enemy to be one of those names, so kills of other types grant nothing.
     */
    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            String s = "";
            if (event.getEntity() instanceof Rumia) {
                s = "Rumia";
            } else if (event.getEntity() instanceof Cirno) {
                s = "Cirno";
            } else if (event.getEntity() instanceof Reimu) {
                s = "Reimu";
            }
            // s is reassigned above, so it is copied into enemy, because a lambda can only capture
            // effectively final locals.
            String enemy = s;
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                // Each branch needs the killer's stored soul to equal the name, the victim to have
                // that name, and the killer to be a ServerPlayer. When all three hold, the
                // criterion named triggered is awarded on the advancement found under the zenlafen
                // id. For example, a player whose soul is Cirno killing a Cirno gets
                // killed_cirno_by_cirno.
                if ("Rumia".equals(cap.getSoul()) && "Rumia".equals(enemy) && player instanceof ServerPlayer rumiaPlayer) {
                    rumiaPlayer.m_8960_().m_135988_(rumiaPlayer.f_8924_.m_129889_()
                            .m_136041_(new ResourceLocation("zenlafen", "killed_rumia_by_rumia")), "triggered");
                }
                if ("Cirno".equals(cap.getSoul()) && "Cirno".equals(enemy) && player instanceof ServerPlayer cirnoPlayer) {
                    cirnoPlayer.m_8960_().m_135988_(cirnoPlayer.f_8924_.m_129889_()
                            .m_136041_(new ResourceLocation("zenlafen", "killed_cirno_by_cirno")), "triggered");
                }
                if ("Reimu".equals(cap.getSoul()) && "Reimu".equals(enemy) && player instanceof ServerPlayer reimuPlayer) {
                    reimuPlayer.m_8960_().m_135988_(reimuPlayer.f_8924_.m_129889_()
                            .m_136041_(new ResourceLocation("zenlafen", "killed_reimu_by_reimu")), "triggered");
                }
            });
            return;
        }
    }

    /**
     * Detaches the player from the bossEvent of each listed boss entity type found inside the
     * given level's world border. The search box spans the border horizontally, and vertically
     * between the two bounds the level reports. The border value is halved because it is measured
     * edge to edge, so a border of 1000 centered at (0, 0) gives a box from -500 to 500 on x and
     * z.
     */
    private static void removeBossBar(Player player, Level level) {
        // Non-server players return without any effect. The name oldPlayer fits the clone caller,
        // which passes the original player, while the other callers pass the current one.
        if (player instanceof ServerPlayer oldPlayer) {
            WorldBorder border = level.m_6857_();
            double centerX = border.m_6347_();
            double centerZ = border.m_6345_();
            double size = border.m_61959_() / 2;
            AABB borderBox = new AABB(centerX - size, level.m_141937_(), centerZ - size,
                    centerX + size, level.m_151558_(), centerZ + size);
            // Each boss type gets its own query over the same box, so a new boss type needs its
            // own loop here before players are detached from its bar.
            for (Reimu reimu : level.m_45976_(Reimu.class, borderBox)) {
                reimu.bossEvent.m_6539_(oldPlayer);
            }
            for (Rumia rumia : level.m_45976_(Rumia.class, borderBox)) {
                rumia.bossEvent.m_6539_(oldPlayer);
            }
            for (RumiaFriendly rumiaFriendly : level.m_45976_(RumiaFriendly.class, borderBox)) {
                rumiaFriendly.bossEvent.m_6539_(oldPlayer);
            }
            for (Cirno cirno : level.m_45976_(Cirno.class, borderBox)) {
                cirno.bossEvent.m_6539_(oldPlayer);
            }
            for (Meirin meirin : level.m_45976_(Meirin.class, borderBox)) {
                meirin.bossEvent.m_6539_(oldPlayer);
            }
            for (Patchouli patchouli : level.m_45976_(Patchouli.class, borderBox)) {
                patchouli.bossEvent.m_6539_(oldPlayer);
            }
            for (Sakuya sakuya : level.m_45976_(Sakuya.class, borderBox)) {
                sakuya.bossEvent.m_6539_(oldPlayer);
            }
            for (Remilia remilia : level.m_45976_(Remilia.class, borderBox)) {
                remilia.bossEvent.m_6539_(oldPlayer);
            }
            for (Flandre flandre : level.m_45976_(Flandre.class, borderBox)) {
                flandre.bossEvent.m_6539_(oldPlayer);
            }
        }
    }
}
