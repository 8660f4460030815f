/*
 * Binds FeedBackActivity's fields by view id and routes submit clicks to onViewClicked. unbind()
 * takes all of it apart again and can be called only once.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

/**
 * Binds FeedBackActivity's text and picture grid and sends submit clicks to onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View tvSubmitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root when the search starts from the activity itself.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that arrive in quick succession, so one quick double
    // tap cannot submit twice.
    tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind() fails at the check above.
    this.target = null;

    target.et_content = null;
    target.mRv = null;

    // Removing the listener stops the submit view from holding a reference to the activity through
    // its callback.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
