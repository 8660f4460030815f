/*
 * Walks the login, register, password, phone-change and WeChat flows screen by screen against the
 * test server. Each step opens an activity from the intent the previous screen started, fills
 * fields and taps. It then waits on the main looper for a stored token, a toast or a finishing
 * activity. Codes are read from the server's record of the last code sent to each phone.
 */
package cn.zalnovan.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalnovan.information.ui.AccountSecurityActivity;
import cn.zalnovan.information.ui.BindPhoneActivity;
import cn.zalnovan.information.ui.LoginActivity;
import cn.zalnovan.information.ui.RegisterActivity;
import cn.zalnovan.information.ui.SettingActivity;
import cn.zalnovan.information.ui.UpdatePhoneActivity;
import cn.zalnovan.information.ui.UpdatePwdActivity;
import cn.zalnovan.information.utils.SPUtils;
import cn.zalnovan.information.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login, register, passwords, phone change, WeChat sign-in. */
public class AuthTest extends AuthSteps {

    @Test
    public void loginRefusesWrongPasswordThenStoresToken() {
        LoginActivity a = open(null, LoginActivity.class);
        // the layout's 30dp side padding survives the translucent status bar's insets
        View root = (View) a.findViewById(R.id.et_phone).getParent();
        // Converts 30 dp to px, e.g. 60 px at density 2, and the 0.5 tolerance absorbs rounding.
        float side = 30 * a.getResources().getDisplayMetrics().density;
        assertEquals(side, root.getPaddingLeft(), 0.5f);
        assertEquals(side, root.getPaddingRight(), 0.5f);
        type(a, R.id.et_phone, DEMO_PHONE);
        type(a, R.id.et_pwd, "000000");
        a.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the stored token empty, and the right password on the same screen
        // then stores one.
        assertEquals("", token());
        type(a, R.id.et_pwd, "123456");
        a.findViewById(R.id.tv_login).performClick();
        // Login success is seen as a stored token followed by a start of MainActivity.
        waitFor(() -> !token().isEmpty());
        started(MainActivity.class);
    }

    @Test
    public void registerWithSmsCodeThenLogsIn() {
        open(null, LoginActivity.class).findViewById(R.id.tv_register).performClick();
        RegisterActivity a = open(started(RegisterActivity.class), RegisterActivity.class);
        // Uses a phone other than DEMO_PHONE, and registering ends with a stored token and
        // MainActivity started.
        sendCode(a, R.id.et_phone, "13700137000", R.id.tv_code, R.id.et_code);
        type(a, R.id.et_pwd, "abc123");
        a.findViewById(R.id.tv_register).performClick();
        waitFor(() -> !token().isEmpty());
        started(MainActivity.class);
    }

    @Test
    public void forgotAndChangePassword() {
        open(null, LoginActivity.class).findViewById(R.id.tv_forget_pwd).performClick();
        // The same UpdatePwdActivity serves both paths and is told apart by its title. It is
        // reached first from the login screen without a token, then from account security after
        // loginDemo.
        changePassword(started(UpdatePwdActivity.class), "忘记密码");
        loginDemo();
        open(null, AccountSecurityActivity.class).findViewById(R.id.ll_pwd).performClick();
        changePassword(started(UpdatePwdActivity.class), "修改密码");
    }

    private void changePassword(Intent intent, String title) {
        UpdatePwdActivity a = open(intent, UpdatePwdActivity.class);
        assertEquals(title, text(a, R.id.tv_common_title));
        sendCode(a, R.id.et_phone, DEMO_PHONE, R.id.tv_code, R.id.et_code);
        type(a, R.id.et_pwd, "654321");
        a.findViewById(R.id.tv_sure).performClick();
        // Success is read as the screen finishing.
        waitFor(a::isFinishing);
    }

    @Test
    public void changePhoneFromSettings() {
        loginDemo();
        open(null, SettingActivity.class).findViewById(R.id.ll_zhaq).performClick();
        open(started(AccountSecurityActivity.class), AccountSecurityActivity.class).findViewById(R.id.ll_phone).performClick();
        UpdatePhoneActivity a = open(started(UpdatePhoneActivity.class), UpdatePhoneActivity.class);
        // The old phone and the new phone each need their own code before confirming.
        sendCode(a, R.id.et_old_phone, DEMO_PHONE, R.id.tv_old_code, R.id.et_old_code);
        sendCode(a, R.id.et_new_phone, "13600136000", R.id.tv_new_code, R.id.et_new_code);
        a.findViewById(R.id.tv_sure).performClick();
        waitFor(a::isFinishing);
        // After the change, the server holds a token for the new phone and none for the old one.
        assertNotNull(server().token("13600136000"));
        assertNull(server().token(DEMO_PHONE));
    }

    @Test
    public void weChatBoundSignsInAndUnboundBindsPhone() {
        // Tapping the WeChat icon on the login screen comes first, because WXEntryActivity only
        // calls the server when loginOrReg reads "1".
        open(null, LoginActivity.class).findViewById(R.id.iv_wechat).performClick();
        // The server treats wx_demo as already bound, so the entry stores a token and starts
        // MainActivity.
        open(authResp("wx_demo"), WXEntryActivity.class);
        waitFor(() -> !token().isEmpty());
        started(MainActivity.class);

        // The token is cleared so that the wait after binding can only be met by the token that
        // binding stores.
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "token", "");
        WXEntryActivity entry = open(authResp("wx_new"), WXEntryActivity.class);
        // The unbound path stores no token, so the wait is on the entry finishing instead.
        waitFor(entry::isFinishing);
        Intent bind = started(BindPhoneActivity.class);
        assertEquals("wx_new", bind.getStringExtra("openid"));
        assertEquals("微信用户", bind.getStringExtra("nickname"));
        BindPhoneActivity a = open(bind, BindPhoneActivity.class);
        sendCode(a, R.id.et_phone, "13700137001", R.id.tv_code, R.id.et_code);
        a.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !token().isEmpty());
        started(MainActivity.class);
        assertNotNull(server().token("13700137001"));
    }

    /** What the WeChat app sends back: the SDK's response bundle in its message envelope. */
    private static Intent authResp(String code) {
        // Only code is set; errCode keeps its default, and the test relies on that default passing
        // the ERR_OK check in onResp.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The response bundle and the envelope extras go into one intent, because WXEntryActivity
        // hands its whole intent to the SDK's handleIntent.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, sdk)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }
}
