package cn.zalnovan.information;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;
import cn.zalnovan.information.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app under Robolectric against one API server stand-in per test JVM, re-seeded before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEMO_PHONE = "13800138000";
    private static ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife turns clicks back on through a main-looper post, which a test that ends on a click never runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/");
        server.reset();
    }

    protected static ApiServer server() {
        return server;
    }

    /** Stores a valid token of the demo member, as a login would. */
    protected void loginDemo() {
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "token", server.token(DEMO_PHONE));
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }
}
