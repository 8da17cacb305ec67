package app.dialog3;

/**
 * What the code dialog shows: type 1 is the loading view, 11 to 13 a result with one button, 21 a
 * result with two; confirm tells success from failure.
 */
public class RequestParamsHelper {
    public int type;
    public String message = "";
    public boolean confirm;
}
