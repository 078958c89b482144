// Stand-in for DataFixerUpper's codecs: decodes a value from a serialized input (decoding only).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };
    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };
    Codec<Float> FLOAT = new Codec<>() {
        @Override
        public <T> DataResult<Float> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::floatValue);
        }
    };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return Codec.this.parse(ops, input).map(to);
            }
        };
    }

    default Codec<List<A>> listOf() {
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    // The first element that fails ends the list with only its error. The
                    // library's list codec gathers the errors of every element and keeps a partial
                    // list.
                    DataResult<List<A>> list = DataResult.success(new ArrayList<>());
                    for (T element : stream.toList()) {
                        list = list.flatMap(values -> Codec.this.parse(ops, element).map(value -> {
                            values.add(value);
                            return values;
                        }));
                    }
                    return list;
                });
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return field(name, null);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, () -> defaultValue);
    }

    private MapCodec<A> field(String name, Supplier<A> missing) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value != null) {
                    return Codec.this.parse(ops, value);
                }
                return missing != null ? DataResult.success(missing.get()) : DataResult.error(() -> "Missing field " + name);
            }
        };
    }
}
