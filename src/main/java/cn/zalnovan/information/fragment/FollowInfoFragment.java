/*
 * Shows the followed consultation entries for one id as a vertical list. initView reads the id
 * from the fragment arguments and asks the presenter for data. The presenter answers through
 * attentionConsultList, which builds the list from the response.
 */
package cn.zalnovan.information.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.FollowDetailAdapter;
import cn.zalnovan.information.base.BaseFragment;
import cn.zalnovan.information.bean.AttentionListBean;
import cn.zalnovan.information.mvp.presenter.FollowInfoPresenter;
import cn.zalnovan.information.mvp.view.FollowInfoView;

public class FollowInfoFragment extends BaseFragment<FollowInfoPresenter> implements FollowInfoView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private String id = "";


    /**
     * The framework re-creates fragments through this public no-argument constructor, and the id
     * comes back from the saved arguments.
     */
    public FollowInfoFragment() {
    }

    /**
     * The id travels as an argument, so a fragment the system recreates keeps it.
     */
    public FollowInfoFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Override
    protected FollowInfoPresenter initPresenter() {
        return new FollowInfoPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.frag_follow_detail;
    }

    @Override
    protected void initView(View view) {
        id = getArguments().getString("id");
        // The response arrives later, through attentionConsultList.
        presenter.attentionConsultList(getContext(),id);
    }

    @Override
    public void attentionConsultList(AttentionListBean bean) {
        // Each callback makes a new layout manager and adapter, so every response replaces the
        // whole list instead of adding to it.
        LinearLayoutManager llm=new LinearLayoutManager(getContext());
        mRv.setLayoutManager(llm);
        // The third adapter argument is 2 here. FollowNewsFragment uses the same adapter and
        // layout with 1.
        FollowDetailAdapter adapter=new FollowDetailAdapter(getContext(),bean.getData(),2);
        mRv.setAdapter(adapter);
    }
}
