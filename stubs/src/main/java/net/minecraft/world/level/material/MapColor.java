// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor: a map colour, as a plain token.
package net.minecraft.world.level.material;

/**
 * No colour or id here, unlike Minecraft's; only identity tells constants apart.
 */
public class MapColor {
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283913_ = new MapColor();
    public static final MapColor f_283750_ = new MapColor();
    public static final MapColor f_283779_ = new MapColor();
    public static final MapColor f_283765_ = new MapColor();
    public static final MapColor f_283818_ = new MapColor();
    public static final MapColor f_283832_ = new MapColor();

    private MapColor() {
    }
}
