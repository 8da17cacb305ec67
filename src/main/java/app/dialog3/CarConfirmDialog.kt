/*
 * Shows a confirmation dialog that tracks VIN reading and then car-model parsing. It reads
 * commState and commStep from BluetoothService and the VIN and car details from TelviTixManager.
 * updateState maps that state onto one of three UI stages, and it only changes the view when it is
 * called, so callers must call it again to move the stages forward. showWithCallback refreshes the
 * view once, wires the confirm button and shows the dialog. The confirm button is enabled only in
 * the final stage.
 */
package app.dialog3

import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import app.bluetooth.BluetoothService
import app.telvitix.TelviTixManager
import app.data.DefaultHolder

import com.blankj.utilcode.util.ThreadUtils
import com.hwangjr.rxbus.RxBus
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.core.databinding.DialogCarConfirmBinding

class CarConfirmDialog {
    /**
     * Inflated lazily from whichever activity is on top at first access, and kept for the life of
     * this object.
     */
    private val binding by lazy { DialogCarConfirmBinding.inflate(ApplicationUtils.instance.topActivity.layoutInflater()) }
    private val dialog by lazy { ApplicationUtils.instance.topActivity.createDialog(binding.root, false) }
    fun dismiss2(){
        dialog.dismiss()
    }

    /**
     * There are three stages. If commState is not 2, the VIN is being read. If commState is 2 but
     * commStep is not, the model is being parsed. If both are 2, the results are shown and confirm
     * is enabled.
     */
    fun updateState() {
        if(BluetoothService.getInstance().commState != 2){
            binding.title.text = "VIN码读取中"
            binding.sure.setEnabled(false)
            binding.loadingIconVin.visibility = View.VISIBLE
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.repeatCount = RotateAnimation.INFINITE // 重复执行
            rotateAnimation.duration = 1000 // 动画时长，1000毫秒（1秒）
            rotateAnimation.interpolator = LinearInterpolator()
            // One animation instance is shared by all three icons so they spin in step, even
            // though only the VIN icon is made visible here.
            binding.loadingIconVin.animation = rotateAnimation
            binding.loadingIconCarName.animation = rotateAnimation
            binding.loadingIconCarYear.animation = rotateAnimation
            rotateAnimation.start()
        }else{
            binding.title.text = "车型解析中"
            binding.sure.setEnabled(false)
            if(BluetoothService.getInstance().commStep != 2){
                // The VIN stage is over, so its spinner is stopped and hidden while the name and
                // year spinners take over.
                binding.loadingIconVin.clearAnimation()
                binding.loadingIconVin.visibility = View.GONE

                binding.loadingIconCarName.visibility = View.VISIBLE
                binding.loadingIconCarYear.visibility = View.VISIBLE
                val rotateAnimation = RotateAnimation(
                    0f, 360f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
                )
                rotateAnimation.repeatCount = RotateAnimation.INFINITE // 重复执行
                rotateAnimation.duration = 1000 // 动画时长，1000毫秒（1秒）
                rotateAnimation.interpolator = LinearInterpolator()
                binding.loadingIconCarName.animation = rotateAnimation
                binding.loadingIconCarYear.animation = rotateAnimation
                rotateAnimation.start()
                binding.carVin.text = TelviTixManager.getInstance().getStatus()
            }else{
                // Alpha is set to 1 together with enabling, since only this stage makes confirm
                // usable.
                binding.sure.setAlpha(1f)
                binding.sure.setEnabled(true)
                binding.loadingIconVin.clearAnimation()
                binding.loadingIconCarName.clearAnimation()
                binding.loadingIconCarYear.clearAnimation()
                binding.loadingIconVin.visibility = View.GONE
                binding.loadingIconCarName.visibility = View.GONE
                binding.loadingIconCarYear.visibility = View.GONE
                binding.carVin.text = TelviTixManager.getInstance().getStatus()
                binding.carPlatformName.text = TelviTixManager.getInstance().getCarInfo()?.car_platform_name
                binding.yearOfProduction.text = TelviTixManager.getInstance().getCarInfo().model_year
            }
        }
    }

    /**
     * Each call registers the click listener again, replacing any earlier one.
     */
    fun showWithCallback(callBack: () -> Unit){
        updateState()
        binding.sure.onClick {
            // The event is posted 500 ms later on the main thread, so the dismiss and the caller's
            // callback run first.
            ThreadUtils.getMainHandler().postDelayed({
                RxBus.get().post("MANUAL_CAR_INFO_DID_UPDATE_SUCCESS", DefaultHolder.INSTANCE)
            }, 500)
            dialog.dismiss()
            callBack()
        }
        dialog.show()
    }
}
