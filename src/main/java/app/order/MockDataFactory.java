/*
 * Builds fixed sample responses and car, login, overview and work-start records without any
 * network call. Each mock...Response method wraps its payload in a new SsResponse with errcode 1.
 * The car list is assembled from createCarInfoWithString, and the overview from createOverview.
 * Values follow only from the arguments, except creator_time, which reads the clock.
 */
package app.order;

import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CustomerCarListResult;
import com.lanrovia.interfaces.saas.result.LoginResult;
import com.lanrovia.interfaces.saas.result.OverviewResult;
import com.lanrovia.interfaces.saas.result.WorkGetStartedResult;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.lanrovia.interfaces.saas.struct.DataItem;
import com.lanrovia.interfaces.saas.struct.Overview;

import java.util.ArrayList;

/**
 * 模拟数据工厂类
 */
public class MockDataFactory {

    /**
     * 模拟车辆信息
     */
    public static SsResponse<CustomerCarInfo> mockCarInfoResponse(int id) {
        SsResponse<CustomerCarInfo> rsp = new SsResponse<CustomerCarInfo>();

        rsp.errcode = 1;

        rsp.result = createCarInfo(id);

        // Set after createCarInfo returns, so only this single-car response carries a ticket
        // count.
        rsp.result.ticket_count = 10;

        return rsp;
    }

    /**
     * 创建车辆信息
     */
    public static CustomerCarInfo createCarInfo(int id) {
        CustomerCarInfo carInfo = new CustomerCarInfo();

        carInfo.id = id;
        carInfo.car_number = "粤A111111";
        carInfo.car_brand_id = 0;
        // Every id divisible by 5 skips this block, leaving VIN, mobile and description unset: id
        // 7 fills them, id 10 does not.
        if (id % 5 != 0) {
            carInfo.car_vin = "111111111kkkkkkkk";
            carInfo.custome_mobile = "18001000000";
            carInfo.car_string = "宝马5系X 2020款宝马5系X 2020款宝马5系X 2020款宝马5系X 2020款宝马5系X 2020款宝马5系X 2020款宝马5系X 2020款宝马5系X 2020款";
        }

        carInfo.custome_type = 1;
        carInfo.custome_name = "王小姐" + id;
        // Whole seconds since the Unix epoch, narrowed to int.
        carInfo.creator_time = (int) (System.currentTimeMillis() / 1000);
        carInfo.creator_name = "张三";

        return carInfo;
    }

    /**
     * 创建带有车辆描述字符串的模拟车辆信息，用于模拟列表展示
     */
    public static CustomerCarInfo createCarInfoWithString(int id, String string) {
        CustomerCarInfo carInfo = new CustomerCarInfo();

        carInfo.id = id;
        carInfo.car_number = "粤A111111";
        if (id % 5 != 0) {
            carInfo.car_vin = "111111111kkkkkkkk";
            carInfo.custome_mobile = "18001000000";
            // Only records that pass the every-fifth-id rule get the passed string appended.
            carInfo.car_string = "宝马5系X 2020款" + "宝马20款" + string;
        }

        carInfo.car_brand_id = 0;
        carInfo.custome_type = 1;
        carInfo.custome_name = "王小姐" + id;
        carInfo.creator_time = (int) (System.currentTimeMillis() / 1000);
        carInfo.creator_name = "张三";

        return carInfo;
    }

    /**
     * 模拟车辆列表，用于模拟列表展示
     */
    public static SsResponse<CustomerCarListResult> mockCarListResponse(int pageSize, int id, String string) {
        SsResponse<CustomerCarListResult> rsp = new SsResponse<CustomerCarListResult>();

        rsp.errcode = 1;

        rsp.result = new CustomerCarListResult();

        rsp.result.list = new ArrayList<CustomerCarInfo>();

        // Ids run consecutively from id: pageSize 3 with id 5 gives 5, 6 and 7, where 5 lacks VIN
        // and description. A pageSize of 0 or less leaves the list empty but non-null.
        for (int idx = 0; idx < pageSize; idx++) {
            rsp.result.list.add(createCarInfoWithString(id + idx, string));
        }

        return rsp;
    }

    /**
     * 模拟登录响应，用于模拟不同角色登录
     */
    public static SsResponse<LoginResult> mockLoginResponse(int roleId) {
        SsResponse<LoginResult> rsp = new SsResponse<LoginResult>();

        rsp.errcode = 1;

        rsp.result = new LoginResult();

        rsp.result.login_token = "xxxxx";
        rsp.result.user_id = 1;
        // Only role_id follows the argument; token, user id and expiry are fixed.
        rsp.result.role_id = roleId;
        rsp.result.expire_time = 100;

        return rsp;
    }

    /**
     * Each value glues n as text in front of a fixed suffix rather than adding it, so n = 3 gives
     * "3233,22", "312,22" and "33,22".
     */
    public static Overview createOverview(String title, int n) {
        Overview overview = new Overview();

        overview.name = title;
        overview.list = new ArrayList<DataItem>();

        overview.list.add(new DataItem("完工工单（个)", (n + "233" + ",22")));
        overview.list.add(new DataItem("项目工单（个)", (n + "12" + ",22")));
        overview.list.add(new DataItem("烧烤工单（个)", (n + "3" + ",22")));
        // Only n = 4 adds a fourth item, so the two blocks in mockOverviewResponse have three and
        // four items.
        if (n == 4) {
            overview.list.add(new DataItem("完工工单（个)", (n + "23" + ",22")));
        }

        return overview;
    }

    /**
     * 模拟概览响应，用于模拟概览数据
     */
    public static SsResponse<OverviewResult> mockOverviewResponse() {
        SsResponse<OverviewResult> rsp = new SsResponse<OverviewResult>();

        rsp.errcode = 1;

        rsp.result = new OverviewResult();

        rsp.result.overview = new ArrayList<Overview>();
        rsp.result.overview.add(createOverview("今天", 3));
        rsp.result.overview.add(createOverview("本周", 4));

        return rsp;
    }

    /**
     * 模拟工作开始响应，用于模拟工作开始数据
     */
    public static SsResponse<WorkGetStartedResult> mockWorkGetStartedResponse() {
        SsResponse<WorkGetStartedResult> rsp = new SsResponse<WorkGetStartedResult>();

        rsp.errcode = 1;

        rsp.result = new WorkGetStartedResult();

        // Empty but non-null, so callers can iterate it directly.
        rsp.result.module_list = new ArrayList<>();

        return rsp;
    }
}
