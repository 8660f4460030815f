/*
 * Changes the account's phone number. The old and the new number each have a phone input, a code
 * input and a send-code button with its own countdown. Both send buttons go through sendCode,
 * which stores in sending the countdown that belongs to the pending request; sendCodeSucc and
 * sendCodeFail then start or stop only that one. The confirm button requires all four fields
 * before passing them to the presenter, the screen closes on success, and onDestroy cancels both
 * countdowns.
 */
package cn.zalnovan.information.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.mvp.presenter.UpdatePhonePresenter;
import cn.zalnovan.information.mvp.view.UpdatePhoneView;

/**
 * 修改手机号：原手机号及其验证码，新手机号及其验证码。
 */
public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter> implements UpdatePhoneView, View.OnClickListener {

    private EditText etOldPhone;
    private EditText etOldCode;
    private EditText etNewPhone;
    private EditText etNewCode;
    /**
     * One countdown per send button, so each button counts down on its own.
     */
    private CodeCountDown oldCountDown;
    private CodeCountDown newCountDown;
    /**
     * 最近一次点击的获取验证码按钮对应的倒计时
     */
    private CodeCountDown sending;

    @Override
    protected int setView() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected UpdatePhonePresenter initPresenter() {
        return new UpdatePhonePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("修改手机号", 0);
        etOldPhone = findViewById(R.id.et_old_phone);
        etOldCode = findViewById(R.id.et_old_code);
        etNewPhone = findViewById(R.id.et_new_phone);
        etNewCode = findViewById(R.id.et_new_code);
        TextView tvOldCode = findViewById(R.id.tv_old_code);
        TextView tvNewCode = findViewById(R.id.tv_new_code);
        // Each countdown drives the text view it is given.
        oldCountDown = new CodeCountDown(tvOldCode);
        newCountDown = new CodeCountDown(tvNewCode);
        tvOldCode.setOnClickListener(this);
        tvNewCode.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_old_code:
                // The old number's button pairs the old phone field with the old countdown.
                sendCode(etOldPhone, oldCountDown);
                break;
            case R.id.tv_new_code:
                sendCode(etNewPhone, newCountDown);
                break;
            case R.id.tv_sure:
                // Both numbers are checked before either code, so with every field empty the phone
                // message appears first.
                if (TextUtils.isEmpty(etOldPhone.getText()) || TextUtils.isEmpty(etNewPhone.getText())) {
                    toast("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(etOldCode.getText()) || TextUtils.isEmpty(etNewCode.getText())) {
                    toast("请输入验证码");
                    break;
                }
                // 按 Apiservice.updatePhone 的顺序传值：old_phone, old_code, new_phone, new_code
                presenter.updatePhone(this, etOldPhone.getText().toString(), etOldCode.getText().toString(),
                        etNewPhone.getText().toString(), etNewCode.getText().toString());
                break;
        }
    }

    private void sendCode(EditText etPhone, CodeCountDown countDown) {
        // An empty number returns here without changing sending, so a result still pending goes to
        // the countdown chosen earlier.
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号");
            return;
        }
        // Set before the request so the callbacks know which button asked; a later tap on the
        // other button replaces it.
        sending = countDown;
        presenter.getCode(this, etPhone.getText().toString());
    }

    @Override
    public void updatePhoneSucc() {
        toast("手机号修改成功");
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码已发送");
        // Starts only the countdown of the send button used last.
        sending.begin();
    }

    @Override
    public void sendCodeFail() {
        sending.stop();
    }

    @Override
    protected void onDestroy() {
        // Both countdowns are cancelled before super.onDestroy, whether or not they were started.
        oldCountDown.cancel();
        newCountDown.cancel();
        super.onDestroy();
    }
}
