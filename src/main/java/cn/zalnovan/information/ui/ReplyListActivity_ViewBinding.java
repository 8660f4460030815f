/*
 * Fills ReplyListActivity's five view fields from the layout and clears them again. The
 * one-argument constructor searches the window's decor view and the two-argument one any given
 * root. unbind nulls the fields and may run only once.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ReplyListActivity's layout views into its fields, in the style of the other bindings.
 */
public class ReplyListActivity_ViewBinding implements Unbinder {
    private ReplyListActivity target;

    public ReplyListActivity_ViewBinding(ReplyListActivity target) {
        // Searches the window's whole decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyListActivity_ViewBinding(ReplyListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReplyListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mRefresh = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
    }
}
