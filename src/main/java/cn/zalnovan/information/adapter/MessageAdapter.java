/*
 * Holds the member's message pages and binds title, content and duration to each row. addList
 * appends a page, skipping null or empty ones, and clearList drops all messages; each refreshes
 * the whole list.
 */
package cn.zalnovan.information.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's messages: title, the content as plain text, and the time.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context context;
    private List<MessageBean.DataBean> list = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<MessageBean.DataBean> data) {
        // A null or empty page leaves the list and the display untouched.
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Title and duration are shown as given. The content is turned into a plain String and
        // trimmed, so leading and trailing whitespace, such as paragraph line breaks, is dropped.
        MessageBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // The content is HTML; the row shows its text only.
        holder.tv_content.setText(Html.fromHtml(bean.getContent()).toString().trim());
        holder.tv_time.setText(bean.getDuration());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_content;
        private TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
