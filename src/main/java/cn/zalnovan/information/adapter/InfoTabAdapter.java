package cn.zalnovan.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.bean.ConsultListBean;
import cn.zalnovan.information.ui.InfoDetailActivity;
import cn.zalnovan.information.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Consult rows: the image layout (content and first image) when the item has images, else the
 * text layout (title and content); author, time and comment count in both. A tap opens the
 * consult detail (index 2).
 */
public class InfoTabAdapter extends RecyclerView.Adapter<InfoTabAdapter.ViewHolder> {
    private Context context;
    private List<ConsultListBean.DataBean> list = new ArrayList<>();

    public InfoTabAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<ConsultListBean.DataBean> data) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConsultListBean.DataBean item = list.get(position);
        if (item.getImage().size() > 0) {
            holder.ll_text.setVisibility(View.GONE);
            holder.ll_img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                    .load(item.getImage().get(0))
                    .into(holder.iv_banner);  //显示图片
        } else {
            holder.ll_text.setVisibility(View.VISIBLE);
            holder.ll_img.setVisibility(View.GONE);
            holder.tv_title.setText(item.getTitle());
        }
        holder.tv_content.setText(item.getContent());
        holder.tv_content1.setText(item.getContent());
        holder.tv_auth.setText(item.getMedia_title());
        holder.tv_time.setText(item.getDuration());
        holder.tv_num.setText(item.getComment_num() + "评论");
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(item.getMedia_logo())
                .into(holder.iv_avatar);  //显示图片

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoDetailActivity.class);
                intent.putExtra("id", "" + item.getId());
                intent.putExtra("index", 2);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_text;
        private LinearLayout ll_img;
        private LinearLayout ll_item;
        private TextView tv_title;
        private TextView tv_content;
        private TextView tv_content1;
        private TextView tv_auth;
        private TextView tv_time;
        private TextView tv_num;
        private RoundImageView iv_banner;
        private CircleImageView iv_avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_text = itemView.findViewById(R.id.ll_text);
            ll_img = itemView.findViewById(R.id.ll_img);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_content1 = itemView.findViewById(R.id.tv_content1);
            tv_auth = itemView.findViewById(R.id.tv_auth);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_banner = itemView.findViewById(R.id.iv_banner);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
