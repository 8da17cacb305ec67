/*
 * Carries temporary cloud credentials with their start and expiry times, request id, bucket and
 * region names; toString writes out all seven fields.
 */
package cn.selranix.youshengpad2.module.order.fragment.bean

import ca.Keep2 as Keep

@Keep
class TmpCloudTokenBean {
    /**
     * Null until assigned, so callers must check it before reading the token, id or key.
     */
    var credentials: Credentials? = null
    /**
     * 凭证到期时间
     */
    var expiredTime: Long = 0
    var startTime: Long = 0
    var expiration = ""
    var requestId = ""
    var bucket_name = ""//桶名称
    var region_name = ""//地域名称
    override fun toString(): String {
        return "TmpCloudTokenBean(credentials=$credentials, expiration='$expiration', expiredTime=$expiredTime, requestId='$requestId', startTime=$startTime, bucket_name='$bucket_name', region_name='$region_name')"
    }


}
