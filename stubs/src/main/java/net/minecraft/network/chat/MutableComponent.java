// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: literal or translatable text
// with appended siblings; translations come from assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MutableComponent implements Component {
    private static final Map<String, String> LANG = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();

    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : translate(key));
        for (Component c : siblings) {
            sb.append(c.getString());
        }
        return sb.toString();
    }

    // "text.zenlafen.off" is looked up in the lang file of the namespace "zenlafen"; unknown keys stay as they are.
    private static synchronized String translate(String key) {
        String[] parts = key.split("\\.");
        // The game's client language merges the lang files of every namespace. Here a key is found
        // only in the file of the namespace named by its second dot part, or in a file an earlier
        // lookup already loaded. For example, "block.minecraft.stone" reads
        // assets/minecraft/lang/en_us.json.
        String ns = parts.length > 1 ? parts[1] : "minecraft";
        if (LOADED.add(ns)) {
            String path = "assets/" + ns + "/lang/en_us.json";
            try (InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream(path)) {
                if (in != null) {
                    JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    o.entrySet().forEach(e -> LANG.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                }
            } catch (Exception e) {
                throw new IllegalStateException("Bad lang file " + path, e);
            }
        }
        return LANG.getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }
}
