/*
 * Presenter-free fragment base: inflates the setView layout, binds ButterKnife views to this
 * fragment, then lets initView set up the root view.
 */
package cn.zalnovan.information.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 不需要presenter的Fragment继承此类
 */
public abstract class BaseNoDataFragment extends Fragment {
    private View v = null;

    /**
     * 创建界面
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout_ attributes on the top view are not applied.
        v = inflater.inflate(setView(), null);
        //加载ButterKnife
        ButterKnife.bind(this, v);
        initView(v);
        return v;
    }

    /**
     * 设置视图
     *
     * @return 布局id
     */
    protected abstract int setView();

    /**
     * 初始化Fragment中的控件
     *
     * @param v 根视图
     */
    protected abstract void initView(View v);

}
