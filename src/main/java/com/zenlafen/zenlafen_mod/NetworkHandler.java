/*
 * Builds the mod's single Forge SimpleChannel and registers every packet type on it, each with an
 * encoder, a decoder, a handler and a numeric discriminator. The discriminators come from a
 * counter that goes up once per registration, so a packet's id is its position in register(), and
 * client and server must run the same sequence for the ids to match. Some registrations fix a
 * direction, such as the server-bound spell slot packet or the client-bound ToClient packets, and
 * the rest leave it open. Code can send through INSTANCE, or through sendToServer, only for types
 * that register() has added.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.network.ChangeBulletTypePacket;
import com.zenlafen.zenlafen_mod.network.ChunkBorderPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityCirnoPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityCirnoToClientPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityRumiaPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityRumiaToClientPacket;
import com.zenlafen.zenlafen_mod.network.RequestSetSpellGaugePacket;
import com.zenlafen.zenlafen_mod.network.RequestSetSpellPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletColorPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletColorToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletPowerTypePacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletPowerTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncCooldownPacket;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusPacket;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSeasonPacket;
import com.zenlafen.zenlafen_mod.network.SyncSelectedBulletTypePacket;
import com.zenlafen.zenlafen_mod.network.SyncSelectedBulletTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncSoulPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellGaugePacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellPointPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellSlotPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellSlotToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncTacticalAbilityTypePacket;
import com.zenlafen.zenlafen_mod.network.SyncTacticalAbilityTypeToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncTouhouWorldSettingPacket;
import com.zenlafen.zenlafen_mod.network.SyncTouhouWorldSettingToClientPacket;
import com.zenlafen.zenlafen_mod.network.TacticalAbilityPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentMinusPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentMinusToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentPlusPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentPlusToClientPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncTemperamentPacket;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncTemperamentToClientPacket;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Static holder that is never instantiated: the channel exists once the class loads, but it has no
 * message types until register() runs.
 */
public class NetworkHandler {
    /**
     * Version string exchanged on connection. Both acceptance predicates below compare the peer's
     * string with equals, so a peer that reports anything other than "1" is refused, and builds
     * whose packet ids differ cannot connect.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Creates the channel named zenlafen:main. The first lambda supplies this side's version, and
     * the last two decide which remote version strings the client and the server accept.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("zenlafen", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Adds 39 message types with ids 0 through 38 in call order. Moving or removing a registration
     * shifts the id of every one after it: a packet inserted before ChunkBorderPacket moves
     * ChunkBorderPacket from 38 to 39 on the rebuilt side only.
     */
    public static void register() {
        // Counter that starts at 0. getAndIncrement returns the current value and then adds one,
        // so the first message gets 0, the second gets 1, and so on.
        AtomicInteger id = new AtomicInteger();


        // Id 0. The five-argument registerMessage passes no direction, so the channel accepts this
        // packet travelling either way; SyncBulletColorToClientPacket at id 18 is the client-bound
        // form.
        INSTANCE.registerMessage(id.getAndIncrement(),
                SyncBulletColorPacket.class,
                SyncBulletColorPacket::encode,
                SyncBulletColorPacket::decode,
                SyncBulletColorPacket::handle
        );

        // Id 1, open direction, paired with SyncPlayerStatusToClientPacket at id 19.
        INSTANCE.registerMessage(id.getAndIncrement(),
                SyncPlayerStatusPacket.class,
                SyncPlayerStatusPacket::encode,
                SyncPlayerStatusPacket::decode,
                SyncPlayerStatusPacket::handle
        );

        // Id 2, open direction; its client-bound counterpart is id 20.
        INSTANCE.registerMessage(id.getAndIncrement(),
                SyncBulletPowerTypePacket.class,
                SyncBulletPowerTypePacket::encode,
                SyncBulletPowerTypePacket::decode,
                SyncBulletPowerTypePacket::handle
        );


        // Id 3. The encoder writes nothing and the decoder builds an empty ShootBulletPacket, so
        // the message has no payload and only its arrival reaches handle. Adding fields would mean
        // replacing both lambdas.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                ShootBulletPacket.class,
                (msg, buf) -> {}, // encode
                buf -> new ShootBulletPacket(), // decode
                ShootBulletPacket::handle // handle
        );

