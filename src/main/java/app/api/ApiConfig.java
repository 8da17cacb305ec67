/*
 * Holds every server address, protocol key and app-wide switch as static fields of one class that
 * is never instantiated. The base address and the keys are read from system properties once, when
 * the class is initialised. Every URL is derived from that base by concatenation in declaration
 * order, so changing a property afterwards has no effect. None of these fields is a compile-time
 * constant, so other classes read the computed values at run time rather than copying them in. The
 * nested classes group full endpoint URLs by the segment after /api/. The non-final fields near
 * the end are public shared state that any code can reassign.
 */
package app.api;

import android.Manifest;

/**
 * Server addresses, protocol keys and app-wide switches. Every address is built on the server's base
 * address, which is a setting: the system property "lanrovia.server" (default http://127.0.0.1:8080,
 * this machine). The keys are settings too ("lanrovia.xxtea.key", "lanrovia.app.key",
 * "lanrovia.app.secret"). The paths of the URL groups are plain names made from the constant names.
 */
public final class ApiConfig {

    /**
     * Private, so the class only holds static fields and no instance is ever made.
     */
    private ApiConfig() {
    }

    /** The server's base address, without a trailing slash. */
    public static final String SERVER = trimSlash(System.getProperty("lanrovia.server", "http://127.0.0.1:8080"));

