/*
 * Keeps a process-wide stack of the activities passed to addActivity, so one or all of them can be
 * finished from anywhere. The stack is static and is shared by every getInstance result.
 */
package cn.zalnovan.information.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        // Created on first use without locking; the static stack exists either way.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出并结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // A null argument is ignored; otherwise the activity is removed from the stack before
            // finish is called.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Loops over a copy so the stack itself is not walked while activities finish; it is then
        // emptied in one step.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
