/*
 * Drives InfoDetailActivity under Robolectric for a news item (index 1) and a consult (index 2).
 * Each test opens the detail by intent, waits until the title and first comment page have loaded,
 * then taps actions and checks texts, toasts, list row counts and the next started activity.
 * Changes that reach the server, such as liking, collecting and following, are checked by opening
 * a second activity, which loads the detail again. The helpers at the bottom share no state and
 * read views straight from the activity they are given.
 */
package cn.zalnovan.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.ui.InfoDetailActivity;
import cn.zalnovan.information.ui.LoginActivity;
import cn.zalnovan.information.ui.ReplyListActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail of a news item or a consult, comments, replies, actions. */
public class DetailTest extends AppTestBase {

    @Test
    public void newsAndConsultShowContentCommentsAndReplies() {
        Activity news = open("1", 1).get();
        assertEquals("科技前沿", text(news, R.id.tv_name));
        assertEquals("(12)", text(news, R.id.tv_comment_num));
        // The header counts 12 comments but the first page holds only 10 rows; the other two
        // arrive on load-more, as resumeDoesNotRepeatCommentPages shows.
        assertEquals(10, rows(news));
        Activity consult = open("101", 2).get();
        // rv_img is the consult's own picture list, separate from the comment list that
        // rows(consult) reads; one row means one picture.
        assertEquals(1, rows(consult, R.id.rv_img));
        assertEquals(2, rows(consult));
        row(consult, 1).findViewById(R.id.tv_reply_num).performClick(); // comment 15 has a reply
        // The click only queues an intent in the shadow activity. Building ReplyListActivity from
        // that intent is what opens the reply list, so a wrong extra shows up here as a wrong row
        // count.
        Activity list = Robolectric.buildActivity(ReplyListActivity.class, shadowOf(consult).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void likeCollectFollowShareComeBackOnReload() {
        // The demo member already follows the author of news 1, so the button starts out showing
        // the followed label.
        loginDemo();
        InfoDetailActivity a = open("1", 1).get();
        assertEquals("已关注", text(a, R.id.tv_follow));
        click(a, R.id.iv_share);
        // ll_hy in the share dialog performs the share whose effect the reload below reads as the
        // forward count of 7.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_hy).performClick();
        click(a, R.id.iv_zan);
        toast("点赞成功");
        click(a, R.id.iv_collect);
        toast("收藏成功");
        // Tapping follow on an author who is already followed unfollows them; the label changes
        // only after the answer has been handled, so it is polled.
        click(a, R.id.tv_follow);
        waitFor(() -> "关注".equals(text(a, R.id.tv_follow)));
        // A fresh activity loads the detail from the server again, so its counts and flags show
        // what the taps on a actually stored.
        InfoDetailActivity b = open("1", 1).get();
        assertEquals("26赞", text(b, R.id.tv_zan_num));
        assertEquals("7转发", text(b, R.id.tv_zf_num));
        assertEquals("关注", text(b, R.id.tv_follow));
        // The second taps reverse the like and the collect, each confirmed by its own toast.
        click(b, R.id.iv_zan);
        toast("取消点赞");
        click(b, R.id.iv_collect);
        toast("取消收藏");
    }

    @Test
    public void commentAndReplyAppearAfterSending() {
        loginDemo();
        InfoDetailActivity a = open("2", 1).get();
        click(a, R.id.ll_comment);
        // An empty comment is refused with a toast while the popup stays open. Because send reads
        // the latest dialog, the next call types into the same popup.
        Dialog popup = send("");
        toast("请输入评论内容");
        send("写得真好");
        // News 2 starts with two comments. The new one is added at row 0, and the popup closes
        // once it has been sent.
        waitFor(() -> rows(a) == 3 && !popup.isShowing());
        assertEquals("写得真好", text(row(a, 0), R.id.tv_content));
        // tv_reply opens a new dialog, which send then picks up as the latest one.
        row(a, 0).findViewById(R.id.tv_reply).performClick();
        Dialog reply = send("同意");
        waitFor(() -> !reply.isShowing() && text(row(a, 0), R.id.tv_reply_num).startsWith("共1"));
        row(a, 0).findViewById(R.id.tv_reply_num).performClick();
        Activity list = Robolectric.buildActivity(ReplyListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(list) == 1 && text(row(list, 0), R.id.tv_content).equals("同意"));
    }

    @Test
    public void loggedOutActionsOpenLogin() {
        InfoDetailActivity a = open("1", 1).get();
        // No loginDemo here. getNextStartedActivity takes the intent off Robolectric's queue, so
        // each pass checks only the tap it just made.
        for (int id : new int[]{R.id.iv_zan, R.id.iv_collect, R.id.tv_follow, R.id.ll_comment, R.id.iv_share}) {
            click(a, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void resumeDoesNotRepeatCommentPages() {
        ActivityController<InfoDetailActivity> c = open("1", 1);
        ((SmartRefreshLayout) c.get().findViewById(R.id.refreshLayout)).autoLoadMore();
        // idle(100) always returns true, so it can sit inside the condition and move the looper
        // clock forward 100 ms before each count is read.
        waitFor(() -> idle(100) && rows(c.get()) == 12);
        c.pause().resume();
        // After pause and resume the list must drop back to 10 rows. That means page one replaced
        // the list rather than being added to it a second time.
        waitFor(() -> rows(c.get()) == 10);
    }

    @Test
    public void actionsDoNothingWithoutTheDetail() {
        loginDemo();
        // No index extra is given, and id 999 has no detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailActivity.class).putExtra("id", "999");
        InfoDetailActivity a = Robolectric.buildActivity(InfoDetailActivity.class, intent).setup().get();
        toast("新闻不存在");
        // With no detail loaded, none of these taps may start an activity, not even the login
        // screen, although a member is logged in.
        for (int id : new int[]{R.id.ll_author, R.id.tv_follow, R.id.iv_zan, R.id.iv_collect}) {
            click(a, id);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Returns the controller rather than the activity so a test can pause, resume or reload it. It
     * waits for both a title and at least one comment row.
     */
    private ActivityController<InfoDetailActivity> open(String id, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailActivity.class)
                .putExtra("id", id).putExtra("index", index);
        ActivityController<InfoDetailActivity> c = Robolectric.buildActivity(InfoDetailActivity.class, intent).setup();
        waitFor(() -> text(c.get(), R.id.tv_title).length() > 0 && rows(c.get()) > 0);
        return c;
    }

    /**
     * Returns the dialog so the caller can later check whether it closed.
     */
    private static Dialog send(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText(content);
        d.findViewById(R.id.tv_send).performClick();
        return d;
    }

    private static void toast(String text) {
        // Only the most recent toast is compared, so each wait must come after the action that
        // raises that toast.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A zero duration runs only the tasks already due on the main looper, without moving its
        // clock.
        idle(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns true only so it can be chained inside a waitFor condition.
     */
    private static boolean idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return true;
    }

    private static int rows(Activity a) {
        return rows(a, R.id.recyclerView);
    }

    private static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Gives 0 before an adapter is attached, so a count can be awaited before the list is
        // bound.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // 50 ms idle lets layout run first, but a row off screen would still fail on itemView.
        idle(50);
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }
}
