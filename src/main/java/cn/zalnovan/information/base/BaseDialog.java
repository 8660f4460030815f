/*
 * Builds a borderless dialog from a layout, collecting settings in Builder and applying them all
 * in create(). Builder stores the content view, width, animation style, gravity, cancelable flag
 * and click listeners keyed by view id. create() then makes the dialog, sets its content, wraps
 * each stored listener so it also receives the dialog, and writes the window attributes.
 * setContentView must come before setText and create, because both reach into the stored view.
 */
package cn.zalnovan.information.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 通用弹窗，通过Builder设置布局、宽度、动画、位置、文字和点击事件
 */
public class BaseDialog extends Dialog {

    /**
     * The title feature is dropped here, before create() calls setContentView, because window
     * features must be requested before content is set.
     */
    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        /**
         * Width in pixels; left alone, the dialog wraps its content, and create() always sets the
         * height to wrap-content.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        /**
         * Keyed by view id, so a second listener for the same id replaces the first.
         */
        private SparseArray<OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            // Inflated with no parent, so the root view's layout_ attributes are not applied; the
            // width comes from setWidth instead.
            this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * 弹窗宽度（像素）
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 设置布局中某个TextView的文字，需在setContentView之后调用
         */
        public Builder setText(int viewId, CharSequence text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder setOnClickListener(int viewId, OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Every id given to setOnClickListener must exist in the content view, or findViewById
         * returns null and the listener loop below fails.
         */
        public BaseDialog create() {
            final BaseDialog dialog = new BaseDialog(context);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            for (int i = 0; i < listeners.size(); i++) {
                final OnClickListener listener = listeners.valueAt(i);
                contentView.findViewById(listeners.keyAt(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final dialog is captured so the listener can dismiss or query the
                        // dialog it belongs to.
                        listener.onClick(dialog, v);
                    }
                });
            }
            Window window = dialog.getWindow();
            // A transparent window background lets only the layout's own drawing show, not the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setWindowAnimations(animStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            return dialog;
        }
    }
}
