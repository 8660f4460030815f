/*
 * Callbacks for changing the phone number: the update result, and whether the code was sent.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;

public interface UpdatePhoneView extends BaseView {
    void updatePhoneSucc();
    void sendCodeSucc();
    void sendCodeFail();
}
