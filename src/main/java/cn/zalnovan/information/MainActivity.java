package cn.zalnovan.information;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.zalnovan.information.base.BaseNoDataActivity;
import cn.zalnovan.information.fragment.HomeFragment;
import cn.zalnovan.information.fragment.InfoFragment;
import cn.zalnovan.information.fragment.MyFragment;
import cn.zalnovan.information.utils.SPUtils;

/**
 * The launcher: tabs 首页, 资讯 and 我的 in a bottom bar. A tab's fragment is added the first time
 * it is chosen and shown or hidden after that.
 */
public class MainActivity extends BaseNoDataActivity implements View.OnClickListener {
    private final Fragment[] fragments = {new HomeFragment(), new InfoFragment(), new MyFragment()};
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected int setView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // A login prompt open when the process was killed left its one-at-a-time flag set.
        SPUtils.setParam(this, "loginIndex", 0);
        SPUtils.setParam(this, "loginStatus", 0);
        tabs = new TextView[]{findViewById(R.id.tv_home), findViewById(R.id.tv_info), findViewById(R.id.tv_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        select(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) select(i);
        }
    }

    private void select(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#3F51B5") : Color.parseColor("#666666"));
        }
        current = index;
    }
}
