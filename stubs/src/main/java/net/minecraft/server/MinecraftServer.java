// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the integrated server (levels, players, advancements, commands).
package net.minecraft.server;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Commands commands = new Commands();
    private int tickCount;

    // Makes the overworld, the nether, the end and one level per data/<ns>/dimension/<name>.json on the classpath.
    public MinecraftServer() {
        addLevel(Level.f_46428_);
        addLevel(Level.f_46429_);
        addLevel(Level.f_46430_);
        // The game builds its levels from the world's dimension registry. Here they come from
        // classpath files, and putIfAbsent keeps the vanilla three when a file such as
        // minecraft/dimension/overworld.json maps to the same key.
        for (ResourceLocation id : dataDimensions()) {
            addLevel(ResourceKey.m_135785_(Registries.f_256858_, id));
        }
    }

    private void addLevel(ResourceKey<Level> key) {
        levels.putIfAbsent(key, new ServerLevel(key));
    }

    private static List<ResourceLocation> dataDimensions() {
        List<ResourceLocation> out = new ArrayList<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path data = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(data, 3)) {
                        for (Path f : (Iterable<Path>) files::iterator) {
                            addDimension(out, data.relativize(f).toString().replace('\\', '/'));
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                        if (e.getName().startsWith("data/")) addDimension(out, e.getName().substring(5));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read dimensions", e);
        }
        return out;
    }

    // rel is "<ns>/dimension/<name>.json"
    private static void addDimension(List<ResourceLocation> out, String rel) {
        String[] parts = rel.split("/");
        // Only files directly under dimension count, so data/ns/dimension/sub/x.json is skipped,
        // while the game would load it as ns:sub/x.
        if (parts.length == 3 && parts[1].equals("dimension") && parts[2].endsWith(".json")) {
            ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - 5));
            if (!out.contains(id)) out.add(id);
        }
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public Iterable<ServerLevel> m_129785_() {
        // Returns a copy, while the game's getAllLevels returns a live view of its level map.
        return new ArrayList<>(levels.values());
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public Commands m_129892_() {
        return commands;
    }

    public CommandSourceStack m_129893_() {
        return new CommandSourceStack("Server", null, this, 4);
    }

    public int m_129921_() {
        return tickCount;
    }

    // One server tick: ServerTickEvent START, every level (its block entities and entities, each
    // server player's tick wrapped in PlayerTickEvent), then ServerTickEvent END.
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        // Unlike the game's tick, no autosave, player list or connection work happens here. Only
        // the two Forge events and the level ticks run.
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : m_129785_()) level.m_8793_(hasTimeLeft);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void tick() {
        // The game has no such method. It runs one tick as if time never ran out.
        m_5705_(() -> true);
    }
}
