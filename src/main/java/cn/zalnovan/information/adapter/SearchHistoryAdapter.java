/*
 * Shows search history names as text chips and passes a tapped name to the listener set with
 * setOnClickListener. setList replaces the held list with the caller's list, without copying it,
 * and refreshes the whole list.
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
import cn.zalnovan.information.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips of the search history; a tap reports the keyword to the listener.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    private Context context;
    private List<SearchHistoryBean.DataBean> list = new ArrayList<>();
    private OnClickListener listener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list becomes the adapter's list, so later changes to it show on the next layout
     * or refresh.
     */
    public void setList(List<SearchHistoryBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(list.get(position).getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is looked up again at tap time using the position this holder was bound
                // with.
                listener.onClick(list.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public interface OnClickListener {
        void onClick(String name);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
