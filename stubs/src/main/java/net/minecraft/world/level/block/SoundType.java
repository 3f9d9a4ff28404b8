// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: a named set of block sounds (no sound is played).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood", 1.0f, 1.0f);
    public static final SoundType f_56739_ = new SoundType("gravel", 1.0f, 1.0f);
    public static final SoundType f_56740_ = new SoundType("grass", 1.0f, 1.0f);
    public static final SoundType f_56742_ = new SoundType("stone", 1.0f, 1.0f);
    public static final SoundType f_56744_ = new SoundType("glass", 1.0f, 1.0f);
    public static final SoundType f_56745_ = new SoundType("wool", 1.0f, 1.0f);
    public static final SoundType f_154669_ = new SoundType("tuff", 1.0f, 1.0f);

    private final String name;
    public final float f_56727_;
    public final float f_56728_;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.f_56727_ = volume;
        this.f_56728_ = pitch;
    }

    public float m_56773_() {
        return f_56727_;
    }

    public float m_56774_() {
        return f_56728_;
    }

    @Override
    public String toString() {
        return "SoundType[" + name + "]";
    }
}
