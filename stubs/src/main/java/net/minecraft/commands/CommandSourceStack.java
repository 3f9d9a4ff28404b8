// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command (an entity
// or the server), its permission level, and the feedback it received kept as text.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permissionLevel;
    private final List<String> feedback = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();

    /**
     * The name and entity are dropped, so this source has no entity.
     */
    public CommandSourceStack(String textName, Entity entity, MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * The text is always recorded and the broadcast flag is ignored, where the game may stay
     * silent or also tell operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        feedback.add(message.get().getString());
    }

    public void m_81352_(Component message) {
        failures.add(message.getString());
    }

    public List<String> getFeedback() {
        return feedback;
    }

    public List<String> getFailures() {
        return failures;
    }
}
