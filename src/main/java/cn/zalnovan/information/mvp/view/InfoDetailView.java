/*
 * Callbacks for the detail screen: the detail, the comment pages, the end of the refresh, and the
 * result of each attention, like and collect action and its undo.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.InfoCommentBean;
import cn.zalnovan.information.bean.InfoDetailBean;

public interface InfoDetailView extends BaseView {
    void getInfoDetail(InfoDetailBean bean);
    void newsCommentList(InfoCommentBean bean);
    void finishRefresh();
    void attentionSucc();
    void attentionUSucc();
    void likeSucc();
    void likeUSucc();
    void collectSucc();
    void collectUSucc();
}
