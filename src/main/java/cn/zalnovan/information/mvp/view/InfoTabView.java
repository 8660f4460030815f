/*
 * Callbacks for one info tab: the consult list, the banner data, and the end of the refresh.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.BannerBean;
import cn.zalnovan.information.bean.ConsultListBean;

public interface InfoTabView extends BaseView {
    void newList(ConsultListBean bean);
    void banner(BannerBean bean);
    void finishRefresh();
}
