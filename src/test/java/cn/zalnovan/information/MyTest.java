package cn.zalnovan.information;

import static cn.zalnovan.information.AuthTest.*;
import static cn.zalnovan.information.FeedsTest.*;
import static cn.zalnovan.information.PublishTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.fragment.*;
import cn.zalnovan.information.mvp.retrofit.*;
import cn.zalnovan.information.ui.*;
import cn.zalnovan.information.utils.SPUtils;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Jobs 12, 13, 18 and 20: the 我的 tab, my info, messages and records. */
public class MyTest extends AppTestBase {
    private static String shown(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    private static void click(Fragment f, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        view(f, id).performClick();
    }

    @Test
    public void myTabNeedsLoginThenShowsMemberAndUploadsBackground() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyFragment my = my(main);
        assertEquals("您还没登录哦~~~", shown(my, R.id.tv_desc));
        for (int id : new int[]{R.id.iv_background, R.id.ll_info, R.id.ll_zan, R.id.iv_setting}) {
            click(my, id);
            started(LoginActivity.class);
        }
        loginDemo();
        main.pause().resume();
        waitFor(() -> "演示用户".equals(shown(my, R.id.tv_nickname)));
        assertEquals("这是演示账号的简介", shown(my, R.id.tv_desc));
        assertEquals("1", shown(my, R.id.tv_num));
        click(my, R.id.iv_background);
        ShadowDialog.getLatestDialog().findViewById(R.id.text3).performClick();
        pickUploaded(main.get(), "background");
    }

    @Test
    public void myInfoEditsNameSynopsisAndAvatar() throws Exception {
        loginDemo();
        MyInfoActivity info = fromMy(R.id.ll_info, MyInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_name).equals("演示用户"));
        int[][] rows = {{R.id.ll_name, R.id.tv_name}, {R.id.ll_spec, R.id.tv_spec}};
        String[] refusals = {"昵称不能为空", "简介不能为空"};
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            info.findViewById(rows[i][0]).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            EditText et = d.findViewById(R.id.et_content);
            et.setText("");
            d.findViewById(R.id.sure).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            et.setText("新内容" + i);
            d.findViewById(R.id.sure).performClick();
            int shown = rows[i][1], n = i;
            waitFor(() -> text(info, shown).equals("新内容" + n));
        }
        info.findViewById(R.id.ll_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text3).performClick();
        pickUploaded(info, "headimg");
    }

    @Test
    public void messagesListTheMembersConsultsOrShowEmptyState() {
        loginDemo();
        MessageActivity m = fromMy(R.id.ll_message, MessageActivity.class);
        RecyclerView rv = m.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("我的第一篇资讯", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
        SPUtils.setParam(m, "token", server().token("13900139000"));
        MessageActivity empty = open(new Intent(m, MessageActivity.class), MessageActivity.class);
        waitFor(() -> text(empty, R.id.tv_empty).equals("暂无消息"));
    }

    @Test
    public void recordsOfBothKindsInTheirTabs() {
        loginDemo();
        Apiservice api = RetrofitManager.getSingleton().Apiservice();
        for (int t = 1, b = 0; t <= 2; t++, b += 100) {
            api.like("" + (b + 1), "1", "" + t).blockingFirst();
            api.collect("" + (b + 2), "1", "" + t).blockingFirst();
            api.submitComment("" + t, "" + (b + 3), "好").blockingFirst();
            (t == 1 ? api.newsDetail("4") : api.consultDetail("104")).blockingFirst();
        }
        int[] entries = {R.id.ll_zan, R.id.ll_collect, R.id.ll_comment, R.id.ll_browse};
        String[] titles = {"点赞", "收藏", "评论", "浏览"};
        MyFragment my = my(Robolectric.buildActivity(MainActivity.class).setup());
        for (int i = 0; i < entries.length; i++) {
            click(my, entries[i]);
            RecordActivity r = open(started(RecordActivity.class), RecordActivity.class);
            assertEquals(titles[i], text(r, R.id.tv_common_title));
            for (Fragment f : r.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsFragment || f instanceof InformationFragment) {
                    row(list(f, 1), 0).findViewById(R.id.ll_item).performClick();
                    int id = (f instanceof NewsFragment ? 1 : 101) + i;
                    assertEquals("" + id, started(InfoDetailActivity.class).getStringExtra("id"));
                }
            }
        }
    }

    /** Picks a picture; the member's field then holds the URL of its uploaded copy. */
    private static void pickUploaded(Activity a, String memberKey) throws Exception {
        File png = file(".png");
        pick(a, png.getPath());
        waitFor(() -> member(memberKey).contains("/files/"));
        assertArrayEquals(Files.readAllBytes(png.toPath()), get(member(memberKey)));
    }

    private static String member(String key) {
        String json = RetrofitManager.getSingleton().Apiservice().memberInfo().map(b -> b.string()).blockingFirst();
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get(key).getAsString();
    }
}
