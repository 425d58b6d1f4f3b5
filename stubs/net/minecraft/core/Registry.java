// Stand-in for Minecraft's Registry and HolderGetter: entries by id, and tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public final class Registry<T> {
    public final Map<Identifier, T> entries = new LinkedHashMap<>();
    public final Set<TagKey<T>> tags = new HashSet<>();

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        T value = entries.get(key.location());
        if (value == null) throw new IllegalStateException("Missing element " + key.location());
        return new Holder<>(key, value);
    }

    public HolderSet<T> getOrThrow(TagKey<T> tag) {
        if (!tags.contains(tag)) throw new IllegalStateException("Missing tag " + tag.location());
        return new HolderSet<>(tag);
    }

    /**
     * An unregistered value throws here, while Minecraft's getKey returns null.
     */
    public Identifier getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElseThrow();
    }
}
