/*
 * Tests FollowDetailActivity, an author's page opened by an id extra, and FollowActivity, the
 * member's list of followed authors, under Robolectric. author() builds the page and waits for the
 * name, and consultTab() finds the FollowInfoFragment whose root view is the consult list. A
 * follow or unfollow is confirmed by building a new activity afterwards, which loads from the
 * server again. Most tests log in first; authorTabsKeepTheirIdWhenRecreated does not.
 */
package cn.zalnovan.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.fragment.FollowInfoFragment;
import cn.zalnovan.information.ui.FollowActivity;
import cn.zalnovan.information.ui.FollowDetailActivity;
import cn.zalnovan.information.ui.InfoDetailActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The author page and the followed authors. */
public class FollowTest extends AppTestBase {

    @Test
    public void authorPageShowsTabsAndFollows() {
        loginDemo();
        FollowDetailActivity a = author("3");
        // Author 3 shows the ll_media header.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_media).getVisibility());
        SlidingTabLayout tabs = a.findViewById(R.id.slidingTabLayout);
        assertEquals("资讯", tabs.getTitleView(1).getText().toString());
        RecyclerView consults = consultTab(a);
        // Tab 1 of author 3 lists that author's 2 consults.
        waitFor(() -> consults.getAdapter() != null && consults.getAdapter().getItemCount() == 2);
        // ll_item is the tappable part of the row.
        row(consults, 0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Index 2 makes the detail load as a consult; the default of 1 matches how news is read
        // when the extra is absent.
        assertEquals(2, detail.getIntExtra("index", 1));
        assertEquals("+ 关注", text(a, R.id.tv_follow));
        a.findViewById(R.id.tv_follow).performClick();
        // The label changes only after the follow has been answered, so it is polled.
        waitFor(() -> "已关注".equals(text(a, R.id.tv_follow)));
        FollowDetailActivity again = author("3");
        assertEquals("已关注", text(again, R.id.tv_follow));
        // The fresh page shows the follow and one fan.
        assertEquals("1", text(again, R.id.tv_fans));
    }

    @Test
    public void userAuthorPageListsConsultsAndShowsFansCount() {
        loginDemo();
        FollowDetailActivity a = author("4");
        // Author 4 shows the ll_user header instead of ll_media, and its consults sit in the
        // activity's own recyclerView.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_user).getVisibility());
        waitFor(() -> rows(a.findViewById(R.id.recyclerView)) == 7);
        // followed by the other seed member, while the demo member's own follow flag is 0
        assertEquals("1", text(a, R.id.tv_fans));
    }

    @Test
    public void followedListOpensAuthorPageAndEmptiesAfterUnfollow() {
        loginDemo();
        FollowActivity list = Robolectric.buildActivity(FollowActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // At the start the demo member follows exactly one author.
        waitFor(() -> rows(rv) == 1);
        View row = row(rv, 0);
        assertEquals("科技前沿", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The row passes that author's id as the id extra.
        assertEquals("1", intent.getStringExtra("id"));
        // Building from the captured intent opens the author page just as the row tap would.
        FollowDetailActivity a = Robolectric.buildActivity(FollowDetailActivity.class, intent).setup().get();
        waitFor(() -> "已关注".equals(text(a, R.id.tv_follow)));
        a.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "+ 关注".equals(text(a, R.id.tv_follow)));
        // A new list loads from the server again; with no follows left it shows the empty view and
        // its message.
        FollowActivity empty = Robolectric.buildActivity(FollowActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无关注", text(empty, R.id.tv_empty));
    }

    @Test
    public void authorTabsKeepTheirIdWhenRecreated() {
        // No login here; the consult tab must still load after the rebuild.
        ActivityController<FollowDetailActivity> c = Robolectric.buildActivity(FollowDetailActivity.class, intent("3")).setup();
        // recreate restores FollowInfoFragment from saved state, and it must still know author 3
        // to load the 2 consults.
        c.recreate();
        RecyclerView consults = consultTab(c.get());
        waitFor(() -> consults.getAdapter() != null && consults.getAdapter().getItemCount() == 2);
    }

    @Test
    public void followTapDoesNothingWithoutTheAuthorDetails() {
        loginDemo();
        // No author has id 999, so the page reports it with a toast and loads no details.
        FollowDetailActivity a = Robolectric.buildActivity(FollowDetailActivity.class, intent("999")).setup().get();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Even with a member logged in, a follow tap without details must start nothing.
        a.findViewById(R.id.tv_follow).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static Intent intent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), FollowDetailActivity.class).putExtra("id", id);
    }

    private FollowDetailActivity author(String id) {
        FollowDetailActivity a = Robolectric.buildActivity(FollowDetailActivity.class, intent(id)).setup().get();
        waitFor(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    private static RecyclerView consultTab(FollowDetailActivity a) {
        // Casts the fragment's root view, so FollowInfoFragment's view must be the RecyclerView
        // itself. It fails with AssertionError when the tab is not attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowInfoFragment) {
                return (RecyclerView) f.getView();
            }
        }
        throw new AssertionError("no consult tab");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView rv) {
        // Gives 0 before an adapter is attached.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int position) {
        // Idles 50 ms so layout can create the holder; a position not laid out returns null and
        // itemView then fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
