/*
 * Callback carrying the login result, whose data string the screen uses.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.DataStringBean;

public interface LoginView extends BaseView {
    void loginSucc(DataStringBean bean);
}
