// Stand-in for Minecraft's net.minecraft.server.PlayerAdvancements: one player's progress per
// advancement, in memory only.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    // award: grants the criterion; true when that changed anything
    public boolean m_135988_(Advancement advancement, String criterion) {
        // Unlike Minecraft, completing an advancement here grants no rewards and saves nothing.
        Objects.requireNonNull(advancement, "award of an unknown advancement");
        return m_135996_(advancement).m_8196_(criterion);
    }

    // getOrStartProgress
    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, AdvancementProgress::new);
    }
}
