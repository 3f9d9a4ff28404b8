/*
 * Runs each test against the game loaded through GAME. The helpers build a scene in the overworld:
 * floor, stand, use and spawn, plus frame and lightFire for the portal tests. Each test then
 * advances the server with GAME.tick and checks block states, effects, health, chunk tickets or
 * the player's level. All tests share one player and one overworld, so each works in its own patch
 * of coordinates and removes the mobs it spawns. backToOverworld resets the player after every
 * test.
 */
package com.zenlafen.zenlafen_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenlafen.zenlafen_mod.TacticalAbility.TacticalAbility;
import com.zenlafen.zenlafen_mod.block.GensokyoPortalBlock;
import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionWhiteWoolStairBlock;
import com.zenlafen.zenlafen_mod.blockentity.ModTickets;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.client.TouhouWorldClientData;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;
import com.zenlafen.zenlafen_mod.network.TacticalAbilityPacket;
import com.zenlafen.zenlafen_mod.world.ZenlaFen_Dimensions;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs B1-B5: the mod's blocks, placed and ticked in the area x 3000..3200, z 0..200. */
class BlocksTest {
    /**
     * Loaded once for the class; its server and its single player carry state from test to test.
     */
    static final StandInLauncher.Handle GAME = StandInLauncher.load();

    static ServerLevel overworld() {
        return GAME.server.m_129783_();
    }

    /** A stone floor whose top is at y 64. */
    static void floor(Level level, int x0, int z0, int x1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                // Stone at y 63 puts the walking surface at y 64, where stand and spawn place
                // feet. Flags 3 update the neighbours and send the change to clients.
                level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
    }

    /** Puts the player in the overworld on a stone pad at x, z, looking along yaw (270 = east). */
    static ServerPlayer stand(double x, double z, float yaw) {
        ServerPlayer p = GAME.player();
        // A 3 by 3 pad around the player's column. For example, x 3006.5 floors to 3006, giving
        // the pad x 3005..3007.
        floor(overworld(), (int) Math.floor(x) - 1, (int) Math.floor(z) - 1, (int) Math.floor(x) + 1, (int) Math.floor(z) + 1);
        p.m_8999_(overworld(), x, 64, z, yaw, 0);
        // Clears speed and fall distance so that nothing from an earlier teleport or fall carries
        // into the test.
        p.m_20256_(Vec3.f_82478_);
        p.f_19789_ = 0;
        return p;
    }

