/*
 * Receives the WeChat SDK's callbacks. A sign-in response arriving while loginOrReg holds "1"
 * sends the auth code to the server's weChatApp call. A reply with a token stores it, closes the
 * activities and opens MainActivity; a reply without one opens BindPhoneActivity with the WeChat
 * openid, nickname and head image. Any other request or response, and any intent the SDK does not
 * handle, finishes the activity.
 */
package cn.zalnovan.information.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.zalnovan.information.MainActivity;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.ui.BindPhoneActivity;
import cn.zalnovan.information.utils.AppManager;
import cn.zalnovan.information.utils.Conacts;
import cn.zalnovan.information.utils.SPUtils;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信回调页。登录授权（LoginActivity 写入 loginOrReg）成功后用 code 调 we_chat_app：
 * 已绑定则保存 token 进入首页，未绑定则去绑定手机号；其它回调（分享等）直接关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID, false);
        // handleIntent returns false when the intent holds nothing the SDK can deliver, so no
        // callback will come and the activity closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest delivery when the activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast below depends on the COMMAND_SENDAUTH check. A share result, a cancelled or
        // denied sign-in, or a sign-in without loginOrReg "1" just closes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK
                && "1".equals(SPUtils.getParam(this, "loginOrReg", ""))) {
            weChatApp(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private void weChatApp(String code) {
        RetrofitManager.getSingleton().Apiservice()
                .weChatApp(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, true) {
                    @Override
                    public void OnSuccess(String json) {
                        // Whether the reply's "data" object has a token decides between signing in
                        // and binding a phone.
                        JsonObject data = MGson.newGson().fromJson(json, JsonObject.class).getAsJsonObject("data");
                        if (data.has("token")) {
                            // 已绑定手机号：与 LoginActivity.loginSucc 相同
                            SPUtils.setParam(WXEntryActivity.this, "token", data.get("token").getAsString());
                            // finishAllActivity runs before MainActivity starts, so the screens
                            // behind the sign-in are closed.
                            AppManager.getInstance().finishAllActivity();
                            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                        } else {
                            Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                            // The unbound branch reads openid, nickname and headimg, so the reply
                            // must carry all three.
                            intent.putExtra("openid", data.get("openid").getAsString());
                            intent.putExtra("nickname", data.get("nickname").getAsString());
                            intent.putExtra("headimg", data.get("headimg").getAsString());
                            startActivity(intent);
                        }
                        // Finishes in both branches, after the next activity has been started.
                        finish();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The error and failure callbacks finish as well, so the entry does not
                        // stay open after a failed request.
                        finish();
                    }

                    @Override
                    public void onFail(int code) {
                        finish();
                    }
                });
    }
}
