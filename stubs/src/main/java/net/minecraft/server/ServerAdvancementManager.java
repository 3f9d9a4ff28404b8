// Stand-in for Minecraft's net.minecraft.server.ServerAdvancementManager: the advancements read from
// data/<ns>/advancements/**.json on the classpath (directories or jars), by id.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        try {
            Enumeration<URL> roots = getClass().getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    loadDirectory(Paths.get(url.toURI()));
                } else if (url.getProtocol().equals("jar")) {
                    loadJar(((JarURLConnection) url.openConnection()).getJarFile());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read advancements", e);
        }
    }

    public Advancement m_136041_(ResourceLocation id) {
        return advancements.get(id);
    }

    private void loadDirectory(Path data) throws IOException {
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String rel = data.relativize(file).toString().replace('\\', '/');
                if (Files.isRegularFile(file) && accepts(rel)) {
                    try (InputStream in = Files.newInputStream(file)) {
                        add(rel, in);
                    }
                }
            }
        }
    }

    private void loadJar(JarFile jar) throws IOException {
        for (JarEntry entry : Collections.list(jar.entries())) {
            String name = entry.getName();
            if (name.startsWith("data/") && accepts(name.substring(5))) {
                try (InputStream in = jar.getInputStream(entry)) {
                    add(name.substring(5), in);
                }
            }
        }
    }

    // rel is "<ns>/advancements/<path>.json"
    private static boolean accepts(String rel) {
        String[] parts = rel.split("/", 3);
        return parts.length == 3 && parts[1].equals("advancements") && parts[2].endsWith(".json");
    }

    private void add(String rel, InputStream in) {
        String[] parts = rel.split("/", 3);
        ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - 5));
        // The first file found for an id wins, in classpath order, while the game lets a higher
        // data pack override lower ones.
        if (advancements.containsKey(id)) {
            return;
        }
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // A missing criteria object gives an empty list here, where the game rejects an
        // advancement without criteria. Triggers, conditions, parent, display and rewards are not
        // read at all.
        List<String> criteria = new ArrayList<>(json.has("criteria") ? json.getAsJsonObject("criteria").keySet() : List.of());
        String[][] requirements;
        // Requirement names are not checked against the criteria, while the game fails to load an
        // advancement whose requirements name an unknown criterion.
        if (json.has("requirements")) {
            JsonArray groups = json.getAsJsonArray("requirements");
            requirements = new String[groups.size()][];
            for (int i = 0; i < groups.size(); i++) {
                JsonArray g = groups.get(i).getAsJsonArray();
                requirements[i] = new String[g.size()];
                for (int j = 0; j < g.size(); j++) {
                    requirements[i][j] = g.get(j).getAsString();
                }
            }
        } else {
            requirements = criteria.stream().map(c -> new String[] {c}).toArray(String[][]::new);
        }
        advancements.put(id, new Advancement(id, criteria, requirements));
    }
}
