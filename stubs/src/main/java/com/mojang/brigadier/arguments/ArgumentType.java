// Stand-in for Mojang brigadier's com.mojang.brigadier.arguments.ArgumentType: parses one
// space-separated word of the input (this stand-in's own simplification).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
