/*
 * Shows recommended search titles from a list that setList replaces wholesale, and passes a tapped
 * title to the OnClickListener registered through setOnClickListener.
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
import cn.zalnovan.information.bean.SearchRecommendBean;

import java.util.ArrayList;
import java.util.List;

public class SearchRecommendAdapter extends RecyclerView.Adapter<SearchRecommendAdapter.ViewHolder> {
    private Context context;
    private List<SearchRecommendBean.DataBean> list = new ArrayList<>();
    private OnClickListener listener;

    public SearchRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SearchRecommendBean.DataBean> list) {
        // The given list is kept by reference rather than copied, and every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A divider view is shown on even positions only, e.g. 0, 2 and 4 show it while 1 and 3
        // hide it; both branches set it because rows are recycled.
        if (position % 2 == 0) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        holder.text.setText(list.get(position).getTitle());

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title string is passed out; setOnClickListener must have been called
                // before any tap, since the field is used directly.
                listener.onClick(list.get(position).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Callback for a tapped recommendation, which receives its title.
     */
    public interface OnClickListener {
        void onClick(String title);
    };

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
