/*
 * Exercises the mod's items as a player would, inside one loaded game shared by every test in the
 * class. Several tests use the use helper to put a stack in the server player's main hand and use
 * it. They then check the stack left in that hand, the mobs found by near around (X, Z),
 * capability values on both the server and the local player, and advancements. Other tests fill
 * the hotbar or armor slots and advance the game with GAME.tick before checking effects, or ask
 * the client item extensions for armor models and renderers. The game outlives each test, so
 * moveToArea resets position, angles and game mode before every test, and cleanUp clears spawned
 * mobs, the main hand, the hotbar, the armor and three effects afterwards.
 */
package com.zenlafen.zenlafen_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.client.model.armor.CirnoSClothes;
import com.zenlafen.zenlafen_mod.client.model.armor.RumiaSClothes;
import com.zenlafen.zenlafen_mod.client.renderer.item.CirnoTrophyRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.item.LevateinRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.item.MaroonRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.item.ReimuTrophyRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.item.RumiaTrophyRenderer;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.RumiaFriendly;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;
import com.zenlafen.zenlafen_mod.entity.maid.MaidFarmer;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;
import com.zenlafen.zenlafen_mod.material.CirnoArmorMaterials;
import com.zenlafen.zenlafen_mod.material.RumiaArmorMaterials;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** I1-I5: the mod's items used by the player, through the loaded game. */
class ItemsTest {
    /**
     * Created once when the class loads and shared by all its tests, so mobs, items, effects and
     * capability values left by one test are seen by the next unless cleanUp or the test itself
     * removes them.
     */
    static final StandInLauncher.Handle GAME = StandInLauncher.load();
    /**
     * Centre of the area used by the tests; the badge test compares the spawned Rumia's x with X
     * to within 1e-6.
     */
    static final double X = 2150.5;
    static final double Z = 150.5;

    /**
     * Resolves the capability, or throws NoSuchElementException when the entity does not expose
     * it, so a missing capability fails the calling test at once instead of yielding null.
     */
    static <T> T cap(Entity e, Capability<T> c) {
        return e.getCapability(c).resolve().orElseThrow();
    }

