/*
 * Maps a build type code to its display name: 0 Alpha, 1 Beta, any other value Release.
 */
package app.buildinfo;

public class BuildType {

    public static String getBuildTypeName(int type) {
        switch (type) {
            case 0:
                return "Alpha";
            case 1:
                return "Beta";
        }
        return "Release";
    }
}
