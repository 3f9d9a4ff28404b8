// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: register subscribers, add listeners, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // A Class registers its static @SubscribeEvent methods, an object its instance ones.
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    // Returns true when the event was canceled.
    boolean post(Event event);
}
