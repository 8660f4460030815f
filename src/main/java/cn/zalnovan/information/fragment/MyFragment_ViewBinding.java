/*
 * Butter Knife binding for MyFragment: the constructor looks up every required view in the root,
 * writes some into the fragment's fields and hooks twelve clickable views to onViewClicked through
 * debouncing listeners. The clickable views are also kept in this object's own fields so unbind()
 * can later detach their listeners and drop the fragment's view fields. Construction must come
 * before unbind().
 */
package cn.zalnovan.information.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's five profile views; the background and the eleven menu entries all click
 * through to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as released.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener.
   */
  private View ivBackgroundView;
  private View ivSettingView;
  private View llFeedbackView;
  private View llMessageView;
  private View llAboutView;
  private View llFollowView;
  private View llPublishView;
  private View llInfoView;
  private View llCollectView;
  private View llBrowseView;
  private View llZanView;
  private View llCommentView;

  /**
   * A missing id or a view of the wrong class makes the Utils lookups throw, naming the field or
   * method from the message string.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // iv_background is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'iv_background' and method 'onViewClicked'");
    target.iv_background = Utils.castView(view, R.id.iv_background, "field 'iv_background'", ImageView.class);
    ivBackgroundView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // re-enabled on a later frame, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onViewClicked with the clicked view, so telling them
        // apart rests on the view passed in.
        target.onViewClicked(p0);
      }
    });
    // These four are fields only; no click handler is attached to them.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // iv_setting is a click target with no field, so only the listener and the stored view matter
    // here.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onViewClicked'");
    llPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_browse, "method 'onViewClicked'");
    llBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the null check and the clearing below work on one
    // value.
    MyFragment target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields so this object no longer holds the fragment once unbind
    // returns.
    this.target = null;

    // Dropping the fragment's view references lets the destroyed view hierarchy be collected while
    // the fragment lives on.
    target.iv_background = null;
    target.iv_avatar = null;
    target.tv_nickname = null;
    target.tv_desc = null;
    target.tv_num = null;

    // Each listener captures the fragment, so it is removed from its view before the stored
    // reference is dropped.
    ivBackgroundView.setOnClickListener(null);
    ivBackgroundView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llPublishView.setOnClickListener(null);
    llPublishView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llBrowseView.setOnClickListener(null);
    llBrowseView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
