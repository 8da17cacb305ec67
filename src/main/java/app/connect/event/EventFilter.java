/*
 * Abstract test deciding whether a given NamedEvent passes; each subclass supplies the test.
 */
package app.connect.event;

public abstract class EventFilter {
    public abstract boolean matches(NamedEvent event);
}
