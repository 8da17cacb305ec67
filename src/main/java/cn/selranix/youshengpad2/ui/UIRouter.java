package cn.selranix.youshengpad2.ui;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts ARouter, through which UIMainActivity and UIMainFragment reach the engine pages ("/app/func_engine_jni/...").
 * ARouter finds the route tables that arouter-compiler generates (ARouter$$Root$$app and its groups) by scanning the
 * app's dex files; where there are none (the JVM), the groups of the root are added here. A group that the scan has
 * already indexed is only loaded once more with the same routes.
 */
public final class UIRouter {
    private static final String ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

    private UIRouter() {
    }

    public static void init(Application application) {
        ARouter.init(application);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName(ROOT).getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // no class of this build has a @Route: there is nothing to add
        }
    }
}
