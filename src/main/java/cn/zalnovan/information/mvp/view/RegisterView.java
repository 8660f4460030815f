/*
 * Callbacks for registration: the register result, the login that follows it, and whether the code
 * was sent.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.DataStringBean;

public interface RegisterView extends BaseView {
    void registerSucc();
    void loginSucc(DataStringBean bean);
    void sendCodeSucc();
    void sendCodeFail();
}
