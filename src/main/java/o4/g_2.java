package o4;

/**
 * A parsed SVGA animation (obfuscated name, used by LongDistanceActivity through the SVGAParser stand-in): the
 * asset's name and bytes.
 */
public class g_2 {
    private final String name;
    private final byte[] data;

    public g_2(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}
