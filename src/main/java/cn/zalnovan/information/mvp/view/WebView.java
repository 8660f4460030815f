/*
 * Callback carrying the agreement text, as a data string, to the web screen.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.DataStringBean;

public interface WebView extends BaseView {
    void agreementSucc(DataStringBean bean);
}
