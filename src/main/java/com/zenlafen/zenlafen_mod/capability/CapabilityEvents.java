/*
 * Attaches the mod's capability providers to entities as they are constructed and, when a player
 * logs in, sends that player the current value of each one over NetworkHandler.INSTANCE.
 * onAttachCapabilities gives players seven providers under the zenlafen namespace and every
 * LivingEntity two more. onPlayerJoin then reads each capability through ifPresent and turns each
 * value or indexed slot into its own sync packet, addressed to the joining player alone. The two
 * handlers share no fields; the login sync only finds capabilities whose providers the attach
 * handler added when the player entity was created.
 */
package com.zenlafen.zenlafen_mod.capability;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorProvider;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeProvider;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerProvider;
import com.zenlafen.zenlafen_mod.capability.PlayerInvisible.PlayerInvisibleProvider;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusProvider;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointProvider;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeProvider;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentProvider;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingProvider;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityCirnoToClientPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityRumiaToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletColorToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletPowerTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncSelectedBulletTypeToClientPacket;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * The class is registered on the Forge bus, where both AttachCapabilitiesEvent and
 * PlayerLoggedInEvent are posted, so the handlers must stay static to be found.
 */
@Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityEvents {
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Key paths must be unique among the keys added to one entity; Player is a LivingEntity,
        // so players also pass the check below.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("zenlafen","magical_power"), new MagicalPowerProvider());
            event.addCapability(new ResourceLocation("zenlafen","bullet_color"), new BulletColorProvider());
            event.addCapability(new ResourceLocation("zenlafen","player_status"), new PlayerStatusProvider());
            event.addCapability(new ResourceLocation("zenlafen","bullet_power_type"), new BulletPowerTypeProvider());
            event.addCapability(new ResourceLocation("zenlafen","zenlafen_setting"), new TouhouWorldSettingProvider());
            event.addCapability(new ResourceLocation("zenlafen", "tactical_ability_type"), new TacticalAbilityTypeProvider());
            event.addCapability(new ResourceLocation("zenlafen","player_invisible"), new PlayerInvisibleProvider());
        }

        // This is a separate if, not an else: players get temperament and spell_point too, nine
        // providers in all, while other living entities get only these two.
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(new ResourceLocation("zenlafen","temperament"), new TemperamentProvider());
            event.addCapability(new ResourceLocation("zenlafen","spell_point"), new SpellPointProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // PlayerLoggedInEvent is posted on the server, so the cast holds. A player with every
        // capability receives 46 packets here (5 + 1 + 3 + 10 + 4 + 21 + 1 + 1), each sent only to
        // this player.
        ServerPlayer player = (ServerPlayer) event.getEntity();

        // ifPresent skips the block when its provider is absent, so a missing capability sends
        // nothing.
        player.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
            // Indices 0 to 3 give four color packets, followed by one for the selected bullet
            // type.
            for (int i = 0; i < 4; i++) {
                // Each send builds a new distributor target whose lambda returns the same captured
                // ServerPlayer.
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncBulletColorToClientPacket(i, cap.getColor(i)));
            }

            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncSelectedBulletTypeToClientPacket(cap.getSelectedBulletType())
            );

        });

        player.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(cap -> {
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncMagicalPowerPacket(cap.getMagicalPower()));
        });

        // Spell point is attached to every living entity, but only the joining player's own values
        // are sent here; point, gauge and slot go as three packets, each read at send time.
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncSpellPointPacket(cap.getSpellPoint()));
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncSpellGaugePacket(cap.getSpellGauge()));
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncSpellSlotToClientPacket(cap.getSpellSlot()));
        });

        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            // Eight status packets for indices 0 to 7, then the Rumia and Cirno compatibility
            // values as two more.
            for (int i=0; i<8; i++) {
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncPlayerStatusToClientPacket(i, cap.getStatus(i)));
            }
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncCompatibilityRumiaToClientPacket(cap.getCompatibilityRumia()));
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncCompatibilityCirnoToClientPacket(cap.getCompatibilityCirno()));
        });

        player.getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(cap -> {
            // These use the same four indices 0 to 3 as the bullet colors, with one power type
            // packet each.
            for (int i = 0; i < 4; i++) {
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncBulletPowerTypeToClientPacket(i, cap.getBulletPowerType(i))
                );
            }
        });

        player.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
            // Each index from 0 to 6 sends three packets (its temperament and its plus and minus
            // effect values), so 21 in all.
            for (int i = 0; i < 7; i++) {
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncTemperamentToClientPacket(i, cap.getTemperament(i))
                );

                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentPlusToClientPacket(i, cap.getEffectTemperamentPlus(i))
                );

                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentMinusToClientPacket(i, cap.getEffectTemperamentMinus(i))
                );
            }
        });

        player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
            // The notification, compact UI and offhand item settings travel together in one
            // packet.
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncTouhouWorldSettingToClientPacket(cap.getNotification(), cap.getCompactUI(), cap.getOffhandItem()));
        });

        player.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(cap -> {
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncTacticalAbilityTypeToClientPacket(cap.getType())
            );
        });

    }
}
