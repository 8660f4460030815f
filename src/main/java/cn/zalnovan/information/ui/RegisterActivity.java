/*
 * Registers with a phone number, code and password, then logs in with the same number and
 * password. The code button starts a request through the presenter; CodeCountDown locks it for 60
 * seconds once the code is sent and frees it if sending fails. A successful register triggers
 * login(), and a successful login stores the token, clears the activity stack and opens
 * MainActivity. Tapping the agreement row opens WebViewActivity with index 1.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnovan.information.MainActivity;
import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.DataStringBean;
import cn.zalnovan.information.mvp.presenter.RegisterPresenter;
import cn.zalnovan.information.mvp.view.RegisterView;
import cn.zalnovan.information.utils.AppManager;
import cn.zalnovan.information.utils.SPUtils;

/**
 * 注册：手机号 + 验证码 + 密码，注册成功后用同一手机号和密码登录。
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private TextView tvCode;
    private CodeCountDown countDown;

    @Override
    protected int setView() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("注册", 0);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        tvCode = findViewById(R.id.tv_code);
        countDown = new CodeCountDown(tvCode);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.ll_xiyi).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the three views given listeners in initView reach this switch, and each empty-field
        // check leaves with break before any request is made.
        switch (view.getId()) {
            case R.id.tv_code:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号");
                    break;
                }
                presenter.getCode(this, etPhone.getText().toString());
                break;
            case R.id.tv_register:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                    break;
                }
                if (TextUtils.isEmpty(etPwd.getText())) {
                    toast("请输入密码");
                    break;
                }
                // Fields are checked in order phone, code, password, so only the first empty one
                // is reported.
                presenter.register(this, etPhone.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.ll_xiyi:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Index 1 opens the agreement; AccountSecurityActivity uses index 2 for a
                // different screen.
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void registerSucc() {
        // Reads the fields at callback time, so text edited while the register request was running
        // is what gets sent to login.
        presenter.login(this, etPhone.getText().toString(), etPwd.getText().toString());
    }

    /**
     * 与 LoginActivity 相同：保存 token，清空页面栈，进入首页。
     */
    @Override
    public void loginSucc(DataStringBean bean) {
        // The toast says registration succeeded, although it only appears after the follow-up
        // login has also succeeded.
        toast("注册成功");
        // The stored token is what RetrofitManager's interceptor adds to later requests.
        SPUtils.setParam(this, "token", bean.getData());
        AppManager.getInstance().finishAllActivity();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码已发送");
        countDown.begin();
    }

    @Override
    public void sendCodeFail() {
        // Frees the code button at once so the user can try again.
        countDown.stop();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer no longer updates tvCode after the screen is destroyed.
        countDown.cancel();
        super.onDestroy();
    }
}
