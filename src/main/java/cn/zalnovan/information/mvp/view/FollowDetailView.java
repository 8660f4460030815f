/*
 * Callbacks for an author's page: the author's details, their consult list, and the results of
 * follow and unfollow.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.AttentionDetailBean;
import cn.zalnovan.information.bean.AttentionListBean;

public interface FollowDetailView extends BaseView {
    void attentionDetail(AttentionDetailBean bean);
    void attentionConsultList(AttentionListBean bean);
    void attentionSucc();
    void attentionUSucc();
}
