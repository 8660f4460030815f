/*
 * Callbacks for the message list: the data, then the end of the refresh.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.MessageBean;

public interface MessageView extends BaseView {
    void newsList(MessageBean bean);
    void finishRefresh();
}
