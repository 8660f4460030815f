package cn.zalnovan.information;

import static cn.zalnovan.information.AuthTest.open;
import static cn.zalnovan.information.AuthTest.started;
import static cn.zalnovan.information.AuthTest.text;
import static cn.zalnovan.information.FeedsTest.list;
import static cn.zalnovan.information.FeedsTest.row;
import static cn.zalnovan.information.FeedsTest.tab;
import static cn.zalnovan.information.PublishTest.pickUploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.zalnovan.information.fragment.InformationFragment;
import cn.zalnovan.information.fragment.MyFragment;
import cn.zalnovan.information.fragment.NewsFragment;
import cn.zalnovan.information.mvp.retrofit.Apiservice;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.ui.*;
import cn.zalnovan.information.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12, 13, 18 and 20: the 我的 tab, my info, messages and records. */
public class MyTest extends AppTestBase {
    private MainActivity main;

    private MyFragment my() {
        main.findViewById(R.id.tv_my).performClick();
        waitFor(() -> tab(main, MyFragment.class) != null && tab(main, MyFragment.class).getView() != null);
        return (MyFragment) tab(main, MyFragment.class);
    }

    private static String shown(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment f, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        f.getView().findViewById(id).performClick();
    }

    @Test
    public void myTabAsksLoginForEveryEntryThenShowsMemberAndUploadsBackground() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        MyFragment my = my();
        assertEquals("您还没登录哦~~~", shown(my, R.id.tv_desc));
        for (int id : new int[]{R.id.iv_background, R.id.ll_info, R.id.ll_collect, R.id.ll_publish, R.id.iv_setting}) {
            click(my, id);
            started(LoginActivity.class);
        }
        loginDemo();
        c.pause().resume();
        waitFor(() -> "演示用户".equals(shown(my, R.id.tv_nickname)));
        assertEquals("这是演示账号的简介", shown(my, R.id.tv_desc));
        assertEquals("1", shown(my, R.id.tv_num));

        click(my, R.id.iv_background);
        ShadowDialog.getLatestDialog().findViewById(R.id.text3).performClick();
        pickUploaded(main, "background");
    }

    @Test
    public void myInfoEditsNameAndSynopsisRefusingEmptyOnesAndUploadsAvatar() throws Exception {
        loginDemo();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(my(), R.id.ll_info);
        MyInfoActivity info = open(started(MyInfoActivity.class), MyInfoActivity.class);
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
            assertTrue(d.isShowing());
            et.setText("新内容" + i);
            d.findViewById(R.id.sure).performClick();
            int shown = rows[i][1];
            String want = "新内容" + i;
            waitFor(() -> text(info, shown).equals(want));
        }
        info.findViewById(R.id.ll_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text3).performClick();
        pickUploaded(info, "headimg");
    }

    @Test
    public void messagesListTheMembersConsultsOrShowEmptyState() {
        loginDemo();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(my(), R.id.ll_message);
        MessageActivity m = open(started(MessageActivity.class), MessageActivity.class);
        androidx.recyclerview.widget.RecyclerView rv = m.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("我的第一篇资讯", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());

        SPUtils.setParam(m, "token", server().token("13900139000"));
        MessageActivity empty = open(new Intent(m, MessageActivity.class), MessageActivity.class);
        waitFor(() -> text(empty, R.id.tv_empty).equals("暂无消息"));
    }

    @Test
    public void recordsShowLikedCollectedCommentedAndBrowsedItemsInBothTabs() {
        loginDemo();
        Apiservice api = RetrofitManager.getSingleton().Apiservice();
        api.like("1", "1", "1").blockingFirst();
        api.like("101", "1", "2").blockingFirst();
        api.collect("2", "1", "1").blockingFirst();
        api.collect("102", "1", "2").blockingFirst();
        api.submitComment("1", "3", "好").blockingFirst();
        api.submitComment("2", "103", "好").blockingFirst();
        api.newsDetail("4").blockingFirst();
        api.consultDetail("104").blockingFirst();
        int[] entries = {R.id.ll_zan, R.id.ll_collect, R.id.ll_comment, R.id.ll_browse};
        String[][] expected = {{"点赞", "1", "101"}, {"收藏", "2", "102"}, {"评论", "3", "103"}, {"浏览", "4", "104"}};
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = my();
        for (int i = 0; i < entries.length; i++) {
            click(my, entries[i]);
            RecordActivity r = open(started(RecordActivity.class), RecordActivity.class);
            assertEquals(expected[i][0], text(r, R.id.tv_common_title));
            for (Fragment f : r.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsFragment || f instanceof InformationFragment) {
                    row(list(f, 1), 0).findViewById(R.id.ll_item).performClick();
                    Intent detail = started(InfoDetailActivity.class);
                    assertEquals(expected[i][f instanceof NewsFragment ? 1 : 2], detail.getStringExtra("id"));
                }
            }
        }
    }
}
