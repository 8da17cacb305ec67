package scan;

/**
 * Decodes one luminance frame of the camera preview; returns the text found, or null.
 */
public interface FrameDecoder {
    String decodeFrame(byte[] data, int width, int height);
}
