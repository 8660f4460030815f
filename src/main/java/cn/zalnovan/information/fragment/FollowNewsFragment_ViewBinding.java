/*
 * Finds the recyclerView view in the fragment's layout and stores it in the fragment's mRv field.
 * unbind clears that field again.
 */
package cn.zalnovan.information.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

public class FollowNewsFragment_ViewBinding implements Unbinder {
  private FollowNewsFragment target;

  @UiThread
  public FollowNewsFragment_ViewBinding(FollowNewsFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowNewsFragment target = this.target;
    // A second unbind throws, because the first one nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
