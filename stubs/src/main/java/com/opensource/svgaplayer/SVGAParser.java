// Stand-in for SVGAPlayer's SVGAParser (com.github.yyued:SVGAPlayer-Android, JitPack only, not served here).
// SVGA decoding is not rebuilt: s(name, callback) reads the asset's bytes into an SVGAVideoEntity and reports it
// to b(), or calls a() when the asset cannot be read. h.b() is the shared parser, y(context) sets its context.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public static final Shared h = new Shared();
    private Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public interface d_2 {
        void b(SVGAVideoEntity videoItem);

        void a();
    }

    public static final class Shared {
        private final SVGAParser parser = new SVGAParser(null);

        public SVGAParser b() {
            return parser;
        }
    }

    public void y(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void s(String assetName, d_2 callback) {
        if (context == null) {
            callback.a();
            return;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            callback.b(new SVGAVideoEntity(assetName, out.toByteArray()));
        } catch (IOException e) {
            callback.a();
        }
    }
}
