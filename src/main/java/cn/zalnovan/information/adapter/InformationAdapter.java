/*
 * Feeds a RecyclerView with news records held in an internal list, which callers grow with addList
 * and empty with clearList; each change is followed by a full refresh. Every row is inflated from
 * item_info_two and bound in one of two layouts: an image layout when the record has at least one
 * image, otherwise a text layout showing the title. Fields common to both layouts, the media
 * avatar and a click handler that opens InfoDetailActivity are bound in either case.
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
import cn.zalnovan.information.bean.RecordBean;
import cn.zalnovan.information.ui.InfoDetailActivity;
import cn.zalnovan.information.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.ViewHolder>{
    private Context context;
    /**
     * Owned by the adapter: addList copies elements into it, so later changes to the caller's list
     * do not alter the rows.
     */
    private List<RecordBean.DataBean> list = new ArrayList<>();

    public InformationAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<? extends RecordBean.DataBean> data) {
        // Null or empty input is ignored, which also skips a needless full refresh.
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
    public InformationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InformationAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InformationAdapter.ViewHolder holder, int position) {
        // The image count picks the layout. With one or more images only the first is loaded into
        // the banner, and the title view is left as it was. With none, the image layout is hidden
        // and the title is shown.
        if (list.get(position).getImage().size() > 0) {
            holder.ll_text.setVisibility(View.GONE);
            holder.ll_img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                    .load(list.get(position).getImage().get(0))
                    .into(holder.iv_banner);  //显示图片
        } else {
            holder.ll_text.setVisibility(View.VISIBLE);
            holder.ll_img.setVisibility(View.GONE);
            holder.tv_title.setText(list.get(position).getTitle());
        }
        // Content is set on both content views whatever layout is visible, so a recycled row that
        // switches layout never keeps stale content.
        holder.tv_content.setText(list.get(position).getContent());
        holder.tv_content1.setText(list.get(position).getContent());
        holder.tv_auth.setText(list.get(position).getMedia_title());
        holder.tv_time.setText(list.get(position).getDuration());
        // The comment count is joined to the Chinese suffix, so a count of 5 shows as "5评论".
        holder.tv_num.setText(list.get(position).getComment_num() + "评论");
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(list.get(position).getMedia_logo())
                .into(holder.iv_avatar);  //显示图片


        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a String by concatenating it with an empty string, and
                // index is fixed at 2; NewsAdapter opens the same screen without an index extra.
                Intent intent = new Intent(context, InfoDetailActivity.class);
                intent.putExtra("id", "" + list.get(position).getId());
                intent.putExtra("index", 2);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once at creation, so binding only sets values.
     */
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
