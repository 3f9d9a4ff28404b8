// Stand-in for Forge's mod launcher (FML): loads the mod from the classpath as Forge does and runs one integrated world.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class StandInLauncher {
    public static final String MOD_PACKAGE = "com/zenlafen";
    public static final UUID PLAYER_UUID = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes());

    // The loaded game: the server, its player (looked up again after a respawn) and the client.
    public static final class Handle {
        public final String modId;
        public final MinecraftServer server;
        public final Minecraft client;

        Handle(String modId, MinecraftServer server, Minecraft client) {
            this.modId = modId;
            this.server = server;
            this.client = client;
        }

        public ServerPlayer player() {
            return server.m_6846_().m_11259_(PLAYER_UUID);
        }

        public LocalPlayer localPlayer() {
            return client.f_91074_;
        }

        // One game tick: a server tick, then a client tick.
        public void tick(int ticks) {
            for (int i = 0; i < ticks; i++) {
                server.tick();
                client.m_91398_();
            }
        }
    }

    private static Handle handle;

    // Loads the mod once per JVM and returns the running game.
    public static synchronized Handle load() {
        if (handle == null) {
            handle = start();
        }
        return handle;
    }

    private static Handle start() {
        List<Class<?>> classes = scan(MOD_PACKAGE);
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class under " + MOD_PACKAGE));
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Subscriber classes are registered before the mod class is constructed, while Forge
        // constructs the mod instance first and registers them after.
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The side is fixed to client, so a class whose dist list holds only DEDICATED_SERVER
            // is never registered.
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))
                    && Arrays.asList(sub.value()).contains(DistExecutor.DIST)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.inRegistrationOrder()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        // The event is posted on the calling thread, where Forge dispatches setup events to mods
        // in parallel on worker threads; the queued work runs right after the post.
        modBus.post(common);
        common.runQueuedWork();

        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(mc.m_91290_()));
        modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_));
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runQueuedWork();

        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));

        // The client joins first, so that what the server sends at login reaches its player.
        ServerLevel level = server.m_129783_();
        double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0);
        ClientLevel clientLevel = new ClientLevel(Level.f_46428_);
        LocalPlayer local = new LocalPlayer(clientLevel, PLAYER_UUID, "Dev");
        local.m_7678_(0.5, y, 0.5, 0, 0);
        clientLevel.m_7967_(local);
        mc.joinWorld(clientLevel, local);
        ServerPlayer player = new ServerPlayer(server, level, PLAYER_UUID, "Dev");
        player.m_7678_(0.5, y, 0.5, 0, 0);
        server.m_6846_().placeNewPlayer(player);
        return new Handle(modId, server, mc);
    }

    // Every class under the package, from a classpath directory or jar, loaded without initialising it.
    private static List<Class<?>> scan(String pkg) {
        List<String> names = new ArrayList<>();
        ClassLoader loader = StandInLauncher.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources(pkg))) {
                if (url.getProtocol().equals("jar")) {
                    ((JarURLConnection) url.openConnection()).getJarFile().stream()
                            .filter(e -> e.getName().startsWith(pkg + "/") && e.getName().endsWith(".class"))
                            .forEach(e -> names.add(e.getName()));
                } else {
                    Path dir = Paths.get(url.toURI());
                    Path root = dir;
                    for (String ignored : pkg.split("/")) {
                        root = root.getParent();
                    }
                    Path base = root;
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.filter(f -> f.toString().endsWith(".class"))
                                .forEach(f -> names.add(base.relativize(f).toString().replace(File.separatorChar, '/')));
                    }
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String n : names.stream().distinct().sorted().toList()) {
                classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            }
            return classes;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot scan the classpath for " + pkg, e);
        }
    }

    private static long count(IForgeRegistry<?> registry, String modId) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals(modId)).count();
    }

    // Usage: StandInLauncher [ticks]  (default 100)
    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        Handle game = load();
        game.tick(ticks);
        ServerPlayer player = game.player();
        System.out.println("Loaded mod " + game.modId + ": " + count(ForgeRegistries.ITEMS, game.modId) + " items, "
                + count(ForgeRegistries.BLOCKS, game.modId) + " blocks, "
                + count(ForgeRegistries.ENTITY_TYPES, game.modId) + " entity types, "
                + count(ForgeRegistries.BLOCK_ENTITY_TYPES, game.modId) + " block entity types");
        System.out.println("Ran " + ticks + " ticks; server tick count " + game.server.m_129921_());
        System.out.printf("Player %s at %.2f %.2f %.2f, health %.1f%n", player.m_7755_().getString(),
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_21223_());
        System.out.println("Server capabilities: " + player.serializeCaps());
        System.out.println("Client capabilities: " + game.localPlayer().serializeCaps());
    }
}
