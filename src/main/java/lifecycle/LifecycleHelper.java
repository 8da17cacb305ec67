/*
 * Counts started activities through the process-wide activity callbacks and logs once when the
 * count goes from zero to one and once when it returns to zero. init registers a single instance.
 * getInstance returns it, or null before init or after release. release unregisters it so a later
 * init can register anew.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import logger.Logger2;

/**
 * Follows the app's screens from start to termination and logs when the app comes to the
 * foreground and goes to the background; release() stops following.
 */
public class LifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private static LifecycleHelper instance;
    private final Application application;
    /**
     * Screens between onActivityStarted and onActivityStopped. When one screen opens another, the
     * new one starts before the old one stops, so the count stays above zero.
     */
    private int started;

    private LifecycleHelper(Application application) {
        this.application = application;
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new LifecycleHelper(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static synchronized LifecycleHelper getInstance() {
        return instance;
    }

    public synchronized void release() {
        application.unregisterActivityLifecycleCallbacks(this);
        instance = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value, so only the step from 0 to 1 logs. The second
        // start, at 1, stays silent.
        if (started++ == 0) {
            Logger2.log("LifecycleHelper", "app in foreground");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            Logger2.log("LifecycleHelper", "app in background");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
