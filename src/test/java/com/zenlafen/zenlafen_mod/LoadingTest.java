/*
 * Checks what loading the mod registers, on the server and the client of one loaded game. On the
 * server side these are entity attributes, the two network channels, and spawn rules matched
 * against the biome modifier data files; it also checks the creative tab's contents. On the client
 * side these are the keys, entity renderers, model layers, item properties and particle provider.
 * The mod's entity types come from filtering the entity registry by the mod's namespace, and
 * several checks create entities or particles in the loaded game rather than inspecting the
 * registration calls.
 */
package com.zenlafen.zenlafen_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.client.ClientDarkSideManager;
import com.zenlafen.zenlafen_mod.client.ClientKeybinds;
import com.zenlafen.zenlafen_mod.client.layer.ZenlaFen_ModelLayers;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;
import com.zenlafen.zenlafen_mod.network.PacketHandler;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.particle.LaserParticle;
import com.zenlafen.zenlafen_mod.particle.ZenlaFen_Particles;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Jobs L1-L3: what loading the mod as Forge does registers, on both sides. */
class LoadingTest {
    /**
     * Shared loaded game; every check reads from its server, its client or its players.
     */
    private static final StandInLauncher.Handle GAME = StandInLauncher.load();

    private static List<EntityType<?>> modEntityTypes() {
        // Keeps only the registry keys in the mod's namespace and maps each back to its type; the
        // counts below (32 types, 17 of them living) are taken from this list.
        return ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals(ZenlaFen.MOD_ID))
                .map(ForgeRegistries.ENTITY_TYPES::getValue).toList();
    }

    // L1: every living mod entity is created with its attributes.
    @Test
    void everyLivingEntityTypeHasAttributes() {
        ServerLevel level = GAME.server.m_129783_();
        assertEquals(32, modEntityTypes().size());
        int living = 0;
        for (EntityType<?> type : modEntityTypes()) {
            // Each type is created in the server's level; only those that come out as LivingEntity
            // must have default attributes and a positive max health, so a living type without
            // registered attributes fails here.
            Entity entity = type.m_20615_(level);
            if (entity instanceof LivingEntity mob) {
                living++;
                assertTrue(DefaultAttributes.m_22301_(type), "attributes for " + type);
                assertTrue(mob.m_21233_() > 0, "max health of " + type);
            }
        }
        assertEquals(17, living);
        // Maid delivery's value for this attribute must be exactly 20.0.
        assertEquals(20.0, ((LivingEntity) ZenlaFen_Entities.MAID_DELIVERY.get().m_20615_(level))
                .m_21051_(Attributes.f_22276_).m_22115_());
    }

    // L1: both channels carry their messages, one through each to the client.
    @Test
    void bothChannelsDeliverTheirMessages() {
        ServerPlayer player = GAME.player();
        // The power packet goes to this player alone on the first channel, and the client
        // capability is read with no tick in between, so it must already hold 37 once send
        // returns.
        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new SyncMagicalPowerPacket(37));
        assertEquals(37, GAME.localPlayer().getCapability(MagicalPowerCapability.INSTANCE).resolve().orElseThrow()
                .getMagicalPower());

        // The dark-side state goes over the second channel: true marks the player's uuid invisible
        // on the client, and the false sent to tracking players must reach this same client to
        // clear it.
        PacketHandler.sendDarkSideSync(player, player.m_20148_(), true);
        assertTrue(ClientDarkSideManager.isInvisible(player.m_20148_()));
        PacketHandler.sendToTrackingPlayers(player, player.m_20148_(), false);
        assertFalse(ClientDarkSideManager.isInvisible(player.m_20148_()));
    }

    // L1: common setup registered the spawn rules (a type without a rule could always spawn), and a
    // biome modifier adds each type that has one to the biomes' spawn lists.
    @Test
    void spawnPlacementsAreRegisteredAndEachTypeIsInABiomeModifier() throws Exception {
        ServerLevel level = GAME.server.m_129783_();
        BlockPos inTheAir = new BlockPos(60, 250, 60);
        // A type is counted as ruled when its spawn check fails at this air position; 8 such types
        // are expected.
        Set<String> ruled = modEntityTypes().stream()
                .filter(t -> !SpawnPlacements.m_217074_(t, level, MobSpawnType.NATURAL, inTheAir, RandomSource.m_216327_()))
                .map(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).toString()).collect(Collectors.toSet());
        assertEquals(8, ruled.size());
        Set<String> added = new HashSet<>();
        // The modifier files are listed as a directory on the classpath, which works only while
        // the resources are plain files rather than entries in a jar.
        Path modifiers = Path.of(LoadingTest.class.getResource("/data/zenlafen/forge/biome_modifier").toURI());
        try (Stream<Path> files = Files.list(modifiers)) {
            for (Path file : files.toList()) {
                JsonObject modifier = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // Every file must be a forge:add_spawns modifier; the file's path is the failure
                // message.
                assertEquals("forge:add_spawns", modifier.get("type").getAsString(), file.toString());
                JsonElement spawners = modifier.get("spawners");
                // spawners may be a single object or an array; a single object is wrapped in a
                // list so both are read the same way.
                for (JsonElement each : spawners.isJsonArray() ? spawners.getAsJsonArray().asList() : List.of(spawners)) {
                    added.add(each.getAsJsonObject().get("type").getAsString());
                }
            }
        }
        // Equal sets mean each ruled type is added by some modifier and no modifier adds any other
        // type.
        assertEquals(ruled, added);
    }

    // L2: the creative tab lists every item of the mod but its icon, the mini Bagua furnace (which has no
    // model, recipe or name in the mod's assets yet).
    @Test
    void creativeTabListsTheModsItems() {
        CreativeModeTab tab = ZenlaFen_CreativeTabs.TOUHOU_TAB.get();
        // Builds the tab's display items so the listing below reflects what the tab adds.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
        Set<Item> listed = tab.m_260957_().stream().map(ItemStack::m_41720_).collect(Collectors.toSet());
        // The set drops duplicates, so equal sizes mean no item is listed twice.
        assertEquals(tab.m_260957_().size(), listed.size(), "no item listed twice");
        assertTrue(listed.contains(ZenlaFen_Items.SOUL_RUMIA.get()));
        assertTrue(listed.contains(ZenlaFen_Items.GENSOKYO_PORTAL_FRAME_BLOCK_ITEM.get()));
        assertEquals(ZenlaFen_Items.MINI_BAGUA_FURNACE.get(), tab.m_40787_().m_41720_());
        assertEquals("itemGroup.touhou_tab", tab.m_40786_().getString());
        List<ResourceLocation> missing = new ArrayList<>();
        for (ResourceLocation key : ForgeRegistries.ITEMS.getKeys()) {
            if (key.m_135827_().equals(ZenlaFen.MOD_ID) && !listed.contains(ForgeRegistries.ITEMS.getValue(key))) {
                missing.add(key);
            }
        }
        // Comparing against a one-element list also means no other mod item may be left out of the
        // tab.
        assertEquals(List.of("zenlafen:mini_bagua_furnace"), missing.stream().map(ResourceLocation::toString).toList());
    }

    // L3: the key mappings, renderers, layers, item properties and the particle provider.
    @Test
    void clientRegistersKeysRenderersLayersPropertiesAndParticle() throws IllegalAccessException {
        Minecraft mc = GAME.client;
        // Reads every public field of ClientKeybinds and checks only the static KeyMapping ones;
        // get(null) works because those fields are static.
        for (Field f : ClientKeybinds.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == KeyMapping.class) {
                assertTrue(mc.f_91066_.keyMappings.contains((KeyMapping) f.get(null)), f.getName());
            }
        }
        // Every mod entity type, living or not, needs an entity renderer.
        for (EntityType<?> type : modEntityTypes()) {
            assertNotNull(mc.m_91290_().renderers().get(type), "renderer of " + type);
        }
        assertNotNull(mc.m_167973_().m_171103_(ZenlaFen_ModelLayers.RUMIA_S_CLOTHES));
        assertNotNull(mc.m_167973_().m_171103_(ZenlaFen_ModelLayers.CIRNO_S_CLOTHES));
        // The property zenlafen:custom, read for a fresh stack with null for both the level and
        // the entity and 0 as the last argument, must give 1.0 for each of the five weapons and
        // trophies.
        ResourceLocation custom = new ResourceLocation(ZenlaFen.MOD_ID, "custom");
        for (Item item : List.of(ZenlaFen_Items.RUMIA_TROPHY.get(), ZenlaFen_Items.CIRNO_TROPHY.get(),
                ZenlaFen_Items.REIMU_TROPHY.get(), ZenlaFen_Items.MAROON.get(), ZenlaFen_Items.LEVATEIN.get())) {
            assertEquals(1.0F, ItemProperties.m_117829_(item, custom).m_141951_(new ItemStack(item), null, null, 0));
        }
        // Creating a laser particle at (60, 80, 60) with zero speed through the client must yield
        // a LaserParticle, which shows a provider was registered for that type.
        assertInstanceOf(LaserParticle.class, mc.f_91061_.m_107370_(ZenlaFen_Particles.LASER_PARTICLE.get(),
                mc.f_91073_, 60, 80, 60, 0, 0, 0));
    }
}
