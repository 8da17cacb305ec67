package payload;

/**
 * The custom extras of a push notification, parsed from their JSON; data is what the app opens
 * on a tap.
 */
public class PushPayload {
    private String data;

    public String getData() {
        return data;
    }
}
