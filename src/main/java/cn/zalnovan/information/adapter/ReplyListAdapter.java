/*
 * Lists the replies to one comment. addList appends pages, skipping null or empty ones, and
 * clearList empties the list. Each bind reads the item at the bound position and fills name,
 * create time, content and an avatar loaded by Glide with default_avatar as placeholder and error
 * image. Rows have no tap handling.
 */
package cn.zalnovan.information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.bean.ReplyListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply rows of one comment: avatar, name, time and text.
 */
public class ReplyListAdapter extends RecyclerView.Adapter<ReplyListAdapter.ViewHolder> {
    private Context context;
    private List<ReplyListBean.DataBean> list = new ArrayList<>();

    public ReplyListAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<ReplyListBean.DataBean> data) {
        // Only a non-empty page is appended and refreshed, so an empty last page leaves the shown
        // replies as they are.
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getUser_name());
        holder.tv_time.setText(list.get(position).getCreate_time());
        holder.tv_content.setText(list.get(position).getContent());
        // A missing or failing avatar URL shows default_avatar instead.
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(list.get(position).getUser_headimg())
                .into(holder.iv_avatar);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
