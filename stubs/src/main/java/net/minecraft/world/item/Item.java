// Stand-in for Minecraft's net.minecraft.world.item.Item: plain state, no rendering.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    // Block -> its item, filled by BlockItem so that a Block (an ItemLike) can answer its item.
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final FoodProperties foodProperties;
    private IClientItemExtensions renderProperties;
    private boolean renderPropertiesDone;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.foodProperties = properties.foodProperties;
    }

    public static Item m_41439_(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.f_41852_);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public boolean m_41472_() {
        return foodProperties != null;
    }

    // Right-click with the item in a hand. Food is eaten at once here (no use duration).
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // No hunger check here; Minecraft's fails when the player cannot eat.
        if (m_41472_()) {
            ItemStack result = m_5922_(stack, level, player);
            return InteractionResultHolder.m_19090_(result);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    // Finish-using hook: eating applies the food's effects by their chance and uses up one item.
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Unlike Minecraft's, no hunger or saturation is restored and no eating sound plays; only
        // the effects and the count change.
        if (foodProperties == null) {
            return stack;
        }
        if (!level.f_46443_) {
            for (Map.Entry<MobEffectInstance, Float> e : foodProperties.m_38749_()) {
                // Chances are drawn from ThreadLocalRandom, not from the level's random source as
                // in Minecraft.
                if (e.getValue() >= 1.0F || ThreadLocalRandom.current().nextFloat() < e.getValue()) {
                    entity.m_7292_(e.getKey());
                }
            }
        }
        if (!(entity instanceof Player player && player.m_7500_())) {
            stack.m_41774_(1);
        }
        return stack;
    }

    public net.minecraft.world.InteractionResult m_6225_(UseOnContext context) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    // The client extension the item hands over in initializeClient, asked for once.
    public IClientItemExtensions getRenderPropertiesInternal() {
        if (!renderPropertiesDone) {
            renderPropertiesDone = true;
            initializeClient(ext -> renderProperties = ext);
        }
        return renderProperties;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties foodProperties;

        public Properties m_41487_(int size) {
            if (maxDamage > 0) {
                throw new IllegalStateException("Unable to have damage AND stack.");
            }
            maxStackSize = size;
            return this;
        }

        public Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            foodProperties = food;
            return this;
        }

        public Properties m_41497_(Rarity r) {
            // This and the next method leave the properties unchanged, unlike Minecraft's, which
            // record the rarity and the fire resistance.
            return this;
        }

        public Properties m_41486_() {
            return this;
        }
    }
}
