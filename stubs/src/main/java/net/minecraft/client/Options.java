// Stand-in for Minecraft's net.minecraft.client.Options: the client options as plain fields.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92063_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
