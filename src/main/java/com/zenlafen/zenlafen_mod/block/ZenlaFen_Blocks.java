/*
 * Declares every block of the mod and queues it for registration in a single Forge
 * DeferredRegister under the "zenlafen" namespace. Each public field is a RegistryObject handle
 * whose supplier builds one block from a chained BlockBehaviour.Properties setup. No block is
 * constructed when the class loads; the suppliers run only when Forge fires block registration,
 * and the handles resolve after that. The stair entries call get() on their base block's handle
 * inside their own supplier, so each base block has to be registered before the stair that reads
 * it.
 */
package com.zenlafen.zenlafen_mod.block;

import com.zenlafen.zenlafen_mod.block.hakugyokuru14d.RoofBlock;
import com.zenlafen.zenlafen_mod.block.hakugyokuru14d.RoofSlabBlock;
import com.zenlafen.zenlafen_mod.block.hakugyokuru14d.RoofStairBlock;
import com.zenlafen.zenlafen_mod.block.hakugyokuru14d.ShirakawaGravelBlock;
import com.zenlafen.zenlafen_mod.block.hakugyokuru14d.Tatami;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionBrickBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionBrickBoardBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionBrickSlabBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionBrickStairBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionConcreteBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionDarkWoodBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionDarkWoodBoardBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionPurpleConcreteBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionPurpleConcretePillarBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionWhiteWoodBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionWhiteWoolStairBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionWoodBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.ScarletDevilMansionWoodBoardBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionRedWoolBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionRedWoolStairBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionWhiteWoolBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionYellowLineCornerWoolBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionYellowLineThreeWoolBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionYellowLineWoolBlock;
import com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionYellowLineWoolStairBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static handles and no methods. The class's static initializer runs each register call
 * once, so every id is added to BLOCKS exactly once, in declaration order. Other code should read
 * the handles through get() after registration has run, not keep block instances from class load.
 */
public class ZenlaFen_Blocks {

    /**
     * Every block below is registered under the "zenlafen" namespace. Nothing here is created
     * until this register is attached to the mod event bus, and the suppliers then run during
     * block registration. Each id must be unique within the namespace and must be a valid resource
     * path (lowercase letters, digits, underscores and the like). Otherwise registration fails at
     * startup.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "zenlafen");

    //東方の導入ブロック
    //東方：幻想郷へのポータルブロック
    public static final RegistryObject<Block> GENSOKYO_PORTAL_BLOCK = BLOCKS.register("gensokyo_portal_block", () ->
            new GensokyoPortalBlock(BlockBehaviour.Properties
                    .m_284310_().m_60955_().m_60978_(100f).m_60953_((state) -> 0)));

    //東方：ポータルブロックのフレーム
    public static final RegistryObject<Block> GENSOKYO_PORTAL_FRAME_BLOCK = BLOCKS.register("gensokyo_portal_frame_block", () ->
            new GensokyoPortalFrameBlock(BlockBehaviour.Properties.m_284310_().m_60913_(50f,1200f).m_60999_().m_60918_(SoundType.f_56742_)));

    //幻想郷に転移用のポータルブロック用の炎ブロック
    public static final RegistryObject<Block> GENSOKYO_FIRE_BLOCK = BLOCKS.register("gensokyo_fire_block" , ()->
            new GensokyoFireBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60953_((state)-> 15).m_60977_()));


    /**
     * This entry, the chunk loader and the darkness block all pass 0.1f to m_60978_, against 100f
     * for the mansion set. Their m_60953_ lambdas return the fixed values 5, 10 and 0, whatever
     * the state. Of the three, only the chunk loader skips m_60955_.
     */
    public static final RegistryObject<Block> BANKNOTE_FAIRY_BLOCK = BLOCKS.register("banknote_fairy_block", () ->
            new BanknoteFairyBlock(BlockBehaviour.Properties
                    .m_284310_().m_60978_(0.1f).m_60955_().m_60953_((state) -> 5)));

    //チャンクローダー
    public static final RegistryObject<Block> CHUNK_LOADER = BLOCKS.register("chunk_loader_block", () ->
            new ChunkLoaderBlock(BlockBehaviour.Properties
                    .m_284310_().m_60978_(0.1f).m_60953_((state) -> 10)));

    //光を発しない暗闇ブロック
    public static final RegistryObject<Block> DARKNESS_BLOCK = BLOCKS.register("darkness_block", () ->
            new DarknessBlock(BlockBehaviour.Properties
                    .m_284310_().m_60978_(0.1f).m_60955_().m_60953_(state -> 0)));

