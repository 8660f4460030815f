/*
 * Shows account settings. On start it requests member info, and memberInfo copies the
 * news-recommendation and personalized-push flags (1 on, anything else off) onto two switches
 * before attaching their listeners. Toggling a switch sends "1" or "0" through the presenter. The
 * success callback copies the switch state into the cached userInfoBean, and the failure callback
 * resets the switch from that cache, so memberInfo must run before any switch callback. Menu taps
 * open their screens only when logged in, and otherwise open login.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.UserInfoBean;
import cn.zalnovan.information.mvp.presenter.SettingPresenter;
import cn.zalnovan.information.mvp.view.SettingView;
import cn.zalnovan.information.utils.SPUtils;
import cn.zalnovan.information.utils.TextDialogUtils;

import com.suke.widget.SwitchButton;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    /**
     * Last known server switch values. This stays null until memberInfo arrives, and the update
     * callbacks read and set it.
     */
    private UserInfoBean userInfoBean;

    @BindView(R.id.cb_news)
    SwitchButton cb_news;
    @BindView(R.id.cb_news1)
    SwitchButton cb_news1;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleWithBack("设置",0);
        presenter.memberInfo(this);
    }

    @OnClick({R.id.ll_info, R.id.ll_qchc, R.id.ll_version,
            R.id.ll_about, R.id.ll_zhaq, R.id.tv_xy, R.id.tv_zc,R.id.tv_loginout})
    public void onViewClicked(View view) {
        // Each listed entry, logout included, is guarded by isLogin(); when it returns false, the
        // tap opens the login screen instead.
        if (isLogin()){
            switch (view.getId()) {
                case R.id.ll_info://个人信息
                    startActivity(new Intent(this,MyInfoActivity.class));
                    break;
                case R.id.ll_zhaq://账户安全
                    startActivity(new Intent(this,AccountSecurityActivity.class));
                    break;
                case R.id.ll_qchc://清除缓存
                    new TextDialogUtils(this).showDialog("是否清理缓存？", new TextDialogUtils.OnSureClickListener() {
                        @Override
                        public void sureClick() {
                            toast("清理成功");
                        }
                    });
                    break;
                case R.id.ll_version://版本升级
                    startActivity(new Intent(this,VersionCheckActivity.class));
                    break;
                case R.id.ll_about://关于我们
                    // The about, agreement and privacy entries all open WebViewActivity and differ
                    // only in the index extra: 3, 1 and 2.
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("index", 3);
                    startActivity(intent);
                    break;
                case R.id.tv_xy://用户协议
                    Intent intent1 = new Intent(this, WebViewActivity.class);
                    intent1.putExtra("index", 1);
                    startActivity(intent1);
                    break;
                case R.id.tv_zc://隐私政策
                    Intent intent2 = new Intent(this, WebViewActivity.class);
                    intent2.putExtra("index", 2);
                    startActivity(intent2);
                    break;
                case R.id.tv_loginout://退出登录
                    new TextDialogUtils(this).showDialog("确定要退出吗？", new TextDialogUtils.OnSureClickListener() {
                        @Override
                        public void sureClick() {
                            // Runs only after the dialog is confirmed. It overwrites the stored
                            // token, opens login and finishes this activity so back does not
                            // return to settings.
                            SPUtils.setParam(SettingActivity.this,"token","");
                            goToLoginActivity();
                            finish();
                        }
                    });
                    break;
            }
        }else{
            goToLoginActivity();
        }

    }

    @Override
    public void memberInfo(UserInfoBean bean) {
        this.userInfoBean=bean;
        //推荐新闻开关
        if (bean.getData().getNews_switch()==1){
            cb_news.setChecked(true);
        }else{
            cb_news.setChecked(false);
        }
        //个性化推送开关
        if (bean.getData().getPrivacy_switch()==1){
            cb_news1.setChecked(true);
        }else{
            cb_news1.setChecked(false);
        }

        // Listeners are attached only after both switches hold the server values, so on the first
        // call, setting them sends no update.
        cb_news.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    // A checked switch sends "1" and an unchecked one "0", matching the 1 that
                    // memberInfo compares the server flags against.
                    presenter.updateNewsSwitch(SettingActivity.this,"1");
                }else{
                    presenter.updateNewsSwitch(SettingActivity.this,"0");
                }
            }
        });

        cb_news1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    presenter.updatePrivacySwitch(SettingActivity.this,"1");
                }else{
                    presenter.updatePrivacySwitch(SettingActivity.this,"0");
                }
            }
        });
    }

    /**
     * 成功修改新闻推荐类型
     */
    @Override
    public void updateNewsSwitch() {
        // Success sets the cached value to the switch's state, so the update a rollback sends
        // from the change listener leaves cache, server and switch in agreement.
        if (!cb_news.isChecked()){
            userInfoBean.getData().setNews_switch(0);
        }else{
            userInfoBean.getData().setNews_switch(1);
        }
    }

    /**
     * 修改新闻推荐类型失败
     */
    @Override
    public void updateNewsSwitchFail() {
        // Reverts the switch to the value last cached by memberInfo or a successful update. For
        // example, the server said 1, the user turns the switch off and the call fails, so the
        // switch goes back on.
        if (userInfoBean.getData().getNews_switch()==1){
            cb_news.setChecked(true);
        }else{
            cb_news.setChecked(false);
        }
    }

    /**
     * 成功修改个性推送开关
     */
    @Override
    public void updatePrivacySwitch() {
        // Same as updateNewsSwitch, for the push switch.
        if (!cb_news1.isChecked()){
            userInfoBean.getData().setPrivacy_switch(0);
        }else{
            userInfoBean.getData().setPrivacy_switch(1);
        }
    }
    /**
     * 修改个性推送开关失败
     */
    @Override
    public void updatePrivacySwitchFail() {
        // Same revert for the push switch, using the cached privacy flag.
        if (userInfoBean.getData().getPrivacy_switch()==1){
            cb_news1.setChecked(true);
        }else{
            cb_news1.setChecked(false);
        }
    }

}
