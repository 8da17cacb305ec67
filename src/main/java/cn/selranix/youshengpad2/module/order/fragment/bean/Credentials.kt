/*
 * Holds a session token and a temporary secret id and key as strings.
 */
package cn.selranix.youshengpad2.module.order.fragment.bean

import ca.Keep2 as Keep

@Keep
class Credentials {
    var sessionToken = ""
    /**
     * 临时 id
     */
    var tmpSecretId = ""

    /**
     * 临时 key
     */
    var tmpSecretKey = ""
}
