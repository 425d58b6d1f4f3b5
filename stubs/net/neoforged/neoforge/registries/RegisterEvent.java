// Stand-in for NeoForge's RegisterEvent: posted once by the host, it fills every registry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final RegistryAccess registries;

    public RegisterEvent(RegistryAccess registries) { this.registries = registries; }

    /**
     * Writes any registry; NeoForge's ignores keys not matching the event's registry.
     */
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Identifier name, Supplier<T> value) {
        registries.registry(registryKey).entries.put(name, value.get());
    }
}
