package server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Points each test JVM's backend setting at a free port of its own before any test class loads, so runs side by side never share a port. */
public class FreePort extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        LocalServer.choosePort();
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) throws Exception {
        LocalServer.release();
    }
}
