/*
 * Tests MainActivity's tabs under Robolectric: the home tab's news pages per category, the info
 * tab's consult pages, and the switch to 我的. The static helpers find a tab fragment by class,
 * reach the ViewPager page at an index through the tag FragmentPagerAdapter gives it, wait for
 * exact row counts, and pull a SmartRefreshLayout for the next page or a refresh. MyTest and
 * PublishTest import these helpers statically. Every test here starts from a fresh MainActivity
 * built in start().
 */
package cn.zalnovan.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zalnovan.information.fragment.HomeFragment;
import cn.zalnovan.information.fragment.InfoFragment;
import cn.zalnovan.information.fragment.MyFragment;
import cn.zalnovan.information.ui.InfoDetailActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** MainActivity's tabs, the news feed per category and the consult feed. */
public class FeedsTest extends AppTestBase {
    /**
     * Rebuilt before every test, so no test sees the tab or page state another test left behind.
     */
    private MainActivity main;

    /**
     * Returns the first attached fragment of that type, or null while the tab has not been added
     * yet. PublishTest.my waits on that null.
     */
    static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    static <T extends View> T view(Fragment f, int id) {
        // getView is null until the fragment's view exists, so callers use this only on a tab or
        // page that is already showing.
        return f.getView().findViewById(id);
    }

    /** The page the tab's pager holds at i (one the system restored, too), made current. */
    static Fragment page(Fragment tab, int i) {
        ViewPager pager = view(tab, R.id.viewpager);
        // The pager may still lack an adapter when the tab first shows, so setCurrentItem waits
        // for it.
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(i);
        // This is the tag FragmentPagerAdapter gives its pages, for example
        // android:switcher:<pager id>:2. Looking pages up by tag also finds those restored after a
        // recreate, which the adapter attaches again instead of creating new ones.
        String tag = "android:switcher:" + R.id.viewpager + ":" + i;
        // A restored page can be found before its view exists, so both must be present.
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag(tag) != null
                && tab.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return tab.getChildFragmentManager().findFragmentByTag(tag);
    }

    static RecyclerView list(Fragment page, int count) {
        RecyclerView rv = view(page, R.id.recyclerView);
        // The count must match exactly; a page that loads too many rows is not accepted either.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // Scrolling first makes the row's holder exist, and the 100 ms idle lets layout run.
        rv.scrollToPosition(position);
        idle(1);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void idle(int times) {
        // Each pass moves the main looper 100 ms; for example, idle(3) moves it 300 ms.
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main looper's clock run on (for the refresh animations) and returns the rows. */
    private static int rowsAfterIdle(RecyclerView rv) {
        idle(1);
        return rv.getAdapter().getItemCount();
    }

    /** Pulls up for the next page (or down to refresh) until the list holds count rows. */
    static void pull(SmartRefreshLayout refresh, boolean more, RecyclerView rv, int count) {
        // Waits up to 50 × 100 ms for a refresh or load already underway to end, because a new
        // pull started while the layout is not in state None may not take effect.
        for (int i = 0; i < 50 && refresh.getState() != RefreshState.None; i++) idle(1);
        if (more) refresh.autoLoadMore();
        else refresh.autoRefresh();
        // Each check moves the clock forward so the refresh animation and the load finish.
        waitFor(() -> rowsAfterIdle(rv) == count);
    }

    static void pull(Fragment page, boolean more, int count) {
        pull(view(page, R.id.refreshLayout), more, view(page, R.id.recyclerView), count);
    }

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Joins the titles with single spaces and trims the last one, for example "A B C".
     */
    private static String titles(SlidingTabLayout tabs, int count) {
        waitFor(() -> tabs.getTabCount() == count);
        String titles = "";
        for (int i = 0; i < count; i++) titles += tabs.getTitleView(i).getText() + " ";
        return titles.trim();
    }

    private void opens(RecyclerView rv, String id, int index) {
        // Row 0 of whichever list is passed, so callers make sure the wanted item is on top.
        row(rv, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        // read as InfoDetailActivity reads it: no extra means news
        assertEquals(index, intent.getIntExtra("index", 1));
    }

    @Test
    public void startShowsThreeTabsAndTheNewsCategories() {
        Fragment home = tab(main, HomeFragment.class);
        assertEquals("热点 科技 财经 教育", titles(view(home, R.id.slidingTabLayout), 4));
        list(page(home, 0), 10);

        main.findViewById(R.id.tv_my).performClick();
        idle(1);
        // The home tab is hidden rather than removed when 我的 is shown.
        assertTrue(home.isHidden() && tab(main, MyFragment.class).isVisible());
        assertEquals("登录/注册", ((TextView) view(tab(main, MyFragment.class), R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void newsFeedShowsMediaRowsPagesAndOpensTheDetail() {
        Fragment home = tab(main, HomeFragment.class);
        Fragment first = page(home, 0);
        RecyclerView rv = list(first, 10);
        // news 1 (on top) has one image, news 2 three, news 3 a video
        int[] media = {R.id.iv_thumb, R.id.recyclerView, R.id.video_item_player};
        for (int i = 0; i < 3; i++) assertEquals(View.VISIBLE, row(rv, i).findViewById(media[i]).getVisibility());
        // Load-more brings the first category from 10 rows to 13, and a refresh returns it to page
        // one with 10.
        pull(first, true, 13);
        pull(first, false, 10);
        opens(rv, "1", 1);

        // back on a tab after load-more: page 1 again, not page 2 appended twice
        pull(first, true, 13);
        // Moving to another page and back must reload page one of the category, giving 10 rows
        // again.
        page(home, 1);
        page(home, 0);
        waitFor(() -> rowsAfterIdle(rv) == 10);

        Fragment empty = page(home, 3);  // 教育 has no news
        waitFor(() -> view(empty, R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无新闻信息", ((TextView) view(empty, R.id.tv_empty)).getText().toString());
    }

    @Test
    public void consultFeedShowsTabsBannerAndListAndOpensTheDetail() {
        main.findViewById(R.id.tv_info).performClick();
        idle(1);
        Fragment info = tab(main, InfoFragment.class);
        assertEquals("关注 推荐 生活 旅游 美食", titles(view(info, R.id.slidingTabLayout), 5));

        // Page 1 of the info tab holds 5 consults; page 0 is not checked.
        list(page(info, 1), 5);
        Fragment life = page(info, 2);
        RecyclerView rv = list(life, 10);
        // The banner turns only once it has pages to cycle through, which shows its data arrived.
        waitFor(((ConvenientBanner) view(life, R.id.convenientBanner))::isTurning);
        pull(life, true, 13);
        // Consult rows open the detail with index 2 and the consult's id.
        opens(rv, "101", 2);
    }

    @Test
    public void pagesKeepTheirCategoryWhenTheSystemRecreatesThem() {
        // Uses its own controller so the activity can be recreated below.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        list(page(tab(c.get(), HomeFragment.class), 1), 4); // 科技 has 4 news
        c.get().findViewById(R.id.tv_info).performClick();
        idle(1);
        list(page(tab(c.get(), InfoFragment.class), 4), 2); // 美食 has 2 consults
        // recreate rebuilds the activity and its fragments from saved state. The pages at index 1
        // and 4 must still load 科技 and 美食 (4 and 2 rows), not some other category.
        c.recreate();
        list(page(tab(c.get(), HomeFragment.class), 1), 4);
        list(page(tab(c.get(), InfoFragment.class), 4), 2);
    }
}
