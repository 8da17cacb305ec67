// Stand-in for SVGAPlayer's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android, JitPack only, not served here).
package com.opensource.svgaplayer;

/**
 * A parsed SVGA animation (used by LongDistanceActivity through the SVGAParser stand-in): the asset's name and
 * bytes.
 */
public class SVGAVideoEntity {
    private final String name;
    private final byte[] data;

    public SVGAVideoEntity(String name, byte[] data) {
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
