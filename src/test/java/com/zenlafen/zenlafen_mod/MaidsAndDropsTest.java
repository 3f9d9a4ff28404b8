/*
 * Tests maid behaviour and mob drops in one patch of the overworld, reusing the shared game handle
 * and the floor, stand and spawn helpers from BlocksTest. Each test lays ground, places the player
 * with stand, spawns or kills entities, advances the server with GAME.tick, then inspects blocks,
 * a container, capabilities or dropped item entities near the spot. The helpers cap, kill and
 * count wrap capability lookups, a one-hit kill and entity counting. Most tests end with clear so
 * their entities do not tick on into later tests. The P-point test also reads the client player's
 * copies to confirm the values were sent over.
 */
package com.zenlafen.zenlafen_mod;

import static com.zenlafen.zenlafen_mod.BlocksTest.GAME;
import static com.zenlafen.zenlafen_mod.BlocksTest.floor;
import static com.zenlafen.zenlafen_mod.BlocksTest.overworld;
import static com.zenlafen.zenlafen_mod.BlocksTest.spawn;
import static com.zenlafen.zenlafen_mod.BlocksTest.stand;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.IPlayerStatus;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.ISpellPoint;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.entity.PPointEntity;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import org.junit.jupiter.api.Test;

/** Jobs M6 (maids) and M7 (drops), in the area x 3120..3200, z 120..200. */
class MaidsAndDropsTest {

    /**
     * Returns null when the entity lacks the capability, so callers chain setters directly and a
     * missing capability surfaces as a NullPointerException inside the test.
     */
    static <C> C cap(Entity e, Capability<C> c) {
        return e.getCapability(c).orElse(null);
    }

    /** Removes every entity in the box around x, z, so nothing left here ticks on in other tests. */
    static void clear(double x, double z) {
        // The box reaches 20 blocks each way from x, z and spans y -70 to 330, covering the whole
        // column; players are skipped because the same player carries through every test.
        for (Entity e : overworld().m_45976_(Entity.class, new AABB(x - 20, -70, z - 20, x + 20, 330, z + 20))) {
            if (!(e instanceof ServerPlayer)) e.m_146870_();
        }
    }

    // ---- M6 maids ----

    @Test
    void farmerMaidHarvestsARipeCropAndReplantsIt() {
        ServerLevel level = overworld();
        stand(3195.5, 125.5, 0);
        floor(level, 3125, 125, 3135, 135);
        BlockPos soil = new BlockPos(3130, 63, 130);
        level.m_7731_(soil, Blocks.f_50093_.m_49966_(), 3);
        CropBlock wheat = (CropBlock) Blocks.f_50092_;
        // The crop goes on the block above the soil, and the maid spawns 3.5 blocks east of it at
        // the crop's height.
        level.m_7731_(soil.m_7494_(), wheat.m_52289_(7), 3);
        spawn(ZenlaFen_Entities.MAID_FARMER.get(), level, 3133.5, 64, 130.5);

        // 200 ticks are the whole budget for the maid to reach, harvest and replant the crop; only
        // the end state is checked.
        GAME.tick(200);
        BlockState crop = level.m_8055_(soil.m_7494_());
        // The block must still be the same crop but no longer in the state the second check tests
        // for, which the message calls replanted.
        assertTrue(crop.m_60713_(wheat) && !wheat.m_52307_(crop), "replanted: " + crop);
        // Dropped items are searched in the soil's block box grown by 3 each way, so the harvest
        // must stay near the crop rather than be carried off.
        assertTrue(level.m_45976_(ItemEntity.class, new AABB(soil).m_82400_(3)).stream()
                .anyMatch(i -> i.m_32055_().m_150930_(Items.f_42405_)), "the harvest is left on the ground");
        clear(3130, 130);
    }

    @Test
    void deliveryMaidPutsWhatItPickedUpIntoABarrel() {
        ServerLevel level = overworld();
        stand(3195.5, 125.5, 0);
        floor(level, 3155, 125, 3170, 135);
        BlockPos barrel = new BlockPos(3157, 63, 130);
        level.m_7731_(barrel, Blocks.f_50618_.m_49966_(), 3);
        // The stack of 5 lies 6 blocks east of the maid and about 11 blocks from the barrel, so
        // the maid must fetch it before it can deliver.
        level.m_7967_(new ItemEntity(level, 3168.5, 64, 130.5, new ItemStack(Items.f_42405_, 5)));
        MaidDelivery maid = spawn(ZenlaFen_Entities.MAID_DELIVERY.get(), level, 3162.5, 64, 130.5);

        GAME.tick(300);
        Container box = (Container) level.m_7702_(barrel);
        // Wheat is summed over every slot because it may land in any slot or be split; the total
        // must be exactly 5, with nothing lost or doubled.
        int wheat = 0;
        for (int i = 0; i < box.m_6643_(); i++) {
            if (box.m_8020_(i).m_150930_(Items.f_42405_)) wheat += box.m_8020_(i).m_41613_();
        }
        assertEquals(5, wheat);
        // The maid must end with an empty inventory, so the whole stack went into the barrel.
        assertFalse(maid.hasItemsInInventory());
        clear(3162, 130);
    }

    // ---- M7 drops ----

