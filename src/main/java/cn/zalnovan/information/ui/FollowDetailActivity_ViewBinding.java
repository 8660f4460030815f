/*
 * Fills fourteen FollowDetailActivity fields from its layout and sends taps on the follow button
 * and the back icon to the activity's onViewClicked. Those two views are also kept in fields here,
 * so unbind can detach their listeners after nulling the activity's references; unbind may run
 * only once.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;
import cn.zalnovan.information.widget.MyScollview;

import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowDetailActivity_ViewBinding implements Unbinder {
    private FollowDetailActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View tvFollowView;
    private View ivBackView;

    public FollowDetailActivity_ViewBinding(FollowDetailActivity target) {
        // Roots the lookup at the window's decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public FollowDetailActivity_ViewBinding(final FollowDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // Found as a plain View first, since the same object is both cast into the field and given
        // a listener; castView fails if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        tvFollowView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has processed a
        // posted reset, so a fast double tap yields one onViewClicked call and one follow request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScollview.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
        target.ll_media = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'll_media'", LinearLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        // Back uses the same handler; onViewClicked tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FollowDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw here instead of failing on the nulled
        // listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_thumb = null;
        target.tv_name = null;
        target.tv_follow = null;
        target.tv_zan = null;
        target.tv_fans = null;
        target.iv_avatar = null;
        target.scrollView = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.ll_user = null;
        target.ll_media = null;
        target.mRv = null;
        target.ll_title = null;
        target.iv_back = null;

        // Removing the listeners stops these views from holding the captured activity.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
