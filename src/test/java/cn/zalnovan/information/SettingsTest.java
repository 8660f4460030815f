/*
 * Tests the settings screen after a demo login; openSettings runs before each test and puts a new
 * SettingActivity in the settings field. The switch test checks the server's copy through
 * memberInfo, which calls the API service from RetrofitManager with the stored token, so it proves
 * what was saved and not just the switch's state. The other tests click entries and follow the
 * activity each one starts: LoginActivity on log out, WebViewActivity for the three text pages,
 * and VersionCheckActivity for the version labels.
 */
package cn.zalnovan.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.ui.LoginActivity;
import cn.zalnovan.information.ui.SettingActivity;
import cn.zalnovan.information.ui.VersionCheckActivity;
import cn.zalnovan.information.ui.WebViewActivity;
import cn.zalnovan.information.utils.SPUtils;

import com.suke.widget.SwitchButton;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings switches, log out, web pages, version, expired token. */
public class SettingsTest extends AuthSteps {

    /**
     * A new SettingActivity for each test, opened by openSettings.
     */
    private SettingActivity settings;

    @Before
    public void openSettings() {
        loginDemo();
        settings = open(null, SettingActivity.class);
    }

    @Test
    public void switchIsStoredOnServerAndRolledBackWhenTokenExpired() {
        SwitchButton news = settings.findViewById(R.id.cb_news);
        SwitchButton push = settings.findViewById(R.id.cb_news1);
        // cb_news becomes checked once the screen has loaded the member's switches; cb_news1 stays
        // off.
        waitFor(news::isChecked);
        assertFalse(push.isChecked());
        // Turning cb_news1 on has to reach the server as privacy_switch 1.
        push.toggle(false);
        waitFor(() -> memberInfo().contains("\"privacy_switch\":1"));

        // With a token the server rejects, the next toggle fails: the test expects the 请先登录
        // dialog, the switch back on and the stored token emptied.
        SPUtils.setParam(settings, "token", "expired");
        news.toggle(false);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(news.isChecked());
        assertEquals("", token());
        assertEquals("请先登录", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        // After logging in again the server still holds news_switch 1, so the rejected toggle was
        // never stored.
        loginDemo();
        assertTrue(memberInfo().contains("\"news_switch\":1"));
    }

    @Test
    public void logOutClearsTokenAndOpensLogin() {
        settings.findViewById(R.id.tv_loginout).performClick();
        // Logging out asks for confirmation first; only the dialog's sure button does it.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals("", token());
        started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        shadowOf(getMainLooper()).idle(); // lets ButterKnife's debounced clicks re-enable
    }

    @Test
    public void agreementPrivacyAndAboutPages() {
        // entries and titles pair by index; each page's title bar and loaded HTML must both carry
        // that title, the HTML as an h3 heading.
        int[] entries = {R.id.tv_xy, R.id.tv_zc, R.id.ll_about};
        String[] titles = {"用户协议", "隐私政策", "关于我们"};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            WebViewActivity page = open(started(WebViewActivity.class), WebViewActivity.class);
            assertEquals(titles[i], text(page, R.id.tv_common_title));
            android.webkit.WebView web = page.findViewById(R.id.webView);
            // The page's content is read from the shadow's record of loadDataWithBaseURL, so the
            // check waits for that call.
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[i] + "</h3>"));
        }
    }

    @Test
    public void versionScreenShowsOwnAndNewestVersion() {
        settings.findViewById(R.id.ll_version).performClick();
        VersionCheckActivity a = open(started(VersionCheckActivity.class), VersionCheckActivity.class);
        // Current and newest version are both V1.0.1, so the screen has to report 已是最新版本.
        waitFor(() -> text(a, R.id.tv_new_version).equals("最新版本：V1.0.1"));
        assertEquals("当前版本：V1.0.1", text(a, R.id.tv_version));
        assertEquals("已是最新版本", text(a, R.id.tv_content));
    }

    /** The member's info as the server holds it, fetched with the stored token. */
    private static String memberInfo() {
        try {
            // blockingFirst waits on this thread for the first response, and string() reads its
            // body; an IOException while reading is rethrown as an AssertionError, so it fails the
            // test.
            return RetrofitManager.getSingleton().Apiservice().memberInfo().blockingFirst().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
