// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command (an entity
// or the server), its permission level, and the feedback it received kept as text.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final String textName;
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;
    private final List<String> feedback = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();

    public CommandSourceStack(String textName, Entity entity, MinecraftServer server, int permissionLevel) {
        this.textName = textName;
        this.entity = entity;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public String m_81368_() {
        return textName;
    }

    public Entity m_81373_() {
        return entity;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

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
