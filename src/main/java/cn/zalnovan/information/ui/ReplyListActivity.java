/*
 * Shows the replies under one comment, fetched ten per page through the presenter, with
 * pull-to-refresh and load-more. initView reads the intent's "id" and "index", sets up the adapter
 * and both refresh listeners, then loads page 1. Each listener changes currIndex before calling
 * load. The result callback and finishRefresh both read currIndex to decide whether to replace or
 * append rows and which indicator to close. Index 1 picks the news request and any other value the
 * consult request.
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
import cn.zalnovan.information.adapter.ReplyListAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.ReplyListBean;
import cn.zalnovan.information.mvp.presenter.ReplyListPresenter;
import cn.zalnovan.information.mvp.view.ReplyListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Replies to one comment ("id"), of a news item ("index" 1) or a consult (any other index), paged
 * 10 a page with pull-to-refresh and load-more.
 */
public class ReplyListActivity extends BaseActivity<ReplyListPresenter> implements ReplyListView {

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
    private ReplyListAdapter adapter;
    /**
     * Comment id from the intent extra "id"; it goes unchanged to whichever request load picks.
     */
    private String id = "";
    private int index = 1;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before load, so
     * when a result arrives it names the page that was asked for.
     */
    private int currIndex = 1;

    @Override
    protected int setView() {
        return R.layout.activity_reply_list;
    }

    @Override
    protected ReplyListPresenter initPresenter() {
        return new ReplyListPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("全部回复", 0);
        id = getIntent().getStringExtra("id");
        // A missing extra defaults to 1, the news request.
        index = getIntent().getIntExtra("index", 1);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReplyListAdapter(this);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currIndex = 1;
                load();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currIndex++;
                load();
            }
        });
        load();
    }

    private void load() {
        if (index == 1) {
            // The page number and the fixed page size of 10 go as strings; e.g. three load-mores
            // after the first load send page "4" with size "10".
            presenter.newsReplyCommentList(this, id, currIndex + "", "10");
        } else {
            presenter.consultReplyCommentList(this, id, currIndex + "", "10");
        }
    }

    @Override
    public void newsReplyCommentList(ReplyListBean bean) {
        // Page 1 replaces the list; later pages append to the rows already shown.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
        // The empty view appears only for an empty first page; an empty later page keeps the list
        // visible with the rows already loaded.
        if (currIndex == 1 && bean.getData().size() <= 0) {
            mRefresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.empty_comment);
            tvEmpty.setText("暂无回复");
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // currIndex tells which gesture started the request: 1 after a refresh or the first load,
        // more than 1 after load-more, so the matching indicator is closed.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
