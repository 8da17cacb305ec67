package app.login.model

import com.car.lanrovia.module.user_center.login.entity.UserInfoEntity
import com.lanrovia.interfaces.response.YSResponse

/**
 * Error handler that ignores the exception and writes entity back into model when it is non-null.
 */
private class OnCompanyListError(
	private val ysResponse: YSResponse<*>?,
	val entity: UserInfoEntity?,
	val model: LoginModel
) : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		val errcode = ysResponse?.errcode?.toInt()
		if (entity != null) model.updateUserInfo(entity)
	}
}