    //紅魔館ブロック
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_BRICK_BLOCK = BLOCKS.register("scarlet_devil_mansion_brick_block", () ->
            new ScarletDevilMansionBrickBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60953_((state)-> 0)));
    /**
     * The base state comes from SCARLET_DEVIL_MANSION_BRICK_BLOCK.get().m_49966_(), evaluated
     * inside this supplier at registration time. It relies on the brick block's entry being filled
     * before this one runs, which is why the brick block is declared just above. A call to get()
     * in a plain field initializer, outside a supplier, would run at class load, before any block
     * exists. The stair builds its own Properties without the m_60953_ lambda, so none of the
     * brick block's settings carry over except the state that is passed in.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_BRICK_STAIR_BLOCK = BLOCKS.register("scarlet_devil_mansion_brick_stair_block", () ->
            new ScarletDevilMansionBrickStairBlock(SCARLET_DEVIL_MANSION_BRICK_BLOCK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(100f)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_BRICK_BOARD_BLOCK = BLOCKS.register("scarlet_devil_mansion_brick_board_block", () ->
            new ScarletDevilMansionBrickBoardBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60953_(state -> 0)));
    /**
     * Unlike the stair, the slab constructor takes only Properties. It reads no other handle, so
     * its position in the list doesn't matter for registration.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_BRICK_SLAB_BLOCK = BLOCKS.register("scarlet_devil_mansion_brick_slab_block", () ->
            new ScarletDevilMansionBrickSlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60953_(state -> 0)));

    /**
     * The three concrete entries share the same chain: m_60978_(100f) and a lambda that returns 0
     * for every state. There is no m_60918_ call, unlike the wood and wool groups below, so
     * changing the sound of concrete means adding one here.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_CONCRETE_BLOCK = BLOCKS.register("scarlet_devil_mansion_concrete_block", () ->
            new ScarletDevilMansionConcreteBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60953_((state)->0)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_BLOCK = BLOCKS.register("scarlet_devil_mansion_purple_concrete_block", () ->
            new ScarletDevilMansionPurpleConcreteBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60953_((state)->0)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_PILLAR_BLOCK = BLOCKS.register("scarlet_devil_mansion_purple_concrete_pillar_block", () ->
            new ScarletDevilMansionPurpleConcretePillarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60953_((state)->0)));
    /**
     * Every wood entry from here through the white wood stair passes SoundType.f_56736_ to
     * m_60918_. The five full wood blocks differ only in id and class, not in settings.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_WOOD_BLOCK = BLOCKS.register("scarlet_devil_mansion_wood_block", () ->
            new ScarletDevilMansionWoodBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56736_).m_60953_((state)->0)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_DARK_WOOD_BLOCK = BLOCKS.register("scarlet_devil_mansion_dark_wood_block", () ->
            new ScarletDevilMansionDarkWoodBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56736_).m_60953_((state)->0)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_WOOD_BOARD_BLOCK = BLOCKS.register("scarlet_devil_mansion_wood_board_block", () ->
            new ScarletDevilMansionWoodBoardBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56736_).m_60953_((state)->0)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_DARK_WOOD_BOARD_BLOCK = BLOCKS.register("scarlet_devil_mansion_dark_wood_board_block", () ->
            new ScarletDevilMansionDarkWoodBoardBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56736_).m_60953_((state)->0)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_WHITE_WOOD_BLOCK = BLOCKS.register("scarlet_devil_mansion_white_wood_block", () ->
            new ScarletDevilMansionWhiteWoodBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56736_).m_60953_((state)->0)));
    /**
     * The simple name ScarletDevilMansionWhiteWoolStairBlock resolves to the imported class in the
     * scarlet_devil_mansion package, not the one in its wool subpackage. Its base state is taken
     * from the white wood block, which has to be registered first. Changing the import list would
     * switch which class this entry builds.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_WHITE_WOOD_STAIR_BLOCK = BLOCKS.register("scarlet_devil_mansion_white_wood_stair_block", () ->
            new ScarletDevilMansionWhiteWoolStairBlock((SCARLET_DEVIL_MANSION_WHITE_WOOD_BLOCK.get().m_49966_()),BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56736_)));

    /**
     * Wool entries from here through the last mansion block use SoundType.f_56745_ for m_60918_.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_WHITE_WOOL_BLOCK = BLOCKS.register("scarlet_devil_mansion_white_wool_block", () ->
            new ScarletDevilMansionWhiteWoolBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56745_).m_60953_((state)->0)));
    /**
     * The class is written fully qualified because its simple name is already taken by the
     * imported non-wool class used on the white wood stair. It reads the white wool block's
     * default state through get(), so the white wool block's entry must be registered first.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_WHITE_WOOL_STAIR_BLOCK = BLOCKS.register("scarlet_devil_mansion_white_wool_stair_block", () ->
            new com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool.ScarletDevilMansionWhiteWoolStairBlock((SCARLET_DEVIL_MANSION_WHITE_WOOL_BLOCK.get().m_49966_()),BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56745_)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_RED_WOOL_BLOCK = BLOCKS.register("scarlet_devil_mansion_red_wool_block", () ->
            new ScarletDevilMansionRedWoolBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56745_).m_60953_((state)->0)));
    /**
     * Both wool stairs add m_60955_ and drop the m_60953_ lambda, while their base wool blocks do
     * the reverse. The stair's Properties are built independently and don't inherit from the block
     * whose state it takes.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_RED_WOOL_STAIR_BLOCK = BLOCKS.register("scarlet_devil_mansion_red_wool_stair_block", () ->
            new ScarletDevilMansionRedWoolStairBlock((SCARLET_DEVIL_MANSION_RED_WOOL_BLOCK.get().m_49966_()), BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60955_().m_60918_(SoundType.f_56745_)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_BLOCK = BLOCKS.register("scarlet_devil_mansion_yellow_line_wool_block", () ->
            new ScarletDevilMansionYellowLineWoolBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56745_).m_60953_((state)->0)));
    /**
     * This stair depends on the yellow line wool block declared just above being registered first,
     * for the same reason as the other stairs.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_STAIR_BLOCK = BLOCKS.register("scarlet_devil_mansion_yellow_line_wool_stair_block", () ->
            new ScarletDevilMansionYellowLineWoolStairBlock((SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_BLOCK.get().m_49966_()), BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60955_().m_60918_(SoundType.f_56745_)));
    /**
     * The corner and three-way yellow line blocks have the same settings as the straight yellow
     * line block and differ only by class and id.
     */
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_YELLOW_LINE_CORNER_WOOL_BLOCK = BLOCKS.register("scarlet_devil_mansion_yellow_line_corner_wool_block", () ->
            new ScarletDevilMansionYellowLineCornerWoolBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56745_).m_60953_((state)->0)));
    public static final RegistryObject<Block> SCARLET_DEVIL_MANSION_YELLOW_LINE_THREE_WOOL_BLOCK = BLOCKS.register("scarlet_devil_mansion_yellow_line_three_wool_block", () ->
            new ScarletDevilMansionYellowLineThreeWoolBlock(BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60918_(SoundType.f_56745_).m_60953_((state)->0)));


    //白玉楼ブロック

    public static final RegistryObject<Block> SHIRAKAWA_GRAVEL = BLOCKS.register("shirakawa_gravel", () ->
            new ShirakawaGravelBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56739_).m_60953_((state)-> 0).m_60999_()));
    /**
     * These four roof entries construct the same RoofBlock class with identical Properties
     * (m_60978_(1f), constant light lambda 0, m_60999_). In code they are distinguished only by
     * their registry id, so any difference between them in game comes from resources keyed by that
     * id.
     */
    public static final RegistryObject<Block> ROOF_BLOCK = BLOCKS.register("roof_block", () ->
            new RoofBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    public static final RegistryObject<Block> ROOF_BLOCK2 = BLOCKS.register("roof_block2", () ->
            new RoofBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    public static final RegistryObject<Block> ROOF_BLOCK3 = BLOCKS.register("roof_block3", () ->
            new RoofBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    public static final RegistryObject<Block> ROOF_BLOCK4 = BLOCKS.register("roof_block4", () ->
            new RoofBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    /**
     * The roof stair takes ROOF_BLOCK's default state, so ROOF_BLOCK has to be registered before
     * it. The variants ROOF_BLOCK2 to ROOF_BLOCK4 have no stair entry. Like the mansion wool
     * stairs, this chain adds m_60955_ and has no m_60953_ lambda.
     */
    public static final RegistryObject<Block> ROOF_STAIR_BLOCK = BLOCKS.register("roof_stair_block", () ->
            new RoofStairBlock(ROOF_BLOCK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60955_().m_60999_()));
    /**
     * The four roof slabs mirror the four roof blocks: one RoofSlabBlock class, identical
     * settings, separate ids. Slabs take no base state, so their order relative to the roof blocks
     * doesn't matter.
     */
    public static final RegistryObject<Block> ROOF_SLAB_BLOCK = BLOCKS.register("roof_slab_block", () ->
            new RoofSlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    public static final RegistryObject<Block> ROOF_SLAB_BLOCK2 = BLOCKS.register("roof_slab_block2", () ->
            new RoofSlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    public static final RegistryObject<Block> ROOF_SLAB_BLOCK3 = BLOCKS.register("roof_slab_block3", () ->
            new RoofSlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    public static final RegistryObject<Block> ROOF_SLAB_BLOCK4 = BLOCKS.register("roof_slab_block4", () ->
            new RoofSlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_()));
    /**
     * Tatami uses the same hardness and tool requirement as the roof entries. It is the only block
     * in the register that passes SoundType.f_154669_.
     */
    public static final RegistryObject<Block> TATAMI = BLOCKS.register("tatami", () ->
            new Tatami(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60953_((state)-> 0).m_60999_().m_60918_(SoundType.f_154669_)));


}
