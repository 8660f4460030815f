/*
 * Connects SettingActivity's layout to the activity. Two SwitchButton fields are filled by id, and
 * eight rows or labels get debounced click listeners that all forward to the single onViewClicked,
 * which must tell them apart by view id. Each clickable view is kept in a field of its own so
 * unbind can detach its listener later. unbind may run once; afterwards clicks no longer reach the
 * activity and both switch fields are null.
 */
package cn.zalnovan.information.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

import com.suke.widget.SwitchButton;

/**
 * Binds SettingActivity's two switches and routes its eight entries to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the seven view fields
   * below.
   */
  private View infoView;

  private View qchcView;

  private View versionView;

  private View aboutView;

  private View zhaqView;

  private View xyView;

  private View zcView;

  private View loginoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Only the two switches are stored in the activity; the clickable views are held by this
    // binding instead.
    target.cb_news = Utils.findRequiredViewAsType(source, R.id.cb_news, "field 'cb_news'", SwitchButton.class);
    target.cb_news1 = Utils.findRequiredViewAsType(source, R.id.cb_news1, "field 'cb_news1'", SwitchButton.class);
    // The description string names the method in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    infoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qchc, "method 'onViewClicked'");
    qchcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhaq, "method 'onViewClicked'");
    zhaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern continues for the three text entries, ending with tv_loginout.
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
    xyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
    zcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginout, "method 'onViewClicked'");
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_news = null;
    target.cb_news1 = null;

    // Listeners are removed before the fields are dropped, so these views no longer reach the
    // activity through their listeners.
    infoView.setOnClickListener(null);
    infoView = null;
    qchcView.setOnClickListener(null);
    qchcView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    zhaqView.setOnClickListener(null);
    zhaqView = null;
    xyView.setOnClickListener(null);
    xyView = null;
    zcView.setOnClickListener(null);
    zcView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
  }
}
