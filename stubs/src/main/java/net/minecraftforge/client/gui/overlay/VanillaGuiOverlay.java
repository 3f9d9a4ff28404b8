// Stand-in for Forge's net.minecraftforge.client.gui.overlay.VanillaGuiOverlay: the vanilla HUD overlays, in drawing order.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Only seven of Forge's vanilla overlays are listed here.
     */
    VIGNETTE("vignette"),
    HOTBAR("hotbar"),
    PLAYER_HEALTH("player_health"),
    FOOD_LEVEL("food_level"),
    EXPERIENCE_BAR("experience_bar"),
    BOSS_EVENT_PROGRESS("boss_event_progress"),
    CHAT_PANEL("chat_panel");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id));
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
