/*
 * Turns each raw Retrofit response into subclass callbacks and manages the loading dialog and
 * login prompts around them. In onNext, a JSON "code" of 1 sends the full text to OnSuccess. Any
 * other code calls onFail and shows a centred toast of "msg". Read and parse errors, and
 * exceptions thrown by the callbacks, go to onError. In onError, an HTTP status of 100 or 300
 * clears the stored token and opens a prompt that cannot stack, and then onFail receives the
 * status. Every throwable is converted by ExceptionHandle for the abstract onError. The loading
 * dialog, when enabled, opens in onSubscribe and closes in onComplete or onError.
 */
package cn.zalnovan.information.mvp.retrofit;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseDialog;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.utils.SPUtils;
import cn.zalnovan.information.utils.ScreenUtils;

import com.android.tu.loadingdialog.LoadingDailog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseObserver implements Observer<ResponseBody> {

    private BaseDialog loginDialog = null;
    private Context mContext;
    /**
     * When this is false, the loading dialog is still built but is never shown or dismissed.
     */
    private boolean isShow = true;//是否展示弹窗
    private LoadingDailog dialog ;

    /**
     * The context is used for the loading dialog, the toasts, SPUtils reads and writes, and both
     * login dialogs.
     */
    public BaseObserver(Context context,boolean isShow) {
        this.mContext = context;
        this.isShow = isShow;

        // Built for every observer. It cannot be cancelled or closed by a tap outside it, so only
        // the dismiss calls in onComplete and onError close it.
        dialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

    }


    /**
     * Runs at subscription, before the request is sent, so the dialog covers the whole call.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (isShow) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * 返回结果正常执行
     */
    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // Reads the body once. This same text is handed to OnSuccess, and subclasses parse it
            // again themselves.
            String json = responseBody.string();
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-numeric "code" throws here. Such exceptions, and those thrown
            // inside OnSuccess, end in onError below, so the caller learns the request failed.
            int code = jsonObject.getInt("code");
            // Only 1 counts as success. For example, {"code":0,"msg":"x"} calls onFail(0) and then
            // toasts "x".
            if (code == 1) {
                OnSuccess(json);
            } else {
                // msg is read before onFail. If "msg" is absent, onError runs instead of onFail.
                String msg = jsonObject.getString("msg");
                onFail(code);
                // Messages containing "Token" or "当前状态" are not toasted. All other messages appear
                // as a long toast centred on screen.
                if (!msg.contains("Token")&&!msg.contains("当前状态")) {
                    Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // For these exception types the onError(Throwable) overload is chosen, which converts
            // the exception and closes the loading dialog.
            onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            onError(e);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

    }

    /**
     * 执行失败
     */
    @Override
    public void onError(Throwable e) {
        // Only an HttpException (a non-2xx status) has a status and an error body to inspect.
        // Other throwables go straight to the conversion below.
        if (e instanceof HttpException) {     //HTTP错误
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                Log.e("TAG", "code:" + ((HttpException) e).response().code());
                String json = responseBody.string();
                String msg;
                // An empty or non-JSON error body, or one without "msg", falls back to the login
                // prompt's text, so the token reset, the dialogs and onFail below still run.
                JSONObject body = json.trim().startsWith("{") ? new JSONObject(json) : new JSONObject();
                msg = body.optString("msg", "未登录，是否登录？");

                int code = ((HttpException) e).response().code();
                // The HTTP status decides the branch, not a JSON field. Both branches first blank
                // the stored token. A 100 shows the fixed login prompt, and a 300 shows the body's
                // msg or the fallback text.
                if (code==100){
                    SPUtils.setParam(mContext, "token", "");
                    loginDialog();
                }
                if (code==300){
                    SPUtils.setParam(mContext, "token", "");
                    loginStatus(msg);
                }
                // Reached only if nothing above threw. For example, a malformed body that starts
                // with "{" throws JSONException and skips onFail, but the conversion below still
                // runs.
                onFail(code);
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        // Runs for every throwable, after any onFail above. The empty catch stops an exception
        // from handleException or from the subclass handler from skipping the dialog dismissal
        // below.
        try {
            onError(ExceptionHandle.handleException(e));
        } catch (Exception e2) {
        }

        if (isShow) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 执行完毕
     */

    @Override
    public void onComplete() {
        // For a normal response this runs after OnSuccess or onFail, and before the dialog is
        // dismissed.
        OnCompleted();
        if (isShow) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Receives the full body text, only when its code is 1.
     */
    public abstract void OnSuccess(String json);


    public abstract void OnCompleted();


    //	回传异常情况
    public abstract void onError(ExceptionHandle.ResponeThrowable e);
    //	回传异常情况
    public abstract void onFail(int code);


    /**
     * Shows the fixed login prompt at most once at a time. The loginIndex flag, kept through
     * SPUtils, is set to 1 when the prompt is shown. Either button sets it back to 0 and dismisses
     * the dialog. setCancelable(false) means only those buttons close the prompt, so the flag is
     * always reset by a button. The width is the ScreenUtils screen width less 200; for example,
     * 1080 gives 880.
     */
    private void loginDialog() {
        int loginIndex = (Integer) SPUtils.getParam(mContext, "loginIndex", 0);
        Log.e("TAG", "loginIndex:" + loginIndex);
        if (loginIndex == 0) {
            SPUtils.setParam(mContext, "loginIndex", 1);
            new BaseDialog.Builder(mContext)
                    .setContentView(R.layout.text_dialog_layout)
                    .setWidth(ScreenUtils.getScreenWidth(mContext)-200)
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.text, "未登录，是否登录？")
                    .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            SPUtils.setParam(mContext, "loginIndex", 0);
                            dialog.dismiss();

                        }
                    })
                    .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            SPUtils.setParam(mContext, "loginIndex", 0);

                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }



    /**
     * Uses the same guard as loginDialog but with its own loginStatus flag, so a 100 prompt and a
     * 300 prompt can be open together. The text is the error body's msg, or the fallback text when
     * the body has none.
     */
    private void loginStatus(String msg) {
        int loginStatus = (Integer) SPUtils.getParam(mContext, "loginStatus", 0);
        Log.e("TAG", "loginStatus:" + loginStatus);
        if (loginStatus == 0) {
            SPUtils.setParam(mContext, "loginStatus", 1);
            new BaseDialog.Builder(mContext)
                    .setContentView(R.layout.text_dialog_layout)
                    .setWidth(ScreenUtils.getScreenWidth(mContext)-200)
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.text, msg)
                    .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            SPUtils.setParam(mContext, "loginStatus", 0);
                            dialog.dismiss();

                        }
                    })
                    .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            SPUtils.setParam(mContext, "loginStatus", 0);

                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

}
