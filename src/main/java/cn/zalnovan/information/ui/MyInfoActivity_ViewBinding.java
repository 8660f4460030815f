/*
 * Connects MyInfoActivity's layout to the activity. The constructor looks up the avatar image and
 * three text views by id and stores them in the activity's fields, then routes clicks on three
 * rows to its onViewClicked. Each clickable row is also kept here so unbind can detach its
 * listener and drop the reference. unbind may run only once, because the cleared target marks that
 * it has already run.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyInfoActivity target;

  /**
   * The ll_avatar row, kept only so unbind can remove its listener; the next two fields do the
   * same for ll_name and ll_spec.
   */
  private View view7f0a0179;

  private View view7f0a018a;

  private View view7f0a0195;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a CircleImageView; the quoted text names the
    // field in that error.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    view7f0a0179 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked with
    // the clicked row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spec, "method 'onViewClicked'");
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call fails here rather than on the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_spec = null;

    // Each listener captures the activity, so removing it stops the rows from holding or calling
    // into the activity after unbind.
    view7f0a0179.setOnClickListener(null);
    view7f0a0179 = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
  }
}
