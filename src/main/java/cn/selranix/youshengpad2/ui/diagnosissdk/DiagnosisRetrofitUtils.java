/*
 * Holds two OkHttp clients for the diagnosis backend and hands out Retrofit instances built on
 * them. Both clients use the YSDNS resolver, 30-second timeouts and body-level logging. Only the
 * normal client also adds DiagnosisSessionInterceptor, which decrypts responses. retrofit()
 * returns a Retrofit with that decryption and retrofitWithoutIntercepter() one without it. Each
 * call builds a new Retrofit against NetworkConfig.DIAGNOSISBASEHOST and reuses the two clients,
 * which the singleton creates once.
 */
package cn.selranix.youshengpad2.ui.diagnosissdk;

import cn.selranix.youshengpad2.module.network.NetworkConfig;
import cn.selranix.youshengpad2.module.network.YSDNS;

import app.log2.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

public class DiagnosisRetrofitUtils {
    /**
     * Seconds; okHttpClient applies these through TimeUnit.SECONDS.
     */
    public static final int WRITE_TIME_OUT = 30;
    public static final int READ_TIME_OUT = 30;
    public static final int CONNECT_TIME_OUT = 30;
    private static final String TAG = "DiagnosisRetrofitUtils";

    private static DiagnosisRetrofitUtils mInstance;
    /**
     * Built with isCancelInterceptorParams set to true, so it lacks the decrypting interceptor.
     */
    private final OkHttpClient isCancelInterceptorOKHTTPClient;
    private final OkHttpClient normalOKHTTPClient;

    private DiagnosisRetrofitUtils() {
        isCancelInterceptorOKHTTPClient = okHttpClient(true);
        normalOKHTTPClient = okHttpClient(false);
    }

    public static DiagnosisRetrofitUtils get() {

        // Double-checked locking: the synchronized block is entered only while no instance exists,
        // and the inner check stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (DiagnosisRetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new DiagnosisRetrofitUtils();
                }
            }
        }
        return mInstance;
    }


    private static OkHttpClient okHttpClient(boolean isCancelInterceptorParams) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.trace(TAG, "ResponseBody====Message:" + message);
            }
        });
        // 请求日志拦截器
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder normalBuilder = new OkHttpClient.Builder()
                .dns(YSDNS.getInstance())
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(logging);
        // Logging is added first, so it wraps the decrypting interceptor; it logs the request as
        // sent and the response after decryption.
        if (!isCancelInterceptorParams) {
            normalBuilder
                    // 接口返回拦截器
                    .addInterceptor(new DiagnosisSessionInterceptor());
        }
        return normalBuilder.build();
    }

    public Retrofit createRetrofit(OkHttpClient okHttpClient) {
        // Scalars is registered first, so String request bodies and String results are sent and
        // read as raw text. Gson handles other types such as BaseResponse.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(NetworkConfig.DIAGNOSISBASEHOST)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit retrofit() {
        return createRetrofit(normalOKHTTPClient);
    }

    public Retrofit retrofitWithoutIntercepter() {
        return createRetrofit(isCancelInterceptorOKHTTPClient);
    }

}
