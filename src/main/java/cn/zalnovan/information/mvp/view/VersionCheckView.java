/*
 * Callback carrying the version-update data to its screen.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.VersionUpdateBean;

public interface VersionCheckView extends BaseView {
    void getVersion(VersionUpdateBean bean);
}
