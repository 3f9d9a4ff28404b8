// Stand-in for Minecraft's net.minecraft.advancements.AdvancementProgress: which criteria of one
// advancement a player has, and whether every requirement is met.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> completed = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    // grantProgress: false when the criterion is unknown or already granted
    public boolean m_8196_(String criterion) {
        return advancement.getCriteria().contains(criterion) && completed.add(criterion);
    }

    // isDone
    public boolean m_8193_() {
        for (String[] group : advancement.m_138329_()) {
            boolean any = false;
            for (String c : group) {
                any |= completed.contains(c);
            }
            if (!any) {
                return false;
            }
        }
        return advancement.m_138329_().length > 0;
    }

    public Set<String> getCompletedCriteria() {
        return completed;
    }
}
