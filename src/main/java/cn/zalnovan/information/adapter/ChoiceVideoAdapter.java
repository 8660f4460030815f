package cn.zalnovan.information.adapter;

import android.content.Context;

/**
 * The picked video (its local path or uri, shown by its first frame with a play mark) followed by
 * an add cell while none is picked. The count includes the add cell, as in ChoiceImageAdapter.
 */
public class ChoiceVideoAdapter extends ChoiceImageAdapter {

    public ChoiceVideoAdapter(Context context) {
        super(context, 1, true);
    }

    public interface OnClickListener extends ChoiceImageAdapter.OnClickListener {
    }
}
