package cn.zalnovan.information.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.zalnovan.information.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * One banner page (item_banner): the image at the page's URL.
 */
public class ImageHolderView extends Holder<String> {
    private Context context;
    // No initializer: initView assigns it from the super constructor.
    private ImageView imageView;

    public ImageHolderView(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(String url) {
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                .load(url)
                .into(imageView);  //显示图片
    }
}