    @Test
    void pPointReachingAPlayerAddsPointsAndMagicalPower() {
        ServerLevel level = overworld();
        // The player starts with 10 points, 20 magical power, a cool-down of 0 and the Rumia soul,
        // and the point entity is placed 2 blocks east of the player.
        ServerPlayer p = stand(3130.5, 170.5, 0);
        cap(p, SpellPointCapability.INSTANCE).setPoint(10);
        cap(p, SpellPointCapability.INSTANCE).setSoul("Rumia");
        cap(p, MagicalPowerCapability.INSTANCE).setMagicalPower(20);
        cap(p, MagicalPowerCapability.INSTANCE).setCoolDown(0);
        IPlayerStatus status = cap(p, PlayerStatusCapability.INSTANCE);
        // Status slot 0 and both compatibilities are read first so the asserts can check a gain of
        // 1 and 0.1 on Rumia and no change on Cirno.
        int status0 = status.getStatus(0);
        float rumia = status.getCompatibilityRumia();
        float cirno = status.getCompatibilityCirno();
        PPointEntity point = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), level);
        point.m_6034_(3132.5, 64.5, 170.5);
        level.m_7967_(point);

        GAME.tick(5);
        // One point gives points 10 to 11 and magical power 20 to 25; the Rumia compatibility is
        // compared within 1e-6 because adding 0.1 to a float is inexact.
        assertTrue(point.m_213877_(), "the point is used up");
        assertEquals(11, cap(p, SpellPointCapability.INSTANCE).getPoint());
        assertEquals(25, cap(p, MagicalPowerCapability.INSTANCE).getMagicalPower());
        assertEquals(status0 + 1, status.getStatus(0));
        assertEquals(rumia + 0.1f, status.getCompatibilityRumia(), 1e-6f);
        assertEquals(cirno, status.getCompatibilityCirno());
        // The client player's capabilities must already hold 11 and 25 within the same 5 ticks.
        assertEquals(11, cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).getPoint(), "sent to the client");
        assertEquals(25, cap(GAME.localPlayer(), MagicalPowerCapability.INSTANCE).getMagicalPower());
    }

    /** Kills a new mob of the type at x, z; the killer is the player, or nobody. */
    static void kill(EntityType<? extends Mob> type, double x, double z, boolean byPlayer) {
        // The mob spawns at y 64 and takes 10000 damage in a single hit; byPlayer chooses a source
        // built from GAME.player(), otherwise one built with no player.
        ServerLevel level = overworld();
        Mob mob = spawn(type, level, x, 64, z);
        mob.m_6469_(byPlayer ? level.m_269111_().m_269075_(GAME.player()) : level.m_269111_().m_269425_(), 10000);
    }

    static long count(Class<? extends Entity> kind, double x, double z) {
        // Counts within 3 blocks of x, z and from y 60 to 70, around the height where kill spawns
        // its mobs.
        return overworld().m_45976_(kind, new AABB(x - 3, 60, z - 3, x + 3, 70, z + 3)).size();
    }

    @Test
    void onlyAPlayersKillDropsThreePPoints() {
        stand(3150.5, 170.5, 0);
        // The two kills are 20 blocks apart in z, so their 6-wide count boxes do not overlap, and
        // the kill with no player must leave no points; clear at z 180 sweeps z 160 to 200,
        // covering both spots.
        kill(ZenlaFen_Entities.FAIRY_RED.get(), 3175.5, 170.5, true);
        assertEquals(3, count(PPointEntity.class, 3175.5, 170.5));
        kill(ZenlaFen_Entities.FAIRY_RED.get(), 3175.5, 190.5, false);
        assertEquals(0, count(PPointEntity.class, 3175.5, 190.5));
        clear(3175, 180);
    }

    @Test
    void theModsMobsDropAGachaTicketAboutOnceInTwentyKills() {
        stand(3150.5, 170.5, 0);
        // At one in twenty, 400 fairy kills give about 20 tickets; the accepted range of 4 to 45
        // leaves wide room for chance.
        for (int i = 0; i < 400; i++) kill(ZenlaFen_Entities.FAIRY_GREEN.get(), 3175.5, 170.5, true);
        for (int i = 0; i < 200; i++) kill(ZenlaFen_Entities.MAID_DELIVERY.get(), 3175.5, 190.5, true);
        // The ticket box spans x 3170..3180 and z 165..175, around the fairy spot only.
        long tickets = overworld().m_45976_(ItemEntity.class, new AABB(3170, 60, 165, 3180, 70, 175)).stream()
                .filter(e -> e.m_32055_().m_150930_(ZenlaFen_Items.TICKETOFGACHA.get())).count();
        assertTrue(tickets >= 4 && tickets <= 45, tickets + " tickets from 400 kills");
        // count looks for every ItemEntity, so killed maids must drop no items of any kind, not
        // just no tickets.
        assertEquals(0, count(ItemEntity.class, 3175.5, 190.5), "maids are not the mod's characters");
        clear(3175, 180);
    }

    @Test
    void killingRumiaWithRumiasSoulEarnsItsAdvancement() {
        ServerPlayer p = stand(3150.5, 170.5, 0);
        // The advancement's completed criteria are cleared first, so a completion left over from
        // an earlier run cannot pass the test.
        Advancement adv = GAME.server.m_129889_().m_136041_(new ResourceLocation("zenlafen", "killed_rumia_by_rumia"));
        p.m_8960_().m_135996_(adv).getCompletedCriteria().clear();
        ISpellPoint soul = cap(p, SpellPointCapability.INSTANCE);
        soul.setSoul("Cirno");
        // With the Cirno soul, a kill must leave the advancement undone; only after the same
        // capability is switched to Rumia does the second kill complete it.
        kill(ZenlaFen_Entities.RUMIA.get(), 3175.5, 170.5, true);
        assertFalse(p.m_8960_().m_135996_(adv).m_8193_());
        soul.setSoul("Rumia");
        kill(ZenlaFen_Entities.RUMIA.get(), 3175.5, 170.5, true);
        assertTrue(p.m_8960_().m_135996_(adv).m_8193_());
        clear(3175, 170);
    }
}
