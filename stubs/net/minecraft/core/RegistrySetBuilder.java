// Stand-in for Minecraft's RegistrySetBuilder: datapack bootstraps, run in order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private final List<Consumer<RegistryAccess>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(built -> bootstrap.run(new BootstrapContext<>(built, built.registry(key))));
        return this;
    }

    /** Holds what the bootstraps registered; their other lookups go to the game's registries. */
    public RegistryAccess build(RegistryAccess game) {
        RegistryAccess built = new RegistryAccess(game);
        bootstraps.forEach(bootstrap -> bootstrap.accept(built));
        return built;
    }
}
