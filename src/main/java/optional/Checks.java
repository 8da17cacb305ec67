package optional;

import java.util.Objects;

public final class Checks {

    /**
     * Checks that the specified object reference is not null.
     *
     * @param obj the object reference to check for nullity
     * @param <T> the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNull(T obj) {
        // Delegates to Objects.requireNonNull, so null throws NullPointerException with no
        // message.
        return Objects.requireNonNull(obj);
    }
}
