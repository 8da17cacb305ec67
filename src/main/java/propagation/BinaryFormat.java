package propagation;

import b8.m_2;

/**
 * BinaryFormat 二进制格式化抽象类，提供从 byte[] 与 SpanContext 之间的转换
 */
public abstract class BinaryFormat {

    /**
     * Declared to throw BinaryFormatException when the bytes cannot be turned into a span context.
     */
    public abstract m_2 fromBytes(byte[] bytes) throws BinaryFormatException;

    public abstract byte[] toBytes(m_2 spanContext);


    /**
     * Shared default returned by getInstance, so callers never hold a null format.
     */
    static final NoopBinaryFormat instance = new NoopBinaryFormat();


    static BinaryFormat getInstance(){
        return instance;
    }


    /**
     * A {@code BinaryFormat} implementation that does nothing.
     *
     * <p>This is useful as a default, so that objects that have a {@code BinaryFormat} reference can
     * always use it without having to check for {@code null}.
     */
    private static final class NoopBinaryFormat extends BinaryFormat {
        @Override
        public m_2 fromBytes(byte[] bytes) {
            x7.c_2.c(bytes, "bytes");
            // Always returns the fixed m_2.f value, whatever the bytes contain.
            return m_2.f;
        }

        @Override
        public byte[] toBytes(m_2 spanContext) {
            x7.c_2.c(spanContext, "spanContext");
            // Always an empty array, so nothing about the context is written.
            return new byte[0];
        }
    }


}
