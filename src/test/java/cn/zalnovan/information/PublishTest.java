/*
 * Tests PublishInfoActivity and FeedBackActivity, opened from 我的: their validation toasts, picking
 * pictures and a video, uploads, and what the local server saved. pick() plays the picture picker
 * by answering the activity's pending startActivityForResult with LocalMedia entries, and add()
 * taps a grid's last cell to start that request, so each pick needs an add first. pickUnreachable
 * points api.base_url at port 1 of localhost while one pick is uploaded, so that upload fails. my,
 * fromMy, file, pick and get are static so MyTest can import them.
 */
package cn.zalnovan.information;

import static cn.zalnovan.information.AuthTest.*;
import static cn.zalnovan.information.FeedsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.information.fragment.MyFragment;
import cn.zalnovan.information.ui.FeedBackActivity;
import cn.zalnovan.information.ui.PublishInfoActivity;

import com.google.gson.*;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Feedback and publishing a consult, with pictures picked and uploaded. */
public class PublishTest extends AppTestBase {

    static MyFragment my(ActivityController<MainActivity> c) {
        c.get().findViewById(R.id.tv_my).performClick();
        // The tab fragment is added on the tap, so it is awaited before being returned.
        waitFor(() -> tab(c.get(), MyFragment.class) != null);
        return (MyFragment) tab(c.get(), MyFragment.class);
    }

    static <T extends Activity> T fromMy(int entry, Class<T> type) {
        // Builds a new MainActivity on every call, then opens the started activity of the given
        // type.
        my(Robolectric.buildActivity(MainActivity.class).setup()).getView().findViewById(entry).performClick();
        return open(started(type), type);
    }

    private static void click(Activity a, int id) {
        // Runs pending main looper work first, so earlier answers are handled before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Taps a grid's add cell; PictureSelector ignores calls within 800 ms (real time). */
    private static RecyclerView add(Activity a, int grid) throws Exception {
        // Sleeping real time keeps each tap more than 800 ms apart; advancing the Robolectric
        // looper clock is not enough here.
        Thread.sleep(900);
        RecyclerView rv = a.findViewById(grid);
        // The last row of the grid is the add cell.
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.tv_add).performClick();
        return rv;
    }

    @Test
    public void consultPublishedAfterValidationToasts() throws Exception {
        loginDemo();
        PublishInfoActivity p = fromMy(R.id.ll_publish, PublishInfoActivity.class);
        // The checks run in this order. After each refusal, the loop fills the field that toast
        // named, so the next tap reaches the next check.
        String[] toasts = {"请选择分类", "请添加标题", "请输入内容", "请添加图片"};
        for (int i = 0; i < toasts.length; i++) {
            click(p, R.id.tv_publish);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                // Taps until a dialog appears, because the category list may not be ready on the
                // first tap.
                waitFor(() -> { click(p, R.id.ll_type); return ShadowDialog.getLatestDialog() != null; });
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
                assertEquals("旅游", text(p, R.id.tv_type));
            }
            if (i == 1) type(p, R.id.et_title, "湖边露营记");
            if (i == 2) type(p, R.id.et_content, "带帐篷去湖边。");
        }
        RecyclerView images = add(p, R.id.recyclerView);
        pick(p, file(".png").getPath(), file(".jpg").getPath());
        // Two pictures plus the add cell make 3 rows.
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        RecyclerView videos = add(p, R.id.recyclerView1);
        File mp4 = file(".mp4");
        pick(p, "file://" + mp4.getPath());
        // Once the single video fills row 0, that row's add control is hidden.
        waitFor(() -> row(videos, 0).findViewById(R.id.tv_add).getVisibility() == View.GONE);
        click(p, R.id.tv_publish);
        waitFor(p::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Reads the newest consults of category 2 straight from the test server; the new consult
        // is first.
        String list = new String(get("http://127.0.0.1:" + server().port() + "/api/Consult/consult_list?id=2"), "UTF-8");
        JsonObject first = JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("湖边露营记", first.get("title").getAsString());
        assertEquals(2, first.getAsJsonArray("image").size());
        assertArrayEquals(Files.readAllBytes(mp4.toPath()), get(first.get("video").getAsString()));
    }

