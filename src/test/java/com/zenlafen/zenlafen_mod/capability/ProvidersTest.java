/*
 * Checks that each of nine capability providers keeps the values set on one instance after its NBT
 * is written out and read into a second, fresh instance, and that a provider answers only its own
 * capability. One helper serves every case. It builds a provider from the supplier, applies a
 * setter through getCapability, serializes to a CompoundTag, deserializes into another new
 * provider and applies a getter. Each case turns its result into one comparable value, such as a
 * joined string or an int array.
 */
package com.zenlafen.zenlafen_mod.capability;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorProvider;
import com.zenlafen.zenlafen_mod.capability.BulletColor.IBulletColor;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeProvider;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.IBulletPowerType;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.IMagicalPower;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerProvider;
import com.zenlafen.zenlafen_mod.capability.PlayerInvisible.IPlayerInvisible;
import com.zenlafen.zenlafen_mod.capability.PlayerInvisible.PlayerInvisibleCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerInvisible.PlayerInvisibleProvider;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.IPlayerStatus;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusProvider;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.ISpellPoint;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointProvider;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.ITacticalAbilityType;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeProvider;
import com.zenlafen.zenlafen_mod.capability.Temperament.ITemperament;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentProvider;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.ITouhouWorldSetting;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingProvider;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import org.junit.jupiter.api.Test;

/** A player's capability values survive the save and load the game does through the providers. */
class ProvidersTest {

    /** Sets values on a fresh provider, saves it, loads a second one, and reads the values back. */
    private static <C> Object roundTrip(Supplier<ICapabilitySerializable<CompoundTag>> provider,
                                        Capability<C> cap, Consumer<C> set, Function<C, Object> get) {
        // Both lookups pass null as the direction, so the provider is tested without a side.
        ICapabilitySerializable<CompoundTag> saved = provider.get();
        // ifPresent skips set when the capability is absent, so a missing capability shows up
        // later as a null or wrong value rather than an exception here.
        saved.getCapability(cap, null).ifPresent(set::accept);
        CompoundTag tag = saved.serializeNBT();
        // A new instance from the same supplier is loaded from the tag, so the read checks
        // deserialization rather than the object the values were set on.
        ICapabilitySerializable<CompoundTag> loaded = provider.get();
        loaded.deserializeNBT(tag);
        // A lambda cannot assign a local, so the result goes through an AtomicReference; it stays
        // null when the loaded provider does not expose the capability.
        AtomicReference<Object> out = new AtomicReference<>();
        loaded.getCapability(cap, null).ifPresent(c -> out.set(get.apply(c)));
        return out.get();
    }

    @Test
    void everyProviderKeepsItsValuesThroughSaveAndLoad() {
        assertEquals(37, roundTrip(MagicalPowerProvider::new, MagicalPowerCapability.INSTANCE,
                c -> c.setMagicalPower(37), IMagicalPower::getMagicalPower));
        // Four fields are joined into one string so a single assertion covers them all: soul Rumia
        // with point 5, gauge 6 and slot 7 reads back as "Rumia 5 6 7".
        assertEquals("Rumia 5 6 7", roundTrip(SpellPointProvider::new, SpellPointCapability.INSTANCE,
                c -> { c.setSoul("Rumia"); c.setSpellPoint(5); c.setSpellGauge(6); c.setSpellSlot(7); },
                c -> c.getSoul() + " " + c.getSpellPoint() + " " + c.getSpellGauge() + " " + c.getSpellSlot()));
        assertEquals(3, roundTrip(TacticalAbilityTypeProvider::new, TacticalAbilityTypeCapability.INSTANCE,
                c -> c.setType(3), ITacticalAbilityType::getType));
        // The boolean comes back boxed as Object, so assertEquals compares Boolean.TRUE with it; a
        // null result fails.
        assertEquals(true, roundTrip(PlayerInvisibleProvider::new, PlayerInvisibleCapability.INSTANCE,
                c -> c.setInvisible(true), IPlayerInvisible::getInvisible));
        // The colour is stored at index 2 and the same 2 is chosen as the selected type, giving
        // "#ff0000 2".
        assertEquals("#ff0000 2", roundTrip(BulletColorProvider::new, BulletColorCapability.INSTANCE,
                c -> { c.setColor(2, "#ff0000"); c.setSelectedBulletType(2); },
                c -> c.getColor(2) + " " + c.getSelectedBulletType()));
        assertEquals("Dark", roundTrip(BulletPowerTypeProvider::new, BulletPowerTypeCapability.INSTANCE,
                c -> c.setBulletPowerType(1, "Dark"), c -> c.getBulletPowerType(1)));
        // Status 7 is set to 9 and 1.5f concatenates as "1.5", giving "9 1.5".
        assertEquals("9 1.5", roundTrip(PlayerStatusProvider::new, PlayerStatusCapability.INSTANCE,
                c -> { c.setStatus(7, 9); c.setCompatibilityRumia(1.5f); },
                c -> c.getStatus(7) + " " + c.getCompatibilityRumia()));
        // The getter packs three ints, from indexes 6, 0 and 3, into an array that roundTrip
        // returns as Object; the cast back to int[] lets assertArrayEquals compare them element by
        // element against {4, 2, 1}.
        assertArrayEquals(new int[] {4, 2, 1}, (int[]) roundTrip(TemperamentProvider::new, TemperamentCapability.INSTANCE,
                c -> { c.setTemperament(6, 4); c.setEffectTemperamentPlus(0, 2); c.setEffectTemperamentMinus(3, 1); },
                c -> new int[] {c.getTemperament(6), c.getEffectTemperamentPlus(0), c.getEffectTemperamentMinus(3)}));
        // A false value is checked as well, and a null from a missing capability would not equal
        // Boolean.FALSE.
        assertEquals(false, roundTrip(TouhouWorldSettingProvider::new, TouhouWorldSettingCapability.INSTANCE,
                c -> c.setNotification(false), ITouhouWorldSetting::getNotification));
    }

    @Test
    void aProviderAnswersOnlyItsOwnCapability() {
        // The flag starts false and is set only from ifPresent, so it records whether a lookup
        // found its capability.
        AtomicReference<Boolean> found = new AtomicReference<>(false);
        // Asking a provider for another provider's capability must give an empty result and leave
        // the flag false.
        new MagicalPowerProvider().getCapability(SpellPointCapability.INSTANCE, null).ifPresent(c -> found.set(true));
        assertFalse(found.get());
        // A fresh provider of the same kind, asked for its own capability, must set the flag.
        new MagicalPowerProvider().getCapability(MagicalPowerCapability.INSTANCE, null).ifPresent(c -> found.set(true));
        assertTrue(found.get());
    }
}
