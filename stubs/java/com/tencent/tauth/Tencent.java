// Stand-in for the QQ SDK entry com.tencent.tauth.Tencent. QQ is not on this machine: shares report through
// onError that it is not installed; result intents are handed to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** Request codes of the QQ share/login results. */
    private static final int REQUEST_API = 10100;
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", "本机未安装QQ，无法分享"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", "本机未安装QQ，无法分享"));
    }

    /** Hands a QQ result to the listener; false for other request codes. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_API && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        return handleResultData(data, listener);
    }

    /**
     * No intent: cancelled. Int extra "error_code" other than 0: an error with "error_message" and
     * "error_detail". Otherwise complete with the string extra "response".
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
            return true;
        }
        int code = data.getIntExtra("error_code", 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra("error_message"), data.getStringExtra("error_detail")));
        } else {
            listener.onComplete(data.getStringExtra("response"));
        }
        return true;
    }
}
