/*
 * Hands out one process-wide provider whose getBinaryFormat returns the no-op BinaryFormat
 * singleton, so callers get a non-null format without any setup.
 */
package propagation;

public abstract class BinaryFormatProvider {

    private static final BinaryFormatProvider instance = new DefaultBinaryFormatProvider();

    public static BinaryFormatProvider getInstance() {
        return instance;
    }

    public abstract BinaryFormat getBinaryFormat();

    /**
     * Default implementation for BinaryFormatProvider. It returns the no-op binary format.
     */
    private static final class DefaultBinaryFormatProvider extends BinaryFormatProvider {
        @Override
        public BinaryFormat getBinaryFormat() {
            return BinaryFormat.getInstance();
        }
    }
}
