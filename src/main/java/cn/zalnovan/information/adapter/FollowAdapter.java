/*
 * Lists followed authors in a RecyclerView, each row showing name, synopsis and an avatar that
 * Glide loads with default_avatar as placeholder and error image. addList appends pages and
 * clearList empties the list, and each refreshes the whole list. Tapping a row starts
 * FollowDetailActivity with the author's id in the "id" extra.
 */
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
import cn.zalnovan.information.bean.FollowBean;
import cn.zalnovan.information.ui.FollowDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Followed authors: avatar, name and synopsis; a tap opens the author's page.
 */
public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {
    private Context context;
    private List<FollowBean.DataBean> list = new ArrayList<>();

    public FollowAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<FollowBean.DataBean> data) {
        // A null or empty page is ignored, so a page that brings nothing causes no refresh.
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bean is final so the click listener below captures this row's item.
        final FollowBean.DataBean bean = list.get(position);
        holder.tv_name.setText(bean.getUser_name());
        holder.tv_synopsis.setText(bean.getSynopsis());
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(bean.getUser_headimg())
                .into(holder.iv_avatar);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FollowDetailActivity.class);
                // Concatenating with "" stores the id as a String extra; id 42 becomes "42".
                intent.putExtra("id", "" + bean.getId());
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
        private CircleImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_synopsis;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_synopsis = itemView.findViewById(R.id.tv_synopsis);
        }
    }
}
