/*
 * Hands out one shared Apiservice built on OkHttp and Retrofit with RxJava 2 call adapters.
 * Apiservice() rebuilds the client and the service whenever the api.base_url system property
 * differs from the URL of the last build, so a changed property takes effect on the next call. The
 * interceptor reads the stored token again for each request rather than at build time, so a login
 * that happens after the build still reaches later requests.
 */
package cn.zalnovan.information.mvp.retrofit;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cn.zalnovan.information.utils.SPUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit单例。接口地址取系统属性 api.base_url（默认 http://127.0.0.1:8080/），
 * 每个请求都带上登录保存的 token 请求头
 */
public class RetrofitManager {
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    /**
     * Volatile so that double-checked locking never hands another thread a half-built instance.
     */
    private static volatile RetrofitManager singleton;

    private String baseUrl;
    private Apiservice apiservice;

    public static RetrofitManager getSingleton() {
        if (singleton == null) {
            synchronized (RetrofitManager.class) {
                if (singleton == null) {
                    singleton = new RetrofitManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Synchronized so two threads cannot build at once or see apiservice and baseUrl out of step.
     * For example, if the property is unset, the first call builds against the default. If the
     * property is then set to another URL, the next call rebuilds, and references taken earlier
     * keep the old URL.
     */
    public synchronized Apiservice Apiservice() {
        String url = System.getProperty("api.base_url", DEFAULT_BASE_URL);
        if (apiservice == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // header() replaces any existing token header. When no token is
                            // stored, the value sent is the empty string.
                            Request request = chain.request().newBuilder()
                                    .header("token", token())
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            apiservice = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Apiservice.class);
            baseUrl = url;
        }
        return apiservice;
    }

    /**
     * 读取当前应用里保存的 token；RetrofitManager 不持有Context，应用对象取自 ActivityThread
     */
    private static String token() {
        try {
            // Reaches the application object by reflection on ActivityThread.currentApplication.
            // If any step throws, for example when the class is absent, the catch below sends an
            // empty token instead of failing the request.
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (String) SPUtils.getParam(app, "token", "");
        } catch (Exception e) {
            return "";
        }
    }
}
