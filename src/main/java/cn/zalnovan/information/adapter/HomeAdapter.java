package cn.zalnovan.information.adapter;

import android.content.Context;

/**
 * The news feed's rows (item_news): NewsAdapter's rows for the feed's items, whose taps open the
 * news detail.
 */
public class HomeAdapter extends NewsAdapter {

    public HomeAdapter(Context context) {
        super(context);
    }
}
