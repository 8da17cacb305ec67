package m;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * The ARouter launcher that the generated *$$ARouter$$Autowired classes call (obfuscated package name).
 * navigation(service) finds an implementation of a service interface through java.util.ServiceLoader, or null
 * when none is declared, like ARouter when no provider implements it.
 */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public <T> T navigation(Class<? extends T> service) {
        Iterator<? extends T> it = ServiceLoader.load(service).iterator();
        return it.hasNext() ? it.next() : null;
    }
}
