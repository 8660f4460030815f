/*
 * Keeps comment pages for the detail screen; addList appends them and clearList empties them. Each
 * row shows name, time, content and avatar. The replies text opens ReplyListActivity with the
 * comment id and the index given at construction. The reply button opens nothing itself: it passes
 * the row's current position and comment id to the listener from setOnClickListener.
 */
package cn.zalnovan.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.bean.InfoCommentBean;
import cn.zalnovan.information.ui.ReplyListActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows of the detail screen. "回复" reports the comment to the listener; the replies text
 * opens the reply list of that comment, for news (index 1) or consult (index 2).
 */
public class InfoDetailAdapter extends RecyclerView.Adapter<InfoDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Passed unchanged to ReplyListActivity as the "index" extra.
     */
    private int index;
    private List<InfoCommentBean.DataBean> list = new ArrayList<>();
    private OnClickListener listener;

    public InfoDetailAdapter(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    public void addList(List<InfoCommentBean.DataBean> data) {
        // A null or empty page is ignored, so nothing is refreshed for it.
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InfoCommentBean.DataBean bean = list.get(position);
        holder.tv_name.setText(bean.getUser_name());
        holder.tv_time.setText(bean.getCreate_time());
        holder.tv_content.setText(bean.getContent());
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(bean.getUser_headimg())
                .into(holder.iv_avatar);
        // The replies text only shows when the comment has replies.
        if (bean.getReply_num() > 0) {
            holder.tv_reply_num.setVisibility(View.VISIBLE);
            // A comment with 3 replies shows "共3条回复 >".
            holder.tv_reply_num.setText("共" + bean.getReply_num() + "条回复 >");
        } else {
            // The replies text is hidden again for recycled holders of comments without replies.
            holder.tv_reply_num.setVisibility(View.GONE);
        }
        // The listener is set even when the text is gone, but a gone view cannot be tapped.
        holder.tv_reply_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReplyListActivity.class);
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("index", index);
                context.startActivity(intent);
            }
        });
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so it reflects where the row is then; it
                // is -1 (NO_POSITION) if the row is being removed.
                listener.onReply(holder.getAdapterPosition(), "" + bean.getId());
            }
        });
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
        private TextView tv_reply;
        private TextView tv_reply_num;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_reply_num = itemView.findViewById(R.id.tv_reply_num);
        }
    }

    public interface OnClickListener {
        void onReply(int position, String comment_id);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
