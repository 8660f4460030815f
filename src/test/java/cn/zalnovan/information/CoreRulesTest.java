/*
 * Drives two presenters with recording views to check the shared error handling. A refused
 * connection must reach the view's fail callback and close the loading dialog. An expired token
 * must bring up a login prompt again after the first one was closed, without any success callback.
 */
package cn.zalnovan.information;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;

import cn.zalnovan.information.base.BaseDialog;
import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.mvp.presenter.MyPresenter;
import cn.zalnovan.information.mvp.presenter.UpdatePwdPresenter;
import cn.zalnovan.information.mvp.view.MyView;
import cn.zalnovan.information.mvp.view.UpdatePwdView;
import cn.zalnovan.information.utils.SPUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** BaseObserver's error paths that every request rests on, driven through the app's presenters. */
public class CoreRulesTest extends AppTestBase {
    /**
     * Records the names of the view methods called, in order. JUnit builds a new test instance for
     * each test, so the list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @SuppressWarnings("unchecked")
    private <V extends BaseView> V recorder(Class<V> type) {
        // A dynamic proxy stands in for the view interface, answering false for boolean methods
        // and null for the rest.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    private List<Dialog> loginDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialog list can hold dialogs that were dismissed, so only BaseDialog
            // instances still showing are counted.
            if (d instanceof BaseDialog && d.isShowing()) {
                shown.add(d);
            }
        }
        return shown;
    }

    @Test
    public void unreachableServerEndsInOnErrorAndClosesTheLoadingDialog() {
        // Port 1 on loopback refuses connections. This is set after @Before, so it overrides the
        // test server's URL for this test only.
        System.setProperty("api.base_url", "http://127.0.0.1:1/");
        UpdatePwdPresenter presenter = new UpdatePwdPresenter();
        presenter.attachView(recorder(UpdatePwdView.class));
        presenter.getCode(activity, DEMO_PHONE);
        waitFor(() -> calls.contains("sendCodeFail"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void expiredTokenPromptComesBackAfterItWasClosed() {
        SPUtils.setParam(activity, "token", "expired");
        MyPresenter presenter = new MyPresenter();
        presenter.attachView(recorder(MyView.class));
        presenter.memberInfo(activity);
        waitFor(() -> loginDialogs().size() == 1);
        Dialog first = loginDialogs().get(0);
        first.findViewById(R.id.close).performClick();
        assertFalse(first.isShowing());

        presenter.memberInfo(activity);
        waitFor(() -> loginDialogs().size() == 1);
        // A new dialog object appears, so closing the first prompt did not block later ones.
        assertNotSame(first, loginDialogs().get(0));
        // The view's success callback never runs with an expired token.
        assertFalse(calls.contains("memberInfo"));
    }
}
