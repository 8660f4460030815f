/*
 * Converts any request failure into a ResponeThrowable that carries a numeric code and a short
 * Chinese message for display. The exception type is tested in a fixed order: HTTP errors, then
 * connection errors, then JSON parse errors, then everything else.
 */
package cn.zalnovan.information.mvp.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转换成带错误码和可读提示的 ResponeThrowable
 */
public class ExceptionHandle {
    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;

    /**
     * An HttpException gets its HTTP status as the code, for example 404. Connect, timeout and
     * unknown-host errors get 1002, Gson or org.json parse errors get 1001, and anything else gets
     * 1000.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // HTTP错误时错误码为状态码
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败，请检查网络");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        } else {
            return new ResponeThrowable(e, UNKNOWN, "未知错误");
        }
    }

    /**
     * Keeps the original failure as its cause. The message field holds the same text that is
     * passed to super.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
