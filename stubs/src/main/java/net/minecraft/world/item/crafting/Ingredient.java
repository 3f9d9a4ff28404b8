// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: a set of matching items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    @Override
    public boolean test(ItemStack stack) {
        // The empty ingredient matches nothing here, not even an empty stack, which Minecraft's
        // empty ingredient does match.
        return stack != null && items.contains(stack.m_41720_());
    }
}
