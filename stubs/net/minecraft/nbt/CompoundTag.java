// Stand-in for Minecraft's CompoundTag: named values; a getter is empty for a missing name or another kind.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }

    public void putIntArray(String key, int[] value) { values.put(key, value.clone()); }

    public void putString(String key, String value) { values.put(key, value); }

    /**
     * Only a stored int matches here; the game's getInt also reads other numeric tags as an int.
     */
    public Optional<Integer> getInt(String key) { return get(key, Integer.class); }

    public Optional<int[]> getIntArray(String key) { return get(key, int[].class).map(int[]::clone); }

    public Optional<String> getString(String key) { return get(key, String.class); }

    private <T> Optional<T> get(String key, Class<T> type) {
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }
}
