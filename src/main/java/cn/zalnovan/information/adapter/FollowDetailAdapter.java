/*
 * Binds an author's items to rows that show title, duration, comment count, and a thumbnail of the
 * first image when there is one. The list is kept as the caller passed it. type is fixed at
 * construction and sent as the "index" extra when a row opens InfoDetailActivity.
 */
package cn.zalnovan.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.bean.AttentionListBean;
import cn.zalnovan.information.ui.InfoDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * An author's items on the author page: title, first image if any, time and comment count. type 1
 * rows are news and open the detail with index 1, type 2 rows are consults (index 2).
 */
public class FollowDetailAdapter extends RecyclerView.Adapter<FollowDetailAdapter.ViewHolder> {
    private Context context;
    private List<AttentionListBean.DataBean> list;
    private int type;

    public FollowDetailAdapter(Context context, List<AttentionListBean.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AttentionListBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_time.setText(bean.getDuration());
        // The count gets the suffix directly, so 5 shows as "5评论".
        holder.tv_num.setText(bean.getComment_num() + "评论");
        // Visibility is set in both branches because a recycled holder may carry the thumbnail
        // state of another item.
        if (bean.getImage().size() > 0) {
            holder.iv_thumb.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                    .load(bean.getImage().get(0))
                    .into(holder.iv_thumb);
        } else {
            holder.iv_thumb.setVisibility(View.GONE);
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoDetailActivity.class);
                // id goes as a String extra and index as the int type.
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("index", type);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_num;
        private ImageView iv_thumb;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
        }
    }
}
