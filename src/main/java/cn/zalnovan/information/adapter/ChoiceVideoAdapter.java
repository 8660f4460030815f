package cn.zalnovan.information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked video (its local path or uri, shown by its first frame) followed by an add cell while
 * none is picked. The count includes the add cell, as in ChoiceImageAdapter.
 */
public class ChoiceVideoAdapter extends RecyclerView.Adapter<ChoiceVideoAdapter.ViewHolder> {
    private static final int MAX = 1;
    private Context context;
    private List<String> list = new ArrayList<>();
    private OnClickListener listener;

    public ChoiceVideoAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void addList(List<String> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void deleteList(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == list.size()) {
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.iv_close.setVisibility(View.GONE);
            holder.tv_play.setVisibility(View.GONE);
            holder.iv_image.setImageDrawable(null);
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddClick(position);
                }
            });
        } else {
            holder.tv_add.setVisibility(View.GONE);
            holder.iv_close.setVisibility(View.VISIBLE);
            holder.tv_play.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position)).centerCrop().into(holder.iv_image);
            holder.iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCloseClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_add;
        private TextView iv_close;
        private TextView tv_play;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_add = itemView.findViewById(R.id.tv_add);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_play = itemView.findViewById(R.id.tv_play);
        }
    }

    public interface OnClickListener {
        void onAddClick(int position);

        void onCloseClick(int position);
    }
}
