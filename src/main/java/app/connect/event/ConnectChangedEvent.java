/*
 * A named event reporting a connection change, carrying one of three connection states and a
 * target class, both fixed when the event is constructed.
 */
package app.connect.event;

public class ConnectChangedEvent extends NamedEvent {

    public enum ConnectState {
        connected,
        disconnected,
        lost
    }

    private final ConnectState state;
    private final Class<?> targetClass;

    public ConnectChangedEvent(ConnectState state, Class<?> targetClass) {
        super("event.service.connect.changed");
        this.state = state;
        this.targetClass = targetClass;
    }
}
