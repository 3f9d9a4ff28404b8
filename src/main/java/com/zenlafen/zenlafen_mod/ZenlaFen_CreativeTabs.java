/*
 * Registers the mod's one creative tab in the "zenlafen" namespace and fills it with the mod's
 * items: plain items first, then block items. Everything here is deferred. TABS only queues the
 * tab, and the builder, its display stack and its item list are all suppliers or callbacks, so
 * ZenlaFen_Items entries are read through get() only after registration has run. As with any Forge
 * DeferredRegister, TABS takes effect only once it is registered on the mod event bus, and
 * TOUHOU_TAB is the handle to the finished tab.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ZenlaFen_CreativeTabs {

    /**
     * Deferred register for CreativeModeTab entries keyed by Registries.f_279569_, using the same
     * "zenlafen" id as the mod's event subscribers, so the tab below ends up as
     * zenlafen:touhou_tab.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "zenlafen");

    /**
     * The builder lambda runs only when Forge fires registration, so it can safely call get() on
     * ZenlaFen_Items entries and pass one of them to m_257737_ as a supplier. Calling get() at
     * class load instead would fail, because RegistryObject values are not bound until their
     * registry event. The chain ends with m_257652_, whose result is the tab the supplier hands
     * back.
     */
    public static final RegistryObject<CreativeModeTab> TOUHOU_TAB =
            TABS.register("touhou_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack((ItemLike) ZenlaFen_Items.MINI_BAGUA_FURNACE.get()))
                    .m_257941_(Component.m_237115_("itemGroup.touhou_tab"))
                    .m_257501_((parameters, output) -> {
                        // Each call passes one registered item to output, so the order of the
                        // calls below is the order the entries are supplied in. An item added to
                        // ZenlaFen_Items is not listed here until a matching call is added. This
                        // first run covers the plain items, from fairy dust through the three
                        // magatama.
                        output.m_246326_((ItemLike) ZenlaFen_Items.FAIRYDUST.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.TICKETOFGACHA.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.YATSUHASHI.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.YATSUHASHI_FAIRY.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.YAKITORI_FAIRY.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SPAWN_MAID_FARMER_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SPAWN_MAID_DELIVERY_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SOULFRAGMENT.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SOUL.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.Soul_Clump.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SOUL_RUMIA.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SOUL_CIRNO.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SOUL_REIMU.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.BADGE_FRAGMENT.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RUMIA_BADGE.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RUMIA_FRIENDLY_BADGE.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.CIRNO_BADGE.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.REIMU_BADGE.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.DOLL.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RUMIA_TROPHY.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.CIRNO_TROPHY.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.REIMU_TROPHY.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.MAROON.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.LEVATEIN.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RUMIA_S_CLOTHES_HAT.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RUMIA_S_CLOTHES_UPPER_PART.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RUMIA_S_CLOTHES_BOTTOM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RUMIA_S_CLOTHES_SHOES.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.CIRNO_S_CLOTHES_HAT.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.CIRNO_S_CLOTHES_UPPER_PART.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.CIRNO_S_CLOTHES_BOTTOM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.CIRNO_S_CLOTHES_SHOES.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.THE_DAMNED_STALKERS_RECORD.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SPEED_MAGATAMA.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.HERL_MAGATAMA.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.RECOVERY_MAGICAL_MAGATAMA.get());

                        // From here every entry is a BLOCK_ITEM field: the fairy banknote block
                        // and chunk loader first, then the Scarlet Devil Mansion building set,
                        // grouped by material (brick, concrete, wood, wool) so that each
                        // material's stair, slab and board forms stay next to their base block.
                        output.m_246326_((ItemLike) ZenlaFen_Items.BANKNOTE_FAIRY_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.CHUNK_LOADER_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_BRICK_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_BRICK_STAIR_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_BRICK_BOARD_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_BRICK_SLAB_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_CONCRETE_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_PURPLE_CONCRETE_PILLAR_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_WOOD_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_WOOD_BOARD_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_DARK_WOOD_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_DARK_WOOD_BOARD_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_WHITE_WOOD_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_WHITE_WOOD_STAIR_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_WHITE_WOOL_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_WHITE_WOOL_STAIR_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_RED_WOOL_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_RED_WOOL_STAIR_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_YELLOW_LINE_WOOL_STAIR_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_YELLOW_LINE_CORNER_WOOL_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.SCARLET_DEVIL_MANSION_YELLOW_LINE_THREE_WOOL_BLOCK_ITEM.get());
                        // The remaining building blocks follow the same pattern: gravel, the four
                        // roof variants, then their stair and slab forms, and tatami.
                        output.m_246326_((ItemLike) ZenlaFen_Items.SHIRAKAWA_GRAVEL_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_BLOCK2_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_BLOCK3_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_BLOCK4_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_STAIR_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_SLAB_BLOCK_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_SLAB_BLOCK2_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_SLAB_BLOCK3_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.ROOF_SLAB_BLOCK4_ITEM.get());
                        output.m_246326_((ItemLike) ZenlaFen_Items.TATAMI_ITEM.get());
                        // Last entry. Any call added after it is supplied after the portal frame
                        // block.
                        output.m_246326_((ItemLike) ZenlaFen_Items.GENSOKYO_PORTAL_FRAME_BLOCK_ITEM.get());
                    }).m_257652_());

}
