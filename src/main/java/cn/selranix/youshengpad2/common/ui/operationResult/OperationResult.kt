/*
 * Serializable holder for string key-value results of an operation.
 */
package cn.selranix.youshengpad2.common.ui.operationResult

import java.io.Serializable

class OperationResult : Serializable {
    //操作结果，存在HashMap中
    val values: HashMap<String, String> = hashMapOf()
}
