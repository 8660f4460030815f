/*
 * Binds SearchActivity's views and clicks. The constructor finds each view by id inside the given
 * root, stores it in the activity's field, and routes taps on tv_search and iv_delete to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it can run only
 * once.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the tv_search click listener; view2131362132 does the same for
   * iv_delete.
   */
  private View view2131362508;

  private View view2131362132;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRv2'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // tv_search is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131362508 = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, so quick repeat
    // taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    // iv_delete has only a click binding, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.mRv = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mRefresh = null;
    target.tv_search = null;
    target.ll_empty = null;
    target.ll_history = null;
    target.ll_recommend = null;

    // Removing the listeners drops the views' references to the activity.
    view2131362508.setOnClickListener(null);
    view2131362508 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
  }
}
