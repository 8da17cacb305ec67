package com.car.lanrovia.module.maintain.tool_three_two;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.HomeApplication;
import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.URI;

import app.api.ApiConfig;
import app.proto.CommandType;
import app.proto.RemoteRoute;
import server.TestKit;

/**
 * Tool 32 files: the scripts (test data in resources/lua) open the remote link; once the relay
 * (played by the test; it is not rebuilt) has the session, the screen asks for the program files
 * and lists them; a file lists its jobs, a job opens its run screen, and its run log opens the
 * result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolThreeTwoSelectFileActivityTest {
    @Test
    public void relayFilesJobsAndRunLog() throws Exception {
        server.LocalServer.release(); // the port picked for the backend, which the relay takes
        TestKit.Relay relay = TestKit.relay(URI.create(ApiConfig.SERVER).getPort());
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", true); // the app after the agreement (no backend: the relay holds its port)
        HomeApplication.initSdksAfterAgreement();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        TestKit.loadScripts("remote.Relay");

        ActivityJumper.openToolThreeTwoSelectFile(new OperationData());
        ToolThreeTwoSelectFileActivity screen = TestKit.follow(ToolThreeTwoSelectFileActivity.class);

        TestKit.Link link = TestKit.relayLink(relay);
        TestKit.relayRequest(link, CommandType.ConnectCar);
        link.send(RemoteRoute.newBuilder().setType(CommandType.RefreshSession).setConnectionId(11).setServerId(2).build());
        TestKit.relayRequest(link, CommandType.GetTool32NameList);
        ByteArrayOutputStream names = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(names);
        out.writeString(1, "CAS4");
        out.writeString(1, "FEM_BODY");
        out.flush();
        TestKit.relayAnswer(link, CommandType.GetTool32NameList, names.toByteArray());

        RecyclerView files = screen.findViewById(R.id.rv_specification_list);
        TestKit.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2);
        TestKit.tap(TestKit.findText(TestKit.row(files, 1), "FEM_BODY.prg"));

        TestKit.relayRequest(link, CommandType.GetTool32Detail); // the file's jobs
        ByteArrayOutputStream jobs = new ByteArrayOutputStream();
        CodedOutputStream hops = CodedOutputStream.newInstance(jobs);
        for (String job : new String[]{"STATUS_LESEN", "FS_LESEN"}) {
            ByteArrayOutputStream entry = new ByteArrayOutputStream();
            CodedOutputStream key = CodedOutputStream.newInstance(entry);
            key.writeString(1, job);
            key.flush();
            hops.writeBytes(1, ByteString.copyFrom(entry.toByteArray()));
        }
        hops.flush();
        TestKit.relayAnswer(link, CommandType.GetTool32Detail, jobs.toByteArray());
        TestKit.waitFor(() -> files.getAdapter().getItemCount() == 2 && TestKit.findText(TestKit.row(files, 1), "FS_LESEN") != null);
        TestKit.tap(TestKit.findText(TestKit.row(files, 1), "FS_LESEN"));

        ToolThreeTwoInfoActivity job = TestKit.follow(ToolThreeTwoInfoActivity.class);
        assertNotNull(TestKit.findText(job.getWindow().getDecorView(), "FEM_BODY.prg > FS_LESEN"));
        TestKit.tap(job.findViewById(R.id.info_start_run));
        TestKit.relayRequest(link, CommandType.RunJob);
        TestKit.relayAnswer(link, CommandType.DataConsoleOutput, "FS_LESEN: 0 errors".getBytes("UTF-8")); // the job's log as it runs
        TestKit.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ToolThreeTwoResultActivity result = TestKit.follow(ToolThreeTwoResultActivity.class);
        TestKit.waitFor(() -> TestKit.findText(result.getWindow().getDecorView(), "FS_LESEN: 0 errors", true) != null);
        link.close();
        relay.close();
    }
}
