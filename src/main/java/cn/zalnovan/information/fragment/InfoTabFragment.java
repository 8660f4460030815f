/*
 * Shows a paged list of consult items under an image banner, inside a pull-to-refresh layout.
 * initView reads id, is_recommend and is_attention from the arguments, sets up the list, wires
 * pull-to-refresh to page 1 and load-more to the next page, and asks for the banner once. lazyLoad
 * asks for page 1. The presenter answers through newList, banner and finishRefresh. The field
 * currIndex is shared by the request side and these callbacks: page 1 replaces the list and ends
 * the refresh indicator, while later pages append and end the load-more indicator.
 */
package cn.zalnovan.information.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.InfoTabAdapter;
import cn.zalnovan.information.base.BaseLazyLoadFragment;
import cn.zalnovan.information.bean.BannerBean;
import cn.zalnovan.information.bean.ConsultListBean;
import cn.zalnovan.information.mvp.presenter.InfoTabPresenter;
import cn.zalnovan.information.mvp.view.InfoTabView;
import cn.zalnovan.information.widget.ImageHolderView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InfoTabFragment extends BaseLazyLoadFragment<InfoTabPresenter> implements InfoTabView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.convenientBanner)
    ConvenientBanner banner;

    private InfoTabAdapter adapter;
    /**
     * Page number of the latest list request, starting at 1. newList and finishRefresh read it to
     * decide between replacing and appending, and which indicator to stop.
     */
    private int currIndex = 1;
    /**
     * These three start at defaults and are overwritten from the arguments in initView. Each
     * request sends them as strings.
     */
    private int is_recommend = 0;
    private int is_attention = 0;
    private String id = "";

    /**
     * Lets the system recreate the fragment, and the arguments saved by the other constructor come
     * back with it.
     */
    public InfoTabFragment() {
    }

    /**
     * The values travel as arguments, so a fragment the system recreates keeps them.
     */
    public InfoTabFragment(String id, int is_recommend, int is_attention) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("is_recommend", is_recommend);
        bundle.putInt("is_attention", is_attention);
        setArguments(bundle);
    }

    /**
     * Banner image URLs, rebuilt from each banner reply and handed to the banner as its pages.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int setView() {
        return R.layout.frag_info_tab;
    }

    @Override
    protected InfoTabPresenter initPresenter() {
        return new InfoTabPresenter();
    }

    @Override
    protected void initView(View root) {
        // The arguments are read first because every list request sends these values.
        id = getArguments().getString("id");
        is_recommend = getArguments().getInt("is_recommend");
        is_attention = getArguments().getInt("is_attention");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        adapter = new InfoTabAdapter(getContext());
        mRv.setAdapter(adapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 before the request makes newList replace the list and
                // finishRefresh stop the refresh indicator. The page size is always 10, sent as a
                // string.
                currIndex = 1;
                presenter.consultList(getContext(), id, is_recommend + "", is_attention + "", currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, e.g. from 1 to 2, so the reply is appended
                // and the load-more indicator is the one stopped.
                currIndex += 1;
                presenter.consultList(getContext(), id, is_recommend + "", is_attention + "", currIndex + "", "10");
            }
        });
        // The banner is requested once per view setup, apart from list paging.
        presenter.banner(getContext());
    }

    @Override
    protected void lazyLoad() {
        // Runs on every visible hint, so it starts again at page 1.
        currIndex = 1;
        presenter.consultList(getContext(), id, is_recommend + "", is_attention + "", currIndex + "", "10");
    }

    @Override
    protected void stopLoad() {

    }

    /**
     * Clears the old URLs, then copies each entry's logo in order, so 3 entries give 3 pages. It
     * binds each page to an ImageHolderView on item_banner, uses the unselected and selected
     * indicator images, auto-turns every 3000 ms and loops.
     */
    private void initBanner(BannerBean bean) {
        if (list.size() > 0) {
            list.clear();
        }
        for (int i = 0; i < bean.getData().size(); i++) {
            list.add(bean.getData().get(i).getLogo());
        }
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ImageHolderView(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, list).setPageIndicator(new int[]{R.mipmap.banner_indicator_noselect, R.mipmap.banner_indicator_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
                .setPointViewVisible(true)
                .setCanLoop(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
    }

    @Override
    public void newList(ConsultListBean bean) {
        // Only a page-1 reply clears the adapter first, so a refresh does not stack on old items.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }


    @Override
    public void banner(BannerBean bean) {
        initBanner(bean);
    }

    @Override
    public void finishRefresh() {
        // Stops whichever indicator started the request, judged by the current page.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
