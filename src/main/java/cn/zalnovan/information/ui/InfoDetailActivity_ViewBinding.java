/*
 * Connects InfoDetailActivity to its layout: eighteen views go into the activity's fields, and
 * seven clickable views route their taps into the single onViewClicked method. Three of those
 * clickable views, tv_follow, iv_collect and iv_zan, also become fields, while ll_comment,
 * rel_comment, iv_share and ll_author are bound only for their listeners. Each clickable view is
 * remembered here so unbind can detach it after nulling the activity's fields.
 */
package cn.zalnovan.information.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.information.R;
import cn.zalnovan.information.widget.SampleCoverVideo;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoDetailActivity_ViewBinding implements Unbinder {
    private InfoDetailActivity target;

    /**
     * One field per clickable view, kept only for detaching listeners in unbind; the last four
     * have no activity field of their own.
     */
    private View tvFollowView;
    private View ivCollectView;
    private View ivZanView;
    private View llCommentView;
    private View relCommentView;
    private View ivShareView;
    private View llAuthorView;

    public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
        // Binds against the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * final lets the anonymous listeners capture target.
     */
    public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a cast into a field and a click listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The description names both the field and the method and appears in the exception if the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        // Every listener in this class calls the same onViewClicked, so that method must dispatch
        // on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        target.tvZfNum = Utils.findRequiredViewAsType(source, R.id.tv_zf_num, "field 'tvZfNum'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
        target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        // Typed as NestedScrollView; a view of another class under this id fails the cast.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        // The video player is looked up under video_item_player, an id whose name does not match
        // the field.
        target.mVideo = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'mVideo'", SampleCoverVideo.class);
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        // Method-only binding: the description names just the handler, and no activity field is
        // written.
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
        llCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_comment, "method 'onViewClicked'");
        relCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_author, "method 'onViewClicked'");
        llAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoDetailActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here rather than on
        // the already nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvFollow = null;
        target.tvCommentNum = null;
        target.tvZanNum = null;
        target.tvZfNum = null;
        target.tvComment = null;
        target.ivCollect = null;
        target.ivZan = null;
        target.ivAvatar = null;
        target.webView = null;
        target.mRv = null;
        target.mRefresh = null;
        target.scrollView = null;
        target.ll_top = null;
        target.mVideo = null;
        target.rv_img = null;

        // Detaching listeners drops the anonymous classes' reference to the activity; every one of
        // these views was set in the constructor, since a missing required view would have thrown
        // there.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivZanView.setOnClickListener(null);
        ivZanView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
        relCommentView.setOnClickListener(null);
        relCommentView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        llAuthorView.setOnClickListener(null);
        llAuthorView = null;
    }
}
