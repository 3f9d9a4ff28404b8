// Stand-in for Minecraft's net.minecraft.world.item.RecordItem: a music disc.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    public RecordItem(int analogOutput, Supplier<SoundEvent> sound, Properties properties, int lengthInTicks) {
        // Unlike Minecraft, the output, sound and length are dropped here.
        super(properties);
    }
}
