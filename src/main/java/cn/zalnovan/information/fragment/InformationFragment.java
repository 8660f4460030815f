/*
 * Shows one of four paged record lists, chosen by the index argument: 1 collect, 2 browse, 3
 * comment, and any other value like. Pull-to-refresh, load-more and onResume each branch on index
 * to call the matching presenter method with page currIndex and size 10. getData replaces the list
 * on page 1 and appends on later pages. When the first page comes back empty, it swaps the refresh
 * layout for an empty-state view whose icon and text depend on index. finishRefresh stops the
 * indicator that fits the current page.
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
import cn.zalnovan.information.adapter.InformationAdapter;
import cn.zalnovan.information.base.BaseFragment;
import cn.zalnovan.information.bean.RecordBean;
import cn.zalnovan.information.mvp.presenter.InformationPresenter;
import cn.zalnovan.information.mvp.view.InformationView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InformationFragment extends BaseFragment<InformationPresenter> implements InformationView {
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
    private InformationAdapter adapter;
    /**
     * Given at construction as an argument, and every request and empty-state branch keys on it.
     */
    private int index = 1;
    /**
     * Page number of the latest request. getData and finishRefresh use it to choose replace or
     * append, and which indicator to stop.
     */
    private int currIndex = 1;

    /**
     * Lets the system recreate the fragment, and the saved index argument comes back with it.
     */
    public InformationFragment() {
    }

    /**
     * The index travels as an argument, so a fragment the system recreates keeps it.
     */
    public InformationFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    @Override
    protected int setView() {
        return R.layout.common_refresh_layout;
    }

    @Override
    protected InformationPresenter initPresenter() {
        return new InformationPresenter();
    }

    @Override
    protected void initView(View root) {
        // If the key is missing, getInt gives 0, which falls into the myLike branch of every
        // request.
        index = getArguments().getInt("index");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        adapter = new InformationAdapter(getContext());
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 first makes getData replace the list and may bring up the
                // empty state.
                currIndex = 1;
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
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page, e.g. 1 to 2, so getData appends and the empty-state check is
                // skipped.
                currIndex += 1;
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
        });
    }

    @Override
    public void getData(RecordBean bean) {
        // Only a page-1 reply clears old items, so a refresh does not stack on them.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
        // Only an empty first page shows the empty state. An empty later page, say page 3, takes
        // the else branch and keeps the list shown.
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
                ivEmpty.setImageResource(R.mipmap.empty_comment);
                tvEmpty.setText("暂无点赞信息");
            }
        } else {
            // Restoring visibility here brings the list back when a reply has items after an
            // earlier empty one.
            mRefresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // Page 1 came from a refresh or onResume, so the refresh indicator is stopped; otherwise
        // load-more is stopped.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }


    /**
     * Reloads from page 1 on every resume, so the list is replaced rather than a page appended twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        currIndex = 1;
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
}
