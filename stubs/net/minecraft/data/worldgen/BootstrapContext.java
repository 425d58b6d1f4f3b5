// Stand-in for Minecraft's BootstrapContext.
package net.minecraft.data.worldgen;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

public record BootstrapContext<T>(RegistryAccess registries, Registry<T> target) {
    public <S> Registry<S> lookup(ResourceKey<? extends Registry<S>> key) { return registries.lookupOrThrow(key); }

    /**
     * Registering a key twice silently replaces the value here; the game reports a duplicate
     * registration.
     */
    public void register(ResourceKey<T> key, T value) { target.entries.put(key.location(), value); }
}
