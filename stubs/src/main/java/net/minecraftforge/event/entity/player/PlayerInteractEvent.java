// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent: a player's clicks with a hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    /**
     * Hand dropped; Forge's event returns it from getHand().
     */
    public PlayerInteractEvent(Player player, InteractionHand hand) {
        super(player);
    }

    public Level getLevel() {
        return getEntity().m_9236_();
    }

    // A right click on an entity; canceling it stops the entity's own interaction.
    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    // A right click on air with an empty hand (client side only).
    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(Player player, InteractionHand hand) {
            super(player, hand);
        }
    }
}
