package app.telemetry;

import com.google.protobuf.Internal;

/**
 * Wire values of LogRecord field 2: the android.util.Log priority less 2 (VERBOSE 2 is V = 0 ...
 * ASSERT 7 is A = 5).
 */
public enum EventLevel
        implements Internal.EnumLite {
    V(0),
    D(1),
    I(2),
    W(3),
    E(4),
    A(5),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        return value;
    }

    /** The level of a wire value, or null for an unknown number. */
    public static EventLevel forNumber(int value) {
        switch (value) {
            case 0:
                return V;
            case 1:
                return D;
            case 2:
                return I;
            case 3:
                return W;
            case 4:
                return E;
            case 5:
                return A;
            default:
                return null;
        }
    }

    private final int value;

    EventLevel(int value) {
        this.value = value;
    }
}
