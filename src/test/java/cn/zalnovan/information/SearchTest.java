/*
 * Drives the search screen with Robolectric, starting from either the 首页 or the 资讯 tab. open
 * builds MainActivity, clicks the chosen tab fragment's search box, and builds SearchActivity from
 * the intent MainActivity started. It stores that activity in the search field, which type, list
 * and visibility then read, so each test must call open before any of them. type fills the query
 * field, clicks the search button and idles the main looper before the test asserts on toasts,
 * lists and visibility. The news test covers empty queries, results, history, paging and deleting
 * history; the consult test covers a recommendation chip and an empty result.
 */
package cn.zalnovan.information;

import static cn.zalnovan.information.FeedsTest.pull;
import static cn.zalnovan.information.FeedsTest.row;
import static cn.zalnovan.information.FeedsTest.tab;
import static cn.zalnovan.information.FeedsTest.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.fragment.HomeFragment;
import cn.zalnovan.information.fragment.InfoFragment;
import cn.zalnovan.information.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Searching news (from 首页) and consults (from 资讯). */
public class SearchTest extends AppTestBase {
    /**
     * Set by open and null before it, so every other helper depends on open having run.
     */
    private SearchActivity search;

    /** Opens search from the 首页 or the 资讯 tab, as a tap on its search box does. */
    private void open(boolean consults) {
        // setup() takes MainActivity through create, start and resume, so its tab views exist
        // before anything is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the consult path clicks a tab (tv_info); the news path uses the tab MainActivity is
        // on after setup.
        if (consults) main.findViewById(R.id.tv_info).performClick();
        Class<? extends Fragment> type = consults ? InfoFragment.class : HomeFragment.class;
        // The search box lives in the tab fragment's view, so the click has to wait until the
        // fragment is attached and has created its view.
        waitFor(() -> tab(main, type) != null && tab(main, type).getView() != null);
        view(tab(main, type), R.id.ll_search).performClick();
        // The click only records an Intent on the shadow; getNextStartedActivity takes that
        // intent, so whatever the tab put in it reaches SearchActivity.
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the list only once its adapter holds exactly count rows; a list that settles on
     * another count never meets the condition.
     */
    private RecyclerView list(int id, int count) {
        RecyclerView rv = search.findViewById(id);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private void type(String word) {
        ((EditText) search.findViewById(R.id.et_content)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        // Idling runs what the click posted, such as toasts and list updates, so the following
        // asserts see the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return search.findViewById(id).getVisibility();
    }

    @Test
    public void newsSearchByTypedWordKeepsHistoryPagesAndDeletesIt() {
        loginDemo();
        open(false);
        // A search with nothing typed only raises the 请输入关键词 toast.
        type("");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        type("");  // 取消

        type("人工智能");
        // 人工智能 must give four results in recyclerView2 and one history row in recyclerView.
        list(R.id.recyclerView2, 4);
        assertEquals(View.VISIBLE, visibility(R.id.refreshLayout));
        RecyclerView history = list(R.id.recyclerView, 1);
        type("");  // 取消: history and recommendations again
        assertEquals(View.VISIBLE, visibility(R.id.ll_history));
        assertEquals("人工智能", ((TextView) row(history, 0).findViewById(R.id.text)).getText().toString());

        // every seeded news has a full stop: two pages
        type("。");
        // list waits for a first page of 10 rows; pull gets the refresh layout, that list and 20
        // as the row count expected after the next page loads.
        pull(search.findViewById(R.id.refreshLayout), true, list(R.id.recyclerView2, 10), 20);

        type("");
        // Clearing the query first brings the history block back, so iv_delete can be clicked;
        // deleting hides ll_history and toasts 删除成功.
        search.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> visibility(R.id.ll_history) == View.GONE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consultSearchByRecommendationChipAndEmptyResult() {
        open(true);
        // recyclerView1 holds the recommendation chips: three are expected, and the second one, at
        // index 1, is 咖啡.
        RecyclerView chips = list(R.id.recyclerView1, 3);
        waitFor(() -> visibility(R.id.ll_recommend) == View.VISIBLE);
        TextView coffee = row(chips, 1).findViewById(R.id.text);
        assertEquals("咖啡", coffee.getText().toString());
        coffee.performClick();
        list(R.id.recyclerView2, 2);
        // Once results show, the recommendation block is hidden.
        assertEquals(View.GONE, visibility(R.id.ll_recommend));

        type("");  // 取消
        // 火星 matches nothing, so ll_empty shows in place of the refresh layout.
        type("火星");
        waitFor(() -> visibility(R.id.ll_empty) == View.VISIBLE);
        assertEquals(View.GONE, visibility(R.id.refreshLayout));
    }
}
