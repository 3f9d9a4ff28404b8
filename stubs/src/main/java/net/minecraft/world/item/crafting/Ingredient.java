// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: a set of matching items.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... likes) {
        List<Item> list = new ArrayList<>();
        for (ItemLike like : likes) {
            list.add(like.m_5456_());
        }
        return new Ingredient(list);
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        List<Item> list = new ArrayList<>();
        for (ItemStack stack : stacks) {
            list.add(stack.m_41720_());
        }
        return new Ingredient(list);
    }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && items.contains(stack.m_41720_());
    }

    public boolean m_43947_() {
        return items.isEmpty();
    }
}
