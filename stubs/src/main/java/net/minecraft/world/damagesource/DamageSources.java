// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: makes the damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource m_269104_(Entity direct, Entity causing) {
        return new DamageSource("indirectMagic", direct, causing);
    }

    /**
     * A new source is made on each call, where Minecraft reuses one instance for magic, fall and
     * fire.
     */
    public DamageSource m_269425_() {
        return new DamageSource("magic");
    }

    public DamageSource m_268989_() {
        return new DamageSource("fall");
    }

    public DamageSource m_269387_() {
        return new DamageSource("onFire");
    }
}
