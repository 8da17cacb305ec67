/*
 * Builds every SaaS endpoint as a string constant by appending a fixed group/action path to
 * SAAS_BASE_URL, and holds the key string used by the SaaS protocol code. The values are fixed
 * once and never change at run time. The nested classes only group the constants; none of them
 * performs a request.
 */
package app.saas;

import app.api.ApiConfig;

/**
 * The workshop SaaS endpoints: SAAS_BASE_URL (the server setting of ApiConfig, then "saas/") plus
 * "<group>/<action>" named after each constant, and the XXTea key of the SaaS protocol (setting
 * "lanrovia.saas.key", ApiConfig.XXTEA_KEY by default).
 */
public final class ApiEndpoints {
    /**
     * The slash before and after "saas" is added here, so each group path below is appended
     * without a leading slash; for example, ItemApi.LIST is ApiConfig.SERVER followed by
     * "/saas/item/list".
     */
    public static final String SAAS_BASE_URL = ApiConfig.SERVER + "/saas/";
    /**
     * Read through System.getProperty when ApiEndpoints is initialized, so the property has to be
     * set before the class is first used; setting it afterwards changes nothing. If the property
     * is unset, ApiConfig.XXTEA_KEY is used.
     */
    public static final String key = System.getProperty("lanrovia.saas.key", ApiConfig.XXTEA_KEY);
    /**
     * A second name for the same string; both fields always hold the same reference.
     */
    public static final String XXTEA_KEY = key;

    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private ApiEndpoints() {
    }

    /**
     * Each group follows one pattern: the group path segment, then the action in lower case with
     * underscores, matching the constant name; keep that pattern when adding an action.
     */
    public static final class AppointmentApi {
        public static final String ADD = SAAS_BASE_URL + "appointment/add";
        public static final String CANCEL = SAAS_BASE_URL + "appointment/cancel";
        public static final String CONFIG_INFO = SAAS_BASE_URL + "appointment/config_info";
        public static final String INFO = SAAS_BASE_URL + "appointment/info";
        public static final String LIST = SAAS_BASE_URL + "appointment/list";
        public static final String RECEIVING = SAAS_BASE_URL + "appointment/receiving";
        public static final String SET_ITEM = SAAS_BASE_URL + "appointment/set_item";
        public static final String SET_SAMPLE_DATA = SAAS_BASE_URL + "appointment/set_sample_data";
        public static final String SET_TIME = SAAS_BASE_URL + "appointment/set_time";
        public static final String UPDATE = SAAS_BASE_URL + "appointment/update";
    }

    public static final class CarConditionApi {
        public static final String ASSIGN = SAAS_BASE_URL + "car_condition/assign";
        public static final String DETAIL = SAAS_BASE_URL + "car_condition/detail";
        public static final String LIST = SAAS_BASE_URL + "car_condition/list";
        public static final String SUBMIT = SAAS_BASE_URL + "car_condition/submit";
        public static final String TEMPLATE_LIST = SAAS_BASE_URL + "car_condition/template_list";
        public static final String UPDATE = SAAS_BASE_URL + "car_condition/update";
    }

    public static final class CustomerCarApi {
        public static final String CAR_BRAND_LIST = SAAS_BASE_URL + "customer_car/car_brand_list";
        public static final String CAR_PLATFORM_LIST = SAAS_BASE_URL + "customer_car/car_platform_list";
        public static final String CAR_STYLE_LIST = SAAS_BASE_URL + "customer_car/car_style_list";
        public static final String CUSTOMER_CAR_ADD = SAAS_BASE_URL + "customer_car/customer_car_add";
        public static final String CUSTOMER_CAR_CHECK_OPEN = SAAS_BASE_URL + "customer_car/customer_car_check_open";
        public static final String CUSTOMER_CAR_LIST = SAAS_BASE_URL + "customer_car/customer_car_list";
        public static final String CUSTOMER_CAR_UPDATE = SAAS_BASE_URL + "customer_car/customer_car_update";
        public static final String CUSTOMER_GET = SAAS_BASE_URL + "customer_car/customer_get";
        /**
         * Login and role switching sit under the customer_car group rather than a group of their
         * own; moving them would change the request path.
         */
        public static final String LOGIN = SAAS_BASE_URL + "customer_car/login";
        public static final String OVERVIEW = SAAS_BASE_URL + "customer_car/overview";
        public static final String ROLE_SWITCH = SAAS_BASE_URL + "customer_car/role_switch";
        public static final String WORK_GET_STARTED = SAAS_BASE_URL + "customer_car/work_get_started";
        public static final String WORK_STATUS = SAAS_BASE_URL + "customer_car/work_status";
    }

