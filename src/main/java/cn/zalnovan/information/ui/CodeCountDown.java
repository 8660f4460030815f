/*
 * Counts down from 60 seconds in 1-second ticks and shows the seconds left on the button. begin()
 * disables the button and starts the timer; onFinish, whether reached by the timer or through
 * stop(), enables it again and restores its label.
 */
package cn.zalnovan.information.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：发送成功后 60 秒内不可再点，发送失败立即恢复。
 */
public class CodeCountDown extends CountDownTimer {

    private TextView button;

    public CodeCountDown(TextView button) {
        // For example, a tick at 59,400 ms left shows "59s后重新获取", because the integer division
        // truncates.
        super(60000, 1000);
        this.button = button;
    }

    /**
     * sendCodeSucc 时调用
     */
    public void begin() {
        button.setEnabled(false);
        start();
    }

    /**
     * sendCodeFail 或界面关闭时调用
     */
    public void stop() {
        // CountDownTimer.cancel() does not call onFinish, so it is called here to restore the
        // button.
        cancel();
        onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