    /** The player clicks the face of the block at pos with the item; returns where it goes. */
    static BlockPos use(Item item, BlockPos pos, Direction face) {
        ServerPlayer p = GAME.player();
        ItemStack stack = new ItemStack(item);
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The hit point is the centre of the clicked face: the block centre plus half a block
        // along the face normal. For UP on (3008, 63, 6) this gives (3008.5, 64.0, 6.5).
        Vec3 hit = Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5, face.m_122430_() * 0.5, face.m_122431_() * 0.5);
        // Calls the item's use-on handler directly with the stack now in the main hand, as a right
        // click on that face would.
        item.m_6225_(new UseOnContext(p.m_9236_(), p, InteractionHand.MAIN_HAND, stack, pos, face, hit));
        // The neighbour on the clicked side, where a placed block normally lands. When the target
        // cell already holds a matching slab, that slab is the block that changes.
        return pos.m_121945_(face);
    }

    static <T extends Mob> T spawn(EntityType<T> type, Level level, double x, double y, double z) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, y, z);
        // Creates, positions and then adds the mob. Callers remove it with m_146870_ so it does
        // not linger into later tests.
        level.m_7967_(mob);
        return mob;
    }

    @AfterEach
    void backToOverworld() {
        ServerPlayer p = GAME.player();
        // Clears the portal flag in the player's persistent data so the next test does not start
        // as if standing in a portal.
        p.getPersistentData().m_128379_("inGensokyoPortal", false);
        // Only a test that left the player in another level, such as the Gensokyo round trip, is
        // moved back.
        if (p.m_9236_() != overworld()) stand(3000.5, 0.5, 0);
    }

    // ---- B1 decorative blocks ----

    @Test
    void tatamiFacesThePlacerAndTurnsWithRotationAndMirror() {
        floor(overworld(), 3005, 5, 3012, 8);
        // Standing two blocks west of the target and looking east (yaw 270).
        stand(3006.5, 6.5, 270);
        BlockPos pos = use(ZenlaFen_Items.TATAMI_ITEM.get(), new BlockPos(3008, 63, 6), Direction.UP);
        BlockState tatami = overworld().m_8055_(pos);
        // The tatami faces WEST, back toward the placer. Rotating clockwise 90 turns WEST into
        // NORTH, and FRONT_BACK mirrors WEST into EAST.
        assertEquals(Direction.WEST, tatami.m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.NORTH, tatami.m_60717_(Rotation.CLOCKWISE_90).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.EAST, tatami.m_60715_(Mirror.FRONT_BACK).m_61143_(HorizontalDirectionalBlock.f_54117_));
    }

    @Test
    void mansionStairsAndSlabsPlaceByTheirHalves() {
        ServerLevel level = overworld();
        floor(level, 3005, 12, 3012, 15);
        stand(3006.5, 13.5, 270);
        BlockPos stairPos = use(ZenlaFen_Items.SCARLET_DEVIL_MANSION_WHITE_WOOL_STAIR_BLOCK_ITEM.get(), new BlockPos(3008, 63, 13), Direction.UP);
        BlockState stair = level.m_8055_(stairPos);
        assertInstanceOf(ScarletDevilMansionWhiteWoolStairBlock.class, stair.m_60734_());
        // Unlike the tatami, the stair faces the way the player looks. It sits on the bottom half
        // because it was placed on a top face.
        assertEquals(Direction.EAST, stair.m_61143_(StairBlock.f_56841_));
        assertEquals(Half.BOTTOM, stair.m_61143_(StairBlock.f_56842_));
        assertEquals(3, stair.m_60808_(level, stairPos).m_83299_().size(), "a half slab and two raised quarters");

        Item slab = ZenlaFen_Items.SCARLET_DEVIL_MANSION_BRICK_SLAB_BLOCK_ITEM.get();
        BlockPos slabPos = use(slab, new BlockPos(3010, 63, 13), Direction.UP);
        assertEquals(SlabType.BOTTOM, level.m_8055_(slabPos).m_61143_(SlabBlock.f_56353_));
        assertEquals(0.5, level.m_8055_(slabPos).m_60808_(level, slabPos).m_83215_().f_82292_);
        // Stone east of the slab gives a face to click. Its WEST face points into the slab's cell,
        // so placing there merges the second slab into DOUBLE.
        level.m_7731_(slabPos.m_122029_(), Blocks.f_50069_.m_49966_(), 3);
        use(slab, slabPos.m_122029_(), Direction.WEST);
        assertEquals(SlabType.DOUBLE, level.m_8055_(slabPos).m_61143_(SlabBlock.f_56353_));
    }

    @Test
    void mansionBricksCannotBeMinedWhileRoofBlocksBreakSlowlyWithoutDrops() {
        ServerLevel level = overworld();
        ServerPlayer p = stand(3006.5, 20.5, 270);
        BlockPos pos = new BlockPos(3008, 64, 20);
        Block brick = ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_BRICK_BLOCK.get();
        Block roof = ZenlaFen_Blocks.ROOF_BLOCK.get();
        level.m_7731_(pos, brick.m_49966_(), 3);
        // Zero destroy progress per tick means mining never completes.
        assertEquals(0f, brick.m_5880_(level.m_8055_(pos), p, level, pos));
        level.m_7731_(pos, roof.m_49966_(), 3);
        // With the block not harvestable, progress per tick is 1 / hardness / 100, so hardness 1
        // gives 0.01.
        assertEquals(1f / 100, roof.m_5880_(level.m_8055_(pos), p, level, pos), 1e-6f, "hardness 1, not harvestable");
    }

    // ---- B2 darkness ----

    @Test
    void rumiasDarknessMarksWhoIsInsideThenClearsItself() {
        ServerLevel level = overworld();
        floor(level, 3025, 25, 3045, 45);
        ServerPlayer p = stand(3035.5, 35.5, 0);
        // A Rumia soul with ability type 1 selects the darkness ability. The cooldown set to 0
        // lets it fire at once.
        p.getCapability(SpellPointCapability.INSTANCE).ifPresent(c -> c.setSoul("Rumia"));
        p.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(c -> c.setType(1));
        TacticalAbility.cooldown1.put(p.m_20148_(), 0);
        // The maid stands 3 blocks east of the player, inside the darkness, as the non-Rumia
        // target.
        LivingEntity maid = spawn(ZenlaFen_Entities.MAID_FARMER.get(), level, 3038.5, 64, 35.5);

        // Sent as the client would send it. The assertions that follow expect darkness blocks in
        // place with no tick in between.
        NetworkHandler.INSTANCE.sendToServer(new TacticalAbilityPacket());
        assertTrue(level.m_8055_(new BlockPos(3035, 64, 35)).m_60713_(ZenlaFen_Blocks.DARKNESS_BLOCK.get()));
        // The stone floor at y 63 stays, so only air cells become darkness.
        assertTrue(level.m_8055_(new BlockPos(3035, 63, 35)).m_60713_(Blocks.f_50069_), "only air is filled");
        // Effects are expected within 20 ticks.
        GAME.tick(20);
        assertTrue(p.m_21023_(MobEffects.f_216964_) && p.m_21023_(MobEffects.f_19610_));
        assertTrue(p.m_21023_(ZenlaFen_Effects.TEMPERAMENT_UP_SUN.get()), "a Rumia soul is strengthened");
        assertTrue(maid.m_21023_(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get()), "others are weakened");
        assertTrue(maid.m_21023_(MobEffects.f_19619_));
        // Removed so later tests do not meet this maid.
        maid.m_146870_();

        // After 600 more ticks the darkness has gone again. This holds both at the player's feet
        // and at the cell 10 blocks further along x, y and z.
        GAME.tick(600);
        assertTrue(level.m_46859_(new BlockPos(3035, 64, 35)));
        assertTrue(level.m_46859_(new BlockPos(3045, 74, 45)));
    }

    // ---- B3 chunk loader ----

    @Test
    void chunkLoaderHoldsItsChunkWhilePlaced() {
        ServerLevel level = overworld();
        stand(3050.5, 6.5, 270);
        // Placed on top of (3051, 63, 6), so the loader sits at y 64 in the chunk checked below.
        BlockPos pos = use(ZenlaFen_Items.CHUNK_LOADER_BLOCK_ITEM.get(), new BlockPos(3051, 63, 6), Direction.UP);
        // Emptied first so the check below shows that the one tick added this chunk.
        TouhouWorldClientData.CHUNKS_TO_RENDER.clear();
        GAME.tick(1);
        assertTrue(level.m_7726_().hasTicket(ModTickets.CHUNK_LOADER_TICKET, new ChunkPos(pos)));
        assertTrue(TouhouWorldClientData.CHUNKS_TO_RENDER.contains(new ChunkPos(pos)), "its border reaches the client");
        // Removing the block drops the ticket at once, with no tick needed.
        level.m_46961_(pos, false);
        assertFalse(level.m_7726_().hasTicket(ModTickets.CHUNK_LOADER_TICKET, new ChunkPos(pos)));
    }

    // ---- B4 banknote fairy block ----

    @Test
    void banknoteFairyBlockHurtsOnlyFairiesInReach() {
        ServerLevel level = overworld();
        floor(level, 3060, 60, 3110, 64);
        // The player stands far off so that only mobs are near the block.
        stand(3150.5, 150.5, 0);
        level.m_7731_(new BlockPos(3060, 64, 62), ZenlaFen_Blocks.BANKNOTE_FAIRY_BLOCK.get().m_49966_(), 3);
        // Distances from the block at x 3060 are 15.5 blocks for near, 40.5 for far and 2.5 for
        // the maid.
        LivingEntity near = spawn(ZenlaFen_Entities.FAIRY_BLUE.get(), level, 3075.5, 64, 62.5);
        LivingEntity far = spawn(ZenlaFen_Entities.FAIRY_BLUE.get(), level, 3100.5, 64, 62.5);
        LivingEntity maid = spawn(ZenlaFen_Entities.MAID_FARMER.get(), level, 3062.5, 64, 62.5);
        GAME.tick(10);
        // Within 10 ticks the near fairy loses exactly 5 health. The far fairy and the maid lose
        // none, though the maid is the closest: only fairies in reach are hurt.
        assertEquals(near.m_21233_() - 5, near.m_21223_());
        assertEquals(far.m_21233_(), far.m_21223_());
        assertEquals(maid.m_21233_(), maid.m_21223_());
        near.m_146870_();
        far.m_146870_();
        maid.m_146870_();
    }

    // ---- B5 portal ----

    /** A frame 4 wide and 5 high along x at z, its bottom row at y 64, interior x0+1..x0+2, y 65..67. */
    static void frame(Level level, int x0, int z) {
        Block frame = ZenlaFen_Blocks.GENSOKYO_PORTAL_FRAME_BLOCK.get();
        for (int w = 0; w < 4; w++) {
            for (int y = 0; y < 5; y++) {
                // Only border cells are set (w 0 or 3, y 0 or 4), 14 blocks in all, leaving the 2
                // by 3 interior untouched.
                if (w == 0 || w == 3 || y == 0 || y == 4) level.m_7731_(new BlockPos(x0 + w, 64 + y, z), frame.m_49966_(), 3);
            }
        }
    }

    /** The player sets fire at pos, as flint and steel does. */
    static void lightFire(Level level, BlockPos pos) {
        BlockState fire = Blocks.f_50083_.m_49966_();
        // Flags 11, as the vanilla lighter uses when it sets fire.
        level.m_7731_(pos, fire, 11);
        // setBlock posts no placement event, so one is posted by hand with the player as placer
        // and the block below as the state placed against.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, fire, level.m_8055_(pos.m_7495_()), GAME.player()));
    }

    @Test
    void fireOnAFrameLightsAPortalAndFireElsewhereStaysFire() {
        ServerLevel level = overworld();
        frame(level, 3100, 20);
        lightFire(level, new BlockPos(3101, 65, 20));
        for (int x = 3101; x <= 3102; x++) {
            for (int y = 65; y <= 67; y++) {
                BlockState s = level.m_8055_(new BlockPos(x, y, 20));
                // All six interior cells, x 3101..3102 and y 65..67, become portal blocks. The
                // message names the failing cell.
                assertTrue(s.m_60713_(ZenlaFen_Blocks.GENSOKYO_PORTAL_BLOCK.get()), x + " " + y);
                // A frame built along x gives the portal the facing NORTH.
                assertEquals(Direction.NORTH, s.m_61143_(GensokyoPortalBlock.FACING));
            }
        }
        // A single stone at (3110, 63, 20) offers no frame, so the fire on it must stay fire.
        floor(level, 3110, 20, 3110, 20);
        lightFire(level, new BlockPos(3110, 64, 20));
        assertTrue(level.m_8055_(new BlockPos(3110, 64, 20)).m_60713_(Blocks.f_50083_));
    }

    @Test
    void stayingInThePortalGoesToGensokyoAndBack() {
        ServerLevel level = overworld();
        ServerLevel gensokyo = GAME.server.m_129880_(ZenlaFen_Dimensions.GENSOKYO_DIMENSION_KEY);
        assertNotNull(gensokyo, "the Gensokyo level is loaded from the mod's data");
        // Teleporting keeps x and z and lands on the surface, so the arrival area in Gensokyo gets
        // a floor of its own.
        floor(gensokyo, 3095, 95, 3110, 105);
        frame(level, 3100, 100);
        lightFire(level, new BlockPos(3101, 65, 100));
        ServerPlayer p = stand(3101.5, 100.5, 0);
        // Moved into the portal's first interior cell, (3101, 65, 100), above the frame's bottom
        // row.
        p.m_7678_(3101.5, 65, 100.5, 0, 0);
        // Starts the time spent in the portal from zero.
        p.getPersistentData().m_128405_("portalTime", 0);

        GAME.tick(102);
        assertEquals(ZenlaFen_Dimensions.GENSOKYO_DIMENSION_KEY, GAME.player().m_9236_().m_46472_());
        BlockPos there = GAME.player().m_20183_();
        // The arrival cell, the cell above it and the cell east of it are portal blocks: a new
        // portal was built around the arrival point.
        for (BlockPos each : List.of(there, there.m_7494_(), there.m_122029_())) {
            assertTrue(gensokyo.m_8055_(each).m_60713_(ZenlaFen_Blocks.GENSOKYO_PORTAL_BLOCK.get()),
                    "the player arrives in the first column of a new portal: " + each);
        }

        // One and a half blocks north of the arrival cell, outside the new portal for one tick, so
        // the next stay is counted from the start.
        GAME.player().m_6021_(there.m_123341_() + 0.5, there.m_123342_(), there.m_123343_() - 1.5);
        GAME.tick(1); // a step out of the portal and back in
        // Back in through the portal's second column, one block east of the arrival cell.
        GAME.player().m_6021_(there.m_123341_() + 1.5, there.m_123342_(), there.m_123343_() + 0.5);
        GAME.tick(102);
        ServerPlayer back = GAME.player();
        assertEquals(Level.f_46428_, back.m_9236_().m_46472_());
        // The player left from the second column yet lands at x 3101, the first portal's column,
        // one block above its bottom frame row.
        assertEquals(new BlockPos(3101, 66, 100), back.m_20183_(), "back on top of the first portal's corner block");
    }
}
