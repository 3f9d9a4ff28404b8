// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: marks one kind of synched value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
