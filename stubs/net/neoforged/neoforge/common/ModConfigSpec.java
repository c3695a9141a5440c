// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.HashMap;
import java.util.Map;

public class ModConfigSpec {
    private final Map<String, BooleanValue> values = new HashMap<>();

    /** Sets the value under the key from its text in the config file; an unknown key is ignored. */
    public void set(String key, String text) {
        if (values.containsKey(key)) values.get(key).set(Boolean.parseBoolean(text));
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) { return this; }
        public ModConfigSpec build() { return spec; }

        public BooleanValue define(String key, boolean defaultValue) {
            BooleanValue value = new BooleanValue();
            value.set(defaultValue);
            spec.values.put(key, value);
            return value;
        }
    }

    public static class BooleanValue {
        private boolean value;

        public boolean get() { return value; }
        public void set(boolean value) { this.value = value; }
    }
}
