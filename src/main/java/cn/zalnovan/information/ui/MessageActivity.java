/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. currIndex is the
 * page number shared by both listeners and both callbacks: refresh resets it to 1, load-more
 * increments it, and each request asks MessagePresenter for 10 items on that page. newsList clears
 * the adapter for page 1 and appends for later pages, while finishRefresh ends whichever gesture
 * matches the current page. When the first page is empty, the list is swapped for an empty-state
 * view.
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
import cn.zalnovan.information.adapter.MessageAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.MessageBean;
import cn.zalnovan.information.mvp.presenter.MessagePresenter;
import cn.zalnovan.information.mvp.view.MessageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {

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
    private MessageAdapter adapter;
    /**
     * Pages start at 1, and the value is sent as a string together with a fixed page size of "10".
     */
    private int currIndex = 1;

    @Override
    protected int setView() {
        return R.layout.activity_message;
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("消息",0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new MessageAdapter(this);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currIndex = 1;
                presenter.newsList(MessageActivity.this, currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so a load-more after page 2 asks for page 3.
                currIndex++;
                presenter.newsList(MessageActivity.this, currIndex + "", "10");
            }
        });
        presenter.newsList(this, currIndex + "", "10");
    }

    @Override
    public void newsList(MessageBean bean) {
        // Page 1 replaces the list, and later pages append to it.
        if (currIndex == 1){
            adapter.clearList();
        }
        adapter.addList(bean.getData());
        // Only an empty first page shows the empty state; an empty later page adds nothing and
        // keeps the list visible.
        if (currIndex == 1 && bean.getData().size() <= 0){
            mRefresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.empty_message);
            tvEmpty.setText("暂无消息");
        }else {
            mRefresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // Uses the page number to choose which animation to stop: page 1 came from a refresh or
        // the first load, and anything above it came from load-more.
        if (currIndex == 1){
            mRefresh.finishRefresh();
        }else {
            mRefresh.finishLoadMore();
        }
    }
}
