/*
 * Handles a click on a span's URL and returns a boolean result to its caller.
 */
package app.span;

public interface SpanClickListener {
    boolean onSpanClick(String url);
}
