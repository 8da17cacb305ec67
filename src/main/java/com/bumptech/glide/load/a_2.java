/*
 * Runs an ordered list of ImageHeaderParser objects over one image source and returns the first
 * answer any parser gives. That answer is an orientation other than -1, or an image type other
 * than UNKNOWN. Public methods turn each source (a ParcelFileDescriptorRewinder, an InputStream or
 * a ByteBuffer) into an f_2 or g_2 callback that asks one parser. They hand it to the private
 * loops c or g, which try the parsers in list order. Stream sources are marked and reset around
 * every parser, and descriptor sources are reopened per parser, so each parser starts reading at
 * the beginning.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Utilities for running a list of {@link ImageHeaderParser}s until one of them gives a result.
 */
public final class a_2 {

  /**
   * Each parser gets a new FileInputStream over the descriptor returned by rewinder.rewindAndGet(), not one
   * stream shared by all parsers. The first result other than -1 ends the search.
   */
  @RequiresApi(21)
  public static int a(
      @NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool bytePool)
      throws IOException {
    return c(parsers, new f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        // Each parser gets its own stream over the file descriptor; the rewinder is rewound afterwards.
        RecyclableBufferedInputStream is = null;
        try {
          FileInputStream fileInputStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
          is = new RecyclableBufferedInputStream(fileInputStream, bytePool);
          return parser.getOrientation(is, bytePool);
        } finally {
          // is stays null when opening or wrapping the descriptor threw, so only a stream that was
          // built gets closed. A failing close is swallowed so it cannot replace the parser's
          // result or exception.
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          // The returned descriptor is dropped; the call only rewinds it again, so the next
          // parser, or the caller after the last one, finds it at the start.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Returns the first value other than -1 that one of the parsers reads from the stream.
   */
  public static int b(
      @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is,
      @NonNull final ArrayPool bytePool)
      throws IOException {
    // A null stream gives -1 without calling any parser, the same answer as when no parser
    // recognises the data.
    if (is == null) {
      return -1;
    }

    // Parsers are rewound with reset(), so a stream without mark support is first wrapped in a
    // buffered stream whose arrays come from bytePool.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, bytePool);
    }
    // Mark the stream so that every parser can reset it to the start.
    is.mark(5242880);
    final InputStream finalIs = is;
    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(finalIs, bytePool);
            } finally {
              // Runs even when the parser throws or returns -1, putting the stream back at the
              // mark so the next parser starts from byte 0. This holds only while a parser reads
              // no more than the mark limit.
              finalIs.reset();
            }
          }
        });
  }

  private static int c(
      @NonNull List<ImageHeaderParser> parsers,
      f_2 orientationParser)
      throws IOException {
    // Example: with parsers P1, P2, P3 where P1 gives -1 and P2 gives 6, the loop returns 6 and
    // never calls P3. An empty list returns -1 at once. An IOException from any parser ends the
    // loop and propagates.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = orientationParser.a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  /**
   * Type counterpart of a: each parser gets a fresh stream over the rewound descriptor and is
   * asked for getType, which takes no pool.
   */
  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType d(
      @NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool bytePool)
      throws IOException {
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          FileInputStream fileInputStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
          is = new RecyclableBufferedInputStream(fileInputStream, bytePool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType e(
      @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is,
      @NonNull final ArrayPool bytePool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, bytePool);
    }

    is.mark(5242880);
    final InputStream finalIs = is;
    return g(parsers,
        new g_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(finalIs);
            } finally {
              finalIs.reset();
            }
          }
        });
  }

  @NonNull
  public static ImageHeaderParser.ImageType f(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // The same buffer object is handed to every parser; nothing here moves its position between
    // calls.
    return g(parsers,
        new g_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.getType(byteBuffer);
          }
        });
  }

  @NonNull
  private static ImageHeaderParser.ImageType g(
      @NonNull List<ImageHeaderParser> parsers,
      g_2 typeParser)
      throws IOException {
    // Same first-answer loop as c, with UNKNOWN in the place of -1; an empty list gives UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = typeParser.a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  private interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
