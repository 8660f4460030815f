/*
 * Callbacks for a comment's replies: the reply page, then the end of the refresh.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.ReplyListBean;

public interface ReplyListView extends BaseView {
    void newsReplyCommentList(ReplyListBean bean);
    void finishRefresh();
}
