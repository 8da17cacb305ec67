/*
 * Stores overrides in a map keyed by Option, whose equality compares only the key string. get
 * falls back to the option's own default value. The same map drives equals, hashCode and the
 * digest, so two instances with equal overrides give the same cache key.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of {@link Option} values, usable as a disk cache key.
 */
public final class Options implements DiskCacheKey {

  /**
   * Glide's CachedHashCodeArrayMap keeps its hash code until the map changes, which makes repeated
   * hashCode calls cheap.
   */
  private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @Nullable
  public <T> T get(@NonNull Option<T> option) {
      // An option that was set overrides its default. An unset one returns Option.getValue, which
      // is null for keyOnly options.
      return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void mergeFrom(@NonNull Options other) {
    // Entries from other overwrite entries here that have the same key.
    values.putAll(other.values);
  }

  @NonNull
  public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      updateWith(key, value, messageDigest);
    }
  }

  private static <T> void updateWith(
      @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest md) {
    // The cast is unchecked; set's signature pairs each stored value with its option's type
    // parameter.
    option.update((T) value, md);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