    @Test
    public void publishWaitsForUploadsAndLeavesOutRemovedMedia() throws Exception {
        loginDemo();
        PublishInfoActivity p = fromMy(R.id.ll_publish, PublishInfoActivity.class);
        waitFor(() -> { click(p, R.id.ll_type); return ShadowDialog.getLatestDialog() != null; });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        type(p, R.id.et_title, "湖边露营记");
        type(p, R.id.et_content, "带帐篷去湖边。");
        RecyclerView images = add(p, R.id.recyclerView);
        File jpg = file(".jpg");
        pick(p, file(".png").getPath(), jpg.getPath());
        // Tapped straight after the pick, before the looper has handled the upload answers.
        p.findViewById(R.id.tv_publish).performClick(); // before the upload's answer is handled
        assertEquals("图片未上传完成", ShadowToast.getTextOfLatestToast());
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        // Removing row 0, the png, leaves only the jpg.
        row(images, 0).findViewById(R.id.iv_close).performClick();
        add(p, R.id.recyclerView);
        // The failed png still fills a cell: jpg, failed png and the add cell make 3.
        pickUnreachable(p, file(".png").getPath(), () -> images.getAdapter().getItemCount() == 3);
        click(p, R.id.tv_publish);
        assertEquals("图片未上传完成", ShadowToast.getTextOfLatestToast());
        // Removing the failed picture at row 1 lets publishing go ahead with the jpg alone.
        row(images, 1).findViewById(R.id.iv_close).performClick();

        RecyclerView videos = add(p, R.id.recyclerView1);
        pick(p, "file://" + file(".mp4").getPath());
        waitFor(() -> row(videos, 0).findViewById(R.id.tv_add).getVisibility() == View.GONE);
        // The uploaded video is removed, then replaced by one whose upload fails.
        row(videos, 0).findViewById(R.id.iv_close).performClick();
        add(p, R.id.recyclerView1);
        pickUnreachable(p, "file://" + file(".mp4").getPath(), () -> row(videos, 0).findViewById(R.id.tv_add).getVisibility() == View.GONE);
        click(p, R.id.tv_publish);
        assertEquals("视频未上传完成", ShadowToast.getTextOfLatestToast());
        // With the failed video removed, no video is left and publishing finishes.
        row(videos, 0).findViewById(R.id.iv_close).performClick();
        click(p, R.id.tv_publish);
        waitFor(p::isFinishing);

        String list = new String(get("http://127.0.0.1:" + server().port() + "/api/Consult/consult_list?id=2"), "UTF-8");
        JsonObject first = JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, first.getAsJsonArray("image").size());
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), get(first.getAsJsonArray("image").get(0).getAsString()));
        // A consult without a video stores an empty string.
        assertEquals("", first.get("video").getAsString());
    }

    @Test
    public void feedbackSentWithUploadedPictures() throws Exception {
        loginDemo();
        FeedBackActivity f = fromMy(R.id.ll_feedback, FeedBackActivity.class);
        click(f, R.id.tv_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = add(f, R.id.recyclerView);
        // Two pictures whose bytes differ, since each file's content includes its own name.
        pick(f, file(".png").getPath(), file(".png").getPath());
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        row(grid, 0).findViewById(R.id.iv_close).performClick();
        // One picture plus the add cell.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        type(f, R.id.et_content, "希望有夜间模式");
        // Submitting waits until the pictures left have been uploaded again.
        waitFor(() -> { click(f, R.id.tv_submit); return f.isFinishing(); });
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Picks while the server can't be reached; the failed upload still shows the pick in its grid. */
    private static void pickUnreachable(Activity a, String path, BooleanSupplier shown) {
        // The old value is saved and put back once the failed pick shows, so later requests reach
        // the test server again.
        String api = System.getProperty("api.base_url");
        System.setProperty("api.base_url", "http://127.0.0.1:1/");
        pick(a, path);
        waitFor(shown);
        System.setProperty("api.base_url", api);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    /** A file standing for a picked picture or video. */
    static File file(String suffix) throws Exception {
        // The file is deleted when the JVM exits. Its bytes include the unique temp name, so byte
        // comparisons can tell files apart.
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
            // Both path and real path carry the given path, so either one reads the same file.
            media.setPath(p);
            media.setRealPath(p);
            picked.add(media);
        }
        // getNextStartedActivityForResult takes the pending picker request off the queue.
        // receiveResult then delivers RESULT_OK, with the list under
        // PictureConfig.EXTRA_RESULT_SELECTION, to that request.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    static byte[] get(String url) throws Exception {
        // Reads the whole response body and closes the stream when done.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
