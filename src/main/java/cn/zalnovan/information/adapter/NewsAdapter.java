/*
 * Binds news records to item_news rows, choosing one media form per record. A non-empty video URL
 * gets a video player; exactly one image gets a single tappable thumbnail; several images get a
 * three-column grid. Records flagged as top get an icon span before their title through set_img.
 * Each ViewHolder keeps its own cover ImageView and GSYVideoOptionBuilder, which are reconfigured
 * on every bind. The player callbacks mute sound outside fullscreen and unmute it on entering
 * fullscreen. Tapping the row opens InfoDetailActivity with the record id.
 */
package cn.zalnovan.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.bean.RecordBean;
import cn.zalnovan.information.ui.InfoDetailActivity;
import cn.zalnovan.information.utils.ImageLoader;
import cn.zalnovan.information.widget.CenterImageSpan;
import cn.zalnovan.information.widget.RoundImageView;
import cn.zalnovan.information.widget.SampleCoverVideo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Context context;
    /**
     * Appended to by addList and cleared by clearList; indexes into it are the adapter positions
     * used throughout binding.
     */
    private List<RecordBean.DataBean> list = new ArrayList<>();

    public NewsAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<? extends RecordBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only an is_top value of exactly 1 adds the icon; any other value shows the plain title.
        if (list.get(position).getIs_top() == 1) {
            holder.tv_title.setText(set_img(context, list.get(position).getTitle(), R.mipmap.icon_zd));
        } else {
            holder.tv_title.setText(list.get(position).getTitle());
        }
        holder.tv_name.setText(list.get(position).getMedia_title());
        holder.tv_time.setText(list.get(position).getDuration());
        // The count is followed by the Chinese suffix, e.g. 12 becomes "12评论".
        holder.tv_num.setText(list.get(position).getComment_num() + "评论");
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(list.get(position).getMedia_logo())
                .into(holder.iv_avatar);  //显示图片

        // A non-empty video URL takes precedence, so a record with both a video and images shows
        // only the player; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(list.get(position).getVideo())) {
            // Every branch sets the visibility of all three media views, because holders are
            // recycled and may still show the previous record's media.
            if (list.get(position).getImage().size() == 1) {
                holder.iv_thumb.setVisibility(View.VISIBLE);
                holder.mRv.setVisibility(View.GONE);
                holder.video.setVisibility(View.GONE);
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                        .load(list.get(position).getImage().get(0))
                        .into(holder.iv_thumb);  //显示图片
                holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens XPopup's image viewer for the same first image, using the
                        // thumbnail as the source view and ImageLoader to load it.
                        new XPopup.Builder(context).asImageViewer(holder.iv_thumb, list.get(position).getImage().get(0), new ImageLoader()).show();
                    }
                });
            } else if (list.get(position).getImage().size() > 1) {
                holder.iv_thumb.setVisibility(View.GONE);
                holder.mRv.setVisibility(View.VISIBLE);
                holder.video.setVisibility(View.GONE);
                //网格布局管理
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                holder.mRv.setLayoutManager(manager);
                //rv绑定适配器
                holder.mRv.setAdapter(new CommentImageAdapter(context, list.get(position).getImage()));
                holder.mRv.setNestedScrollingEnabled(false);
            } else {
                holder.iv_thumb.setVisibility(View.GONE);
                holder.mRv.setVisibility(View.GONE);
                holder.video.setVisibility(View.GONE);
            }
        } else {
            holder.iv_thumb.setVisibility(View.GONE);
            holder.mRv.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            // The first image, if there is one, is used as the video cover; otherwise a recycled
            // holder's old cover is cleared.
            if (list.get(position).getImage().size() > 0)
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                        .load(list.get(position).getImage().get(0))
                        .into(holder.imageView);  //显示图片
            else
                Glide.with(context).clear(holder.imageView);
            // Every option is set again on the holder's reused builder before build applies them
            // to the player, so a recycled row takes this record's URL, cover and position.
            holder.gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(holder.imageView)
                    .setUrl(list.get(position).getVideo())
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Mute is applied only when the player is not in fullscreen; a video
                            // prepared while already fullscreen keeps its sound.
                            if (!holder.video.isIfCurrentIsFullscreen())
                                //静音
                                GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            // Leaving fullscreen mutes again, undoing the unmute done in
                            // onEnterFullscreen.
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                            // Sets the title on the player currently in front, reached through
                            // getCurrentPlayer, from the first callback argument cast to String.
                            holder.video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                    })
                    .build(holder.video);
            // The title and back button are hidden on the list-sized player; the fullscreen title
            // is set in onEnterFullscreen.
            holder.video.getTitleTextView().setVisibility(View.GONE);
            holder.video.getBackButton().setVisibility(View.GONE);
            //外部辅助的旋转，帮助全屏
            holder.video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resolveFullBtn(holder.video);
                }
            });
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoDetailActivity.class);
                // The id is sent as a String; unlike InformationAdapter, no index extra is added.
                intent.putExtra("id", "" + list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private RoundImageView iv_thumb;
        private RecyclerView mRv;
        private SampleCoverVideo video;
        private CircleImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_num;
        private LinearLayout ll_item;
        /**
         * Created in code rather than found in the layout, using the adapter's context; it serves
         * only as the cover view passed to setThumbImageView.
         */
        ImageView imageView;
        private GSYVideoOptionBuilder gsyVideoOptionBuilder;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            mRv = itemView.findViewById(R.id.recyclerView);
            video = itemView.findViewById(R.id.video_item_player);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            ll_item = itemView.findViewById(R.id.ll_item);

            imageView = new ImageView(context);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }

    /**
     * Returns the title prefixed by a seven-character lead. The ImageSpan covers characters 0
     * through 4 and draws res_id there instead of those glyphs, and the two spaces that follow
     * remain as a gap before str. The drawable's bounds are set to its intrinsic size first,
     * because the span draws within those bounds.
     */
    public CharSequence set_img(Context context, String str, int res_id) {
        Drawable drawable = context.getResources().getDrawable(res_id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString sb = new SpannableString("tidai  " + str.toString());
        ImageSpan imageSpan = new CenterImageSpan(drawable);
        sb.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Called by the fullscreen button in place of the player's own handler; it calls
        // startWindowFullscreen with the adapter's context and both flags set to true.
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }
}
