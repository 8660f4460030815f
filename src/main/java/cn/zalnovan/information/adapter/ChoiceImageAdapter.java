/*
 * Holds picked local image paths for a RecyclerView and adds one trailing add cell until max paths
 * are held. addList, deleteList and clearList change the paths, and each one refreshes the whole
 * grid. Binding chooses the cell kind by position: the index equal to the list size is the add
 * cell, and every lower index shows its path through Glide with a close mark. Taps on either kind
 * are passed to the listener given to setOnClickListener.
 */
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
 * Picked images (local paths) followed by an add cell while fewer than max are picked. The count
 * includes the add cell, which callers use to work out how many more may be picked.
 */
public class ChoiceImageAdapter extends RecyclerView.Adapter<ChoiceImageAdapter.ViewHolder> {
    /**
     * Cap on picked paths; the public constructor uses 3, and getItemCount stops adding the add
     * cell once the list reaches it.
     */
    private final int max;
    /**
     * When true, every picked cell shows tv_play; the add cell never does.
     */
    private final boolean video;
    private Context context;
    private List<String> list = new ArrayList<>();
    private OnClickListener listener;

    public ChoiceImageAdapter(Context context) {
        this(context, 3, false);
    }

    /** max items may be picked; video items carry a play mark. */
    ChoiceImageAdapter(Context context, int max, boolean video) {
        this.context = context;
        this.max = max;
        this.video = video;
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

    /**
     * position indexes the picked paths, the same value onCloseClick reports for that cell.
     */
    public void deleteList(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This index exists only when getItemCount added the add cell, which happens only while
        // list.size() is below max.
        if (position == list.size()) {
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.iv_close.setVisibility(View.GONE);
            holder.tv_play.setVisibility(View.GONE);
            // A recycled holder may still show an image from a picked cell, so the add cell clears
            // it.
            holder.iv_image.setImageDrawable(null);
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add cell's position equals the number already picked; with max 3 and one
                    // path picked, position is 1.
                    listener.onAddClick(position);
                }
            });
        } else {
            holder.tv_add.setVisibility(View.GONE);
            holder.iv_close.setVisibility(View.VISIBLE);
            holder.tv_play.setVisibility(video ? View.VISIBLE : View.GONE);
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
        // With max 3: 0 picked gives 1 cell, 2 picked gives 3 cells (two images plus add), and 3
        // picked gives 3 cells with no add cell.
        return list.size() < max ? list.size() + 1 : list.size();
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
