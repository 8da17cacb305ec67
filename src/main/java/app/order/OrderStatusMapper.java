/*
 * Translates integer codes from order, ticket and inspection records into display text, and into
 * integer constants for colours, drawables and icons. It also maps order-type names to codes 1–7
 * and back. Every integer switch ends in a default, so an unknown code falls to a catch-all text
 * or constant instead of failing. getTicketOrderStatus turns a ticket state into the order status
 * codes (10–50, 1000) that getOrderStatusText and getOrderIconRes map. getIconRes picks a day or
 * night table from a global flag read at call time.
 */
package app.order;

import com.talmedex.base.widget.nightmode.NightModeConfig;

/**
 * 订单状态映射工具类
 */
public class OrderStatusMapper {

    /** 获取待接单状态文字 */
    public static String getAcceptStatusText(int acceptStatus) {
        switch (acceptStatus) {
            case 0: return "待接单";
            case 1: return "已接单";
            case 2: return "已开单";
            // Any code outside 0–2, including negatives, is shown as cancelled.
            default: return "已取消";
        }
    }

    /** 获取质检结果文字 */
    public static String getCheckResultText(int checkIsNormal) {
        switch (checkIsNormal) {
            case 0: return "未检";
            case 1: return "正常";
            case 2: return "异常";
            default: return "";
        }
    }

    /** 获取施工状态文字 */
    public static String getWorkStatusText(int status) {
        switch (status) {
            case 2: return "施工中";
            case 3: return "等待质检";
            case 4: return "质检通过";
            // Only 2, 3 and 4 have their own text; 0, 1 and any other code read as waiting for
            // work.
            default: return "等待施工";
        }
    }

    /** 获取状态颜色 */
    public static int getColorRes(int status) {
        switch (status) {
            // Codes 2 and 6 share one colour, and 4 and 5 share another.
            case 2: case 6: return 2131099785;
            case 3: return 2131099895;
            case 4: case 5: return 2131099802;
            default: return 2131099869;
        }
    }

    /** 获取状态背景Drawable */
    public static int getStatusDrawable(int status) {
        switch (status) {
            case 2: return 2131232279;
            case 4: return 2131232283;
            default: return 2131232284;
        }
    }

    /** 获取订单图标 */
    public static int getOrderIconRes(int orderStatus) {
        switch (orderStatus) {
            case 20: return 2131232282;
            case 30: return 2131232322;
            case 40: return 2131232279;
            case 50: return 2131232283;
            case 1000: return 2131232311;
            default: return 2131232284;
        }
    }


    public static int getTypeCode(String type) {
        // The name must match exactly. A null type throws NullPointerException from the String
        // switch, and any other name gives 0, which getTypeName shows as unknown. For codes 1–7
        // the two methods are inverses, e.g. 保险 ↔ 2.
        switch (type) {
            case "自费": return 1;
            case "保险": return 2;
            case "返工": return 3;
            case "索赔": return 4;
            case "免单": return 5;
            case "公务车": return 6;
            case "自费事故": return 7;
            default: return 0;
        }
    }

    public static String getTypeName(int typeCode) {
        switch (typeCode) {
            case 1: return "自费";
            case 2: return "保险";
            case 3: return "返工";
            case 4: return "索赔";
            case 5: return "免单";
            case 6: return "公务车";
            case 7: return "自费事故";
            default: return "未知";
        }
    }

    /** A ticket's state (2 saved, 3 opened, 8 completed, 9 settled, 16 cancelled, else in the workshop) as an order status. */
    public static int getTicketOrderStatus(int state) {
        // Example: state 8 gives 40, which getOrderStatusText shows as completed; states such as 4
        // or 10 reach the final fallback 30.
        return state == 2 ? 10 : state == 3 ? 20 : state == 8 ? 40 : state == 9 ? 50 : state == 16 ? 1000 : 30;
    }

    /** 获取订单状态文字 */
    public static String getOrderStatusText(int orderStatus) {
        switch (orderStatus) {
            case 10: return "待报价";
            case 20: return "已报价";
            case 30: return "已派工";
            case 40: return "已完工";
            case 50: return "已结算";
            case 1000: return "已取消";
            default: return "未知";
        }

    }

    public static String getInspectionText(int isInspection) {
        switch (isInspection) {
            case 1: return "检查中";
            case 2: return "检查完成";
            case 0: return "待检查";
            default: return "无";
        }
    }

    /** 获取质检状态颜色 */
    public static int getInspectionColorRes(int isInspection) {
        switch (isInspection) {
            case 1: return 2131099750;
            case 2: return 2131099785;
            case 0: return 2131099894;
            default: return 2131099869;
        }
    }

    /** 获取订单类型图标资源 */
    public static int getIconRes(int typeCode) {
        // The flag is read on every call, so a night-mode change affects later results without any
        // caching. Both tables group types 2/6 and 4/5 the same way.
        if(NightModeConfig.isNightMode){
            return getIconResNight(typeCode);
        }
        return getIconResDay(typeCode);
    }

    private static int getIconResDay(int typeCode) {
        switch (typeCode) {

            case 2: case 6: return 2131232313;

            case 5: case 4: return 2131232315;

            case 3: return 2131232324;

            default: return 2131232321;
        }
    }

    private static int getIconResNight(int typeCode) {
        switch (typeCode) {

            case 2: case 6: return 2131232274;

            case 5: case 4: return 2131232272;

            case 3: return 2131232276;

            default: return 2131232277;
        }
    }
}
