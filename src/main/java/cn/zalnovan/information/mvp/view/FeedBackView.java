/*
 * The single callback for the feedback screen, fired after the feedback is submitted.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;

public interface FeedBackView extends BaseView {
    void submitComplainSucc();
}
