/*
 * Builds a Gson with default settings and no registered adapters.
 */
package cn.zalnovan.information.mvp.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 解析接口返回的 JSON
 */
public class MGson {
    public static Gson newGson() {
        return new GsonBuilder().create();
    }
}
