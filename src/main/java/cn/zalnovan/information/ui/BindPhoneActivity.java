/*
 * Binds a phone number to a WeChat sign-in. Tapping the code button asks the presenter to send a
 * code. When the code is sent, CodeCountDown locks the button for 60 seconds; when sending fails,
 * the button is released at once. Tapping confirm passes the phone, the code and the three WeChat
 * extras to bindWechat. On success the returned string is stored as the token, the same key that
 * RetrofitManager's interceptor reads for later requests, and then the screen moves on to
 * MainActivity.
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
import cn.zalnovan.information.mvp.presenter.BindPhonePresenter;
import cn.zalnovan.information.mvp.view.BindPhoneView;
import cn.zalnovan.information.utils.AppManager;
import cn.zalnovan.information.utils.SPUtils;

/**
 * 微信首次登录绑定手机号。extras：openid、nickname、headimg（由 WXEntryActivity 传入）。
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private CodeCountDown countDown;

    @Override
    protected int setView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresenter initPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("绑定手机号", 0);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        TextView tvCode = findViewById(R.id.tv_code);
        countDown = new CodeCountDown(tvCode);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone number is checked before the id is looked at, so both the code button and
        // confirm need a phone number.
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号");
            return;
        }
        // Only the code button leaves here; every other click, which means tv_sure, falls through
        // to the bind request.
        if (view.getId() == R.id.tv_code) {
            presenter.getCode(this, etPhone.getText().toString());
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            toast("请输入验证码");
            return;
        }
        // getStringExtra returns null for a missing extra, and such nulls are passed to bindWechat
        // unchanged.
        Intent intent = getIntent();
        presenter.bindWechat(this, etPhone.getText().toString(), etCode.getText().toString(),
                intent.getStringExtra("openid"), intent.getStringExtra("nickname"), intent.getStringExtra("headimg"));
    }

    @Override
    public void bindWechatSucc(DataStringBean bean) {
        toast("登录成功");
        // Requests after this point carry the new token, because the interceptor reads it again
        // for each request.
        SPUtils.setParam(this, "token", bean.getData());
        // The stack is cleared before MainActivity starts, so the new screen is not among the
        // activities that get finished.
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
        countDown.stop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so the timer no longer writes to the TextView after the
        // screen is gone.
        countDown.cancel();
        super.onDestroy();
    }
}
