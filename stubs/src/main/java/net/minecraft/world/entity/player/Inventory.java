// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: 36 slots (0-8 the hotbar), armour, offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;

    public ItemStack m_36056_() {
        // No range check; Minecraft gives an empty stack when the selection is outside 0-8.
        return f_35974_.get(f_35977_);
    }

    public void m_36006_(Inventory other) {
        for (int i = 0; i < f_35974_.size(); i++) f_35974_.set(i, other.f_35974_.get(i));
        for (int i = 0; i < f_35975_.size(); i++) f_35975_.set(i, other.f_35975_.get(i));
        f_35976_.set(0, other.f_35976_.get(0));
        f_35977_ = other.f_35977_;
    }
}
