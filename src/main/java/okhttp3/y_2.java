package okhttp3;

/**
 * The HTTP logger that LogUtils holds (obfuscated name). Its class name names the java.util.logging logger that
 * LogUtils sets to FINE; it has no members that the app calls.
 */
public final class y_2 {
}
