// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a player's inventory, abilities and messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final String name;
    // Every chat or action-bar message this player was sent, oldest first, as plain text.
    private final List<Component> messages = new ArrayList<>();

    protected Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        m_20084_(uuid);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22284_)
                .m_22268_(Attributes.f_22279_, 0.1)
                .m_22268_(Attributes.f_22281_, 1.0);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_6885_() {
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public boolean m_5833_() {
        // This is always false, while Minecraft asks the game mode.
        return false;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }

    // Hands and armour live in the inventory: the main hand is the selected hotbar slot.
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (abilities.f_35934_) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return !abilities.f_35936_ && super.m_142535_(fallDistance, multiplier, source);
    }

    // A dead player stays in the level until the server respawns it.
    @Override
    protected void m_6153_() {
        f_20919_++;
    }

    // Players are moved by their client (or by code setting the position); no physics here.
    @Override
    protected void m_7023_() {
    }

    @Override
    public float m_20192_() {
        // The height is fixed here, while Minecraft lowers it when crouching or swimming.
        return 1.62F;
    }
}
