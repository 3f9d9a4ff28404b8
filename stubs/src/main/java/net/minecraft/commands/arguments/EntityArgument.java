// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument: one online player, named
// by a word of the command (selectors like @p are not supported).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    // The name is kept at parse time and resolved against the server's players when the command runs.
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String player = context.getArgument(name, String.class);
        for (ServerPlayer p : context.getSource().m_81377_().m_6846_().m_11314_()) {
            if (p.m_7755_().getString().equals(player)) {
                return p;
            }
        }
        throw new CommandSyntaxException("No player was found");
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (word.startsWith("@")) {
            throw new CommandSyntaxException("Selectors are not supported here: " + word);
        }
        return word;
    }
}
