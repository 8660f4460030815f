/*
 * Callbacks for publishing: the category list for picking, and the result of publishing.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.HomeCateBean;

public interface PublishInfoView extends BaseView {
    void getCate(HomeCateBean bean);
    void publishConsultSucc();
}
