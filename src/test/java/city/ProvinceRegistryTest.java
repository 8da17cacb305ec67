package city;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The registered provinces and their land borders, as an address lookup finds them. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceRegistryTest {
    @Test
    public void neighboursAreTheProvincesOnTheBorder() {
        ProvinceRegistry registry = new ProvinceRegistry();
        assertEquals(new HashSet<>(Arrays.asList("河北省", "山西省", "陕西省", "湖北省", "安徽省", "山东省")),
                names(registry.findProvince("河南")));
        assertEquals(new HashSet<>(Arrays.asList("西藏自治区", "青海省", "甘肃省")), names(registry.findProvince("新疆")));
    }

    private static Set<String> names(Province province) {
        Set<String> names = new HashSet<>();
        for (Province neighbor : province.getNeighbors()) {
            names.add(neighbor.name);
        }
        return names;
    }
}
