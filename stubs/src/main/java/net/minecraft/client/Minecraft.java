// Stand-in for Minecraft's net.minecraft.client.Minecraft: the single client, its player, level, screen and renderers as plain state; a tick and a frame that draw nothing.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final Window window = new Window(1708, 960, 2.0);
    private final EntityModelSet modelSet = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(modelSet);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Camera camera = new Camera();
    private ClientPacketListener connection;

    private Minecraft() {
        entityRenderDispatcher.f_114358_ = camera;
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    public EntityModelSet m_167973_() {
        return modelSet;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    // Sets the screen; a new screen is sized to the window and its init runs.
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        // A null screen only closes the current one here. The game's setScreen opens the title
        // screen instead when no level is loaded.
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    // The client joins the integrated world with its level and player.
    public void joinWorld(ClientLevel level, LocalPlayer player) {
        // The renderers are made before the first world, as the game's resource reload does.
        if (entityRenderDispatcher.renderers().isEmpty()) {
            entityRenderDispatcher.createRenderers();
        }
        f_91073_ = level;
        f_91074_ = player;
        connection = new ClientPacketListener();
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
    }

    // One client tick: START, the open screen, the client level (its local player's tick wrapped in PlayerTickEvent), the particles, END.
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        if (f_91073_ != null) {
            f_91073_.tickLevel();
        }
        f_91061_.m_107388_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // One frame: the camera at the player's eyes, every level stage, the client level's entities through their renderers, then every HUD overlay, then the open screen; returns what the GUI was asked to draw.
    public GuiGraphics renderFrame(float partialTick) {
        PoseStack poseStack = new PoseStack();
        if (f_91074_ != null) {
            camera.set(f_91074_.m_146892_(), f_91074_.m_146908_(), f_91074_.m_146909_());
        }
        // Every stage is posted before any entity is drawn. In the game, entity rendering falls
        // between these stages.
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, partialTick, camera));
        }
        if (f_91073_ != null) {
            Vec3 cam = camera.m_90583_();
            for (Entity e : f_91073_.allEntities()) {
                if (e != f_91074_) {
                    // Every entity gets full-bright packed light here. The game passes each
                    // entity's own light level.
                    entityRenderDispatcher.m_114384_(e, e.m_20185_() - cam.f_82479_, e.m_20186_() - cam.f_82480_,
                            e.m_20189_() - cam.f_82481_, e.m_146908_(), partialTick, poseStack, renderBuffers.m_110104_(), 15728880);
                }
            }
        }
        renderBuffers.m_110104_().m_109911_();
        GuiGraphics graphics = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            RenderGuiOverlayEvent.Pre pre = new RenderGuiOverlayEvent.Pre(window, graphics, partialTick, overlay.type());
            MinecraftForge.EVENT_BUS.post(pre);
            if (!pre.isCanceled()) {
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, partialTick, overlay.type()));
            }
        }
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, 0, 0, partialTick);
        }
        return graphics;
    }
}
