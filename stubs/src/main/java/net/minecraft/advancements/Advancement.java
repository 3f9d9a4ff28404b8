// Stand-in for Minecraft's net.minecraft.advancements.Advancement: its id, criteria names and
// requirements (each requirement is a group of criteria, any one of which completes it).
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;
    private final String[][] requirements;

    public Advancement(ResourceLocation id, List<String> criteria, String[][] requirements) {
        this.id = id;
        this.criteria = List.copyOf(criteria);
        this.requirements = requirements;
    }

    public List<String> getCriteria() {
        return criteria;
    }

    public String[][] m_138329_() {
        return requirements;
    }

    @Override
    public String toString() {
        return "Advancement[" + id + "]";
    }
}
