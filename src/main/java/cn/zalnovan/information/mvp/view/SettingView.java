/*
 * Callbacks for settings: the member info, and the success or failure of each switch update, news
 * and privacy.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.UserInfoBean;

public interface SettingView extends BaseView {
    void memberInfo(UserInfoBean bean);
    void updateNewsSwitch();
    void updateNewsSwitchFail();
    void updatePrivacySwitch();
    void updatePrivacySwitchFail();
}
