/*
 * Callbacks for a record list: the data, then the end of the refresh.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.RecordBean;

public interface InformationView extends BaseView {
    void getData(RecordBean bean);
    void finishRefresh();
}
