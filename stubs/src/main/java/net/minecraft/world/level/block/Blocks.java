// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = add("air", new AirBlock(Properties.m_284310_().m_60910_().m_280170_().m_60996_()));
    public static final Block f_50069_ = add("stone", new Block(Properties.m_284310_().m_60913_(1.5f, 6.0f).m_60999_()));
    public static final Block f_50440_ = add("grass_block", new Block(Properties.m_284310_().m_60978_(0.6f).m_60977_().m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = add("dirt", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56739_)));
    public static final Block f_50546_ = add("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56739_)));
    public static final Block f_50599_ = add("podzol", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56739_)));
    public static final Block f_152544_ = add("rooted_dirt", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56739_)));
    public static final Block f_50652_ = add("cobblestone", new Block(Properties.m_284310_().m_60913_(2.0f, 6.0f).m_60999_()));
    /**
     * Water, lava, sand, fire and magma are plain blocks here, so nothing flows, falls, spreads or
     * burns, unlike Minecraft's own block classes for each.
     */
    public static final Block f_49990_ = add("water", new Block(Properties.m_284310_().m_60910_().m_280170_().m_60978_(100.0f)));
    public static final Block f_49991_ = add("lava", new Block(Properties.m_284310_().m_60910_().m_280170_().m_60978_(100.0f).m_60953_(s -> 15)));
    public static final Block f_49992_ = add("sand", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56739_)));
    public static final Block f_50080_ = add("obsidian", new Block(Properties.m_284310_().m_60913_(50.0f, 1200.0f).m_60999_()));
    public static final Block f_50083_ = add("fire", new Block(Properties.m_284310_().m_60910_().m_60966_().m_280170_().m_60953_(s -> 15)));
    public static final Block f_50092_ = add("wheat", new CropBlock(Properties.m_284310_().m_60910_().m_60966_().m_60977_()));
    public static final Block f_50093_ = add("farmland", new Block(Properties.m_284310_().m_60978_(0.6f).m_60918_(SoundType.f_56739_)));
    /**
     * No friction is set, so ice is no more slippery than stone.
     */
    public static final Block f_50126_ = add("ice", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_)));
    public static final Block f_50127_ = add("snow_block", new Block(Properties.m_284310_().m_60978_(0.2f).m_60999_()));
    public static final Block f_50354_ = add("packed_ice", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_)));
    public static final Block f_50449_ = add("frosted_ice", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_)));
    public static final Block f_50450_ = add("magma_block", new Block(Properties.m_284310_().m_60978_(0.5f).m_60999_().m_60953_(s -> 3)));
    public static final Block f_50568_ = add("blue_ice", new Block(Properties.m_284310_().m_60978_(2.8f).m_60918_(SoundType.f_56744_)));
    public static final Block f_50618_ = add("barrel", new BarrelBlock(Properties.m_284310_().m_60978_(2.5f).m_60918_(SoundType.f_56736_)));

    private static Block add(String path, Block block) {
        return block.named("minecraft:" + path);
    }
}
