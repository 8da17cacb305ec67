package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import resource.Resource;

/**
 * An interface for implementing an resource decoder.
 *
 * @param <T> The type of data that will decoded into a resource.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns {@code true} if this decoder can decode the given source.
   *
   * @param source  The data to decode the resource from.
   * @param options A set of options to apply to the decode.
   * @return {@code true} if the source can be decoded by this decoder.
   * @throws IOException If the source could not be read.
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a {@link Resource} containing the decoded resource or null if the requested
   * data cannot be decoded.
   *
   * @param source  The data to decode the resource from.
   * @param width   The requested width of the resource.
   * @param height  The requested height of the resource.
   * @param options A set of options to apply to the decode.
   * @throws IOException If the source could not be read.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
