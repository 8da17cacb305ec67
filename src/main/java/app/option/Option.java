package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import util.Preconditions;

/**
 * A key with an optional value and an {@link Updater} that adds the key and a value to a message
 * digest. Options are equal when their keys are equal.
 *
 * @param <T> The type of the object that will be used to update the message digest.
 */
public final class Option<T> {
  /**
   * Shared no-op updater. Options built with it leave the digest unchanged even when they are set
   * in an Options. It is typed on Object so one instance serves every T.
   */
  private static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void apply(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  private final String key;

  @Nullable private final T value;
  private final Updater<T> updater;

  /**
   * Filled lazily. Racing threads may each encode the key, but they store equal arrays, and
   * volatile makes the stored array fully visible to readers.
   */
  private volatile byte[] keyBytes;

  @NonNull
  public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
    return new Option<>(key, value, updater);
  }

  @NonNull
  private static <T> Updater<T> emptyUpdater() {
    // This unchecked cast cannot fail at run time, because generics are erased and the updater
    // never reads its arguments.
    return (Updater<T>) EMPTY_UPDATER;
  }

  private Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @NonNull
  public static <T> Option<T> keyWithValue(@NonNull String key, @NonNull T value) {
    return new Option<>(key, value, Option.<T>emptyUpdater());
  }

  @NonNull
  public static <T> Option<T> keyOnly(@NonNull String key) {
    return new Option<T>(key, null, Option.<T>emptyUpdater());
  }

  @Nullable
  public T getValue() {
    // The default that Options.get falls back to when the option was never set.
    return value;
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * Equality uses the key only. Value and updater are ignored, so two options with the same key
   * occupy one slot in an Options map.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  /**
   * The value comes from the caller, usually the one stored in Options, not this option's default.
   */
  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    updater.apply(getKeyBytes(), value, messageDigest);
  }

  @NonNull
  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(DiskCacheKey.CHARSET);
    }
    return keyBytes;
  }

  /**
   * Adds the key bytes and a value to a message digest.
   *
   * @param <T> The type of the object that will be used to update the message digest.
   */
  public interface Updater<T> {
    /** Called with some bytes representing the key, {@code value}, and {@code messageDigest}. */
    void apply(
        @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
