/*
 * Shows one category's news as a paged list with pull-to-refresh, load-more and inline video
 * playback. initView reads the category id and sets up the list, a scroll helper and the refresh
 * listeners. lazyLoad, refresh and load-more all ask the presenter for page currIndex with 10
 * items. The presenter answers through newList and finishRefresh, and both read currIndex to tell
 * the first page from a later one. mFull turns off scroll-driven playback in landscape, and the
 * lifecycle methods pass events to the shared video manager.
 */
package cn.zalnovan.information.fragment;

import android.content.res.Configuration;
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
import cn.zalnovan.information.adapter.HomeAdapter;
import cn.zalnovan.information.base.BaseLazyLoadFragment;
import cn.zalnovan.information.bean.NewListBean;
import cn.zalnovan.information.mvp.presenter.HomeTabPresenter;
import cn.zalnovan.information.mvp.view.HomeTabView;
import cn.zalnovan.information.utils.ScrollCalculatorHelper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * 首页分类
 */
public class HomeTabFragment extends BaseLazyLoadFragment<HomeTabPresenter> implements HomeTabView {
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

    private String id="";

    private HomeAdapter adapter;

    /**
     * This is the 1-based number of the last requested page. Page 1 means the list is replaced and
     * the refresh header is closed instead of the footer.
     */
    private int currIndex=1;


    public HomeTabFragment() {
    }

    /**
     * The id travels as an argument, so a fragment the system recreates keeps it.
     */
    public HomeTabFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Override
    protected HomeTabPresenter initPresenter() {
        return new HomeTabPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.frag_home_tab;
    }

    @Override
    protected void initView(View view) {
        id = getArguments().getString("id");
//设置 item 显示播放器的宽高比及位置
        int first = CommonUtil.getScreenHeight(getContext()) / 2 - CommonUtil.dip2px(getContext(), 180);
        // With the line above, this sets a band 180 dp above and below the screen's vertical
        // middle. On a 1920 px screen at density 3, 180 dp is 540 px, so first is 420 and last is
        // 1500.
        int last = CommonUtil.getScreenHeight(getContext()) / 2 + CommonUtil.dip2px(getContext(), 180);
        // The helper receives the player's view id inside each item and the band bounds. It is
        // built before the scroll listener below can use it.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, first, last);
        //屏幕监听播放控制
        LinearLayoutManager llm=new LinearLayoutManager(getContext());
        mRv.setLayoutManager(llm);
        adapter=new HomeAdapter(getContext());
        mRv.setAdapter(adapter);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Hold the visible positions from the latest onScrolled call.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state reaches the helper in every orientation. Only onScroll below is
                // skipped while mFull is set.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = llm.findFirstVisibleItemPosition();
                lastVisibleItem = llm.findLastVisibleItemPosition();

                //非全屏时才按滚动位置控制播放
                if (!mFull) {
                    // The last argument is the visible span minus one, so positions 3 to 6 give 3.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes newList clear the list and makes finishRefresh close
                // the refresh header.
                currIndex=1;
                presenter.newsList(getContext(),id,currIndex+"","10");
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request, so after page 1 a load-more asks for
                // "2".
                currIndex++;
                presenter.newsList(getContext(),id,currIndex+"","10");
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Runs on every visible hint, so it starts again at page 1 (10 items per page).
        currIndex=1;
        presenter.newsList(getContext(),id,currIndex+"","10");
    }

    /**
     * Assigned in initView and read by the scroll listener.
     */
    ScrollCalculatorHelper scrollCalculatorHelper;
    @Override
    protected void stopLoad() {
    }

    @Override
    public void newList(NewListBean bean) {
        // Later pages are added to what is already shown.
        if (currIndex==1) adapter.clearList();
        adapter.addList(bean.getData().getList());
        // The empty view replaces the list when the first page comes back empty. An empty later
        // page keeps the shown items, and any other result shows the list again.
        if (currIndex==1&&bean.getData().getList().size()<=0){
            mRefresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无新闻信息");
            ivEmpty.setImageResource(R.mipmap.empty_search);
        }else {
            mRefresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // currIndex decides which indicator to close: the refresh header for page 1, the load-more
        // footer otherwise.
        if (currIndex==1){
            mRefresh.finishRefresh();
        }else {
            mRefresh.finishLoadMore();
        }
    }


    /******
     * Just use in list video play
     ***********/
    /////////   Just use in play start ///////
    boolean mFull = false;

    /**
     * 横屏时视为全屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape counts as full screen, which stops the scroll listener from driving playback.
        mFull = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback through the shared video manager while the fragment is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback through the shared video manager.
        GSYVideoManager.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
    ////////  Just use in play end   ///////

}
