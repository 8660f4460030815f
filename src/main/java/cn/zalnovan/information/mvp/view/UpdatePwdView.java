/*
 * Callbacks for resetting the password: the reset result, and whether the code was sent.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;

public interface UpdatePwdView extends BaseView {
    void resetPasswordSucc();
    void sendCodeSucc();
    void sendCodeFail();
}
