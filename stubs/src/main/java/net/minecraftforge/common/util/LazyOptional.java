// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional: a value made on first use, or nothing.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T resolveValue() {
        if (supplier == null) {
            return null;
        }
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }

    public boolean isPresent() {
        // True whenever a supplier exists, without calling it; Forge's isPresent resolves the
        // value and turns false after invalidation.
        return supplier != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = resolveValue();
        if (v != null) {
            consumer.accept(v);
        }
    }

    public T orElse(T other) {
        T v = resolveValue();
        return v != null ? v : other;
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(resolveValue());
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return resolve().map(mapper);
    }
}
