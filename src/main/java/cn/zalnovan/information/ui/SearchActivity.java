/*
 * Searches either news or consult listings and pages the results; the "index" intent extra chooses
 * the mode once, where 1 means news and any other value means consult. initView sets up a history
 * grid, a recommendation grid and a result list whose adapter and presenter calls depend on index,
 * then asks for history and recommendations. A keyword from the text box or a tapped chip starts
 * page 1, and refresh and load-more reuse the stored keyword with currIndex as the page. newList
 * or infoList then swaps the history and recommend panels for the results or the empty view. In
 * news mode a scroll helper drives video autoplay and the video manager follows the activity
 * lifecycle.
 */
package cn.zalnovan.information.ui;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.HomeAdapter;
import cn.zalnovan.information.adapter.InfoTabAdapter;
import cn.zalnovan.information.adapter.SearchHistoryAdapter;
import cn.zalnovan.information.adapter.SearchRecommendAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.ConsultListBean;
import cn.zalnovan.information.bean.NewListBean;
import cn.zalnovan.information.bean.SearchHistoryBean;
import cn.zalnovan.information.bean.SearchRecommendBean;
import cn.zalnovan.information.mvp.presenter.SearchPresenter;
import cn.zalnovan.information.mvp.view.SearchView;
import cn.zalnovan.information.utils.ScrollCalculatorHelper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.recyclerView1)
    RecyclerView mRv1;
    @BindView(R.id.recyclerView2)
    RecyclerView mRv2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;

    /**
     * Created only in news mode. It receives mRv2's scroll events and decides which video item
     * plays inside the band between headHeight and bottomHeight.
     */
    ScrollCalculatorHelper scrollCalculatorHelper;

    private SearchHistoryAdapter shAdapter;//历史记录
    private SearchRecommendAdapter srAdapter;//推荐
    private HomeAdapter homeAdapter;//新闻

    private InfoTabAdapter infoTabAdapter;//资讯

    /**
     * Mode flag read from the intent in initView, with a default of 1. A value of 1 selects the
     * news endpoints, HomeAdapter and video handling; any other value selects the consult
     * endpoints and InfoTabAdapter. It never changes after initView.
     */
    private int index = 1;
    /**
     * Page number of the latest request, sent as a string with a page size of "10". A new search
     * and pull-to-refresh reset it to 1, and load-more increments it. newList, infoList and
     * finishRefresh read it to tell a first page from a later one.
     */
    private int currIndex = 1;
    private int position = 0;//0搜索样式    1取消样式
    /**
     * Keyword of the last submitted search. Refresh and load-more send this value, not the live
     * text box, so typing without pressing search does not change what later pages query.
     */
    private String content="";
    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        setTitleWithBack("搜索",0);

        // Read before any adapter is created, because the branch at the end of initView picks the
        // result adapter and the initial requests from it.
        index=getIntent().getIntExtra("index",1);
        // History chips are laid out in a four-column grid.
        GridLayoutManager manager3 = new GridLayoutManager(SearchActivity.this, 4);
        mRv.setLayoutManager(manager3);
        shAdapter = new SearchHistoryAdapter(this);
        mRv.setAdapter(shAdapter);
        shAdapter.setOnClickListener(new SearchHistoryAdapter.OnClickListener() {
            @Override
            public void onClick(String name) {
                content=name;
                currIndex=1;
                //原来位置为0  点击后变成1
                if (position == 0) {
                    tv_search.setText("取消");
                    position = 1;
                    if (index==1){
                        presenter.newsListSearch(SearchActivity.this, content,currIndex + "", "10");
                    }else{
                        presenter.consultListSearch(SearchActivity.this, content,currIndex + "", "10");
                    }
                } else {
                    //原来位置是1  点击后变成0
                    tv_search.setText("搜索");
                    position = 0;
                    ll_history.setVisibility(View.VISIBLE);
                    ll_recommend.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.GONE);
                    et_content.setText("");
                }
            }
        });


        // Recommendation chips are laid out in a two-column grid, and their taps follow the same
        // two-state rule as the history chips.
        GridLayoutManager manager2 = new GridLayoutManager(SearchActivity.this, 2);
        mRv1.setLayoutManager(manager2);
        srAdapter = new SearchRecommendAdapter(this);
        mRv1.setAdapter(srAdapter);
        srAdapter.setOnClickListener(new SearchRecommendAdapter.OnClickListener() {
            @Override
            public void onClick(String name) {
                content=name;
                currIndex=1;
                if (position == 0) {
                    tv_search.setText("取消");
                    position = 1;
                    if (index==1){
                        presenter.newsListSearch(SearchActivity.this, content,currIndex + "", "10");
                    }else{
                        presenter.consultListSearch(SearchActivity.this, content,currIndex + "", "10");
                    }
                } else {
                    tv_search.setText("搜索");
                    position = 0;
                    ll_history.setVisibility(View.VISIBLE);
                    ll_recommend.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.GONE);
                    et_content.setText("");
                }
            }
        });



        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currIndex = 1;
                if (index == 1) {
                    presenter.newsListSearch(SearchActivity.this, content,currIndex + "", "10");
                } else {
                    presenter.consultListSearch(SearchActivity.this, content,currIndex + "", "10");
                }
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currIndex++;
                if (index == 1) {
                    presenter.newsListSearch(SearchActivity.this, content,currIndex + "", "10");
                } else {
                    presenter.consultListSearch(SearchActivity.this, content,currIndex + "", "10");
                }
            }
        });


        if (index == 1) {
            // The autoplay band is the screen centre plus or minus 180dp. For example, on a
            // 1920-pixel screen where 180dp is 540 px, headHeight is 960 - 540 = 420 and
            // bottomHeight is 960 + 540 = 1500.
            int headHeight = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 180);
            int bottomHeight = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 180);
            scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, headHeight, bottomHeight);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            mRv2.setLayoutManager(llm);
            homeAdapter = new HomeAdapter(SearchActivity.this);
            mRv2.setAdapter(homeAdapter);
            mRv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                //判断是否滚动
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Forwards each state change so the helper can act when scrolling settles.
                    scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                }

                int firstVisibleItem, lastVisibleItem;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Positions come from llm, the manager set on mRv2 above. The last argument is
                    // their difference; for example, first 2 and last 5 give 3.
                    firstVisibleItem = llm.findFirstVisibleItemPosition();
                    lastVisibleItem = llm.findLastVisibleItemPosition();

                    //非全屏时按可见项计算自动播放
                    if (!mFull) {
                        scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                    }
                }
            });
            // History and recommendations load at once so the panels can show before any search.
            // Their callbacks keep the panels hidden if results are already shown.
            presenter.newsSearchHistory(SearchActivity.this);
            presenter.newsSearchRecommend(SearchActivity.this);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(SearchActivity.this);
            mRv2.setLayoutManager(manager);
            infoTabAdapter = new InfoTabAdapter(this);
            mRv2.setAdapter(infoTabAdapter);
            // Consult mode creates no scroll helper and adds no scroll listener, and the video
            // calls in the lifecycle methods are skipped.
            presenter.consultSearchHistory(this);
            presenter.consultSearchRecommend(this);
        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        // The same tv_search button submits or cancels depending on position.
        switch (view.getId()) {
            case R.id.tv_search:
                //原来位置为0  点击后变成1
                if (position == 0) {
                    // With empty input only a toast shows. No request is sent, content keeps
                    // its previous keyword and the button stays in search state.
                    if (TextUtils.isEmpty(et_content.getText())){
                        toast("请输入关键词");
                    }else{
                        tv_search.setText("取消");
                        position = 1;
                        content=et_content.getText().toString();
                        currIndex=1;
                        if (index == 1) {
                            presenter.newsListSearch(SearchActivity.this, content,currIndex+"" , "10");
                        } else {
                            presenter.consultListSearch(SearchActivity.this, content,currIndex + "", "10");
                        }
                    }

                } else {
                    //原来位置是1  点击后变成0
                    tv_search.setText("搜索");
                    position = 0;
                    // Cancel resets the page and hides both result views. The adapters keep their
                    // items until the next page-1 response clears them.
                    currIndex=1;
                    ll_history.setVisibility(View.VISIBLE);
                    ll_recommend.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.GONE);
                    et_content.setText("");
                }

                break;
            case R.id.iv_delete://清除历史记录
                // Deletes the history of the current mode only; on success, deletedSucc hides the
                // panel.
                if (index == 1) {
                    presenter.deletedNewsSearchHistory(this);
                } else {
                    presenter.deletedConsultSearchHistory(this);
                }
                break;
        }
    }

    @Override
    public void newList(NewListBean bean) {
        // Page 1 replaces the list and later pages append to it.
        if (currIndex == 1) {
            homeAdapter.clearList();
        }
        homeAdapter.addList(bean.getData().getList());
        ll_history.setVisibility(View.GONE);
        ll_recommend.setVisibility(View.GONE);
        // The empty view shows only when page 1 is empty. An empty later page keeps the earlier
        // results on screen.
        if (currIndex==1&&bean.getData().getList().size()<=0){
            mRefresh.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }else{
            mRefresh.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
        // Each page-1 response fetches history again, so history is refetched after every new
        // search, refresh or chip tap.
        if (currIndex==1){
            if (index == 1) {
                presenter.newsSearchHistory(SearchActivity.this);
            } else {
                presenter.consultSearchHistory(this);
            }
        }

    }

    @Override
    public void infoList(ConsultListBean bean) {
        if (currIndex == 1) {
            infoTabAdapter.clearList();
        }
        infoTabAdapter.addList(bean.getData());
        ll_history.setVisibility(View.GONE);
        ll_recommend.setVisibility(View.GONE);
        if (currIndex==1&&bean.getData().size()<=0){
            mRefresh.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }else{
            mRefresh.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
        if (currIndex==1){
            if (index == 1) {
                presenter.newsSearchHistory(SearchActivity.this);
            } else {
                presenter.consultSearchHistory(this);
            }
        }
    }

    @Override
    public void searchRecommend(SearchRecommendBean bean) {
        // The adapter is always refilled. The panel shows only in search state and only with at
        // least one item.
        srAdapter.setList(bean.getData());
        if (position==1){
            ll_recommend.setVisibility(View.GONE);
        }else{
            if (bean.getData().size()<=0){
                ll_recommend.setVisibility(View.GONE);
            }else{
                ll_recommend.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void searchHistory(SearchHistoryBean bean) {
        // Same visibility rule as searchRecommend, applied to the history panel.
        shAdapter.setList(bean.getData());
        if (position==1){
            ll_history.setVisibility(View.GONE);
        }else{
            if (bean.getData().size()<=0){
                ll_history.setVisibility(View.GONE);
            }else{
                ll_history.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void deletedSucc() {
        toast("删除成功");
        // Only the panel is hidden. shAdapter keeps its old items until searchHistory refills it.
        ll_history.setVisibility(View.GONE);
    }

    @Override
    public void finishRefresh() {
        // currIndex tells which gesture started the request: 1 means a new search or
        // pull-to-refresh, and a higher value means load-more.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }

    /**
     * 是否横屏全屏
     */
    boolean mFull = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (index == 1) {
            // True in landscape and false otherwise; onScrolled skips autoplay while it is true.
            // It is updated only in news mode.
            mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback is paused, resumed and released only in news mode, the only mode whose
        // list uses the video player.
        if (index == 1)
            GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (index == 1)
            GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (index == 1) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        if (index == 1) {
            // If the video manager reports that it left a full-screen player, the back press stops
            // there and the activity stays open.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
        }
        super.onBackPressed();
    }

}
