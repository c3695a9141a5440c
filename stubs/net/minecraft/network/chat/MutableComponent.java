// Stand-in for Minecraft's MutableComponent; reads lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /**
     * The format is ignored here; Minecraft's withStyle applies it.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    @Override
    public String getString() {
        // A key reads "<kind>.<namespace>.<name>"; a key that no lang file holds reads as itself.
        String[] parts = key.split("\\.");
        InputStream in = parts.length < 2 ? null
                : getClass().getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json");
        if (in == null) return key;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement text = JsonParser.parseReader(reader).getAsJsonObject().get(key);
            return text == null ? key : String.format(text.getAsString(), args);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
