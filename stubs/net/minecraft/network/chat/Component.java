// Stand-in for Minecraft's Component: a translatable text, resolved from the loaded lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) { return new Component(key); }

    /** The text for the key, or the key itself when no lang file names it, as in the game. */
    public String getString() { return LANGUAGE.getOrDefault(key, key); }

    /** The host loads each mod's assets/NAMESPACE/lang/en_us.json. */
    public static void loadLanguage(String namespace) throws IOException {
        String file = "/assets/" + namespace + "/lang/en_us.json";
        try (Reader reader = new InputStreamReader(Component.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
            JsonObject lang = JsonParser.parseReader(reader).getAsJsonObject();
            lang.entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
