// Stand-in for SVGAPlayer's SVGAParser (com.github.yyued:SVGAPlayer-Android, JitPack only, not served here).
// SVGA decoding is not rebuilt: s(name, callback) reads the asset's bytes into an SVGAVideoEntity and reports it
// to onComplete(), or calls onError() when the asset cannot be read. shareParser() is the shared parser,
// init(context) sets its context.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    private static final SVGAParser shareParser = new SVGAParser(null);
    private Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return shareParser;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void s(String assetName, ParseCompletion callback) {
        if (context == null) {
            callback.onError();
            return;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            callback.onComplete(new SVGAVideoEntity(assetName, out.toByteArray()));
        } catch (IOException e) {
            callback.onError();
        }
    }
}
