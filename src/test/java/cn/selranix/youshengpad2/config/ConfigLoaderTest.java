/*
 * Publishes a vehicle configuration XML file and a diag_xml record pointing at it by bucket,
 * folder and file name. It then checks that ConfigLoader fetches the file and answers lookups from
 * it. The lookup by brand id reads the brandid and vehiclename of the CLOUDDIAGNOSIS2RD entries,
 * and the lookup by module code returns the SINGLEVEHICLE entry with that code.
 */
package cn.selranix.youshengpad2.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import server.TestKit;

/** The vehicle configuration (YSDiagPackInit.xml) the loader fetches through pad/diag/xml, asked for a brand's vehicle as Home's diagnosis tile does. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void publishedConfigurationNamesTheVehicleOfABrand() throws Exception {
        LocalServer server = TestKit.start();
        // Brand 12 maps to vehicle TOYOTA, which is the SINGLEVEHICLE with path "toyota" and
        // module code DIAG_TOYOTA.
        server.publishFile("lanrovia-config", "pad/xml", "YSDiagPackInit.xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<VEHICLECONFIG><SINGLEVEHICLE name=\"TOYOTA_2nd\" path=\"toyota\" vehiclename=\"TOYOTA\" module_code=\"DIAG_TOYOTA\">"
                + "</SINGLEVEHICLE><MAINCONFIG><CLOUDDIAGNOSIS><CLOUDDIAGNOSIS2RD brandid=\"12\" vehiclename=\"TOYOTA\"/>"
                + "</CLOUDDIAGNOSIS></MAINCONFIG></VEHICLECONFIG>").getBytes(StandardCharsets.UTF_8));
        JsonObject xml = new JsonObject();
        xml.addProperty("version", "1.0.1");
        xml.addProperty("file_bucket_name", "lanrovia-config");
        xml.addProperty("folder_path", "pad/xml");
        xml.addProperty("file_name", "YSDiagPackInit.xml");
        server.publish("diag_xml", xml);

        // Nothing is loaded right after publishing, so the first lookup gives null. Loading then
        // happens in the background, and the test polls until brand 12 resolves.
        assertNull(ConfigLoader.INSTANCE.getVehicleNameByBrandId("12"));
        TestKit.waitFor(() -> "TOYOTA".equals(ConfigLoader.INSTANCE.getVehicleNameByBrandId("12")));
        assertEquals("toyota", ConfigLoader.getSingleVehicleWithModuleCode("DIAG_TOYOTA").getPath());
        // Brand 13 has no CLOUDDIAGNOSIS2RD entry, so it stays null even after loading.
        assertNull(ConfigLoader.INSTANCE.getVehicleNameByBrandId("13"));
    }
}
