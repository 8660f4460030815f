/*
 * Tests the 我的 tab of MainActivity and the screens reached from it: login gating, editing member
 * info, uploading pictures, messages, and like, collect, comment and browse records. It reuses
 * helpers from AuthTest, FeedsTest and PublishTest through static imports. Some tests seed records
 * by calling Apiservice directly and blocking on each call, then check what the screens list. An
 * upload is verified by reading the member's info back from the API and comparing the stored
 * file's bytes with the picked file.
 */
package cn.zalnovan.information;

import static cn.zalnovan.information.AuthTest.*;
import static cn.zalnovan.information.FeedsTest.*;
import static cn.zalnovan.information.PublishTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.fragment.*;
import cn.zalnovan.information.mvp.retrofit.*;
import cn.zalnovan.information.ui.*;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The 我的 tab, my info, messages and records. */
public class MyTest extends AppTestBase {
    private static void click(Fragment f, int id) {
        // Runs all pending main looper work first, so earlier answers and fragment changes have
        // settled before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        view(f, id).performClick();
    }

    @Test
    public void myTabNeedsLoginThenShowsMemberAndUploadsBackground() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyFragment my = my(main);
        assertEquals("您还没登录哦~~~", text(main.get(), R.id.tv_desc));
        // While logged out, each of these taps must start LoginActivity.
        for (int id : new int[]{R.id.iv_background, R.id.ll_zan, R.id.iv_setting}) {
            click(my, id);
            started(LoginActivity.class);
        }
        loginDemo();
        // Pausing and resuming makes the tab read the login state again and show the member.
        main.pause().resume();
        waitFor(() -> "演示用户".equals(text(main.get(), R.id.tv_nickname)));
        click(my, R.id.iv_background);
        // text3 in the picture dialog starts the picker that pickUploaded answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.text3).performClick();
        pickUploaded(main.get(), "background");
    }

    @Test
    public void myInfoEditsNameSynopsisAndAvatar() throws Exception {
        loginDemo();
        MyInfoActivity info = fromMy(R.id.ll_info, MyInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_name).equals("演示用户"));
        // Each pair is the row to tap and the text that shows its value.
        int[][] rows = {{R.id.ll_name, R.id.tv_name}, {R.id.ll_spec, R.id.tv_spec}};
        String[] refusals = {"昵称不能为空", "简介不能为空"};
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            info.findViewById(rows[i][0]).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            EditText et = d.findViewById(R.id.et_content);
            // An empty value is refused with its own toast, and the same dialog is then used for
            // the valid value.
            et.setText("");
            d.findViewById(R.id.sure).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            et.setText("新内容" + i);
            d.findViewById(R.id.sure).performClick();
            // Copies for the lambda, which needs effectively final locals.
            int shown = rows[i][1], n = i;
            waitFor(() -> text(info, shown).equals("新内容" + n));
        }
        info.findViewById(R.id.ll_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text3).performClick();
        pickUploaded(info, "headimg");
    }

    @Test
    public void messagesListTheMembersConsults() {
        loginDemo();
        MessageActivity m = fromMy(R.id.ll_message, MessageActivity.class);
        RecyclerView rv = m.findViewById(R.id.recyclerView);
        // The demo member has one consult of their own.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("我的第一篇资讯", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void recordsOfBothKindsInTheirTabs() {
        loginDemo();
        Apiservice api = api();
        // t is the record kind (1 news, 2 consult), and b shifts ids by 100 per kind. For t = 1
        // this likes 1, collects 2, comments on 3 and views news 4; for t = 2 it does the same to
        // 101 through 104.
        for (int t = 1, b = 0; t <= 2; t++, b += 100) {
            api.like("" + (b + 1), "1", "" + t).blockingFirst();
            api.collect("" + (b + 2), "1", "" + t).blockingFirst();
            api.submitComment("" + t, "" + (b + 3), "好").blockingFirst();
            (t == 1 ? api.newsDetail("4") : api.consultDetail("104")).blockingFirst();
        }
        // The entries follow the seeding order, so entry i's record has id 1 + i in the news tab
        // and 101 + i in the consult tab. For example, comments (i = 2) give 3 and 103.
        int[] entries = {R.id.ll_zan, R.id.ll_collect, R.id.ll_comment, R.id.ll_browse};
        MyFragment my = my(Robolectric.buildActivity(MainActivity.class).setup());
        for (int i = 0; i < entries.length; i++) {
            click(my, entries[i]);
            // Each entry starts a RecordActivity, built from that intent; its news and consult
            // pages should each hold exactly one row.
            for (Fragment f : open(started(RecordActivity.class), RecordActivity.class).getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsFragment || f instanceof InformationFragment) {
                    row(list(f, 1), 0).findViewById(R.id.ll_item).performClick();
                    int id = (f instanceof NewsFragment ? 1 : 101) + i;
                    assertEquals("" + id, started(InfoDetailActivity.class).getStringExtra("id"));
                }
            }
        }
    }

    @Test
    public void recordsReloadPageOneOnResumeAndKeepTheirKindWhenRecreated() {
        loginDemo();
        // Collects 11 consults, 101 to 111, so the record list spans a page of 10 and a page of 1.
        for (int id = 101; id <= 111; id++) api().collect("" + id, "1", "2").blockingFirst();
        ActivityController<RecordActivity> r = Robolectric.buildActivity(RecordActivity.class).setup();
        // The tag of the pager's page 1, the consult records.
        Fragment info = r.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        list(info, 10);
        pull(info, true, 11);
        // Resuming reloads page one, so the list drops from 11 rows back to 10.
        r.pause().resume();
        list(info, 10);
        r.recreate();
        // After recreate, the restored page at the same tag must still load consults.
        list(r.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1"), 10);
    }

    private static Apiservice api() {
        return RetrofitManager.getSingleton().Apiservice();
    }

    /** Picks a picture; its uploaded copy then shows in the member's field. */
    private static void pickUploaded(Activity a, String key) throws Exception {
        File png = file(".png");
        pick(a, png.getPath());
        // The uploaded copy's address contains /files/; its bytes must match the picked file.
        waitFor(() -> member(key).contains("/files/"));
        assertArrayEquals(Files.readAllBytes(png.toPath()), get(member(key)));
    }

    private static String member(String key) {
        // Reads the member info JSON and returns data.<key> as a string.
        String json = api().memberInfo().map(b -> b.string()).blockingFirst();
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get(key).getAsString();
    }
}