    /** Right-clicks with the main hand, as the server does for a player's item use. */
    static ItemStack use(RegistryObject<Item> item, int count) {
        ServerPlayer p = GAME.player();
        // The hand's previous contents are replaced by a fresh stack of count items before the
        // use; the stack read back afterwards is either the same item shrunk (a badge going from 2
        // to 1) or a different item handed back (a soul).
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get(), count));
        p.m_21120_(InteractionHand.MAIN_HAND).m_41682_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        return p.m_21120_(InteractionHand.MAIN_HAND);
    }

    static boolean awarded(String name) {
        ServerPlayer p = GAME.player();
        // Builds the id zenlafen:<name> and looks it up through the player's server, so name must
        // be a path in the mod's namespace, such as soul_rumia.
        return p.m_8960_().m_135996_(p.f_8924_.m_129889_().m_136041_(new ResourceLocation("zenlafen", name))).m_8193_();
    }

    static <T extends Entity> List<T> near(Class<T> type) {
        // The box reaches 30 blocks either side of (X, Z): x from 2120.5 to 2180.5, z from 120.5
        // to 180.5, heights -64 to 320. The mob counts in the tests assume nothing else stands in
        // it.
        return GAME.player().m_9236_().m_45976_(type, new AABB(X - 30, -64, Z - 30, X + 30, 320, Z + 30));
    }

    @BeforeEach
    void moveToArea() {
        ServerPlayer p = GAME.player();
        // Both angles go back to 0. The beam test relies on this: with these angles, the maid it
        // places at Z+10 is the one ahead and the one at Z-10 is behind.
        p.m_6021_(X, 64, Z);
        p.m_146922_(0);
        p.m_146926_(0);
        // Survival is restored here as well as inside the badge test, so a test that fails while
        // in creative cannot hand creative to the next one.
        p.f_8941_.m_143473_(GameType.SURVIVAL);
        GAME.localPlayer().m_6021_(X, 64, Z);
    }

    @AfterEach
    void cleanUp() {
        ServerPlayer p = GAME.player();
        // Mobs spawned by one test are discarded so they do not add to the counts that near gives
        // in the next.
        near(Mob.class).forEach(Entity::m_146870_);
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Slots 0 to 8 are the hotbar slots the magatama test fills; left filled, its magatamas
        // would keep acting on the player in later tests.
        for (int i = 0; i < 9; i++) {
            p.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
        // Only these three effects are removed here; the clothes test removes its temperament
        // effects itself.
        for (MobEffect effect : List.of(MobEffects.f_19596_, MobEffects.f_19605_, ZenlaFen_Effects.RECOVERYMAGICALPOWER.get())) {
            p.m_21195_(effect);
        }
        // Armor is emptied so a full set of clothes cannot keep granting its effect after its
        // test.
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            p.m_8061_(slot, ItemStack.f_41583_);
        }
    }

    // I1
    @Test
    void soulItemSwapsTheSoulGivesBackThePreviousSoulAndAwardsItsAdvancement() {
        // Starting from Cirno's soul and spell slot 2 lets the checks below see both the soul item
        // handed back and the slot reset to 0.
        cap(GAME.player(), SpellPointCapability.INSTANCE).setSoul("Cirno");
        cap(GAME.player(), SpellPointCapability.INSTANCE).setSpellSlot(2);
        ItemStack back = use(ZenlaFen_Items.SOUL_RUMIA, 1);
        assertSame(ZenlaFen_Items.SOUL_CIRNO.get(), back.m_41720_());
        assertEquals("Rumia", cap(GAME.player(), SpellPointCapability.INSTANCE).getSoul());
        // Reading the local player's capability checks that the swap reached the client, not only
        // the server.
        assertEquals("Rumia", cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).getSoul());
        assertEquals(0, cap(GAME.player(), SpellPointCapability.INSTANCE).getSpellSlot());
        assertTrue(awarded("soul_rumia"));
    }

    @Test
    void plainSoulTakesTheSoulOutAndGivesItsItemBack() {
        cap(GAME.player(), SpellPointCapability.INSTANCE).setSoul("Reimu");
        ItemStack back = use(ZenlaFen_Items.SOUL, 1);
        assertSame(ZenlaFen_Items.SOUL_REIMU.get(), back.m_41720_());
        // An empty soul is stored as the string Null, on both sides.
        assertEquals("Null", cap(GAME.player(), SpellPointCapability.INSTANCE).getSoul());
        assertEquals("Null", cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).getSoul());
    }

    // I2
    @Test
    void friendlyRumiaBadgeSpawnsAFriendlyRumiaAndIsUsedUp() {
        // Two badges go in so that using one leaves a stack of 1 rather than an empty hand;
        // exactly one RumiaFriendly must then be in the area at the player's x.
        ItemStack left = use(ZenlaFen_Items.RUMIA_FRIENDLY_BADGE, 2);
        assertEquals(1, left.m_41613_());
        List<RumiaFriendly> rumias = near(RumiaFriendly.class);
        assertEquals(1, rumias.size());
        assertEquals(X, rumias.get(0).m_20185_(), 1e-6);
        // In creative the hand keeps both badges, yet a second Rumia still spawns, as the count of
        // 2 below shows; survival is switched back before that count.
        GAME.player().f_8941_.m_143473_(GameType.CREATIVE);
        assertEquals(2, use(ZenlaFen_Items.RUMIA_FRIENDLY_BADGE, 2).m_41613_(), "a creative player keeps the badge");
        GAME.player().f_8941_.m_143473_(GameType.SURVIVAL);
        assertEquals(2, near(RumiaFriendly.class).size());
    }

    @Test
    void maidItemsSpawnTheirMaidAndAwardTheAdvancement() {
        // A single item is used up, so the hand reads 0, and each maid item must also grant its
        // own advancement.
        assertEquals(0, use(ZenlaFen_Items.SPAWN_MAID_FARMER_ITEM, 1).m_41613_());
        assertEquals(1, near(MaidFarmer.class).size());
        assertTrue(awarded("verb_fairy_farmer"));
        assertEquals(0, use(ZenlaFen_Items.SPAWN_MAID_DELIVERY_ITEM, 1).m_41613_());
        assertEquals(1, near(MaidDelivery.class).size());
        assertTrue(awarded("verb_fairy_delivery"));
    }

    static void magicalPower(int mp, int max) {
        // Removing the recovery effect first means power rises only from what the calling test
        // does; power is then set to mp, and max goes to setStatus at index 7.
        GAME.player().m_21195_(ZenlaFen_Effects.RECOVERYMAGICALPOWER.get());
        cap(GAME.player(), MagicalPowerCapability.INSTANCE).setMagicalPower(mp);
        cap(GAME.player(), PlayerStatusCapability.INSTANCE).setStatus(7, max);
    }

    // I3
    @Test
    void yakitoriGivesMagicalPowerBackEachTick() {
        magicalPower(0, 1000);
        // Eating one of three leaves 2 and must start the recovery effect.
        assertEquals(2, use(ZenlaFen_Items.YAKITORI_FAIRY, 3).m_41613_());
        assertTrue(GAME.player().m_21023_(ZenlaFen_Effects.RECOVERYMAGICALPOWER.get()));
        GAME.tick(10);
        int mp = cap(GAME.player(), MagicalPowerCapability.INSTANCE).getMagicalPower();
        // At least 10 after 10 ticks means at least one power a tick on average; the exact amount
        // is left open.
        assertTrue(mp >= 10, "power after 10 ticks: " + mp);
        // The client's value must equal the server's, so the recovery is synchronized to the
        // client as it happens.
        assertEquals(mp, cap(GAME.localPlayer(), MagicalPowerCapability.INSTANCE).getMagicalPower());
    }

    @Test
    void magatamasInTheHotbarGiveSpeedHealingAndMagicalPower() {
        ServerPlayer p = GAME.player();
        magicalPower(0, 1000);
        // Speed magatama in slot 0, herl magatama in slot 4 and three recovery magatamas in slots
        // 6 to 8, all within the hotbar.
        p.m_150109_().f_35974_.set(0, new ItemStack(ZenlaFen_Items.SPEED_MAGATAMA.get()));
        p.m_150109_().f_35974_.set(4, new ItemStack(ZenlaFen_Items.HERL_MAGATAMA.get()));
        for (int i = 6; i < 9; i++) {
            p.m_150109_().f_35974_.set(i, new ItemStack(ZenlaFen_Items.RECOVERY_MAGICAL_MAGATAMA.get()));
        }
        // 12 ticks is the wait the test allows for each magatama to act at least once.
        GAME.tick(12);
        assertTrue(p.m_21023_(MobEffects.f_19596_));
        assertTrue(p.m_21023_(MobEffects.f_19605_));
        int mp = cap(p, MagicalPowerCapability.INSTANCE).getMagicalPower();
        // Three recovery magatamas at one power each give 3 in a pulse, so 3 is the lower bound
        // after one pulse.
        assertTrue(mp >= 3, "three recovery magatamas give 3 power a pulse: " + mp);
    }

    @Test
    void miniBaguaFurnaceBeamHurtsWhatIsAheadOnly() {
        ServerPlayer p = GAME.player();
        MaidFarmer ahead = ZenlaFen_Entities.MAID_FARMER.get().m_20615_(p.m_9236_());
        ahead.m_6021_(X, 64, Z + 10);
        p.m_9236_().m_7967_(ahead);
        MaidFarmer behind = ZenlaFen_Entities.MAID_FARMER.get().m_20615_(p.m_9236_());
        behind.m_6021_(X, 64, Z - 10);
        p.m_9236_().m_7967_(behind);
        // Health before the beam; it also serves as the baseline for the maid behind, which is of
        // the same type.
        float full = ahead.m_21223_();
        List<String> particles = p.m_9236_().particles();
        // The level records particles as strings; clearing the list first means only this use's
        // particles are counted.
        particles.clear();
        use(ZenlaFen_Items.MINI_BAGUA_FURNACE, 1);
        // The maid ahead must lose exactly 4 health and the maid behind none.
        assertEquals(full - 4, ahead.m_21223_(), 1e-6);
        assertEquals(full, behind.m_21223_(), 1e-6);
        // Flame entries are strings starting with the particle type followed by @; 20 of them, at
        // one a block, match a beam 20 blocks long.
        assertEquals(20, particles.stream().filter(s -> s.startsWith(ParticleTypes.f_123810_ + "@")).count(), "a flame a block");

        // Fired along the diagonal, the beam spares what stands seven blocks beside its line.
        MaidFarmer diagonal = ZenlaFen_Entities.MAID_FARMER.get().m_20615_(p.m_9236_());
        // Relative to the player, this maid stands at (7, 7), about 9.9 blocks out along the new
        // line. The maid ahead, at (0, 10), is 10/√2, about 7.07 blocks, off that line.
        diagonal.m_6021_(X + 7, 64, Z + 7);
        p.m_9236_().m_7967_(diagonal);
        ahead.f_19802_ = 0;
        p.m_146922_(-45);
        use(ZenlaFen_Items.MINI_BAGUA_FURNACE, 1);
        assertEquals(full - 4, diagonal.m_21223_(), 1e-6);
        // Health still at full - 4 means the maid ahead took only the first beam's damage.
        assertEquals(full - 4, ahead.m_21223_(), 1e-6, "off the line");
    }

    // I4
    @Test
    void clothesUseTheirMaterialAndShowOnlyTheirSlotsParts() {
        ArmorItem upper = (ArmorItem) ZenlaFen_Items.RUMIA_S_CLOTHES_UPPER_PART.get();
        assertSame(RumiaArmorMaterials.RUMIA_S_CLOTHES, upper.m_40401_());
        // The item reports 3, and its material reports 240 for the chestplate type; both numbers
        // come from the item and material registration.
        assertEquals(3, upper.m_40404_());
        assertEquals(240, RumiaArmorMaterials.RUMIA_S_CLOTHES.m_266425_(ArmorItem.Type.CHESTPLATE));
        assertSame(CirnoArmorMaterials.CIRNO_S_CLOTHES, ((ArmorItem) ZenlaFen_Items.CIRNO_S_CLOTHES_HAT.get()).m_40401_());
        ItemStack stack = new ItemStack(upper);
        HumanoidModel<?> model = IClientItemExtensions.of(stack)
                .getHumanoidArmorModel(GAME.localPlayer(), stack, EquipmentSlot.CHEST, null);
        // The CHEST call must return the Rumia model with the upper part and both arms shown and
        // the hat, bottom and right shoe hidden.
        RumiaSClothes clothes = assertInstanceOf(RumiaSClothes.class, model);
        assertTrue(clothes.upper_part.f_104207_ && clothes.right_arm.f_104207_ && clothes.left_arm.f_104207_);
        assertFalse(clothes.hat.f_104207_ || clothes.bottom.f_104207_ || clothes.right_shooe.f_104207_);
        // The return of this HEAD call is not kept; the checks read the same clothes object, so
        // the model must be one shared instance whose part visibility is rewritten for the slot on
        // each call.
        IClientItemExtensions.of(stack).getHumanoidArmorModel(GAME.localPlayer(), stack, EquipmentSlot.HEAD, null);
        assertTrue(clothes.hat.f_104207_);
        assertFalse(clothes.upper_part.f_104207_);
        ItemStack cirnoHat = new ItemStack(ZenlaFen_Items.CIRNO_S_CLOTHES_HAT.get());
        CirnoSClothes cirno = assertInstanceOf(CirnoSClothes.class, IClientItemExtensions.of(cirnoHat)
                .getHumanoidArmorModel(GAME.localPlayer(), cirnoHat, EquipmentSlot.HEAD, null));
        assertTrue(cirno.hat.f_104207_);
        assertFalse(cirno.body.f_104207_);
    }

    @Test
    void fullSetOfTheSoulsClothesGivesItsTemperamentEffect() {
        // Each soul's pieces are listed in the order of slots (head, chest, legs, feet), so index
        // i pairs a piece with its slot.
        Map<String, List<RegistryObject<Item>>> sets = Map.of(
                "Rumia", List.of(ZenlaFen_Items.RUMIA_S_CLOTHES_HAT, ZenlaFen_Items.RUMIA_S_CLOTHES_UPPER_PART,
                        ZenlaFen_Items.RUMIA_S_CLOTHES_BOTTOM, ZenlaFen_Items.RUMIA_S_CLOTHES_SHOES),
                "Cirno", List.of(ZenlaFen_Items.CIRNO_S_CLOTHES_HAT, ZenlaFen_Items.CIRNO_S_CLOTHES_UPPER_PART,
                        ZenlaFen_Items.CIRNO_S_CLOTHES_BOTTOM, ZenlaFen_Items.CIRNO_S_CLOTHES_SHOES));
        Map<String, MobEffect> effects = Map.of("Rumia", ZenlaFen_Effects.TEMPERAMENT_UP_MOON.get(),
                "Cirno", ZenlaFen_Effects.TEMPERAMENT_UP_FIRE.get());
        ServerPlayer p = GAME.player();
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        // Map.of gives no iteration order, so other is worked out for each soul and the loop
        // passes whichever soul comes first.
        for (String soul : sets.keySet()) {
            String other = soul.equals("Rumia") ? "Cirno" : "Rumia";
            for (int i = 0; i < 4; i++) {
                p.m_8061_(slots.get(i), new ItemStack(sets.get(soul).get(i).get()));
            }
            // Both effects are removed before each round so a leftover from the previous soul can
            // neither fail the negative check nor pass the positive one.
            effects.values().forEach(p::m_21195_);
            cap(p, SpellPointCapability.INSTANCE).setSoul(other);
            // 22 ticks is the wait allowed for the clothes to be checked; with the soul not
            // matching the clothes, neither effect may appear.
            GAME.tick(22);
            assertFalse(p.m_21023_(effects.get(soul)) || p.m_21023_(effects.get(other)), "clothes of another soul");
            cap(p, SpellPointCapability.INSTANCE).setSoul(soul);
            GAME.tick(22);
            assertTrue(p.m_21023_(effects.get(soul)), soul);
        }
        // The temperament effects are cleared here because cleanUp removes only three other
        // effects.
        effects.values().forEach(p::m_21195_);
    }

    // I5
    @Test
    void weaponsAndTrophiesHandTheirRenderersToTheClient() {
        Map<RegistryObject<Item>, Class<?>> renderers = Map.of(
                ZenlaFen_Items.LEVATEIN, LevateinRenderer.class, ZenlaFen_Items.MAROON, MaroonRenderer.class,
                ZenlaFen_Items.RUMIA_TROPHY, RumiaTrophyRenderer.class, ZenlaFen_Items.CIRNO_TROPHY, CirnoTrophyRenderer.class,
                ZenlaFen_Items.REIMU_TROPHY, ReimuTrophyRenderer.class);
        renderers.forEach((item, type) -> {
            ItemStack stack = new ItemStack(item.get());
            BlockEntityWithoutLevelRenderer renderer = IClientItemExtensions.of(stack).getCustomRenderer();
            assertInstanceOf(type, renderer);
            // A second lookup for the same stack must return the very same renderer object, not a
            // new one.
            assertSame(renderer, IClientItemExtensions.of(stack).getCustomRenderer(), "one renderer for every stack");
            PoseStack pose = new PoseStack();
            // Depth is recorded before rendering, so an unbalanced push or pop inside the renderer
            // shows as a changed depth.
            int depth = pose.depth();
            renderer.m_108829_(stack, ItemDisplayContext.GUI, pose, GAME.client.m_91269_().m_110104_(), 15728880, 0);
            assertEquals(depth, pose.depth(), "every push popped");
        });
    }
}
