/*
 * Holds the brand/platform/car-type tree used for car selection. addDefaultPlatforms edits the
 * given list in place: it puts an "all" entry first in every platform list and every car-type
 * list, then keeps the list and returns the manager for chaining.
 */
package app.login.model;

import com.lanrovia.interfaces.result.CarBrandPlatformListResult;
import com.talmedex.base.utils.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

public class CarPlatformManager {

    private static CarPlatformManager instance;

    private List<CarBrandPlatformListResult.Brand> brands = new ArrayList<>();

    private CarPlatformManager() {
    }

    public static CarPlatformManager getInstance() {
        if (instance == null) {
            synchronized (CarPlatformManager.class) {
                if (instance == null) {
                    instance = new CarPlatformManager();
                }
            }
        }
        return instance;
    }

    public List<CarBrandPlatformListResult.Brand> getBrands() {
        return brands;
    }

    public CarPlatformManager addDefaultPlatforms(List<CarBrandPlatformListResult.Brand> brands) {
        CarPlatformManager manager = this;
        // An identity check: passing the list already held skips the insertion, so repeated calls
        // with it do not stack "all" entries. A different list object is always processed.
        if (manager.brands != brands) {
            CarBrandPlatformListResult model = new CarBrandPlatformListResult();

            for (CarBrandPlatformListResult.Brand brand : brands) {
                // Brands with no platform list get no entries at all.
                if (brand.platform_list != null) {
                    //add platform
                    CarBrandPlatformListResult.Platform platform = model.new Platform();
                    platform.id = "-10000";
                    platform.name = ApplicationUtils.getInstance().getApplication().getString(R.string.all);
                    // The inserted platform is then visited by the loop below, so it also receives
                    // an "all" car type.
                    brand.platform_list.add(0, platform);
                    //add style
                    for (CarBrandPlatformListResult.Platform platform1 : brand.platform_list) {
                        // A missing car-type list is created, so every platform ends up with at
                        // least the "all" car type.
                        if (platform1.car_type_list == null) {
                            platform1.car_type_list = new ArrayList<>();
                        }
                        CarBrandPlatformListResult.CarType carType = model.new CarType();
                        carType.id = "-10000";
                        carType.style_name = ApplicationUtils.getInstance().getApplication().getString(R.string.all);
                        platform1.car_type_list.add(0, carType);
                    }
                }
            }

            manager.brands = brands;
        }
        return this;
    }
}
