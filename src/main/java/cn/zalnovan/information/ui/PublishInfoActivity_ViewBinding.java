/*
 * Connects PublishInfoActivity's layout to the activity. The constructor finds the two grids, the
 * category label and the two text inputs by id and stores them in the activity's fields. It then
 * sends clicks on the category row and on the close and publish buttons to the single
 * onViewClicked, which tells them apart by id. The three clicked views are kept here so unbind can
 * detach their listeners, and unbind may run only once.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

public class PublishInfoActivity_ViewBinding implements Unbinder {
  private PublishInfoActivity target;

  /**
   * The ll_type row, kept so unbind can remove its listener; the next two fields hold tv_close and
   * tv_publish.
   */
  private View view7f0a019a;

  private View view7f0a02a5;

  private View view7f0a02c8;

  public PublishInfoActivity_ViewBinding(PublishInfoActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishInfoActivity_ViewBinding(final PublishInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRv1'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    view7f0a019a = view;
    // Each listener passes the clicked view along, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view7f0a02a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated call is caught by the check above.
    this.target = null;

    target.mRv = null;
    target.mRv1 = null;
    target.tv_type = null;
    target.et_title = null;
    target.et_content = null;

    // Each listener captures the activity, so removing it releases that reference.
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
    view7f0a02a5.setOnClickListener(null);
    view7f0a02a5 = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
  }
}
