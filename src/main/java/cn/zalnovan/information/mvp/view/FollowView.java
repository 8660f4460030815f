/*
 * Callbacks for the followed-authors list: the data, then the end of the refresh.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.FollowBean;

public interface FollowView extends BaseView {
    void myAttention(FollowBean bean);
    void finishRefresh();
}
