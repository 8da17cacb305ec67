/*
 * Base for events that carry a name fixed at construction, plus a public, mutable callback that
 * starts out null.
 */
package app.connect.event;

public abstract class NamedEvent {

    public Runnable callback = null;
    protected final String eventName;

    public NamedEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }
}
