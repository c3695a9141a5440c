// Stand-in for Mojang serialization's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Only groups of two or seven fields exist here, unlike Mojang's builder, whose Instance.group
 * takes one to sixteen; a field that fails to decode throws rather than giving an error
 * DataResult.
 */
public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encodeField(O value, JsonObject into) { codec.encode(getter.apply(value), into); }

    @SuppressWarnings("unchecked")
    public static final class Instance<O> {
        public <A, B> Group<O, BiFunction<A, B, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new Group<>(List.of(a, b), f -> v -> f.apply((A) v[0], (B) v[1]));
        }

        public <A, B, C, D, E, F, G> Group<O, Function7<A, B, C, D, E, F, G, O>> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f,
                RecordCodecBuilder<O, G> g) {
            return new Group<>(List.of(a, b, c, d, e, f, g), fn -> v -> fn.apply(
                    (A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6]));
        }
    }

    /** The fields of a record, and how a constructor of type {@code K} makes the record from their values. */
    public record Group<O, K>(List<RecordCodecBuilder<O, ?>> fields, Function<K, Function<Object[], O>> maker) {
        public MapCodec<O> apply(Instance<O> instance, K constructor) {
            Function<Object[], O> make = maker.apply(constructor);
            return new MapCodec<>() {
                @Override
                public void encode(O value, JsonObject into) {
                    fields.forEach(field -> field.encodeField(value, into));
                }

                @Override
                public O decode(JsonObject from) {
                    return make.apply(fields.stream().map(field -> field.codec().decode(from)).toArray());
                }
            };
        }
    }
}
