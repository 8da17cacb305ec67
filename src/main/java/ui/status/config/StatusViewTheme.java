package ui.status.config;

/**
 * Theme switches of the status views. The app sets none, so buttons keep their background.
 */
public class StatusViewTheme {
    private static final StatusViewTheme INSTANCE = new StatusViewTheme();

    private boolean clearButtonBackground;

    public static StatusViewTheme getInstance() {
        return INSTANCE;
    }

    public boolean isClearButtonBackground() {
        return clearButtonBackground;
    }
}
