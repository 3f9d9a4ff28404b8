// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor: a map colour id and RGB value.
package net.minecraft.world.level.material;

public class MapColor {
    private static final MapColor[] BY_ID = new MapColor[64];

    public static final MapColor f_283808_ = new MapColor(0, 0);
    public static final MapColor f_283825_ = new MapColor(8, 0xFFFFFF);
    public static final MapColor f_283913_ = new MapColor(28, 0x993333);
    public static final MapColor f_283750_ = new MapColor(29, 0x191919);
    public static final MapColor f_283779_ = new MapColor(18, 0xE5E533);
    public static final MapColor f_283765_ = new MapColor(24, 0x7F3FB2);
    public static final MapColor f_283818_ = new MapColor(11, 0x4040FF);
    public static final MapColor f_283832_ = new MapColor(27, 0x667F33);

    public final int f_283805_;
    public final int f_283871_;

    private MapColor(int id, int col) {
        this.f_283805_ = id;
        this.f_283871_ = col;
        BY_ID[id] = this;
    }

    public static MapColor m_284175_(int id) {
        MapColor c = id >= 0 && id < BY_ID.length ? BY_ID[id] : null;
        return c != null ? c : f_283808_;
    }
}
