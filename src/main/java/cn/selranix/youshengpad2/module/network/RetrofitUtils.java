/*
 * Holds the app's shared Retrofit setup behind a lazily created singleton. At construction it
 * builds two OkHttp clients. Both use YSDNS for host lookup, 30-second timeouts, HeaderInterceptor
 * and a BASIC logging interceptor. Only normalOKHTTPClient also adds SessionInterceptor, which
 * decrypts response bodies. retrofit() and retrofitWithoutIntercepter() each build a fresh
 * Retrofit on top of one of these clients, with the base URL from ApiConfig.
 */
package cn.selranix.youshengpad2.module.network;

import app.api.ApiConfig;

import app.log2.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitUtils {
    ////私有化构造器
    private RetrofitUtils() {
    }

    ////调用 get() 创建对象  肯定是静态方法
    private static RetrofitUtils mInstance = null;

    /**
     * Double-checked locking creates one instance; the two clients are built once, inside that
     * constructor call.
     */
    public static RetrofitUtils get() {
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils();
                }
            }
        }
        return mInstance;
    }


    public static final int READ_TIME_OUT = 30;
    public static final int CONNECT_TIME_OUT = 30;
    public static final int WRITE_TIME_OUT = 30;
    private static final String TAG = "RetrofitUtils";

    ////设置OKHTTP
    private final OkHttpClient isCancelInterceptorOKHTTPClient = okHttpClient(true);
    public final OkHttpClient normalOKHTTPClient = okHttpClient(false);

    private OkHttpClient okHttpClient(boolean isCancelInterceptor) {
        //日志拦截器


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            /**
             * @param message log了什么东东
             */
            @Override
            public void log(String message) {
                LogUtils.trace(TAG, "ResponseBody====" + "Message:" + message);
            }
        });
        // BASIC logs only the request and response lines, never the bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Application interceptors run in the order they are added, so headers are set before
        // logging, and SessionInterceptor, when present, sits closest to the network.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .dns(YSDNS.getInstance())
                //设置时间
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                ////设置头
                .addInterceptor(new HeaderInterceptor())
                //设置打印拦截器
                .addInterceptor(loggingInterceptor);
        // Passing true leaves out SessionInterceptor, so callers get the raw encrypted body
        // instead of decrypted JSON.
        if (!isCancelInterceptor) {
            okHttpClient.addInterceptor(new SessionInterceptor());
        }


        return okHttpClient.build();


    }


    //    接口地址
    public Retrofit createRetrofit(OkHttpClient normalOKHTTPClient) {
        // Retrofit uses the first converter that accepts a type. Scalars comes first, so String
        // return types get the body text as is, and every other type falls through to Gson.
        return new Retrofit.Builder()
                .client(normalOKHTTPClient)
                .baseUrl(ApiConfig.apiV2BaseUrl)
                //增加返回值为String的支持
                .addConverterFactory(ScalarsConverterFactory.create())
                //增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create())
                //增加返回值为Oservable<T>的支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A new Retrofit is built on every call, but all of them share the one client.
     */
    public Retrofit retrofit() {
        return createRetrofit(normalOKHTTPClient);
    }

    public Retrofit retrofitWithoutIntercepter() {
        return createRetrofit(isCancelInterceptorOKHTTPClient);
    }


}
