// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a dropped item stack in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        m_146922_(f_19796_.m_188501_() * 360.0F);
        m_20334_(f_19796_.m_188500_() * 0.2 - 0.1, 0.2, f_19796_.m_188500_() * 0.2 - 0.1);
        this.item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    // Falls, slides to a stop, and disappears when empty or after five minutes.
    @Override
    public void m_8119_() {
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        if (pickupDelay > 0) pickupDelay--;
        Vec3 m = m_20184_();
        if (!m_20068_()) m = m.m_82520_(0, -0.04, 0);
        m_20256_(m);
        // Unlike Minecraft, there is no merging with nearby stacks, no floating in water and no
        // bounce.
        m_6478_(MoverType.SELF, m);
        Vec3 after = m_20184_();
        // Minecraft instead uses the ground block's friction times 0.98, which is 0.588 on most
        // blocks.
        double f = m_20096_() ? 0.5 : 0.98;
        m_20334_(after.f_82479_ * f, after.f_82480_ * 0.98, after.f_82481_ * f);
        if (!m_9236_().f_46443_ && ++age >= 6000) m_146870_();
    }
}