        // Id 4. The decoder is the FriendlyByteBuf constructor and the encoder is toBytes, not
        // encode and decode methods. Its handler queues its own work onto the main thread.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SendPrivateMessage.class,
                SendPrivateMessage::toBytes,
                SendPrivateMessage::new,
                SendPrivateMessage::handle
        );

        // Id 5, server-bound. With the builder, consumerMainThread runs handle on the main game
        // thread instead of the network thread, so unlike the registerMessage entries the handler
        // does not have to queue work itself.
        INSTANCE.messageBuilder(UseSpellCardPacket.class,id.getAndIncrement(), NetworkDirection.PLAY_TO_SERVER).encoder(UseSpellCardPacket::encode).decoder(UseSpellCardPacket::decode).consumerMainThread(UseSpellCardPacket::handle).add();
        // Id 6, server-bound, with the same builder form and main-thread handling as
        // UseSpellCardPacket.
        INSTANCE.messageBuilder(TacticalAbilityPacket.class,id.getAndIncrement(), NetworkDirection.PLAY_TO_SERVER).encoder(TacticalAbilityPacket::encode).decoder(TacticalAbilityPacket::decode).consumerMainThread(TacticalAbilityPacket::handle).add();

        // Id 7, open direction, with no ToClient packet of the same name registered here.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                RequestSetSpellGaugePacket.class,
                RequestSetSpellGaugePacket::encode,
                RequestSetSpellGaugePacket::decode,
                RequestSetSpellGaugePacket::handle
        );

        // Id 8, open direction.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                RequestSetSpellPointPacket.class,
                RequestSetSpellPointPacket::encode,
                RequestSetSpellPointPacket::decode,
                RequestSetSpellPointPacket::handle
        );

        // Ids 9 to 11 go to the three temperament packets; their ToClient counterparts take ids 26
        // to 28.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncTemperamentPacket.class,
                SyncTemperamentPacket::encode,
                SyncTemperamentPacket::decode,
                SyncTemperamentPacket::handle
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncEffectTemperamentPlusPacket.class,
                SyncEffectTemperamentPlusPacket::encode,
                SyncEffectTemperamentPlusPacket::decode,
                SyncEffectTemperamentPlusPacket::handle
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncEffectTemperamentMinusPacket.class,
                SyncEffectTemperamentMinusPacket::encode,
                SyncEffectTemperamentMinusPacket::decode,
                SyncEffectTemperamentMinusPacket::handle
        );

        // Id 12; its client-bound counterpart is id 29.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncTouhouWorldSettingPacket.class,
                SyncTouhouWorldSettingPacket::encode,
                SyncTouhouWorldSettingPacket::decode,
                SyncTouhouWorldSettingPacket::handle
        );

        // Id 13; its counterpart is id 30.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSelectedBulletTypePacket.class,
                SyncSelectedBulletTypePacket::encode,
                SyncSelectedBulletTypePacket::decode,
                SyncSelectedBulletTypePacket::handle
        );

        // Id 14; its counterpart is id 31.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncTacticalAbilityTypePacket.class,
                SyncTacticalAbilityTypePacket::encode,
                SyncTacticalAbilityTypePacket::decode,
                SyncTacticalAbilityTypePacket::handle
        );

        // Ids 15 and 16 go to the Rumia and Cirno compatibility packets. Their ToClient forms are
        // 33 and 34, which come after the cooldown packet at 32.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncCompatibilityRumiaPacket.class,
                SyncCompatibilityRumiaPacket::encode,
                SyncCompatibilityRumiaPacket::decode,
                SyncCompatibilityRumiaPacket::handle
        );
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncCompatibilityCirnoPacket.class,
                SyncCompatibilityCirnoPacket::encode,
                SyncCompatibilityCirnoPacket::decode,
                SyncCompatibilityCirnoPacket::handle
        );

        // Id 17, and the first registration that passes a direction: the six-argument overload
        // with PLAY_TO_SERVER lets the channel accept this packet only on the server. Its
        // client-bound partner, SyncSpellSlotToClientPacket, is id 36.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSpellSlotPacket.class,
                SyncSpellSlotPacket::encode,
                SyncSpellSlotPacket::decode,
                SyncSpellSlotPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        // From here through id 36 every registration is client-bound; this one is id 18.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncBulletColorToClientPacket.class,
                SyncBulletColorToClientPacket::encode,
                SyncBulletColorToClientPacket::decode,
                SyncBulletColorToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncPlayerStatusToClientPacket.class,
                SyncPlayerStatusToClientPacket::encode,
                SyncPlayerStatusToClientPacket::decode,
                SyncPlayerStatusToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncBulletPowerTypeToClientPacket.class,
                SyncBulletPowerTypeToClientPacket::encode,
                SyncBulletPowerTypeToClientPacket::decode,
                SyncBulletPowerTypeToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // Ids 21 to 25 are client-bound only, with no open-direction packet of the same name
        // registered above.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncMagicalPowerPacket.class,
                SyncMagicalPowerPacket::encode,
                SyncMagicalPowerPacket::decode,
                SyncMagicalPowerPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSoulPacket.class,
                SyncSoulPacket::encode,
                SyncSoulPacket::decode,
                SyncSoulPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSpellPointPacket.class,
                SyncSpellPointPacket::encode,
                SyncSpellPointPacket::decode,
                SyncSpellPointPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSpellGaugePacket.class,
                SyncSpellGaugePacket::encode,
                SyncSpellGaugePacket::decode,
                SyncSpellGaugePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncPointPacket.class,
                SyncPointPacket::encode,
                SyncPointPacket::decode,
                SyncPointPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // Id 26, the first of the three client-bound temperament packets.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncTemperamentToClientPacket.class,
                SyncTemperamentToClientPacket::encode,
                SyncTemperamentToClientPacket::decode,
                SyncTemperamentToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncEffectTemperamentPlusToClientPacket.class,
                SyncEffectTemperamentPlusToClientPacket::encode,
                SyncEffectTemperamentPlusToClientPacket::decode,
                SyncEffectTemperamentPlusToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncEffectTemperamentMinusToClientPacket.class,
                SyncEffectTemperamentMinusToClientPacket::encode,
                SyncEffectTemperamentMinusToClientPacket::decode,
                SyncEffectTemperamentMinusToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // Id 29.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncTouhouWorldSettingToClientPacket.class,
                SyncTouhouWorldSettingToClientPacket::encode,
                SyncTouhouWorldSettingToClientPacket::decode,
                SyncTouhouWorldSettingToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSelectedBulletTypeToClientPacket.class,
                SyncSelectedBulletTypeToClientPacket::encode,
                SyncSelectedBulletTypeToClientPacket::decode,
                SyncSelectedBulletTypeToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncTacticalAbilityTypeToClientPacket.class,
                SyncTacticalAbilityTypeToClientPacket::encode,
                SyncTacticalAbilityTypeToClientPacket::decode,
                SyncTacticalAbilityTypeToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // Id 32, client-bound. It is built with messageBuilder, so consumerMainThread runs handle
        // on the client's main thread.
        INSTANCE.messageBuilder(SyncCooldownPacket.class, id.getAndIncrement(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncCooldownPacket::encode)
                .decoder(SyncCooldownPacket::decode)
                .consumerMainThread(SyncCooldownPacket::handle)
                .add();

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncCompatibilityRumiaToClientPacket.class,
                SyncCompatibilityRumiaToClientPacket::encode,
                SyncCompatibilityRumiaToClientPacket::decode,
                SyncCompatibilityRumiaToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncCompatibilityCirnoToClientPacket.class,
                SyncCompatibilityCirnoToClientPacket::encode,
                SyncCompatibilityCirnoToClientPacket::decode,
                SyncCompatibilityCirnoToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // Id 35, client-bound.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSeasonPacket.class,
                SyncSeasonPacket::encode,
                SyncSeasonPacket::decode,
                SyncSeasonPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // Id 36, which closes the run of client-bound registrations that began at id 18.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                SyncSpellSlotToClientPacket.class,
                SyncSpellSlotToClientPacket::encode,
                SyncSpellSlotToClientPacket::decode,
                SyncSpellSlotToClientPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // Id 37, registered with no direction, so it is not limited to either side.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                ChangeBulletTypePacket.class,
                ChangeBulletTypePacket::encode,
                ChangeBulletTypePacket::decode,
                ChangeBulletTypePacket::handle
        );

        // Id 38 and the last one, client-bound. A new message appended after it takes 39 without
        // shifting any existing id.
        INSTANCE.registerMessage(
                id.getAndIncrement(),
                ChunkBorderPacket.class,
                ChunkBorderPacket::encode,
                ChunkBorderPacket::decode,
                ChunkBorderPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

    }


    /**
     * Sends msg to the server over INSTANCE. msg's class must be one added in register() so the
     * channel can find its id and encoder.
     */
    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }
}
