package splashad;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanrovia.interfaces.result.IndexResult;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The splash picture: the app index answer names it (IndexResult.app_init_image_info), it is
 * downloaded into the app's files and the splash screen shows it from there on the next start.
 */
public class SplashAdManager {

    private static final String KEY_SPLASH_AD = "KEY_SPLASH_AD";

    public static class SplashAd {
        public String version;
        public String url;
        public String picPath;
    }

    /** The saved ad, or null when there is none. */
    public static SplashAd getCachedAd() {
        String json = SPUtils.getInstance().getString(KEY_SPLASH_AD, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, SplashAd.class);
    }

    public static void saveAd(SplashAd ad) {
        SPUtils.getInstance().putString(KEY_SPLASH_AD, ad == null ? "" : JSON.toJSONString(ad));
    }

    /** Keeps the ad of the index answer; a new version's first picture is downloaded in the background. */
    public static void saveSplashAd(IndexResult.ADInfo info) {
        if (info.app_init_image == null || info.app_init_image.length == 0
                || TextUtils.isEmpty(info.app_init_image[0])) {
            saveAd(null);
            return;
        }
        SplashAd cached = getCachedAd();
        if (cached != null && TextUtils.equals(cached.version, info.app_init_image_version)
                && !TextUtils.isEmpty(cached.picPath) && new File(cached.picPath).exists()) {
            return;
        }
        final SplashAd ad = new SplashAd();
        ad.version = info.app_init_image_version;
        ad.url = info.app_init_image[0];
        final File file = new File(ApplicationUtils.getInstance().getApplication().getFilesDir(), "splash_ad");
        new Thread(() -> {
            Request request = new Request.Builder().url(ad.url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                ad.picPath = file.getAbsolutePath();
                saveAd(ad);
            } catch (Exception ignored) {
                // no picture this time; the splash stays plain and the next index answer tries again
            }
        }, "splash-ad").start();
    }
}
