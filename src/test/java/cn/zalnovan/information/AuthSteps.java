package cn.zalnovan.information;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnovan.information.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by AuthTest and SettingsTest (other tests import them through AuthTest). */
abstract class AuthSteps extends AppTestBase {

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next started activity of this class (starts of other classes before it are skipped). */
    static Intent started(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** Types the phone, taps send, waits for the countdown and types the code the server sent. */
    static void sendCode(Activity a, int phoneId, String phone, int buttonId, int codeId) {
        type(a, phoneId, phone);
        TextView button = a.findViewById(buttonId);
        button.performClick();
        waitFor(() -> !button.isEnabled());
        type(a, codeId, server().lastCode(phone));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String token() {
        return (String) SPUtils.getParam(RuntimeEnvironment.getApplication(), "token", "");
    }
}
