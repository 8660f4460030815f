/*
 * A menu screen with two rows, each of which opens another activity; it makes no request of its
 * own.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.view.View;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseNoDataActivity;

/**
 * 账户安全：修改手机号、修改密码。
 */
public class AccountSecurityActivity extends BaseNoDataActivity implements View.OnClickListener {

    @Override
    protected int setView() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView() {
        setTitleWithBack("账户安全", 0);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two rows have listeners, so any id other than ll_phone is the password row.
        // That row opens UpdatePwdActivity with index 2.
        if (view.getId() == R.id.ll_phone) {
            startActivity(new Intent(this, UpdatePhoneActivity.class));
        } else {
            Intent intent = new Intent(this, UpdatePwdActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
        }
    }
}
