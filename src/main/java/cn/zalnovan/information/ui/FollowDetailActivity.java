/*
 * Shows a followed account's profile page: a header with avatar, name, like and fan counts, a
 * follow button that toggles through the presenter, and a two-tab pager of news and info fragments
 * for the same id. The id comes from the launching intent in initView and goes to both fragments
 * and every presenter call. Each onResume asks the presenter for the profile, whose answer arrives
 * in attentionDetail; that stores the bean the follow button depends on and, for user_type 1,
 * starts a second request answered by attentionConsultList. Scrolling fades the title bar in.
 */
package cn.zalnovan.information.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.FollowDetailAdapter;
import cn.zalnovan.information.adapter.TablayoutFragmentAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.AttentionDetailBean;
import cn.zalnovan.information.bean.AttentionListBean;
import cn.zalnovan.information.fragment.FollowInfoFragment;
import cn.zalnovan.information.fragment.FollowNewsFragment;
import cn.zalnovan.information.mvp.presenter.FollowDetailPresenter;
import cn.zalnovan.information.mvp.view.FollowDetailView;
import cn.zalnovan.information.widget.MyScollview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowDetailActivity extends BaseActivity<FollowDetailPresenter> implements FollowDetailView {
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.scrollView)
    MyScollview scrollView;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.ll_media)
    LinearLayout ll_media;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Account id from the intent extra "id"; getStringExtra yields null when the extra is absent,
     * which replaces this empty default.
     */
    private String id = "";
    /**
     * Stays null until the first profile response, and that gates the follow button.
     */
    private AttentionDetailBean attentionDetailBean = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    // 标题栏完全不透明时的滚动距离
    private int fadingHeight = 200;

    @Override
    protected FollowDetailPresenter initPresenter() {
        return new FollowDetailPresenter();
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // Clearing first keeps a repeated initView from appending a second set of tabs.
        if (fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (titleList.size() > 0) {
            titleList.clear();
        }
        // The adapter pairs titles and fragments by index, so both lists must be filled in the
        // same order.
        titleList.add("新闻");
        titleList.add("资讯");

        fragmentList.add(new FollowNewsFragment(id));
        fragmentList.add(new FollowInfoFragment(id));

        TablayoutFragmentAdapter fragmentAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(),
                titleList, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        initTabLayout();
        scrollView.setScrollViewListener(new MyScollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(MyScollview scollview, int x, int y, int oldx, int oldy) {
                changeAphlaTitle(oldy, y);
            }
        });
    }

    /**
     * Back always closes the page. Follow acts only when logged in; otherwise the login screen
     * opens instead.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow})
    public void onViewClicked(View view) {
        if (isLogin() || view.getId() == R.id.iv_back) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_follow:
                    // is_attention 0 sends a follow request and any other value unfollows.
                    // attentionDetailBean is set only after attentionDetail() has delivered data;
                    // until then the tap does nothing.
                    if (attentionDetailBean == null) {
                        break;
                    }
                    if (attentionDetailBean.getData().getIs_attention() == 0) {
                        presenter.attention(this, id);
                    } else {
                        presenter.attentionU(this, id);
                    }
                    break;
            }
        } else {
            goToLoginActivity();
        }
    }

    /**
     * Maps scroll offset y to title bar opacity: y is clamped to fadingHeight and scaled linearly
     * to 0..255 with integer division, so y=100 gives 100*255/200 = 127 and any y above 200 gives
     * 255. The back icon turns dark past fadingHeight and white below 80; between 80 and 200 it
     * keeps whichever icon was set last.
     */
    private void changeAphlaTitle(int oldy, int y) {
        // A fresh white background is set on each call, so only the alpha below decides how
        // visible it is.
        ll_title.setBackgroundColor(Color.parseColor("#ffffff"));
        if (y > fadingHeight) {
            iv_back.setImageResource(R.mipmap.icon_return);
            y = fadingHeight;
        } else if (y < 80) {
            iv_back.setImageResource(R.mipmap.icon_return_white);
        }
        // mutate() gives this drawable its own state, so changing its alpha does not reach other
        // drawables sharing the same resource state.
        ll_title.getBackground().mutate().setAlpha(START_ALPHA + (y) * (END_ALPHA - START_ALPHA) / fadingHeight);
    }

    /**
     * The selected tab title is bold and the others normal; tab 0 is bolded here because no
     * page-change event fires for the initial page.
     */
    private void initTabLayout() {
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);
        slidingTabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every title is reset before the selected one is bolded, so the previously bold
                // tab needs no tracking.
                for (int i = 0; i < titleList.size(); i++) {
                    slidingTabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                slidingTabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Caches the response for the follow button, shows the user or the media layout by user_type,
     * and renders avatar, name, counts and follow state.
     */
    @Override
    public void attentionDetail(AttentionDetailBean attentionDetailBean) {
        this.attentionDetailBean = attentionDetailBean;
        if (attentionDetailBean.getData().getUser_type() == 1) {
            ll_user.setVisibility(View.VISIBLE);
            ll_media.setVisibility(View.GONE);
            // Only user_type 1 requests the extra list shown in mRv; other types do not request it
            // here.
            presenter.attentionConsultList(this, id);
        } else {
            ll_user.setVisibility(View.GONE);
            ll_media.setVisibility(View.VISIBLE);
        }
        // The placeholder shows while loading and the error image if loading fails.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().centerCrop()
                .error(R.mipmap.default_rect)
                .placeholder(R.mipmap.default_rect))
                .load(attentionDetailBean.getData().getUser_headimg()).into(iv_avatar);
        tv_name.setText(attentionDetailBean.getData().getUser_name());
        // Appending "" turns the count into a String; an int passed to setText would be read as a
        // string resource id.
        tv_zan.setText(attentionDetailBean.getData().getLike_num() + "");
        tv_fans.setText(attentionDetailBean.getData().getFans_num() + "");
        // Only 1 renders as followed; any other value shows the follow style.
        if (attentionDetailBean.getData().getIs_attention() == 1) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#DCDEE1"));
            tv_follow.setBackgroundResource(R.drawable.con_4dp_solid_f0f1f2);
        } else {
            tv_follow.setText("+ 关注");
            tv_follow.setTextColor(Color.parseColor("#FFFFFF"));
            tv_follow.setBackgroundResource(R.drawable.con_4dp_solid_f0606f);
        }
    }

    @Override
    public void attentionConsultList(AttentionListBean bean) {
        // The layout manager and adapter are replaced on every response, so each resume rebuilds
        // the list from the new data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(new FollowDetailAdapter(this, bean.getData(), 2));
    }

    @Override
    public void attentionSucc() {
        tv_follow.setText("已关注");
        tv_follow.setTextColor(Color.parseColor("#DCDEE1"));
        tv_follow.setBackgroundResource(R.drawable.con_4dp_solid_f0f1f2);
        attentionDetailBean.getData().setIs_attention(1);
    }

    @Override
    public void attentionUSucc() {
        tv_follow.setText("+ 关注");
        tv_follow.setTextColor(Color.parseColor("#FFFFFF"));
        tv_follow.setBackgroundResource(R.drawable.con_4dp_solid_f0606f);
        attentionDetailBean.getData().setIs_attention(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attentionDetail(this, id);
    }

    @Override
    protected int setView() {
        return R.layout.activity_follow_detail;
    }
}
