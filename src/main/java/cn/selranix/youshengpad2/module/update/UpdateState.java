package cn.selranix.youshengpad2.module.update;

/**
 * 更新状态的枚举
 */
public enum UpdateState {
    /**
     * 未升级
     */
    UN_UPDATE,
    /**
     * 正在更新
     */
    UPDATING,
    /**
     * 暂停更新
     */
    PAUSE_UPDATING,
    /**
     * 等待更新
     */
    WAITING_UPDATING,
    /**
     * 无法更新
     */
    CANT_UPDATE,
    /**
     * 更新成功
     */
    UPDATE_SUCCESS,

    /**
     * 更新失败
     */
    UPDATE_FAIL,
    /**
     * 解压失败
     */
    UNZIP_FAIL,
    /**
     * 可解压
     */
    CAN_UNZIP,
    /**
     * 等待解压
     */
    WAITING_UNZIP,
    /**
     * 解压中
     */
    UNZIPING
}
