// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: a named set of block sounds (no sound is played).
package net.minecraft.world.level.block;

/**
 * Holds just a name; Minecraft's also carries volume, pitch and sound events.
 */
public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_56745_ = new SoundType("wool");
    public static final SoundType f_154669_ = new SoundType("tuff");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SoundType[" + name + "]";
    }
}
