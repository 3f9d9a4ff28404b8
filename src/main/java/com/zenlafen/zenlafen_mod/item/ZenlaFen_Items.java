/*
 * Registers all of the mod's items under one Forge DeferredRegister in the zenlafen namespace:
 * plain and food items, two four-piece armor sets, custom item classes, a music record, soul,
 * badge and trophy items, and BlockItem wrappers for blocks declared in ZenlaFen_Blocks. Class
 * initialization fills each public static field with a RegistryObject handle, but the item itself
 * is built by its supplier when item registration fires on the bus given to register. Other code
 * reads items through these handles with get(), which only works once that registration has run.
 * SoulExe turns a soul name into a new ItemStack of one of the four soul items, so it has the same
 * timing requirement.
 */
package com.zenlafen.zenlafen_mod.item;

import com.zenlafen.zenlafen_mod.armorItem.CirnoSClothesArmorItem;
import com.zenlafen.zenlafen_mod.armorItem.RumiaSClothesArmorItem;
import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.item.Levatein.Levatein;
import com.zenlafen.zenlafen_mod.item.Magatama.HealMagatama;
import com.zenlafen.zenlafen_mod.item.Magatama.RecoveryMagicalMagatama;
import com.zenlafen.zenlafen_mod.item.Magatama.SpeedMagatama;
import com.zenlafen.zenlafen_mod.item.Maroon.Maroon;
import com.zenlafen.zenlafen_mod.material.CirnoArmorMaterials;
import com.zenlafen.zenlafen_mod.material.RumiaArmorMaterials;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every member is static, and the field initializers run top to bottom at class initialization.
 * Each one adds exactly one entry to ITEMS and keeps the returned handle.
 */
