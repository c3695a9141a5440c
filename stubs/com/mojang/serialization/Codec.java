// Stand-in for Mojang serialization's Codec over Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Codecs here read and write Gson JSON directly and report bad input by throwing
 * IllegalArgumentException, unlike Mojang's Codec, which goes through DynamicOps and returns
 * failures in a DataResult.
 */
public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isBoolean).getAsBoolean());
    Codec<Integer> INT = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isNumber).getAsInt());
    Codec<Float> FLOAT = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isNumber).getAsFloat());

    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override public JsonElement encode(A value) { return encoder.apply(value); }
            @Override public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    /** An enum saved by its lowercase name. */
    static <E extends Enum<E>> Codec<E> ofEnum(E[] values) {
        return of(value -> new JsonPrimitive(value.name().toLowerCase(Locale.ROOT)), json -> {
            String name = primitive(json, JsonPrimitive::isString).getAsString();
            return Arrays.stream(values).filter(value -> value.name().equalsIgnoreCase(name)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("unknown value " + name));
        });
    }

    private static JsonPrimitive primitive(JsonElement json, Predicate<JsonPrimitive> isKind) {
        if (json.isJsonPrimitive() && isKind.test(json.getAsJsonPrimitive())) return json.getAsJsonPrimitive();
        throw new IllegalArgumentException("wrong kind of value " + json);
    }

    default MapCodec<A> fieldOf(String name) { return optionalFieldOf(name, null); }

    /** A field that decodes to the fallback when absent; with no fallback, the field is required. */
    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject into) {
                into.add(name, Codec.this.encode(value));
            }

            @Override
            public A decode(JsonObject from) {
                JsonElement json = from.get(name);
                if (json == null && fallback != null) return fallback;
                if (json == null) throw new IllegalArgumentException("missing field " + name);
                try {
                    return Codec.this.decode(json);
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("field " + name + ": " + e.getMessage(), e);
                }
            }
        };
    }
}