    public static final class ItemApi {
        public static final String ADD = SAAS_BASE_URL + "item/add";
        public static final String BUSINESS_TYPE_LIST = SAAS_BASE_URL + "item/business_type_list";
        public static final String IMPORT = SAAS_BASE_URL + "item/import";
        public static final String LIST = SAAS_BASE_URL + "item/list";
        public static final String SWITCH = SAAS_BASE_URL + "item/switch";
        public static final String TEMPLATE_LIST = SAAS_BASE_URL + "item/template_list";
        public static final String UPDATE = SAAS_BASE_URL + "item/update";
    }

    public static final class SettlementApi {
        public static final String LIST = SAAS_BASE_URL + "settlement/list";
        public static final String SETTLE = SAAS_BASE_URL + "settlement/settle";
    }

    public static final class StaffApi {
        public static final String ADD = SAAS_BASE_URL + "staff/add";
        public static final String ADD_POSITION_SUB = SAAS_BASE_URL + "staff/add_position_sub";
        public static final String DELETE_POSITION_SUB = SAAS_BASE_URL + "staff/delete_position_sub";
        public static final String LIST = SAAS_BASE_URL + "staff/list";
        public static final String POSITION_SUB_LIST = SAAS_BASE_URL + "staff/position_sub_list";
        public static final String ROLES = SAAS_BASE_URL + "staff/roles";
        public static final String SWITCH = SAAS_BASE_URL + "staff/switch";
        public static final String UPDATE = SAAS_BASE_URL + "staff/update";
        public static final String UPDATE_POSITION_SUB = SAAS_BASE_URL + "staff/update_position_sub";
    }

    public static final class TicketApi {
        public static final String ADD = SAAS_BASE_URL + "ticket/add";
        public static final String CANCEL = SAAS_BASE_URL + "ticket/cancel";
        public static final String GET = SAAS_BASE_URL + "ticket/get";
        public static final String GET_PHOTO = SAAS_BASE_URL + "ticket/get_photo";
        public static final String LIST = SAAS_BASE_URL + "ticket/list";
        public static final String OFFER = SAAS_BASE_URL + "ticket/offer";
        public static final String PHOTO_SAVE = SAAS_BASE_URL + "ticket/photo_save";
        public static final String UPDATE = SAAS_BASE_URL + "ticket/update";
    }

    /**
     * Holds a single constant, named url in lower case, unlike the upper-case names of the other
     * groups.
     */
    public static final class Upload {
        /**
         * The only upload path here points at the image action; no other upload action is defined.
         */
        public static final String url = SAAS_BASE_URL + "upload/image";
    }

    /**
     * Workshop actions, including the QC list and the pass and return steps, share the workshop
     * path segment.
     */
    public static final class WorkshopApi {
        public static final String ASSIGN = SAAS_BASE_URL + "workshop/assign";
        public static final String ASSIGN_FROM_VIEW = SAAS_BASE_URL + "workshop/assign_from_view";
        public static final String COMPLETE = SAAS_BASE_URL + "workshop/complete";
        public static final String COMPLETE_QC = SAAS_BASE_URL + "workshop/complete_qc";
        public static final String CONSTRUCTION_LIST = SAAS_BASE_URL + "workshop/construction_list";
        public static final String LIST = SAAS_BASE_URL + "workshop/list";
        public static final String PASS_TICKET = SAAS_BASE_URL + "workshop/pass_ticket";
        public static final String QC_LIST = SAAS_BASE_URL + "workshop/qc_list";
        public static final String RETURN_TICKET = SAAS_BASE_URL + "workshop/return_ticket";
        public static final String STAFF_LIST = SAAS_BASE_URL + "workshop/staff_list";
    }
}
