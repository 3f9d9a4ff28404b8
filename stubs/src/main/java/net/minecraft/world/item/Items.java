// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Blocks;

public class Items {
    private static final Map<String, Item> BY_ID = new LinkedHashMap<>();
    // Vanilla items by path in the "minecraft" namespace.
    public static final Map<String, Item> VANILLA = Collections.unmodifiableMap(BY_ID);

    /**
     * Air is a plain item here; in Minecraft it is an item tied to the air block.
     */
    public static final Item f_41852_ = add("air", new Item(new Item.Properties()));
    public static final Item f_42415_ = add("diamond", new Item(new Item.Properties()));
    public static final Item f_42416_ = add("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42417_ = add("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42418_ = add("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    public static final Item f_42404_ = add("wheat_seeds", new BlockItem(Blocks.f_50092_, new Item.Properties()));
    public static final Item f_42405_ = add("wheat", new Item(new Item.Properties()));

    private static Item add(String path, Item item) {
        BY_ID.put(path, item);
        return item;
    }
}
