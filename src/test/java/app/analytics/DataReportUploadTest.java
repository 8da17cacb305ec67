package app.analytics;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** The data report as HomeApplication sets it up after the agreement: events go to the report server with the user, and stay stored until it confirms a batch. */
@RunWith(RobolectricTestRunner.class)
public class DataReportUploadTest {
    @Test
    public void eventsAreUploadedWithTheUserAndKeptUntilTheServerConfirms() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000102");
        System.setProperty("lanrovia.report.key", "another-report-key"); // a batch the server can't read is not confirmed
        DataReportManager.getInstance().newEvent().enableForceUpload().report(1000);
        Thread.sleep(1500);
        assertTrue(server.records("data_report").stream().noneMatch(r -> r.get("event_type").getAsInt() == 1000));
        System.clearProperty("lanrovia.report.key");
        DataReportManager.getInstance().newEvent().addParam("func", "clear").enableForceUpload().report(2001);

        TestKit.waitFor(() -> server.records("data_report").stream().anyMatch(r -> r.get("event_type").getAsInt() == 2001));
        List<JsonObject> sent = server.records("data_report");
        String uid = String.valueOf(LoginModel.getInstance2().getUserId());
        assertTrue(sent.stream().anyMatch(r -> r.get("event_type").getAsInt() == 1000 && uid.equals(r.get("owner").getAsString())));
        assertTrue(sent.stream().anyMatch(r -> r.get("event_type").getAsInt() == 2001 && "clear".equals(r.get("func").getAsString())));
    }
}
