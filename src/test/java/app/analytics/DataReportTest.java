/*
 * Checks that one event reported through DataReportManager ends up in the local event store. The
 * manager is set up with a provider that gives no user, then an event of type 1000 is reported,
 * and a separate DataBaseAccessor polls the store until the event appears.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.TALLEDOR.Proto.XXPBBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Data report: an event reported through DataReportManager is kept in the local store for upload. */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    @Test
    public void reportedEventIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoProvider provider = new UserInfoProvider() {
            @Override
            public XXPBBase.UserInfo getUserInfo() {
                return null;
            }

            @Override
            public void log(String event, String detail) {
            }
        };
        DataReportManager.init(app, provider, null);
        DataReportManager.getInstance().newEvent().report(1000);

        DataBaseAccessor store = new DataBaseAccessor(app, provider);
        // The event is not in the store straight away, so this polls up to 50 times at 50 ms,
        // about 2.5 s, before the size is checked.
        for (int i = 0; i < 50 && store.getEvents().isEmpty(); i++) Thread.sleep(50);
        assertEquals(1, store.getEvents().size());
        assertEquals(1000, store.getEvents().get(0).getEventObject().getEventType());
    }
}
