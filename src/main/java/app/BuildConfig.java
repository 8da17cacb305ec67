package app;

/**
 * Build constants of this build (the Maven build has no Android build-config step, so they are
 * written here): a debug build of the default flavour.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";

    private BuildConfig() {
    }
}
