/*
 * Binds the fragment's banner, list and refresh-layout fields to the views with the matching ids
 * under the given root, and clears those fields on unbind.
 */
package cn.zalnovan.information.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoTabFragment_ViewBinding implements Unbinder {
  private InfoTabFragment target;

  public InfoTabFragment_ViewBinding(InfoTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it, and it throws if the view is
    // missing, so the layout must contain all three ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'banner'", ConvenientBanner.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InfoTabFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mRv = null;
    target.mRefresh = null;
  }
}
