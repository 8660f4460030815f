/*
 * Callbacks for profile editing: the member info, and the result of an update.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.UserInfoBean;

public interface MyInfoView extends BaseView {
    void memberInfo(UserInfoBean bean);
    void updateSucc();
}
