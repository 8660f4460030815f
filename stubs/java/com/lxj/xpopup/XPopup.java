// Stand-in for the popup library entry com.lxj.xpopup.XPopup: its Builder hands options to a custom popup
// or makes the image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean autoOpenSoftInput;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * Only the soft-keyboard option reaches the popup here; the library's Builder hands its
         * whole set of popup options to the view.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setAutoOpenSoftInput(autoOpenSoftInput);
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context, srcView, url, imageLoader);
            popupView.setAutoOpenSoftInput(autoOpenSoftInput);
            return popupView;
        }
    }
}
