/*
 * Holds one car condition check sheet with its car, progress state, mileage and checker, and turns
 * the numeric state into a display label.
 */
package com.lanrovia.interfaces.saas.struct;

// 车况检查单
public class CarCondition {
    public int id;// 车况检查单id
    public CustomerCarInfo customer_car;// 车的信息
    public int state;// 状态，0-待检查，1-检查中，2-完成检查
    public int mileage;// 里程
    public String check_name;// 检查人员姓名，空表示未关联检查人员
    public int create_time;// 检查单创建时间（入库时间）
    public int check_abnormal_count;// 该车况检查单存在异常的个数

    /**
     * Every field starts at a zero value and customer_car gets a fresh object, so it stays
     * non-null until replaced.
     */
    public CarCondition(){
        id = 0;
        customer_car = new CustomerCarInfo();
        state = 0;
        mileage = 0;
        check_name = "";
        create_time = 0;
        check_abnormal_count = 0;
    }

    /**
     * Only states 0, 1 and 2 have labels; any other value, such as -1 or 3, keeps the fallback
     * label.
     */
    public String getStateDescription(){
        String value = "未知";
        switch (state){
            case 0:
                value = "待检查";
                break;
            case 1:
                value = "检查中";
                break;
            case 2:
                value = "检查完成";
                break;
        }
        return value;
    }
}
