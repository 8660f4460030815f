/*
 * Shows the member's followed authors in pages of 10. Pull-to-refresh resets to page 1 and
 * load-more asks for the next page. currIndex is shared by the request and both callbacks:
 * myAttention uses it to choose between replacing and appending rows, and finishRefresh uses it to
 * choose which spinner to stop. A page-1 result with no rows swaps the list for an empty view.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.FollowAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.FollowBean;
import cn.zalnovan.information.mvp.presenter.FollowPresenter;
import cn.zalnovan.information.mvp.view.FollowView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The member's followed authors, paged 10 a page with pull-to-refresh and load-more; a row opens
 * the author's page.
 */
public class FollowActivity extends BaseActivity<FollowPresenter> implements FollowView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private FollowAdapter adapter;
    /**
     * A page number that starts at 1. It is sent as a string, and the page size is sent as the
     * string "10".
     */
    private int currIndex = 1;

    @Override
    protected int setView() {
        return R.layout.activity_follow;
    }

    @Override
    protected FollowPresenter initPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("我的关注", 0);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowAdapter(this);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset to page 1 happens before the request, so the result replaces the list
                // instead of being added to it.
                currIndex = 1;
                presenter.my_attention(FollowActivity.this, currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the callback sees the page that was asked
                // for. For example, after pages 1 and 2, the next load-more asks for "3" and its
                // rows are appended.
                currIndex++;
                presenter.my_attention(FollowActivity.this, currIndex + "", "10");
            }
        });
        // The first load asks for page 1 without waiting for a pull.
        presenter.my_attention(this, currIndex + "", "10");
    }

    @Override
    public void myAttention(FollowBean bean) {
        // Page 1 replaces the list, and any later page adds to it.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
        // The empty view shows only when page 1 has no rows.
        if (currIndex == 1 && bean.getData().size() <= 0) {
            // The refresh layout is hidden while the empty view is shown.
            mRefresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.empty_collect);
            tvEmpty.setText("暂无关注");
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // A page greater than 1 came from load-more, so it is the load-more spinner that gets
        // stopped.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
