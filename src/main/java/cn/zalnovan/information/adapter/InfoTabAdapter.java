package cn.zalnovan.information.adapter;

import android.content.Context;

/**
 * The consult feed's rows (item_info_two): InformationAdapter's rows, whose taps open the consult
 * detail (index 2).
 */
public class InfoTabAdapter extends InformationAdapter {

    public InfoTabAdapter(Context context) {
        super(context);
    }
}
