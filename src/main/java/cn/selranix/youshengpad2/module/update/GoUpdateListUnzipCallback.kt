/*
 * Serves as the unzip callback for a package, passed as a plain (Int, Int, Boolean?) lambda. It
 * finds the package each time through activity.mCurrentElement's updateAppInfo id. If there is no
 * current element, the adapter is left untouched. A call is terminal only when maxProgress is 0
 * and isSuccess is non-null.
 */
package cn.selranix.youshengpad2.module.update

import app.data.DefaultHolder
import app.log2.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hwangjr.rxbus.RxBus

class GoUpdateListUnzipCallback(
    private val activity: DiagUpdateCenterActivity
) : (Int, Int, Boolean?) -> Unit {
    override fun invoke(progress: Int, maxProgress: Int, isSuccess: Boolean?) {
        // 解压中
        if (maxProgress != 0 || isSuccess == null) {
            // Gives a percentage, for example 45 of 90 is 50, and falls back to 0 when maxProgress
            // is 0.
            val index = if (maxProgress != 0) progress * 100 / maxProgress else 0

            LogUtils.info(
                "DiagUpdateCenterActivity",
                "解压进度：$index"
            )

            activity.mCurrentElement?.updateAppInfo?.let {
                activity.mAdapter.mDiagData.find {
                    it.id == activity.mCurrentElement!!.updateAppInfo!!.id
                }?.run {
                    updateProcess = index
                }
            }
        } else if (isSuccess) { // 解压完成
            activity.mCurrentElement?.updateAppInfo?.let {
                RxBus.get().post("DiagPackUpdate", DefaultHolder.instance)

                activity.mCurrentElement?.updateAppInfo?.let {
                    activity.mAdapter.mDiagData.find {
                        it.id == activity.mCurrentElement!!.updateAppInfo!!.id
                    }?.run {
                        updateState = UpdateState.UPDATE_SUCCESS
                    }
                    activity.mAdapter.notifyItemChangedWithUIThread()
                }
            }

            // Unlike the failure branch, this runs even when there is no current element.
            activity.notifyInstallSuccess()
        } else { // 解压失败
            activity.mCurrentElement?.updateAppInfo?.let {
                activity.mAdapter.mDiagData.find {
                    it.id == activity.mCurrentElement!!.updateAppInfo!!.id
                }?.run {
                    updateState = UpdateState.UNZIP_FAIL
                }
                activity.mAdapter.notifyItemChangedWithUIThread()

                activity.notifyInstallFail()
                ToastUtils.showShort("安装失败")
            }
        }

        // mIsUnzip is cleared only on a terminal call, success or failure.
        if (maxProgress == 0 && isSuccess != null) {
            activity.mIsUnzip = false
        }

        // Refreshes the visible row by its position in mDiagDataFilter, and skips it when the
        // package is not shown (index -1).
        activity.mCurrentElement?.updateAppInfo?.let {
            activity.mAdapter.mDiagDataFilter.indexOfFirst { it.id == activity.mCurrentElement?.updateAppInfo?.id }
                .takeIf { it >= 0 }?.run {
                activity.mAdapter.notifyItemChangedWithUIThread(
                    activity.mCurrentElement!!.updateAppInfo!!.packageType,
                    this
                )
            }
        }
    }
}
