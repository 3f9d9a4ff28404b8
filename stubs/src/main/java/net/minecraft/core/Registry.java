// Stand-in for Minecraft's net.minecraft.core.Registry: only a type marker for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
