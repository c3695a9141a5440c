// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final Map<String, BooleanValue> values;

    private ModConfigSpec(Map<String, BooleanValue> values) { this.values = values; }

    /** Sets the value under the key from its text in the config file; an unknown key is ignored. */
    public void set(String key, String text) {
        BooleanValue value = values.get(key);
        if (value != null) value.set(Boolean.parseBoolean(text));
    }

    public static class Builder {
        private final Map<String, BooleanValue> values = new HashMap<>();

        public Builder comment(String comment) { return this; }

        public BooleanValue define(String key, boolean defaultValue) {
            BooleanValue value = new BooleanValue();
            value.set(defaultValue);
            values.put(key, value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class BooleanValue implements Supplier<Boolean> {
        private boolean value;

        @Override public Boolean get() { return value; }
        public void set(boolean value) { this.value = value; }
    }
}
