/*
 * Callbacks for the member page: the member info, and the result of a background update.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.UserInfoBean;

public interface MyView extends BaseView {
    void memberInfo(UserInfoBean bean);
    void updateBackgroundSucc();
}
