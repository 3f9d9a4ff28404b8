/*
 * Applies server-sent sync packets on the client by copying each packet's public fields into a
 * capability on the Player held in Minecraft.m_91087_().f_91074_. Every handler takes the same
 * path: read that player, return at once if it is null, then look up one capability and call its
 * setter only if the capability is present. Several packets share a capability:
 * SpellPointCapability takes four, PlayerStatusCapability three, TemperamentCapability three and
 * BulletColorCapability two. handleSelectedBulletType alone also pushes its value into
 * KeyInputHandler, so that static state follows the server as well.
 */
package com.zenlafen.zenlafen_mod.client.network;

import com.zenlafen.zenlafen_mod.KeyInputHandler;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityCirnoToClientPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityRumiaToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletColorToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletPowerTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSelectedBulletTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellGaugePacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellSlotToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncTacticalAbilityTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncTouhouWorldSettingToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentMinusToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentPlusToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncTemperamentToClientPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

/**
 * Holds only static methods and no state of its own, so handlers can be called in any order; a
 * later packet for the same setter and slot simply overwrites the earlier value.
 */
public class ClientPacketHandlers {
    /**
     * Writes one colour into the slot named by the packet, leaving other slots as they were.
     */
    public static void handleBulletColor(SyncBulletColorToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        // When the field is null the packet's values are dropped and nothing keeps them for later,
        // so a resend is the only way to apply them.
        if (player == null) return;
        // getCapability returns a LazyOptional, and ifPresent skips the lambda when the player
        // lacks the capability, again dropping the values without error.
        player.getCapability(BulletColorCapability.INSTANCE)
                .ifPresent(cap -> cap.setColor(msg.slot, msg.color));
    }

    /**
     * Updates two places from one packet: the capability and the static KeyInputHandler state.
     */
    public static void handleSelectedBulletType(SyncSelectedBulletTypeToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(BulletColorCapability.INSTANCE)
                .ifPresent(cap -> cap.setSelectedBulletType(msg.selectedType));
        // Sits outside ifPresent, so KeyInputHandler is updated even when the capability is
        // missing, but not when the player is null.
        KeyInputHandler.setBulletType(msg.selectedType);
    }

    /**
     * Replaces the whole magical power value with msg.mp rather than adding to it.
     */
    public static void handleMagicalPower(SyncMagicalPowerPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(MagicalPowerCapability.INSTANCE)
                .ifPresent(cap -> cap.setMagicalPower(msg.mp));
    }

    /**
     * First of four handlers writing into SpellPointCapability, each setting a separate value so
     * one packet never clears another's field.
     */
    public static void handleSpellPoint(SyncSpellPointPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(SpellPointCapability.INSTANCE)
                .ifPresent(cap -> cap.setSpellPoint(msg.sp));
    }

    /**
     * Shares SpellPointCapability with handleSpellPoint but sets the gauge, not the point count.
     */
    public static void handleSpellGauge(SyncSpellGaugePacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(SpellPointCapability.INSTANCE)
                .ifPresent(cap -> cap.setSpellGauge(msg.gauge));
    }

    /**
     * Also targets SpellPointCapability, setting msg.point through setPoint.
     */
    public static void handlePoint(SyncPointPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(SpellPointCapability.INSTANCE)
                .ifPresent(cap -> cap.setPoint(msg.point));
    }

    /**
     * Sets the whole spell slot value from msg.spellSlot in one call.
     */
    public static void handleSpellSlot(SyncSpellSlotToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(SpellPointCapability.INSTANCE)
                .ifPresent(cap -> cap.setSpellSlot(msg.spellSlot));
    }

    /**
     * Writes one status value into the slot named by msg.slot, so a status packet per slot is
     * needed to refresh all of them.
     */
    public static void handlePlayerStatus(SyncPlayerStatusToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(PlayerStatusCapability.INSTANCE)
                .ifPresent(cap -> cap.setStatus(msg.slot, msg.value));
    }

    /**
     * Uses PlayerStatusCapability like handlePlayerStatus but has its own setter, so it does not
     * touch slot-based statuses.
     */
    public static void handleCompatibilityRumia(SyncCompatibilityRumiaToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(PlayerStatusCapability.INSTANCE)
                .ifPresent(cap -> cap.setCompatibilityRumia(msg.value));
    }

    public static void handleCompatibilityCirno(SyncCompatibilityCirnoToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(PlayerStatusCapability.INSTANCE)
                .ifPresent(cap -> cap.setCompatibilityCirno(msg.value));
    }

    /**
     * Slot-indexed like bullet colours: msg.type is stored under msg.slot.
     */
    public static void handleBulletPowerType(SyncBulletPowerTypeToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(BulletPowerTypeCapability.INSTANCE)
                .ifPresent(cap -> cap.setBulletPowerType(msg.slot, msg.type));
    }

    /**
     * The temperament value and its plus and minus effects use three separate slot-indexed setters
     * on one capability, and each needs its own packet.
     */
    public static void handleTemperament(SyncTemperamentToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(TemperamentCapability.INSTANCE)
                .ifPresent(cap -> cap.setTemperament(msg.slot, msg.value));
    }

    public static void handleEffectTemperamentPlus(SyncEffectTemperamentPlusToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(TemperamentCapability.INSTANCE)
                .ifPresent(cap -> cap.setEffectTemperamentPlus(msg.slot, msg.value));
    }

    public static void handleEffectTemperamentMinus(SyncEffectTemperamentMinusToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(TemperamentCapability.INSTANCE)
                .ifPresent(cap -> cap.setEffectTemperamentMinus(msg.slot, msg.value));
    }

    /**
     * Carries three settings in one packet and applies them inside a single lambda, so all three
     * are set together or none are when the capability is absent.
     */
    public static void handleTouhouWorldSetting(SyncTouhouWorldSettingToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(TouhouWorldSettingCapability.INSTANCE)
                .ifPresent(cap -> {
                    cap.setNotification(msg.notification);
                    cap.setCompactUI(msg.compactUI);
                    cap.setOffhandItem(msg.offhandItem);
                });
    }

    /**
     * Replaces the single stored tactical ability type with msg.type.
     */
    public static void handleTacticalAbilityType(SyncTacticalAbilityTypeToClientPacket msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(TacticalAbilityTypeCapability.INSTANCE)
                .ifPresent(cap -> cap.setType(msg.type));
    }
}
