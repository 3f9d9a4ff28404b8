/*
 * Binds spawn placement rules to eight of the mod's entity types: the five fairy colours share
 * fairyDaytimeRule, while Rumia, Cirno and the vengeful spirit each get their own predicate. Every
 * entry uses the MOTION_BLOCKING_NO_LEAVES heightmap, and all but Cirno use ON_GROUND placement.
 * registerSpawnPlacements calls get() on each entity RegistryObject, so it must run after the
 * entity register has been filled.
 */
package com.zenlafen.zenlafen_mod.spawn;

import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

public class ZenlaFen_EntitySpawn {
    public static void registerSpawnPlacements(){
        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.VENGEFULSPIRIT.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::vengefulSpiritDaytimeRule
        );

        // The five fairy entries differ only in entity type, so a change to fairyDaytimeRule
        // affects all of them.
        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.FAIRY_BLUE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::fairyDaytimeRule
        );

        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.FAIRY_GREEN.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::fairyDaytimeRule
        );

        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.FAIRY_RED.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::fairyDaytimeRule
        );

        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.FAIRY_PURPLE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::fairyDaytimeRule
        );

        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.FAIRY_YELLOW.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::fairyDaytimeRule
        );

        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.RUMIA.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::rumiaDaytimeRule
        );
        // NO_RESTRICTIONS drops the ground placement check the other entries get, leaving the
        // predicate, with its four allowed blocks under pos, to limit where Cirno appears.
        SpawnPlacements.m_21754_(
                ZenlaFen_Entities.CIRNO.get(),
                SpawnPlacements.Type.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                TouhouSpawnRules::cirnoDaytimeRule
        );
    }

}
