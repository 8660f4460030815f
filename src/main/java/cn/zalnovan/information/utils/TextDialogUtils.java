/*
 * Shows a confirmation dialog built with BaseDialog, with the given text in text_dialog_layout and
 * centred on screen. Both buttons dismiss it, and only the sure button then calls the listener.
 */
package cn.zalnovan.information.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseDialog;

/**
 * 文字确认弹窗：取消关闭弹窗，确定关闭弹窗后回调 sureClick
 */
public class TextDialogUtils {
    private Context context;

    public TextDialogUtils(Context context) {
        this.context = context;
    }

    public void showDialog(String text, final OnSureClickListener listener) {
        // The dialog is 200 px narrower than the screen, e.g. 880 px on a 1080 px wide screen, and
        // a new dialog is built on each call.
        new BaseDialog.Builder(context)
                .setContentView(R.layout.text_dialog_layout)
                .setWidth(ScreenUtils.getScreenWidth(context) - 200)
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.CENTER)
                .setText(R.id.text, text)
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The dialog is dismissed before the callback runs, so the callback sees
                        // it already closed. The listener is called without a null check, so it
                        // must be non-null.
                        dialog.dismiss();
                        listener.sureClick();
                    }
                })
                .create()
                .show();
    }

    public interface OnSureClickListener {
        void sureClick();
    }
}
