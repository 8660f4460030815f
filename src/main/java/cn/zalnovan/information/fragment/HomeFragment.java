/*
 * Builds the home screen's category tabs. initView asks the presenter for categories, and its
 * getCate callback fills two parallel lists with one title and one HomeTabFragment per category.
 * It hands both lists to a pager adapter and then links the sliding tab strip to the pager. The
 * page listener reads titleList to reset and bold the tab titles, so the lists must match the
 * adapter's pages. The search area opens SearchActivity.
 */
package cn.zalnovan.information.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.TablayoutFragmentAdapter;
import cn.zalnovan.information.base.BaseFragment;
import cn.zalnovan.information.bean.HomeCateBean;
import cn.zalnovan.information.mvp.presenter.HomePresenter;
import cn.zalnovan.information.mvp.view.HomeView;
import cn.zalnovan.information.ui.SearchActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    /**
     * The fragment at index i is the page whose tab label is the title at index i of titleList.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private List<String> titleList=new ArrayList<>();

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int setView() {
        return R.layout.frag_home;
    }

    @Override
    protected void initView(View view) {
        // No tabs exist until the presenter calls getCate.
        presenter.cate(getContext());

    }

    // 初始化 TabLayout
    private void initTabLayout() {
        //配置导航
        slidingTabLayout.setViewPager(viewPager);
        // Opens on the first tab, which the next statement bolds.
        slidingTabLayout.setCurrentTab(0);
        //加粗第一个
        //配置导航粗体和正常
        slidingTabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every title goes back to normal before the selected one is bolded. For example,
                // moving from tab 0 to tab 2 of four leaves tabs 0, 1 and 3 normal and tab 2 bold.
                for(int i=0;i<titleList.size();i++){
                    slidingTabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                slidingTabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void getCate(HomeCateBean bean) {
        // Clearing first stops the lists from growing when categories arrive again.
        if (fragmentList.size()>0) fragmentList.clear();
        if (titleList.size()>0) titleList.clear();

        for (int i=0;i<bean.getData().size();i++){
            titleList.add(bean.getData().get(i).getTitle());
            // Each page gets its category id through its constructor, which stores the id in the
            // page's arguments.
            fragmentList.add(new HomeTabFragment(bean.getData().get(i).getId()));
        }
        // 将上面的 fragmentList 装载到 ViewPager 中
        TablayoutFragmentAdapter adapter = new TablayoutFragmentAdapter(getChildFragmentManager(), titleList,fragmentList);
        // 设置 ViewPager
        viewPager.setAdapter(adapter);
        // 设置TabLayout
        initTabLayout();
    }

    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {
        //搜索
        if (view.getId()==R.id.ll_search){
            Intent intent = new Intent(getContext(), SearchActivity.class);
            // HomeFragment sends index 1 to the search screen, and InfoFragment sends 2.
            intent.putExtra("index", 1);
            startActivity(intent);
        }
    }

}
