/*
 * Callbacks for one home tab: the news list, then the end of the refresh.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.NewListBean;

public interface HomeTabView extends BaseView {
    void newList(NewListBean bean);
    void finishRefresh();
}
