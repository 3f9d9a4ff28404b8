// Stand-in for Mojang brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException: a parse or run error with its text.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
