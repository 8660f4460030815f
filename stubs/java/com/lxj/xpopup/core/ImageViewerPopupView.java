// Stand-in for the image viewer com.lxj.xpopup.core.ImageViewerPopupView: a full-screen dialog with one picture
// loaded through the XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    private final ImageView imageView;
    private final Object url;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, ImageView srcView, Object url, XPopupImageLoader imageLoader) {
        super(context);
        this.url = url;
        this.imageLoader = imageLoader;
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The thumbnail's picture shows until the loader has the full one.
        Drawable thumb = srcView == null ? null : srcView.getDrawable();
        if (thumb != null && thumb.getConstantState() != null) {
            imageView.setImageDrawable(thumb.getConstantState().newDrawable());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onCreate() {
        // Position is always 0 because this popup holds one picture. The library's viewer pages
        // through a list of images and passes each page's index.
        imageLoader.loadImage(0, url, imageView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    int getDialogTheme() {
        return android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    }

    @Override
    void applyWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
