/*
 * Shows two tabs of the user's records, news and information, in a ViewPager driven by a sliding
 * tab bar. The intent extra index, which defaults to 1, picks the screen title and is passed to
 * both fragments so they list the same kind of record. Tab titles and fragments are built in
 * matching order, and a page listener keeps only the selected tab's title bold.
 */
package cn.zalnovan.information.ui;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.TablayoutFragmentAdapter;
import cn.zalnovan.information.base.BaseNoDataActivity;
import cn.zalnovan.information.fragment.InformationFragment;
import cn.zalnovan.information.fragment.NewsFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseNoDataActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * 标签页
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * 1 is favourites, 2 browsing, 3 comments, and any other value means likes; 1 is used when the
     * extra is absent.
     */
    private int index=1;

    @Override
    protected int setView() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {
        index = getIntent().getIntExtra("index", 1);
        if (index==1) {
            setTitleWithBack("收藏",0);
        }else  if (index==2) {
            setTitleWithBack("浏览",0);
        }else  if (index==3) {
            setTitleWithBack("评论",0);
        }else {
            setTitleWithBack("点赞",0);
        }
        // Clearing first keeps exactly two tabs if initView runs again on this instance.
        if (fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (titleList.size() > 0) {
            titleList.clear();
        }
        titleList.add("新闻");
        titleList.add("资讯");
        // Fragments must be added in the same order as titleList so each tab label matches its
        // page.
        fragmentList.add(new NewsFragment(index));
        fragmentList.add(new InformationFragment(index));

        TablayoutFragmentAdapter adapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(adapter);

        initTabLayout();
    }

    private void initTabLayout() {
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);
        // The first tab is bolded by hand because the listener added below only reacts to later
        // page selections.
        slidingTabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //两个Tab切换文字加粗
                for (int i = 0; i < titleList.size(); i++) {
                    slidingTabLayout.getTitleView(i).setTypeface(Typeface
                            .defaultFromStyle(Typeface.NORMAL));
                }
                slidingTabLayout.getTitleView(position).setTypeface(Typeface
                        .defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
