/*
 * Callback delivering one page of followed-author consults to its screen.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.AttentionListBean;

public interface FollowInfoView extends BaseView {
    void attentionConsultList(AttentionListBean bean);
}