    private static String trimSlash(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    // ---- protocol keys (XXTea body encoding and request signing)
    public static final String XXTEA_KEY = System.getProperty("lanrovia.xxtea.key", "lanrovia-xxtea-k");
    /**
     * Must stay below XXTEA_KEY: its default reads that field, and a forward reference by simple
     * name in a static initialiser does not compile. With no properties set, appKey, appSecret and
     * the four aliases below all equal XXTEA_KEY.
     */
    public static final String appKey = System.getProperty("lanrovia.app.key", XXTEA_KEY);
    public static final String appSecret = System.getProperty("lanrovia.app.secret", XXTEA_KEY);
    /**
     * These are aliases only: signingKey and encryptKeyB follow appSecret, while encryptKey and
     * encryptKeyA follow appKey. Setting only the app key property therefore changes encryptKey
     * and encryptKeyA but leaves signingKey and encryptKeyB at XXTEA_KEY.
     */
    public static final String signingKey = appSecret;
    public static final String encryptKey = appKey;
    public static final String encryptKeyA = appKey;
    public static final String encryptKeyB = appSecret;

    // ---- base addresses
    public static final String API_BASE_URL = SERVER + "/api/";
    /**
     * Unlike API_BASE_URL this form has no trailing slash, and apiV2BaseUrl adds it. A path must
     * be appended to whichever of the two matches how the path starts.
     */
    public static final String API_V2_BASE_URL = SERVER + "/api/v2";
    public static final String apiV2BaseUrl = API_V2_BASE_URL + "/";
    public static final String H5_SHOP_BASE_URL = SERVER + "/h5/";
    /**
     * The same string as H5_SHOP_BASE_URL under a second name, so either one serves as the prefix.
     */
    public static final String h5ShopBaseUrl = H5_SHOP_BASE_URL;
    /**
     * These bases end with a slash so segments can be appended directly, as getPlatformPreviewUrl
     * does with "preview".
     */
    public static final String openPlatformBaseUrl = SERVER + "/open/";
    public static final String verifyBaseUrl = SERVER + "/verify/";
    public static final String chkgzServerUrl = SERVER + "/chkgz/";
    /**
     * A complete endpoint, not a base: it has no trailing slash and nothing is appended to it
     * here.
     */
    public static final String crashReportUrl = SERVER + "/report/crash";
    /** host:port of the gRPC remote-diagnosis relay; the same machine as the API. */
    public static final String statsServerAddress = SERVER.replaceFirst("^[a-z]+://", "");

    // ---- H5 pages (relative to h5ShopBaseUrl)
    public static final String addressIndexPath = "address/index";
    /**
     * Pages without a query string; a caller adding parameters to one of these needs "?" rather
     * than "&".
     */
    public static final String compAuthIndexPath = "compAuth/index";
    public static final String compAuthResultPath = "compAuth/result";
    /**
     * For example, h5ShopBaseUrl + companyIndexPath + "&name=x" gives SERVER +
     * "/h5/company/index?from=app&name=x".
     */
    public static final String companyIndexPath = "company/index?from=app"; // its callers append "&name=value"
    public static final String companyVipPath = "company/vip?from=app"; // its callers append "&name=value"
    public static final String couponIndexPath = "coupon/index";
    public static final String loginSelectPath = "login/select?from=app"; // its callers append "&name=value"
    public static final String memberMgrPath = "member/mgr";
    public static final String obdRenewIndexPath = "obdRenew/index?from=app"; // its callers append "&name=value"
    public static final String orderListPath = "order/list";
    public static final String shopListPath = "shop/list";
    /**
     * From here on the H5 entries are full URLs with H5_SHOP_BASE_URL already applied, so
     * prefixing them again would double the base.
     */
    public static final String PARTNER_URL = H5_SHOP_BASE_URL + "partner/index";
    public static final String partnerHelpUrl = H5_SHOP_BASE_URL + "partner/help";
    public static final String helpProblemUrl = H5_SHOP_BASE_URL + "help/problem";
    /**
     * Already carries its own ?from=app query, so any further parameters need "&".
     */
    public static final String shopValueAddedUrl = H5_SHOP_BASE_URL + "shop/valueAdded?from=app";

    /**
     * Returns the same string as the partnerHelpUrl field, so the field and the method are
     * interchangeable.
     */
    public static String getPartnerHelpUrl() {
        return partnerHelpUrl;
    }

    /** User agreement. */
    public static String getPreviewUrlType2() {
        // Concatenated on each call, giving SERVER + "/h5/preview?type=2"; the three preview
        // getters differ only in the type value.
        return H5_SHOP_BASE_URL + "preview?type=2";
    }

    /** Privacy policy. */
    public static String getPreviewUrlType3() {
        return H5_SHOP_BASE_URL + "preview?type=3";
    }

    /**
     * The same preview page with type=6.
     */
    public static String getPreviewUrlType6() {
        return H5_SHOP_BASE_URL + "preview?type=6";
    }

    /**
     * Uses the open-platform base, not the H5 one, giving SERVER + "/open/preview".
     */
    public static String getPlatformPreviewUrl() {
        return openPlatformBaseUrl + "preview";
    }

    /**
     * Gives SERVER + "/h5/store/article", with no query string.
     */
    public static String getStoreArticleUrl() {
        return H5_SHOP_BASE_URL + "store/article";
    }

    // ---- permissions the screens ask for
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * Read and write external storage come as one array, while the camera list above holds only
     * CAMERA.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // ---- switches and state published by the screens
    /** true: the debug account keys of LoginModel are used. */
    public static boolean useDefaultEnv = Boolean.getBoolean("lanrovia.debugEnv");
    /** Server environment: 0 production (30 s request timeouts), others test (120 s). */
    public static int env = 0;
    /** Nonzero shows developer messages and the log-upload entry. */
    public static int launchState = 0;
    /**
     * isDebug, debugEnabled and appVersionCode start at 0, false and 0. They are public and
     * non-final, so they hold whatever value any code last assigned; nothing in this class updates
     * them.
     */
    public static int isDebug = 0;
    public static boolean debugEnabled = false;
    public static int appVersionCode = 0;
    /** 0: store article page, 1: store config, 2: DCY config. */
    public static int storeType = 0;
    /**
     * Starts at 0 like storeType; neither is final, so any code may reassign them.
     */
    public static int storeStatus = 0;

    // ---- API groups
    public static final class CarOrderUrls {
        /**
         * Each nested group builds full URLs as API_BASE_URL + segment + "/" + name, e.g. SERVER +
         * "/api/car_order/get_catch_car_record". Initialising a group reads API_BASE_URL, which
         * initialises ApiConfig first, so the base is always set before these fields are built.
         */
        public static final String GET_CATCH_CAR_RECORD = API_BASE_URL + "car_order/get_catch_car_record";
    }

    /**
     * Endpoints under api/car/. The field names mix upper-case constants and camel case, but every
     * value is a full URL.
     */
    public static final class CarUrls {
        public static final String BRAND_SORT_LIST_URL = API_BASE_URL + "car/brand_sort_list";
        public static final String CAR_BRAND_LIST = API_BASE_URL + "car/car_brand_list";
        public static final String CAR_GET_CAR_YEAR = API_BASE_URL + "car/car_get_car_year";
        public static final String accurateEcuListUrl = API_BASE_URL + "car/accurate_ecu_list";
        public static final String brandPlatformListUrl = API_BASE_URL + "car/brand_platform_list";
        public static final String carEcuDataStreamListUrl = API_BASE_URL + "car/car_ecu_data_stream_list";
        public static final String carEcuListUrl = API_BASE_URL + "car/car_ecu_list";
        public static final String carInfoUrl = API_BASE_URL + "car/car_info";
        public static final String carModelListUrl = API_BASE_URL + "car/car_model_list";
        public static final String ecuListUrl = API_BASE_URL + "car/ecu_list";
        public static final String funcDetailUrl = API_BASE_URL + "car/func_detail";
        public static final String funcOrderListUrl = API_BASE_URL + "car/func_order_list";
    }

    /**
     * send202204 is the segment as it stands. The api/common/ path also holds
     * DiagnosticUrls.GET_COS_TMP_TOKEN.
     */
    public static final class CommonUrls {
        public static final String SEND202204 = API_BASE_URL + "common/send202204";
        public static final String VERIFY = API_BASE_URL + "common/verify";
    }

    /**
     * Eight endpoints under api/device/.
     */
    public static final class DeviceUrls {
        public static final String CONTACT_CUSTOMER_SERVICE = API_BASE_URL + "device/contact_customer_service";
        public static final String appBubbleMessageUrl = API_BASE_URL + "device/app_bubble_message";
        public static final String bluetoothLogUploadUrl = API_BASE_URL + "device/bluetooth_log_upload";
        public static final String collapseLogUploadUrl = API_BASE_URL + "device/collapse_log_upload";
        public static final String deviceUuidUrl = API_BASE_URL + "device/device_uuid";
        public static final String faultCodeListUrl = API_BASE_URL + "device/fault_code_list";
        public static final String pushDeviceUploadUrl = API_BASE_URL + "device/push_device_upload";
        public static final String pushMessageClickUploadUrl = API_BASE_URL + "device/push_message_click_upload";
    }

    /**
     * Endpoints under api/diagnosis/. DiagnosticUrls below is a separate group, and its one URL
     * lives under api/common/.
     */
    public static final class DiagnosisUrls {
        public static final String FUNC_LIST_URL = API_BASE_URL + "diagnosis/func_list";
        public static final String companionFuncUseUrl = API_BASE_URL + "diagnosis/companion_func_use";
        public static final String diagnosisUploadFailedLogUrl = API_BASE_URL + "diagnosis/diagnosis_upload_failed_log";
        public static final String diagnosisUploadRecordsUrl = API_BASE_URL + "diagnosis/diagnosis_upload_records";
        public static final String diagnosisUploadReportUrl = API_BASE_URL + "diagnosis/diagnosis_upload_report";
        public static final String funcAuthenticationUrl = API_BASE_URL + "diagnosis/func_authentication";
        public static final String funcDeductionTimesUrl = API_BASE_URL + "diagnosis/func_deduction_times";
    }

    /**
     * The group name differs from its path: the URL is SERVER +
     * "/api/common/cosFile/getCosTmpToken", in camel case unlike the other segments.
     */
    public static final class DiagnosticUrls {
        public static final String GET_COS_TMP_TOKEN = API_BASE_URL + "common/cosFile/getCosTmpToken";
    }

    /**
     * One endpoint under api/dtc/.
     */
    public static final class DtcUrls {
        public static final String searchDtcInfoUrl = API_BASE_URL + "dtc/search_dtc_info";
    }

    public static final class FeedbackUrls {
        public static final String addFeedbackUrl = API_BASE_URL + "feedback/add_feedback";
        public static final String appFunctionEvaluationUrl = API_BASE_URL + "feedback/app_function_evaluation";
    }

    /**
     * The segment is fireware as it stands, so the URL is SERVER + "/api/fireware/upload".
     */
    public static final class FirewareEndpoints {
        public static final String uploadPath = API_BASE_URL + "fireware/upload";
    }

    /**
     * Obd and ObdUrls both point under api/obd/. This group holds only the rights list, while
     * ObdUrls holds the modify, binding, firmware and check-info endpoints.
     */
    public static final class Obd {
        public static final String OBD_RIGHT_LIST = API_BASE_URL + "obd/obd_right_list";
    }

    /**
     * Two endpoints under api/obd_remote/, which is distinct from the api/obd/ groups.
     */
    public static final class ObdRemoteUrls {
        public static final String OBD_TASK = API_BASE_URL + "obd_remote/obd_task";
        public static final String startRemoteUrl = API_BASE_URL + "obd_remote/start_remote";
    }

    public static final class ObdUrls {
        public static final String OBD_MODIFY_INFO = API_BASE_URL + "obd/obd_modify_info";
        public static final String obdBindingUrl = API_BASE_URL + "obd/obd_binding";
        public static final String obdFirmwareUrl = API_BASE_URL + "obd/obd_firmware";
        public static final String uploadObdCheckInfoUrl = API_BASE_URL + "obd/upload_obd_check_info";
    }

    /**
     * The largest group after SaasUrls, all under api/problem/: listing, detail, comments,
     * collection, messages and search.
     */
    public static final class ProblemUrls {
        public static final String collectionProblemUrl = API_BASE_URL + "problem/collection_problem";
        public static final String commentDetailSubCommentListUrl = API_BASE_URL + "problem/comment_detail_sub_comment_list";
        public static final String commentDetailUrl = API_BASE_URL + "problem/comment_detail";
        public static final String deleteCollectionProblemUrl = API_BASE_URL + "problem/delete_collection_problem";
        public static final String deleteProblemUrl = API_BASE_URL + "problem/delete_problem";
        public static final String editProblemUrl = API_BASE_URL + "problem/edit_problem";
        public static final String interactionMessageListUrl = API_BASE_URL + "problem/interaction_message_list";
        public static final String messagePushDataUrl = API_BASE_URL + "problem/message_push_data";
        public static final String messageReadUrl = API_BASE_URL + "problem/message_read";
        public static final String myProblemListUrl = API_BASE_URL + "problem/my_problem_list";
        public static final String problemCommentListUrl = API_BASE_URL + "problem/problem_comment_list";
        public static final String problemDetailUrl = API_BASE_URL + "problem/problem_detail";
        public static final String problemListUrl = API_BASE_URL + "problem/problem_list";
        public static final String readProblemUrl = API_BASE_URL + "problem/read_problem";
        public static final String releaseProblemCommentUrl = API_BASE_URL + "problem/release_problem_comment";
        public static final String releaseProblemMessageCommentUrl = API_BASE_URL + "problem/release_problem_message_comment";
        public static final String releaseProblemUrl = API_BASE_URL + "problem/release_problem";
        public static final String searchKeywordListUrl = API_BASE_URL + "problem/search_keyword_list";
        public static final String systemMessageListUrl = API_BASE_URL + "problem/system_message_list";
    }

    /**
     * Everything here is under api/public_testing/. PUBLIC_TESTING_ACTIVATION_QUALIFICATION and
     * activationQualificationUrl are two different endpoints:
     * public_testing_activation_qualification and activation_qualification.
     */
    public static final class PublicTestingUrls {
        public static final String PUBLIC_TESTING_ACTIVATION_QUALIFICATION = API_BASE_URL + "public_testing/public_testing_activation_qualification";
        public static final String activationQualificationUrl = API_BASE_URL + "public_testing/activation_qualification";
        public static final String checkFuncUseUrl = API_BASE_URL + "public_testing/check_func_use";
        public static final String publicTestingFuncEvaluationUrl = API_BASE_URL + "public_testing/public_testing_func_evaluation";
        public static final String publicTestingListUrl = API_BASE_URL + "public_testing/public_testing_list";
        public static final String publicTestingUploadLogUrl = API_BASE_URL + "public_testing/public_testing_upload_log";
        public static final String publicTestingUploadRecordsUrl = API_BASE_URL + "public_testing/public_testing_upload_records";
        public static final String uploadFaultDiagnosisReportPtUrl = API_BASE_URL + "public_testing/upload_fault_diagnosis_report_pt";
    }

    /**
     * One endpoint under api/remote_tool/.
     */
    public static final class RemoteToolUrls {
        public static final String MY_SERVICE = API_BASE_URL + "remote_tool/my_service";
    }

    /**
     * All under api/saas/, with segments spelled as they stand. GET_GUIDE_INFO,
     * GET_STORE_AVAILABLE and GET_STORE_COMPANY_LIST repeat in Store with api/store/ paths, so
     * always qualify these fields by their class.
     */
    public static final class SaasUrls {
        public static final String ARTICLE_CATEGORY = API_BASE_URL + "saas/article_category";
        public static final String ARTICLE_DETAIL_PREVIEW = API_BASE_URL + "saas/article_detail_preview";
        public static final String ARTICLE_LIST = API_BASE_URL + "saas/article_list";
        public static final String CANCEL_ARTICLE_PUSH = API_BASE_URL + "saas/cancel_article_push";
        public static final String CREATE_ARTICLE_PUSH = API_BASE_URL + "saas/create_article_push";
        public static final String CREATE_COMPANY = API_BASE_URL + "saas/create_company";
        public static final String CREATE_COUPON = API_BASE_URL + "saas/create_coupon";
        public static final String CUSTOMER_CAR_LIST = API_BASE_URL + "saas/customer_car_list";
        public static final String CUSTOMER_LIST = API_BASE_URL + "saas/customer_list";
        public static final String CUSTOMER_ORDER_LIST = API_BASE_URL + "saas/customer_order_list";
        public static final String CUSTOMER_TRACK_LIST = API_BASE_URL + "saas/customer_track_list";
        public static final String EDIT_STORE_INFO = API_BASE_URL + "saas/edit_store_info";
        public static final String GET_BOOK_INFO_BY_CARNUM = API_BASE_URL + "saas/get_book_info_by_carnum";
        public static final String GET_CONTECT_INFO_BY_MOBILE = API_BASE_URL + "saas/get_contect_info_by_mobile";
        public static final String GET_CONTECT_INFO_BY_NAME = API_BASE_URL + "saas/get_contect_info_by_name";
        public static final String GET_COUPON_DETAIL = API_BASE_URL + "saas/get_coupon_detail";
        public static final String GET_COUPON_LIST = API_BASE_URL + "saas/get_coupon_list";
        public static final String GET_GUIDE_INFO = API_BASE_URL + "saas/get_guide_info";
        public static final String GET_MENU_LIST = API_BASE_URL + "saas/get_menu_list";
        public static final String GET_MINE_COUPON_LIST = API_BASE_URL + "saas/get_mine_coupon_list";
        public static final String GET_PROJECT_CATEGORY_LIST = API_BASE_URL + "saas/get_project_category_list";
        public static final String GET_PROJECT_DETAIL = API_BASE_URL + "saas/get_project_detail";
        public static final String GET_SEND_DETAIL = API_BASE_URL + "saas/get_send_detail";
        public static final String GET_STORE_AVAILABLE = API_BASE_URL + "saas/get_store_available";
        public static final String GET_STORE_COMPANY_LIST = API_BASE_URL + "saas/get_store_company_list";
        public static final String GET_STORE_COUPON_LIST = API_BASE_URL + "saas/get_store_coupon_list";
        public static final String GET_STORE_INFO = API_BASE_URL + "saas/get_store_info";
        public static final String GET_STORE_STATUS = API_BASE_URL + "saas/get_store_status";
        public static final String GET_TAB_BOOK_INFO = API_BASE_URL + "saas/get_tab_book_info";
        public static final String GET_TMP_CREDENTIAL = API_BASE_URL + "saas/get_tmp_credential";
        public static final String GET_USE_COUPON_DETAIL = API_BASE_URL + "saas/get_use_coupon_detail";
        public static final String LIST_PUSH_HISTORY = API_BASE_URL + "saas/list_push_history";
        public static final String ORDER_PUSH_INFO = API_BASE_URL + "saas/order_push_info";
        public static final String PARSE_LINCENSE_PLATE = API_BASE_URL + "saas/parse_lincense_plate";
        public static final String PROJECT_CAR_ORDER_SAVE = API_BASE_URL + "saas/project_car_order_save";
        public static final String PROJECT_CUSTOMER_CAR_LIST = API_BASE_URL + "saas/project_customer_car_list";
        public static final String PROJECT_CUSTOMER_STATUS = API_BASE_URL + "saas/project_customer_status";
        public static final String PROJECT_ORDER_DETAIL = API_BASE_URL + "saas/project_order_detail";
        public static final String PROJECT_ORDER_ISPAY = API_BASE_URL + "saas/project_order_ispay";
        public static final String PROJECT_ORDER_STATUS = API_BASE_URL + "saas/project_order_status";
        public static final String PUSH_DETAIL = API_BASE_URL + "saas/push_detail";
        public static final String REMAIN_PUSH_COUNT = API_BASE_URL + "saas/remain_push_count";
        public static final String SAVE_PROJECT = API_BASE_URL + "saas/save_project";
        public static final String SAVE_PROJECT_EDIT = API_BASE_URL + "saas/save_project_edit";
        public static final String SEND_COUPON = API_BASE_URL + "saas/send_coupon";
        public static final String SERVICE_CASE_LIST = API_BASE_URL + "saas/service_case_list";
        public static final String SHOP_GOODS = API_BASE_URL + "saas/shop_goods";
        public static final String STORE_APPLY_USE = API_BASE_URL + "saas/store_apply_use";
        public static final String STORE_POSTER_TITLE = API_BASE_URL + "saas/store_poster_title";
        public static final String UPDATE_ARTICLE_PUSH = API_BASE_URL + "saas/update_article_push";
        public static final String VIN_OCR = API_BASE_URL + "saas/vin_ocr";
        public static final String delProjectUrl = API_BASE_URL + "saas/del_project";
        public static final String detailProjectUrl = API_BASE_URL + "saas/detail_project";
        public static final String goodsConfirmPage = API_BASE_URL + "saas/goods_confirm_page";
        public static final String mapPage = API_BASE_URL + "saas/map_page";
        public static final String storeHomePage = API_BASE_URL + "saas/store_home_page";
        public static final String withdrawalDetailUrl = API_BASE_URL + "saas/withdrawal_detail";
        public static final String withdrawalListUrl = API_BASE_URL + "saas/withdrawal_list";
        /**
         * The last three entries follow the same rule, e.g. GET_PROJECT_LIST is SERVER +
         * "/api/saas/get_project_list".
         */
        public static final String GET_PROJECT_LIST = API_BASE_URL + "saas/get_project_list";
        public static final String UPDATE_STORE_STATUS = API_BASE_URL + "saas/update_store_status";
        public static final String CHANGE_PROJECT_STATUS = API_BASE_URL + "saas/change_project_status";
    }

    /** Push-reach reminders and the VIN parse (smart store). */
    public static final class Url {
        /**
         * PUSH_LIST and PUSH_SAVE sit under api/saas/, while VIN_PARSE sits under api/car/, so
         * this group is not tied to one segment.
         */
        public static final String PUSH_LIST = API_BASE_URL + "saas/push_list";
        public static final String PUSH_SAVE = API_BASE_URL + "saas/push_save";
        public static final String VIN_PARSE = API_BASE_URL + "car/vin_parse";
    }

    /**
     * Three names match SaasUrls fields but point under api/store/. Store.GET_GUIDE_INFO is SERVER
     * + "/api/store/get_guide_info", whereas SaasUrls.GET_GUIDE_INFO is SERVER +
     * "/api/saas/get_guide_info".
     */
    public static final class Store {
        public static final String GET_GUIDE_INFO = API_BASE_URL + "store/get_guide_info";
        public static final String GET_MEMBER_ROLE = API_BASE_URL + "store/get_member_role";
        public static final String GET_STORE_AVAILABLE = API_BASE_URL + "store/get_store_available";
        public static final String GET_STORE_COMPANY_LIST = API_BASE_URL + "store/get_store_company_list";
        public static final String GET_STORE_RIGHTS_LIST = API_BASE_URL + "store/get_store_rights_list";
    }

    /**
     * One endpoint under api/sub_product/.
     */
    public static final class SubProductUrls {
        public static final String connectCarUploadUrl = API_BASE_URL + "sub_product/connect_car_upload";
    }

    /**
     * Two uploads under api/third_tool/. DiagnosisUrls has its own failed-log upload at a
     * different path.
     */
    public static final class ThirdToolUrls {
        public static final String thirdToolUploadRecordsUrl = API_BASE_URL + "third_tool/third_tool_upload_records";
        public static final String uploadFailedLogUrl = API_BASE_URL + "third_tool/upload_failed_log";
    }

    /**
     * Three separate endpoints under api/upload/.
     */
    public static final class UploadUrls {
        public static final String COMMON_UPLOAD_COS_FILE = API_BASE_URL + "upload/common_upload_cos_file";
        public static final String uploadFileUrl = API_BASE_URL + "upload/upload_file";
        public static final String uploadImageUrl = API_BASE_URL + "upload/upload_image";
    }

    /**
     * User and UserUrls share api/user/. User.USER_LOGOUT (user/user_logout) and
     * UserUrls.logoutPath (user/logout) are two different endpoints.
     */
    public static final class User {
        public static final String CREATE_APP_TOKEN = API_BASE_URL + "user/create_app_token";
        public static final String MODIFY_AVATAR = API_BASE_URL + "user/modify_avatar";
        public static final String USER_DETAIL = API_BASE_URL + "user/user_detail";
        public static final String USER_LOGOUT = API_BASE_URL + "user/user_logout";
    }

    public static final class UserUrls {
        public static final String USER_LOGIN = API_BASE_URL + "user/user_login";
        public static final String cancellationUrl = API_BASE_URL + "user/cancellation";
        /**
         * Despite the Path suffix this is a full URL, like every field in these groups.
         */
        public static final String logoutPath = API_BASE_URL + "user/logout";
        public static final String modifyInfoUrl = API_BASE_URL + "user/modify_info";
        public static final String myCarListUrl = API_BASE_URL + "user/my_car_list";
        public static final String myModulePowerUrl = API_BASE_URL + "user/my_module_power";
        public static final String setPasswordUrl = API_BASE_URL + "user/set_password";
    }

    /**
     * Four endpoints under api/we_chat/.
     */
    public static final class WeChat {
        public static final String APP_WX_OPEN_ID = API_BASE_URL + "we_chat/app_wx_open_id";
        public static final String BIND_WX = API_BASE_URL + "we_chat/bind_wx";
        public static final String UN_BOUND_WX = API_BASE_URL + "we_chat/un_bound_wx";
        public static final String WX_LOGIN = API_BASE_URL + "we_chat/wx_login";
    }

    /**
     * The last group has one endpoint: SERVER + "/api/work_order/report_with_func_use".
     */
    public static final class WorkOrderUrls {
        public static final String reportWithFuncUseUrl = API_BASE_URL + "work_order/report_with_func_use";
    }
}
