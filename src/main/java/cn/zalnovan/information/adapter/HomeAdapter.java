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
import cn.zalnovan.information.bean.NewListBean;
import cn.zalnovan.information.ui.InfoDetailActivity;
import cn.zalnovan.information.widget.CenterImageSpan;
import cn.zalnovan.information.widget.RoundImageView;
import cn.zalnovan.information.widget.SampleCoverVideo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows (item_news): title (pin icon when on top), author, time, comment count, and one media
 * area: a video, one image or a three-column grid. A tap opens the news detail (index 1).
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context context;
    private List<NewListBean.DataBean.ListBean> list = new ArrayList<>();

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<NewListBean.DataBean.ListBean> data) {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewListBean.DataBean.ListBean item = list.get(position);
        if (item.getIs_top() == 1) {
            holder.tv_title.setText(set_img(item.getTitle(), R.mipmap.icon_zd));
        } else {
            holder.tv_title.setText(item.getTitle());
        }
        holder.tv_name.setText(item.getMedia_title());
        holder.tv_time.setText(item.getDuration());
        holder.tv_num.setText(item.getComment_num() + "评论");
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(item.getMedia_logo())
                .into(holder.iv_avatar);  //显示图片

        boolean video = !TextUtils.isEmpty(item.getVideo());
        int images = item.getImage().size();
        holder.video.setVisibility(video ? View.VISIBLE : View.GONE);
        holder.iv_thumb.setVisibility(!video && images == 1 ? View.VISIBLE : View.GONE);
        holder.mRv.setVisibility(!video && images > 1 ? View.VISIBLE : View.GONE);
        if (video) {
            // The first image, if any, is the cover.
            if (images > 0)
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                        .load(item.getImage().get(0))
                        .into(holder.imageView);  //显示图片
            holder.gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(holder.imageView)
                    .setUrl(item.getVideo())
                    .setVideoTitle(item.getTitle())
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Muted in the list, with sound in full screen.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            if (!holder.video.isIfCurrentIsFullscreen())
                                GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    })
                    .build(holder.video);
            holder.video.getTitleTextView().setVisibility(View.GONE);
            holder.video.getBackButton().setVisibility(View.GONE);
            holder.video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.video.startWindowFullscreen(context, true, true);
                }
            });
        } else if (images == 1) {
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                    .load(item.getImage().get(0))
                    .into(holder.iv_thumb);  //显示图片
        } else if (images > 1) {
            holder.mRv.setLayoutManager(new GridLayoutManager(context, 3));
            holder.mRv.setAdapter(new CommentImageAdapter(context, item.getImage()));
            holder.mRv.setNestedScrollingEnabled(false);
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoDetailActivity.class);
                intent.putExtra("id", "" + item.getId());
                intent.putExtra("index", 1);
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
        private ImageView imageView;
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
            // The video cover, handed to the player on each bind.
            imageView = new ImageView(context);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }

    /**
     * The title with the pin icon drawn over a five-letter placeholder in front of it.
     */
    private CharSequence set_img(String str, int res_id) {
        Drawable drawable = context.getResources().getDrawable(res_id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString sb = new SpannableString("tidai  " + str);
        ImageSpan imageSpan = new CenterImageSpan(drawable);
        sb.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
