// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final ResourceKey<R> key;
    private R value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }

    void bind(R value) { this.value = value; }

    /** Throws until the entry is registered. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Throws IllegalStateException here; NeoForge's DeferredHolder throws NullPointerException
        // instead.
        if (value == null) throw new IllegalStateException("Trying to access unbound value: " + key.location());
        return (T) value;
    }
}
