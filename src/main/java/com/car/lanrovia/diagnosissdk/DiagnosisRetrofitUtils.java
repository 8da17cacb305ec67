/*
 * Supplies the Retrofit instances used for diagnosis calls. A lazily created singleton builds a
 * fresh OkHttpClient and Retrofit on every call, aimed at ApiConfig.chkgzServerUrl with scalar and
 * Gson converters and an RxJava2 call adapter. Each client logs full bodies and resolves hosts
 * through YSDNS. Unless withoutInterceptor is set, the client also appends
 * DiagnosisSessionInterceptor, which decrypts response bodies before the converters parse them.
 */
package com.car.lanrovia.diagnosissdk;

import app.api.ApiConfig;

import com.car.lanrovia.network.YSDNS;
import com.google.gson.Gson;

import app.log2.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求代理类
 *
 */
public class DiagnosisRetrofitUtils {
    private static final String TAG = "DiagnosisRetrofitUtils";

    /**
     * 连接超时
     */
    public static final int CONNECT_TIME_OUT = 30;

    /**
     * 读取超时
     */
    public static final int READ_TIME_OUT = 30;
    /**
     * 写入超时
     */
    public static final int WRITE_TIME_OUT = 30;

    private static DiagnosisRetrofitUtils mInstance;

    private DiagnosisRetrofitUtils() {
    }

    /**
     * Creates the single instance under the class lock; it holds no state, so every call below
     * still builds new clients.
     */
    public static DiagnosisRetrofitUtils get() {
        if (mInstance == null) {
            synchronized (DiagnosisRetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new DiagnosisRetrofitUtils();
                }
            }
        }
        return mInstance;
    }

    private static OkHttpClient okHttpClient(boolean withoutInterceptor) {
        HttpLoggingInterceptor mHttpLoggingInterceptor = new
                HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.trace(TAG, "ResponseBody====Message:" + message);
                    }
                });

        // This interceptor is added before DiagnosisSessionInterceptor, so it logs the encrypted
        // request body and, on the way back, the response after that interceptor has decrypted it.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        HttpLoggingInterceptor baseLoggingInterceptor = mHttpLoggingInterceptor;

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(YSDNS.getInstance())
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(baseLoggingInterceptor);
        if (!withoutInterceptor) {
            builder.addInterceptor(new DiagnosisSessionInterceptor());
        }
        OkHttpClient mOkHttpClient = builder.build();
        return mOkHttpClient;
    }

    public Retrofit createRetrofit(boolean withoutInterceptor) {
        // The scalars converter is registered first, so the String request bodies are sent as raw
        // text rather than as JSON-quoted strings; BaseResponse results are not scalar types and
        // fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient(withoutInterceptor))
                .baseUrl(ApiConfig.chkgzServerUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))//配置解析工厂这里是gson
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//适配工厂是rxjava2
                .build();
        return retrofit;
    }

    /**
     * 返回带拦截器的retrofit
     */
    public Retrofit retrofit() {
        return createRetrofit(false);
    }

    /**
     * Leaves out DiagnosisSessionInterceptor, so response bodies reach the converters without
     * being decrypted.
     */
    public Retrofit retrofitWithoutIntercepter() {
        return createRetrofit(true);
    }
}
