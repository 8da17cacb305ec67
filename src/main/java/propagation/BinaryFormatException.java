package propagation;

/**
 * BinaryFormatException extends the {@code Exception} class to describe an error originating in the
 * BinaryFormat interface.
 */
public final class BinaryFormatException extends Exception {
    /**
     * Fixed serial version keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 0L;
}