public class ZenlaFen_Items {
    /**
     * "zenlafen" is the namespace for every id registered below, so it has to match the mod id
     * used by resources and data. Ids must be unique within this register and lowercase, or
     * registration fails. Each entry's supplier runs only when registration happens, not when this
     * class loads.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "zenlafen");
    
    //通常Item
    //妖精のくず
    public static final RegistryObject<Item> FAIRYDUST = ITEMS.register("fairy_dust", () -> new FairyDust(new Item.Properties().m_41487_(64)));
    //ガチャのチケット
    public static final RegistryObject<Item> TICKETOFGACHA = ITEMS.register("ticket_of_gacha", () -> new TicketOfGacha(new Item.Properties().m_41487_(1)));
    //八橋
    public static final RegistryObject<Item> YATSUHASHI = ITEMS.register("yatsuhashi", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.4f).m_38767_())));
    //妖精の焼八橋
    public static final RegistryObject<Item> YATSUHASHI_FAIRY = ITEMS.register("yatsuhashi_fairy", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(12).m_38758_(0.8f).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 200, 1), 1F).m_38767_())));
    //妖精の焼鳥
    public static final RegistryObject<Item> YAKITORI_FAIRY = ITEMS.register("yakitori_fairy", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(12).m_38758_(0.8f).effect(() -> new MobEffectInstance(ZenlaFen_Effects.RECOVERYMAGICALPOWER.get(), 100, 0), 1F).m_38767_())));
    //ルーミア服一覧
    //ルーミア帽子
    public static final RegistryObject<Item> RUMIA_S_CLOTHES_HAT = ITEMS.register("rumia_s_clothes_hat", () -> new RumiaSClothesArmorItem(RumiaArmorMaterials.RUMIA_S_CLOTHES,ArmorItem.Type.HELMET,new Item.Properties()));
    //ルーミア服
    public static final RegistryObject<Item> RUMIA_S_CLOTHES_UPPER_PART = ITEMS.register("rumia_s_clothes_upper_part", () -> new RumiaSClothesArmorItem(RumiaArmorMaterials.RUMIA_S_CLOTHES,ArmorItem.Type.CHESTPLATE,new Item.Properties()));
    //ルーミアズボン
    public static final RegistryObject<Item> RUMIA_S_CLOTHES_BOTTOM = ITEMS.register("rumia_s_clothes_bottom", () -> new RumiaSClothesArmorItem(RumiaArmorMaterials.RUMIA_S_CLOTHES,ArmorItem.Type.LEGGINGS,new Item.Properties()));
    //ルーミア靴
    public static final RegistryObject<Item> RUMIA_S_CLOTHES_SHOES = ITEMS.register("rumia_s_clothes_shoes", () -> new RumiaSClothesArmorItem(RumiaArmorMaterials.RUMIA_S_CLOTHES,ArmorItem.Type.BOOTS,new Item.Properties()));
    //チルノ服
    //チルノ帽子
    public static final RegistryObject<Item> CIRNO_S_CLOTHES_HAT = ITEMS.register("cirno_s_clothes_hat", () -> new CirnoSClothesArmorItem(CirnoArmorMaterials.CIRNO_S_CLOTHES,ArmorItem.Type.HELMET,new Item.Properties()));
    //チルノ服
    public static final RegistryObject<Item> CIRNO_S_CLOTHES_UPPER_PART = ITEMS.register("cirno_s_clothes_upper_part", () -> new CirnoSClothesArmorItem(CirnoArmorMaterials.CIRNO_S_CLOTHES,ArmorItem.Type.CHESTPLATE,new Item.Properties()));
    //チルノズボン
    public static final RegistryObject<Item> CIRNO_S_CLOTHES_BOTTOM = ITEMS.register("cirno_s_clothes_bottom", () -> new CirnoSClothesArmorItem(CirnoArmorMaterials.CIRNO_S_CLOTHES,ArmorItem.Type.LEGGINGS,new Item.Properties()));
    //チルノ靴
    public static final RegistryObject<Item> CIRNO_S_CLOTHES_SHOES = ITEMS.register("cirno_s_clothes_shoes", () -> new CirnoSClothesArmorItem(CirnoArmorMaterials.CIRNO_S_CLOTHES,ArmorItem.Type.BOOTS,new Item.Properties()));
    //勾玉一覧
    //速さ勾玉
    public static final RegistryObject<Item> SPEED_MAGATAMA = ITEMS.register("speed_magatama", () -> new SpeedMagatama(new Item.Properties().m_41487_(1)));
    //回復勾玉
    public static final RegistryObject<Item> HERL_MAGATAMA = ITEMS.register("heal_magatama", () -> new HealMagatama(new Item.Properties().m_41487_(1)));
    //魔力回復勾玉
    public static final RegistryObject<Item> RECOVERY_MAGICAL_MAGATAMA = ITEMS.register("recovery_magical_magatama", () -> new RecoveryMagicalMagatama(new Item.Properties().m_41487_(1)));
    //CD一覧
    //紅魔郷
    public static final RegistryObject<Item> THE_DAMNED_STALKERS_RECORD = ITEMS.register("record_the_embodiment_of_scarlet_devil_the_damned_stalkers", () -> new RecordItem(15,ZenlaFen_Sounds.THE_DAMNED_STALKERS,new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),3700));
    
    /**
     * Both maid spawn items follow the magatama pattern: one custom item class each, built with
     * its own new Properties object inside the supplier. Saved worlds, recipes and models find
     * these items by the id string, not the field name. If an id changes, stacks saved under the
     * old id no longer resolve to this item.
     */
    public static final RegistryObject<Item> SPAWN_MAID_FARMER_ITEM = ITEMS.register("spawn_maid_farmer_item", () -> new SpawnMaidFarmerItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SPAWN_MAID_DELIVERY_ITEM = ITEMS.register("spawn_maid_delivery_item", () -> new SpawnMaidDeliveryItem(new Item.Properties().m_41487_(1)));

    //SoulFragment
    public static final RegistryObject<Item> SOULFRAGMENT = ITEMS.register("soul_fragment", () -> new SoulFragment(new Item.Properties().m_41487_(64)));
    //Soul
    public static final RegistryObject<Item> SOUL = ITEMS.register("soul", () -> new Soul(new Item.Properties().m_41487_(1)));
    //SoulClump
    public static final RegistryObject<Item> Soul_Clump = ITEMS.register("soul_clump", () -> new SoulClump(new Item.Properties().m_41487_(64)));
    //SOUL_RUMIA,SOUL_CIRNO,SOUL_REIMU
    public static final RegistryObject<Item> SOUL_RUMIA = ITEMS.register("soul_rumia", () -> new SoulRumia(new Item.Properties().m_41487_(1)));
    /**
     * SoulExe returns a stack of this item for the name "Cirno". SOUL_RUMIA, SOUL_REIMU and the
     * plain SOUL are reached the same way with "Rumia", "Reimu" and "Null".
     */
    public static final RegistryObject<Item> SOUL_CIRNO = ITEMS.register("soul_cirno", () -> new SoulCirno(new Item.Properties().m_41487_(1)));
    /**
     * A new soul item added here also needs a matching case in SoulExe, or its name falls through
     * to the default branch there.
     */
    public static final RegistryObject<Item> SOUL_REIMU = ITEMS.register("soul_reimu", () -> new SoulReimu(new Item.Properties().m_41487_(1)));
    //mini_bagua_furnace
    public static final RegistryObject<Item> MINI_BAGUA_FURNACE = ITEMS.register("mini_bagua_furnace", () -> new MiniBaguaFurnaceItem(new Item.Properties().m_41487_(1)));

    //バッジ
    //バッジの破片
    public static final RegistryObject<Item> BADGE_FRAGMENT = ITEMS.register("badge_fragment", () -> new BadgeFragment(new Item.Properties().m_41487_(64)));
    //ルーミアのバッジ
    public static final RegistryObject<Item> RUMIA_BADGE = ITEMS.register("rumia_badge", () -> new RumiaBadge(new Item.Properties().m_41487_(64)));
    //友好ルーミアのバッジ
    public static final RegistryObject<Item> RUMIA_FRIENDLY_BADGE = ITEMS.register("rumia_friendly_badge", () -> new RumiaFriendlyBadge(new Item.Properties().m_41487_(64)));
    //チルノのバッジ
    public static final RegistryObject<Item> CIRNO_BADGE = ITEMS.register("cirno_badge", () -> new CirnoBadge(new Item.Properties().m_41487_(64)));
    //霊夢のバッジ
    public static final RegistryObject<Item> REIMU_BADGE = ITEMS.register("reimu_badge", () -> new ReimuBadge(new Item.Properties().m_41487_(64)));

    //人形
    public static final RegistryObject<Item> DOLL = ITEMS.register("doll", () -> new Doll(new Item.Properties().m_41487_(64)));

    //トロフィー
    //ルーミアトロフィー
    public static final RegistryObject<Item> RUMIA_TROPHY = ITEMS.register("rumia_trophy", () -> new RumiaTrophy(new Item.Properties().m_41487_(1)));
    //チルノトロフィー
    public static final RegistryObject<Item> CIRNO_TROPHY = ITEMS.register("cirno_trophy", () -> new CirnoTrophy(new Item.Properties().m_41487_(1)));
    //霊夢トロフィー
    public static final RegistryObject<Item> REIMU_TROPHY = ITEMS.register("reimu_trophy", () -> new ReimuTrophy(new Item.Properties().m_41487_(1)));

    //マルロン
    public static final RegistryObject<Item> MAROON = ITEMS.register("maroon", () -> new Maroon(new Item.Properties().m_41487_(1)));

    //レヴァテイン
    public static final RegistryObject<Item> LEVATEIN = ITEMS.register("levatein", () -> new Levatein(new Item.Properties().m_41487_(1)));


    /**
     * The supplier calls `get()` on the block's registry entry, so it depends on the block
     * registry having already been filled. Forge registers blocks before items, which lets this
     * work as long as ZenlaFen_Blocks is also registered on the same bus. Using the block's
     * own name as the item id keeps the block and its item under one id.
     */
    public static final RegistryObject<Item> BANKNOTE_FAIRY_BLOCK_ITEM = ITEMS.register("banknote_fairy_block", () -> new BlockItem(ZenlaFen_Blocks.BANKNOTE_FAIRY_BLOCK.get(), new Item.Properties()));
    /**
     * The item id is written out here rather than taken from the block, so the field name
     * CHUNK_LOADER and the id chunk_loader_block are independent of each other. Models, loot
     * tables and recipes refer to the id string.
     */
    public static final RegistryObject<Item> CHUNK_LOADER_BLOCK_ITEM = ITEMS.register("chunk_loader_block", () -> new BlockItem(ZenlaFen_Blocks.CHUNK_LOADER.get(), new Item.Properties()));

    //紅魔館
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_BRICK_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_brick_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_BRICK_BLOCK.get(), new Item.Properties()));
    /**
     * The stair, board and slab entries each wrap their own block object. Renaming a block field
     * here or in ZenlaFen_Blocks has to be matched on both sides.
     */
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_BRICK_STAIR_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_brick_stair_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_BRICK_STAIR_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_BRICK_BOARD_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_brick_board_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_BRICK_BOARD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_BRICK_SLAB_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_brick_slab_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_BRICK_SLAB_BLOCK.get(), new Item.Properties()));
    /**
     * Each concrete, wood and wool entry that follows pairs a block field with an id made of the
     * same words in lowercase. With that pattern, upper-casing the id gives the block field name,
     * and adding _ITEM gives this class's field name.
     */
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_CONCRETE_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_concrete_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_CONCRETE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_purple_concrete_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_PILLAR_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_purple_concrete_pillar_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_PILLAR_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_WOOD_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_wood_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_WOOD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_WOOD_BOARD_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_wood_board_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_WOOD_BOARD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_DARK_WOOD_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_dark_wood_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_DARK_WOOD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_DARK_WOOD_BOARD_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_dark_wood_board_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_DARK_WOOD_BOARD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_WHITE_WOOD_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_white_wood_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_WHITE_WOOD_BLOCK.get(), new Item.Properties()));
    /**
     * Among the wood entries, only the white wood has a stair item; the plain and dark wood have
     * board items instead. Each shape needs its own block field in ZenlaFen_Blocks before an item
     * here can point at it.
     */
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_WHITE_WOOD_STAIR_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_white_wood_stair_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_WHITE_WOOD_STAIR_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_WHITE_WOOL_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_white_wool_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_WHITE_WOOL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_WHITE_WOOL_STAIR_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_white_wool_stair_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_WHITE_WOOL_STAIR_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_RED_WOOL_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_red_wool_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_RED_WOOL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_RED_WOOL_STAIR_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_red_wool_stair_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_RED_WOOL_STAIR_BLOCK.get(), new Item.Properties()));
    /**
     * The yellow-line wool family has four separate item entries: plain, stair, corner and three.
     * Each wraps its own block field, so each needs its own model under its own id.
     */
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_yellow_line_wool_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_STAIR_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_yellow_line_wool_stair_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_STAIR_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_YELLOW_LINE_CORNER_WOOL_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_yellow_line_corner_wool_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_YELLOW_LINE_CORNER_WOOL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SCARLET_DEVIL_MANSION_YELLOW_LINE_THREE_WOOL_BLOCK_ITEM = ITEMS.register("scarlet_devil_mansion_yellow_line_three_wool_block", () -> new BlockItem(ZenlaFen_Blocks.SCARLET_DEVIL_MANSION_YELLOW_LINE_THREE_WOOL_BLOCK.get(), new Item.Properties()));

    /**
     * This id leaves off the _block suffix that most other block items use, while the field keeps
     * _ITEM. The id string is what the item model and any data file must match, not the field
     * name.
     */
    public static final RegistryObject<Item> SHIRAKAWA_GRAVEL_ITEM = ITEMS.register("shirakawa_gravel", () -> new BlockItem(ZenlaFen_Blocks.SHIRAKAWA_GRAVEL.get(), new Item.Properties()));

    /**
     * The unnumbered roof_block and roof_slab_block each head a series of four, numbered 2 to 4 by
     * a suffix on both the id and the block field. A fifth variant would need ROOF_BLOCK5 in
     * ZenlaFen_Blocks before its supplier here could resolve.
     */
    public static final RegistryObject<Item> ROOF_BLOCK_ITEM = ITEMS.register("roof_block", () -> new BlockItem(ZenlaFen_Blocks.ROOF_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROOF_BLOCK2_ITEM = ITEMS.register("roof_block2", () -> new BlockItem(ZenlaFen_Blocks.ROOF_BLOCK2.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROOF_BLOCK3_ITEM = ITEMS.register("roof_block3", () -> new BlockItem(ZenlaFen_Blocks.ROOF_BLOCK3.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROOF_BLOCK4_ITEM = ITEMS.register("roof_block4", () -> new BlockItem(ZenlaFen_Blocks.ROOF_BLOCK4.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROOF_SLAB_BLOCK_ITEM = ITEMS.register("roof_slab_block", () -> new BlockItem(ZenlaFen_Blocks.ROOF_SLAB_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROOF_SLAB_BLOCK2_ITEM = ITEMS.register("roof_slab_block2", () -> new BlockItem(ZenlaFen_Blocks.ROOF_SLAB_BLOCK2.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROOF_SLAB_BLOCK3_ITEM = ITEMS.register("roof_slab_block3", () -> new BlockItem(ZenlaFen_Blocks.ROOF_SLAB_BLOCK3.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROOF_SLAB_BLOCK4_ITEM = ITEMS.register("roof_slab_block4", () -> new BlockItem(ZenlaFen_Blocks.ROOF_SLAB_BLOCK4.get(), new Item.Properties()));
    /**
     * There is only one roof stair, with no numbered variants, unlike the four roof blocks and
     * four roof slabs above.
     */
    public static final RegistryObject<Item> ROOF_STAIR_BLOCK_ITEM = ITEMS.register("roof_stair_block", () -> new BlockItem(ZenlaFen_Blocks.ROOF_STAIR_BLOCK.get(), new Item.Properties()));


    /**
     * Each BlockItem gets a plain Properties object with no extra settings, so its item behaviour
     * comes from BlockItem and the wrapped block.
     */
    public static final RegistryObject<Item> TATAMI_ITEM = ITEMS.register("tatami", () -> new BlockItem(ZenlaFen_Blocks.TATAMI.get(), new Item.Properties()));

    /**
     * Like the other block items, this gets its block only when the supplier runs during
     * registration. The order of fields in this class does not have to follow the order in
     * ZenlaFen_Blocks.
     */
    public static final RegistryObject<Item> GENSOKYO_PORTAL_FRAME_BLOCK_ITEM = ITEMS.register("gensokyo_portal_frame_block", () -> new BlockItem(ZenlaFen_Blocks.GENSOKYO_PORTAL_FRAME_BLOCK.get(), new Item.Properties()));

    //globalメソッド

    //Itemの登録を行う。
    public static void register(IEventBus bus) {
        // Calling this static method first initializes the class, which runs every field
        // initializer above. That way all entries are queued in ITEMS before the register is
        // attached to the bus. The items themselves are created only when that bus fires item
        // registration, and get() on any field has nothing to return before then.
        ITEMS.register(bus);
    }

    //名前に対応するSoulのItemStackを返す。該当しなければ空のItemStack
    public static ItemStack SoulExe(String soul) {
        // The variable is declared without a value. Every switch branch, default included, assigns
        // it, which is what lets the return compile.
        ItemStack stack;
        // The arrow-form switch on a String compares with equals, so a match must be exact and is
        // case-sensitive: "rumia" or " Rumia" goes to the default branch. A null argument throws
        // NullPointerException here instead of reaching default.
        switch (soul) {
            // The literal text "Null" selects the plain SOUL item; it is an ordinary string, not a
            // null reference.
            case "Null" -> stack = new ItemStack(SOUL.get());
            // Each matching branch builds a new one-item stack from the registry handle. Called
            // before item registration has run, get() has no item to return, so this method is for
            // use in play, not during mod setup.
            case "Rumia" -> stack = new ItemStack(SOUL_RUMIA.get());
            case "Cirno" -> stack = new ItemStack(SOUL_CIRNO.get());
            case "Reimu" -> stack = new ItemStack(SOUL_REIMU.get());
            // Unlike the other branches, this one creates no new stack and hands back the static
            // field f_41583_ on every unmatched call. Because ItemStack is mutable, a change one
            // caller makes to it would be seen by every later caller.
            default -> stack = ItemStack.f_41583_;
        }
        // The result is never null: the caller always gets either a new stack or the shared
        // default object. A caller checking for a miss has to inspect the stack itself rather than
        // compare it with null.
        return stack;
    }
}
