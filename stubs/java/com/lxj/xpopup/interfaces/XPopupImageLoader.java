// Stand-in for XPopup's image loader contract com.lxj.xpopup.interfaces.XPopupImageLoader: the image viewer
// loads its picture through it.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
