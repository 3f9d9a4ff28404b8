/*
 * Declares three deferred block entity types, each valid for one ZenlaFen_Blocks block; each block
 * entity class passes its type's get() to its superclass constructor.
 */
package com.zenlafen.zenlafen_mod.blockentity;

import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred registry of this mod's block entity types, under the "zenlafen" namespace.
 */
public class ZenlaFen_BlockEntities {

    /**
     * The builder suppliers run only when this register fires, and each calls get() on a
     * ZenlaFen_Blocks entry, so those blocks must already be registered by then.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zenlafen");

    // Registering the Block Entity Type
    public static final RegistryObject<BlockEntityType<BanknoteFairyBlockEntity>> BANKNOTE_FAIRY = BLOCK_ENTITIES.register("banknote_fairy",
            () -> BlockEntityType.Builder.m_155273_(BanknoteFairyBlockEntity::new, ZenlaFen_Blocks.BANKNOTE_FAIRY_BLOCK.get())
                    .m_58966_(null));
    // Registering the Chunk Loader Block Entity Type
    public static final RegistryObject<BlockEntityType<ChunkLoaderBlockEntity>> CHUNK_LOADER = BLOCK_ENTITIES.register("chunk_loader",
            () -> BlockEntityType.Builder.m_155273_(ChunkLoaderBlockEntity::new, ZenlaFen_Blocks.CHUNK_LOADER.get())
                    .m_58966_(null));
    /**
     * Its registry id is darkness_block, not the field name, so lookups by id must use
     * darkness_block.
     */
    public static final RegistryObject<BlockEntityType<DarknessBlockEntity>> DARKNESS_BLOCK_ENTITY = BLOCK_ENTITIES
            .register("darkness_block", () -> BlockEntityType.Builder.m_155273_(DarknessBlockEntity::new, ZenlaFen_Blocks.DARKNESS_BLOCK.get()).m_58966_(null));
}
