// Stand-in for Minecraft's RegistryAccess: registries by key, falling back to a parent's.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
    public final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();
    private final RegistryAccess parent;

    public RegistryAccess(RegistryAccess parent) { this.parent = parent; }

    /** The registry under this key, made empty when it is first asked for. */
    @SuppressWarnings("unchecked")
    public <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>());
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = (Registry<T>) registries.get(key);
        if (registry != null) return registry;
        if (parent == null) throw new IllegalStateException("Missing registry " + key.location());
        return parent.lookupOrThrow(key);
    }
}
