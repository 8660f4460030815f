/*
 * Callbacks from the presenter to the phone-binding screen: the bind result, and whether the code
 * was sent.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.DataStringBean;

public interface BindPhoneView extends BaseView {
    void bindWechatSucc(DataStringBean bean);
    void sendCodeSucc();
    void sendCodeFail();
}
