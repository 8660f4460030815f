/*
 * Presents the phone-and-password sign-in screen, which also offers WeChat authorization,
 * registration, password recovery and an agreement page. Butter Knife routes every listed click to
 * onViewClicked. From there a click either navigates, toggles password visibility, checks both
 * fields before handing them to LoginPresenter, or sends a WeChat auth request through the api
 * created in initView. The presenter's success path is loginSucc, which stores the returned token,
 * closes the activities AppManager tracks and opens MainActivity. initView must run before a
 * WeChat click, because api is assigned only there.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.MainActivity;
import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.DataStringBean;
import cn.zalnovan.information.mvp.presenter.LoginPresenter;
import cn.zalnovan.information.mvp.view.LoginView;
import cn.zalnovan.information.utils.AppManager;
import cn.zalnovan.information.utils.Conacts;
import cn.zalnovan.information.utils.SPUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    /**
     * Tracks password visibility: 0 means masked with the closed-eye icon, 1 means plain text with
     * the open-eye icon, and each iv_eye click flips it.
     */
    private int eyeIndex = 0;
    private IWXAPI api;

    @Override
    protected int setView() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // Creates the SDK handle with a null app id and then registers Conacts.WECHAT_APP_ID, so
        // later sendReq calls go out under that id.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Conacts.WECHAT_APP_ID);
    }

    @OnClick({R.id.iv_close, R.id.iv_eye, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register, R.id.iv_wechat, R.id.ll_xiyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                // Finishing here removes the login screen from the back stack, so pressing back in
                // registration does not return to it.
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_eye:
                if (eyeIndex == 0) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor after the last character once the input type has changed.
                    etPwd.setSelection(etPwd.getText().length());
                    ivEye.setImageResource(R.mipmap.icon_eye_open);
                    eyeIndex = 1;
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setSelection(etPwd.getText().length());
                    ivEye.setImageResource(R.mipmap.icon_eye_close);
                    eyeIndex = 0;
                }
                break;
            case R.id.tv_forget_pwd:
                Intent intentForget = new Intent(this, UpdatePwdActivity.class);
                // Passes index 1 to UpdatePwdActivity from the forgot-password entry.
                intentForget.putExtra("index", 1);
                startActivity(intentForget);
                break;
            case R.id.tv_login:
                // An empty phone number stops here with a prompt, so the password check and the
                // presenter call are both skipped.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(etPwd.getText())) {
                    toast("请输入密码");
                    break;
                }
                presenter.login(this, etPhone.getText().toString(),etPwd.getText().toString());
                break;
            case R.id.iv_wechat:
                // Saved as "1" before sendReq, so the value is already stored by the time the
                // authorization flow returns.
                SPUtils.setParam(this, "loginOrReg", "1");
                SendAuth.Req req = new SendAuth.Req();

                //应用的作用域，获取个人信息
                req.scope = "snsapi_userinfo";

                //用于保持请求和回调的状态，授权请求后原样带回给第三方
                req.state = "test";
                api.sendReq(req);
                break;
            case R.id.ll_xiyi:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("index",1);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void loginSucc(DataStringBean bean) {
        toast("登录成功");
        // Saves bean.getData() as the token, then closes every activity AppManager tracks before
        // starting MainActivity, and finish() closes this one explicitly so back cannot lead to
        // the login screen.
        SPUtils.setParam(this, "token", bean.getData());
        AppManager.getInstance().finishAllActivity();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
