/*
 * Shows one user record list in a pull-to-refresh RecyclerView and pages through it ten items at a
 * time. Refresh and resume reset currIndex to 1 and load-more increments it; load() then sends
 * that page to the presenter method chosen by index. Results come back through the NewsView
 * callbacks: getData replaces or extends the adapter list and switches to the empty state, and
 * finishRefresh stops whichever spinner currIndex implies.
 */
package cn.zalnovan.information.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.NewsAdapter;
import cn.zalnovan.information.base.BaseFragment;
import cn.zalnovan.information.bean.RecordBean;
import cn.zalnovan.information.mvp.presenter.NewsPresenter;
import cn.zalnovan.information.mvp.view.NewsView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Paged list of the user's news records, the news twin of InformationFragment. index selects the
 * kind: 1 collect, 2 browse, 3 comment, and any other value the like list.
 */
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsView {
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
    /**
     * Created in initView and reused for every page; getData clears it only for page 1.
     */
    private NewsAdapter adapter;
    /**
     * Overwritten from the arguments in initView, so the value 1 holds only until then.
     */
    private int index = 1;
    /**
     * 1-based page. Value 1 means the next response replaces the list.
     */
    private int currIndex = 1;

    public NewsFragment() {
    }

    /**
     * The index travels as an argument, so a fragment the system recreates keeps it.
     */
    public NewsFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    @Override
    protected int setView() {
        return R.layout.common_refresh_layout;
    }

    @Override
    protected NewsPresenter initPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected void initView(View root) {
        // Read from the arguments set by the int constructor; load() shows which value picks which
        // list.
        index = getArguments().getInt("index");
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter(getContext());
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1, which makes getData clear the list.
                currIndex = 1;
                load();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, for example 2 after the first, and getData
                // appends it.
                currIndex += 1;
                load();
            }
        });
    }

    /**
     * Page and page size go to the presenter as strings: currIndex 3 is sent as "3" with a fixed
     * size of "10".
     */
    private void load() {
        if (index == 1) {
            presenter.myCollect(getContext(), currIndex + "", "10");
        } else if (index == 2) {
            presenter.myBrowse(getContext(), currIndex + "", "10");
        } else if (index == 3) {
            presenter.myComment(getContext(), currIndex + "", "10");
        } else {
            presenter.myLike(getContext(), currIndex + "", "10");
        }
    }

    @Override
    public void getData(RecordBean bean) {
        // Page 1 replaces the list, and later pages append to it.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
        // The empty state is shown only when the first page is empty; an empty later page adds
        // nothing and the list stays shown.
        if (currIndex == 1 && bean.getData().size() <= 0) {
            mRefresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            if (index == 1) {
                ivEmpty.setImageResource(R.mipmap.empty_collect);
                tvEmpty.setText("暂无收藏信息");
            } else if (index == 2) {
                ivEmpty.setImageResource(R.mipmap.empty_browse);
                tvEmpty.setText("暂无浏览信息");
            } else if (index == 3) {
                ivEmpty.setImageResource(R.mipmap.empty_comment);
                tvEmpty.setText("暂无评论信息");
            } else {
                // The like list reuses the comment picture with its own text.
                ivEmpty.setImageResource(R.mipmap.empty_comment);
                tvEmpty.setText("暂无点赞信息");
            }
        } else {
            // Any non-empty first page or any later page brings the list back, undoing an earlier
            // empty state.
            mRefresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // currIndex tells which gesture started the request: 1 for refresh or resume, above 1 for
        // load-more.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Reloads from page 1 on every resume, so a record made meanwhile shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page makes the response replace the list rather than append to it.
        currIndex = 1;
        load();
    }
}
