/*
 * Handles both password screens: index 1 resets a forgotten password and any other index changes
 * the current one, with the same phone, code and new-password fields. The send-code button and the
 * confirm button share onClick, which first requires a phone number and then branches on the
 * clicked view's id. The shared countdown starts when the presenter reports the code sent and
 * stops when it reports a failure.
 */
package cn.zalnovan.information.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.mvp.presenter.UpdatePwdPresenter;
import cn.zalnovan.information.mvp.view.UpdatePwdView;

/**
 * index 1：忘记密码（登录页进入，resetPassword）；index 2：修改密码（账户安全进入，updatePassword）。
 */
public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter> implements UpdatePwdView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private TextView tvCode;
    private CodeCountDown countDown;
    /**
     * 1 means reset, anything else means change; read once in initView and reused to pick the
     * request and the success message.
     */
    private int index;

    @Override
    protected int setView() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected UpdatePwdPresenter initPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected void initView() {
        index = getIntent().getIntExtra("index", 1);
        setTitleWithBack(index == 1 ? "忘记密码" : "修改密码", 0);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        tvCode = findViewById(R.id.tv_code);
        countDown = new CodeCountDown(tvCode);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Checked for both buttons, so a send-code tap also needs a number.
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号");
            return;
        }
        String phone = etPhone.getText().toString();
        // A send-code tap needs only the phone; the code and password are checked only on confirm.
        if (view.getId() == R.id.tv_code) {
            presenter.getCode(this, phone);
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            toast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText())) {
            toast("请输入新密码");
            return;
        }
        // e.g. opened with index 2: the title is the change-password one, updatePassword is
        // called, and success shows the change message.
        if (index == 1) {
            presenter.resetPassword(this, phone, etCode.getText().toString(), etPwd.getText().toString());
        } else {
            presenter.updatePassword(this, phone, etCode.getText().toString(), etPwd.getText().toString());
        }
    }

    @Override
    public void resetPasswordSucc() {
        toast(index == 1 ? "密码已重置" : "密码修改成功");
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码已发送");
        countDown.begin();
    }

    @Override
    public void sendCodeFail() {
        countDown.stop();
    }

    @Override
    protected void onDestroy() {
        // Cancelled whether or not the countdown ever started.
        countDown.cancel();
        super.onDestroy();
    }
}
