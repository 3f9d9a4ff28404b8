// Stand-in for Minecraft's net.minecraft.tags.TagKey: a registry and a tag id; its members are read
// from data/<ns>/tags/<kind>/<name>.json on the classpath (the "values" list, "#other" tags followed).
// Owners of tagged things (EntityType, Biome holders) answer is(tag) with contains(theirId).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private static final Map<String, Set<ResourceLocation>> LOADED = new HashMap<>();

    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        return members().contains(id);
    }

    public Set<ResourceLocation> members() {
        return load(folder(registry.m_135782_().m_135815_()), location, new LinkedHashSet<>());
    }

    private static String folder(String registryPath) {
        return switch (registryPath) {
            case "entity_type", "block", "item", "fluid", "game_event" -> registryPath + "s";
            default -> registryPath;
        };
    }

    private static synchronized Set<ResourceLocation> load(String folder, ResourceLocation tag, Set<String> seen) {
        String path = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
        Set<ResourceLocation> cached = LOADED.get(path);
        if (cached != null || !seen.add(path)) {
            return cached != null ? cached : Set.of();
        }
        Set<ResourceLocation> members = new LinkedHashSet<>();
        // Only the first matching file on the classpath is read, and its "replace" flag is
        // ignored, unlike Minecraft, which merges a tag's files from all data packs.
        try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement e : o.getAsJsonArray("values")) {
                    // Ids are not checked against any registry here, so unknown entries, required
                    // or not, are kept, while Minecraft drops missing optional ones and rejects
                    // missing required ones.
                    String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    if (id.startsWith("#")) {
                        members.addAll(load(folder, new ResourceLocation(id.substring(1)), seen));
                    } else {
                        members.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad tag file " + path, e);
        }
        cached = Collections.unmodifiableSet(members);
        LOADED.put(path, cached);
        return cached;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, location);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.m_135782_() + " / " + location + "]";
    }
}
