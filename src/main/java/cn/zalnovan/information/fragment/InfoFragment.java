/*
 * Builds the information screen's tabs: two fixed tabs first, then one tab per category from the
 * presenter. initView asks for categories with cateConsult. The getCate callback rebuilds the
 * parallel title and fragment lists, sets them on the pager through TablayoutFragmentAdapter and
 * links the tab strip. The strip's page listener bolds the selected title. The search area opens
 * SearchActivity.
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
import cn.zalnovan.information.mvp.presenter.InfoPresenter;
import cn.zalnovan.information.mvp.view.InfoView;
import cn.zalnovan.information.ui.SearchActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment<InfoPresenter> implements InfoView {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    /**
     * The two lists stay in step: the fragment at index i is the page labelled by the title at
     * index i.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private List<String> titleList=new ArrayList<>();

    @Override
    protected InfoPresenter initPresenter() {
        return new InfoPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.frag_info;
    }

    @Override
    protected void initView(View view) {
        // Tabs appear only when the presenter answers through getCate.
        presenter.cateConsult(getContext());
    }

    // 初始化 TabLayout
    private void initTabLayout() {
        //配置导航
        slidingTabLayout.setViewPager(viewPager);
        // Opens on the first fixed tab.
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
                // Every title is reset to normal before the chosen one is bolded, so exactly one
                // title is bold after each selection.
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
        // The two fixed tabs come first, so category i from the response lands on tab i + 2.
        titleList.add("关注");
        titleList.add("推荐");
        // The fixed tabs pass an empty id with the number pairs (0, 1) and (1, 0). Category tabs
        // pass their own id with (0, 0).
        fragmentList.add(new InfoTabFragment("",0,1));
        fragmentList.add(new InfoTabFragment("",1,0));
        for (int i=0;i<bean.getData().size();i++){
            titleList.add(bean.getData().get(i).getTitle());
            fragmentList.add(new InfoTabFragment(bean.getData().get(i).getId(),0,0));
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
            // InfoFragment sends index 2 here, and HomeFragment sends 1.
            intent.putExtra("index", 2);
            startActivity(intent);
        }
    }
}
