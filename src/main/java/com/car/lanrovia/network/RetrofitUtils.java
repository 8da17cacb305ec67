/*
 * Builds Retrofit instances over OkHttp with 30-second timeouts, body-level logging, the YSDNS
 * resolver and, unless told otherwise, a SessionInterceptor. The singleton holds no state. Each
 * createRetrofit call builds a fresh OkHttpClient and Retrofit, so every call creates a new client
 * with its own connection pool.
 */
package com.car.lanrovia.network;

import com.google.gson.Gson;
import com.talmedex.base.extend.SessionInterceptor;

import app.api.ApiConfig;

import logger.Logger2;

import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 创建retrofit的工具类
 */

public class RetrofitUtils {
    public static final int CONNECT_TIME_OUT = 30;
    public static final int READ_TIME_OUT = 30;
    public static final int WRITE_TIME_OUT = 30;
    private static final String TAG = "DiagnosisRetrofitUtils";
    private static RetrofitUtils mInstance = null;

    private RetrofitUtils() {
    }

    /**
     * Lazily creates the shared instance under a class lock on the first call.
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

    private static OkHttpClient okHttpClient(boolean remoteIntercept) {
        OkHttpClient client;
        // The logger drops any line that starts with the access-token header, ignoring case. For
        // example, "X-Access-Token: abc" matches the first 15 characters "x-access-token:" and is
        // skipped. At BODY level, other headers and bodies are still logged.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 不打印访问令牌请求头
                if (message.regionMatches(true, 0, NetWorkConstant.X_ACCESS_TOKEN + ":", 0,
                        NetWorkConstant.X_ACCESS_TOKEN.length() + 1)) {
                    return;
                }
                Logger2.info(TAG, "ResponseBody====Message:" + message);

            }
        });


        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(YSDNS.getInstance())
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        // The sense is inverted: true means skip the SessionInterceptor.
        // retrofitWithoutIntercepter passes true, and retrofit passes false.
        if (!remoteIntercept) {
            builder.addInterceptor(new SessionInterceptor());
        }

        client = builder.build();
        return client;
    }





    /**
     * The scalars converter is registered before Gson. String bodies, such as the encoded output
     * of RequestUtil, therefore go out as plain text, while other types go through Gson.
     */
    public Retrofit createRetrofit(boolean removeIntercept) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient(removeIntercept))
                .baseUrl(ApiConfig.apiV2BaseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public Retrofit retrofit() {
        return createRetrofit(false);
    }

    public Retrofit retrofitWithoutIntercepter() {
        return createRetrofit(true);
    }




}
