package cn.zalnovan.information;

import static cn.zalnovan.information.AuthTest.open;
import static cn.zalnovan.information.AuthTest.started;
import static cn.zalnovan.information.AuthTest.text;
import static cn.zalnovan.information.AuthTest.type;
import static cn.zalnovan.information.FeedsTest.row;
import static cn.zalnovan.information.FeedsTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.fragment.MyFragment;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.ui.FeedBackActivity;
import cn.zalnovan.information.ui.PublishInfoActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17 and 21: feedback and publishing a consult, with pictures picked and uploaded. */
public class PublishTest extends AppTestBase {

    private <T extends Activity> T fromMy(int entry, Class<T> type) {
        loginDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        waitFor(() -> tab(main, MyFragment.class) != null && tab(main, MyFragment.class).getView() != null);
        tab(main, MyFragment.class).getView().findViewById(entry).performClick();
        return open(started(type), type);
    }

    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Taps the add cell of a picture grid; the test then answers the picker. */
    private static RecyclerView add(Activity a, int grid) {
        RecyclerView rv = a.findViewById(grid);
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.tv_add).performClick();
        return rv;
    }

    @Test
    public void consultIsPublishedWithCategoryImagesAndVideoAfterValidationToasts() throws Exception {
        PublishInfoActivity p = fromMy(R.id.ll_publish, PublishInfoActivity.class);
        String[] toasts = {"请选择分类", "请添加标题", "请输入内容", "请添加图片"};
        for (int i = 0; i < toasts.length; i++) {
            click(p, R.id.tv_publish);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                waitFor(() -> {
                    click(p, R.id.ll_type);
                    return ShadowDialog.getLatestDialog() != null;
                });
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
                assertEquals("旅游", text(p, R.id.tv_type));
            }
            if (i == 1) type(p, R.id.et_title, "湖边露营记");
            if (i == 2) type(p, R.id.et_content, "第一次带帐篷去湖边。");
        }
        RecyclerView images = add(p, R.id.recyclerView);
        pick(p, file(".png").getPath(), file(".jpg").getPath());
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        RecyclerView videos = add(p, R.id.recyclerView1);
        File mp4 = file(".mp4");
        pick(p, "file://" + mp4.getPath());
        waitFor(() -> row(videos, 0).findViewById(R.id.tv_add).getVisibility() == View.GONE);
        click(p, R.id.tv_publish);
        waitFor(p::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        String json = RetrofitManager.getSingleton().Apiservice().consultList("2", "0", "0", "1", "10").blockingFirst().string();
        JsonObject first = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("湖边露营记", first.get("title").getAsString());
        assertEquals(2, first.getAsJsonArray("image").size());
        assertArrayEquals(Files.readAllBytes(mp4.toPath()), get(first.get("video").getAsString()));
    }

    @Test
    public void feedbackNeedsTextAndIsSentWithUploadedPictures() throws Exception {
        FeedBackActivity f = fromMy(R.id.ll_feedback, FeedBackActivity.class);
        click(f, R.id.tv_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = add(f, R.id.recyclerView);
        pick(f, file(".png").getPath(), file(".png").getPath());
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        row(grid, 0).findViewById(R.id.iv_close).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        type(f, R.id.et_content, "希望增加夜间模式");
        click(f, R.id.tv_submit);
        waitFor(f::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A small file made by the test, standing for a picked picture or video. */
    static File file(String suffix) throws Exception {
        File f = File.createTempFile("pick", suffix);
        f.deleteOnExit();
        Files.write(f.toPath(), ("bytes of " + f.getName()).getBytes());
        return f;
    }

    /** Plays PictureSelector's part: answers the picker the activity started with the given paths. */
    static void pick(Activity a, String... paths) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String p : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(p);
            media.setRealPath(p);
            picked.add(media);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** Picks a new picture and waits until the member's field holds its uploaded copy. */
    static void pickUploaded(Activity a, String memberKey) throws Exception {
        File png = file(".png");
        pick(a, png.getPath());
        waitFor(() -> member(memberKey).contains("/files/"));
        assertArrayEquals(Files.readAllBytes(png.toPath()), get(member(memberKey)));
    }

    private static byte[] get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static String member(String key) {
        try {
            String json = RetrofitManager.getSingleton().Apiservice().memberInfo().blockingFirst().string();
            return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get(key).getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
