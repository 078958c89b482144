// Stand-in for DataFixerUpper's codecs: the fields of a serialized map.
package com.mojang.serialization;

import javax.annotation.Nullable;

public interface MapLike<T> {
    @Nullable
    T get(String key);
}
