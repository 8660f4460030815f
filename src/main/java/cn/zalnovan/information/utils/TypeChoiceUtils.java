/*
 * Lists the titles of the given categories in a single-choice dialog and hands the tapped category
 * object back to the listener. Cancel closes the dialog with no callback.
 */
package cn.zalnovan.information.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.zalnovan.information.bean.HomeCateBean;

import java.util.List;

/**
 * Picker of the consult categories: a single-choice list dialog that reports the tapped category
 * and closes.
 */
public class TypeChoiceUtils {

    public void initOptionPicker(Context context, final List<HomeCateBean.DataBean> list, final ISeleteDataListener listener) {
        // Titles keep the list's order, so the index the dialog reports maps straight back through
        // list.get(which).
        String[] titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getTitle();
        }
        // The -1 leaves no item checked at first, and an empty list gives a dialog with no items.
        new AlertDialog.Builder(context)
                .setTitle("选择分类")
                .setSingleChoiceItems(titles, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on the first tap, so a choice needs no confirm button.
                        dialog.dismiss();
                        listener.seleteData(list.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface ISeleteDataListener {
        void seleteData(HomeCateBean.DataBean dataBean);
    }
}
