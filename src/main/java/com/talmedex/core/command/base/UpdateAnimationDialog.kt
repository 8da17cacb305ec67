/*
 * Drives one shared modal dialog that shows firmware download and update progress for a
 * Bluetooth-connected device as a chain of frame animations. show() builds a new binding and
 * dialog, starts the background animation, enters step 1 and arms an eight-minute timeout that
 * dismisses the dialog. refreshOBDUpdateAnimation then moves through numbered steps. Steps 1, 3,
 * 5, 6 and 8 schedule their follow-up step on a daemon Timer and hop back to the main thread
 * through a coroutine, so outside callers only have to request steps 3, 5, 8 and 10. Each step
 * stops the animation of the step before it, so steps are expected in order. Separately, two
 * setters write download and update percentages into the tip text, and steps 9 (success) and 10
 * (failure) end the flow.
 */
package com.talmedex.core.command.base

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import app.bluetooth.BluetoothService
import app.telvitix.TelviTixManager
import logger.Logger2
import com.talmedex.base.extend.createDialog
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.core.R
import com.talmedex.core.databinding.DialogDownloadFileBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *    Desc :  OBD升级弹窗
 */
class UpdateAnimationDialog {
    /**
     * Replaced on every show(). dismissDialog and isDialogShowing check isInitialized, so before
     * the first show() they do nothing or return false.
     */
    private lateinit var obdDownloadProgressDialog: Dialog
    /**
     * Inflated anew by each show(). The two progress setters return early until it exists.
     */
    private lateinit var binding: DialogDownloadFileBinding

    /**
     * Every getInstance() call returns the same object, so all callers share its dialog, binding,
     * timers and animation fields.
     */
    object SingletonHolder {
        private val sharedDialog = UpdateAnimationDialog()
        fun getInstance() = sharedDialog
    }

    fun dismissDialog() {
        if (!this::obdDownloadProgressDialog.isInitialized) return
        if (obdDownloadProgressDialog.isShowing) {
            obdDownloadProgressDialog.dismiss()
        }
    }

    fun isDialogShowing(): Boolean {
        if (!this::obdDownloadProgressDialog.isInitialized) return false
        return obdDownloadProgressDialog.isShowing
    }

    /**
     * Last percentage written by setUpdateOBDProgress. show() resets it to -1, so the first value
     * after opening, even 0, always differs and is shown.
     */
    private var progress = -1

    /**
     * show() resets this to -1 and showDownloadProgress compares against it. With the value at -1,
     * every percent from 0 to 100 rewrites the download text.
     */
    private var lastProgress = -1


    /**
     * Each field holds the drawable started by its step, and the next step calls stop() on it with
     * !!. Entering step n while step n-1's field is null throws a NullPointerException, which the
     * catch at the end of refreshOBDUpdateAnimation logs, and that step is dropped.
     */
    var step1Animation: AnimationDrawable? = null
    var step2Animation: AnimationDrawable? = null
    var step3Animation: AnimationDrawable? = null
    var step4Animation: AnimationDrawable? = null
    var step5Animation: AnimationDrawable? = null
    var step6Animation: AnimationDrawable? = null
    var step7Animation: AnimationDrawable? = null
    var step8Animation: AnimationDrawable? = null
    /**
     * Animates ivObdUpdateBg. show() sets it to the background animation, and step 9 or step 10
     * replaces it with the success or failure animation.
     */
    var bgAnimation: AnimationDrawable? = null
    /**
     * Timeout timer created per show() and cancelled by the dismiss listener that show() installs.
     */
    private var timer: Timer? = null
    /**
     * One daemon Timer shared by all step transitions. Its tasks run on the timer thread and then
     * launch on Dispatchers.Main, because views may only be changed on the main thread.
     */
    private val stepTimer = Timer(true)
    /**
     * Timed chains are 1→2 after 1 s, 3→4 after 2 s, 5→6 after 1 s and 6→7 after a further 1 s,
     * and 8→9 after 1 s. Step 9 dismisses after 2 s. Steps 2, 4 and 7 keep playing until a caller
     * asks for the next step. Any step number outside 1 to 10 does nothing.
     */
    fun refreshOBDUpdateAnimation(step: Int) {
        // When the device is not connected, the else branch dismisses the dialog instead of
        // animating.
        if (binding != null && BluetoothService.getInstance().isDeviceConnected) {
            try {
                when (step) {
                    1 -> {
                        binding.ivObdUpdateCenter.visibility = View.VISIBLE
                        binding.tvDownloadTips.visibility = View.VISIBLE
                        binding.tvAllStep.visibility = View.VISIBLE
                        // Step 1 restores the progress views and hides the retry controls that
                        // step 10 makes visible.
                        binding.retryUpdateLayout.visibility = View.GONE
                        Logger2.log("升动画第1步")
                        binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_download_before_animation)
                        // The cast holds only while the resource is an animation-list. Otherwise
                        // the ClassCastException is caught and logged below.
                        step1Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                        step1Animation!!.start()
                        stepTimer.schedule(object : TimerTask() {
                            override fun run() {
                                GlobalScope.launch(Dispatchers.Main) {
                                    refreshOBDUpdateAnimation(2)
                                }
                            }
                        }, 1000)
                    }
                    2 -> {
                        Logger2.log("升动画第2步")
                        step1Animation!!.stop()
                        binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_download_middle_animation)
                        step2Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                        step2Animation!!.start()
                    }
                    3 -> {
                        Logger2.log("升动画第3步")
                        step2Animation!!.stop()
                        binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_download_after_to_refresh_before_animation)
                        step3Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                        step3Animation!!.start()
                        // The per-step timer is separate from the timer field. Dismissing the
                        // dialog does not cancel its tasks, so a pending step can still run after the
                        // dialog has closed.
                        stepTimer.schedule(object : TimerTask() {
                            override fun run() {
                                GlobalScope.launch(Dispatchers.Main) {
                                    Logger2.log("发送升动画第4步")
                                    // The labels change in the same main-thread block just before
                                    // step 4, so the stage label reads (2/3) when the refresh
                                    // animation begins.
                                    binding.tvDownloadTips.text = "请确保手机与OBD正常连接"
                                    binding.tvAllStep.text = "(2/3)"
                                    refreshOBDUpdateAnimation(4)
                                }
                            }
                        }, 2000)
                    }
                    4 -> {
                        Logger2.log("升动画第4步")
                        step3Animation!!.stop()
                        binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_refresh_middle_animation)
                        step4Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                        step4Animation!!.start()
                    }
                    5 -> {
                        // The reconnect message already being in progressTips means step 5 has
                        // run. A repeated step-5 call then does nothing, so step4Animation is not
                        // stopped again and the 5→6→7 chain is scheduled only once. For example,
                        // calls of 5, 5, 5 give one step 6 and one step 7.
                        if (binding.progressTips.text != "OBD重新连接中") {
                            step4Animation!!.stop()
                            binding.progressTips.text = "OBD重新连接中"
                            binding.tvDownloadTips.text = "请确保手机与OBD正常连接"
                            binding.tvAllStep.text = "(3/3)"
                            binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_refresh_after_animation_list)
                            step5Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                            step5Animation!!.start()
                            Logger2.log("升动画第5步，不是是OBD重新连接中，可以设置文本和动画")
                            stepTimer.schedule(object : TimerTask() {
                                override fun run() {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        Logger2.log("发送升动画第6步")
                                        refreshOBDUpdateAnimation(6)
                                    }
                                }
                            }, 1000)
                        }
                    }
                    6 -> {
                        Logger2.log("升动画第6步")
                        step5Animation!!.stop()
                        binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_connect_before_animation)
                        step6Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                        step6Animation!!.start()
                        stepTimer.schedule(object : TimerTask() {
                            override fun run() {
                                GlobalScope.launch(Dispatchers.Main) {
                                    Logger2.log("发送升动画第7步")
                                    refreshOBDUpdateAnimation(7)
                                }
                            }
                        }, 1000)
                    }
                    7 -> {
                        Logger2.log("升动画第7步")
                        step6Animation!!.stop()
                        binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_connect_middle_animation)
                        step7Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                        step7Animation!!.start()
                    }
                    8 -> {
                        Logger2.log("升动画第8步")
                        step7Animation!!.stop()
                        binding.ivObdUpdateCenter.setImageResource(R.drawable.obd_connect_after_animation)
                        step8Animation = binding.ivObdUpdateCenter.drawable as AnimationDrawable
                        step8Animation!!.start()
                        Logger2.log("一秒后发送升动画第9步,升级成功")
                        stepTimer.schedule(object : TimerTask() {
                            override fun run() {
                                GlobalScope.launch(Dispatchers.Main) {
                                    Logger2.log("发送升动画第9步,升级成功")
                                    refreshOBDUpdateAnimation(9)
                                }
                            }
                        }, 1000)
                    }
                    9 -> {
                        Logger2.log("升动画第9步")
                        // Step 9 hides the centre image and stage labels and swaps the background
                        // to the success animation. After 2000 ms it clears every drawable field
                        // and closes the dialog.
                        binding.ivObdUpdateCenter.visibility = View.INVISIBLE
                        step8Animation!!.stop()
                        binding.tvDownloadTips.visibility = View.INVISIBLE
                        binding.tvAllStep.visibility = View.INVISIBLE
                        binding.progressTips.text = "固件已更新至最新版本"
                        binding.ivObdUpdateBg.setImageResource(R.drawable.obd_update_succeed_animation)
                        bgAnimation = binding.ivObdUpdateBg.drawable as AnimationDrawable
                        bgAnimation!!.start()
                        stepTimer.schedule(object : TimerTask() {
                            override fun run() {
                                GlobalScope.launch(Dispatchers.Main) {
                                    Logger2.log("动画第9步结束，关闭升级弹窗")
                                    step1Animation = null
                                    step2Animation = null
                                    step3Animation = null
                                    step4Animation = null
                                    step5Animation = null
                                    step6Animation = null
                                    step7Animation = null
                                    step8Animation = null
                                    bgAnimation = null
                                    // Dismissing runs the listener set in show(), which cancels
                                    // the eight-minute timeout.
                                    obdDownloadProgressDialog.dismiss()
                                }
                            }
                        }, 2000)
                    }
                    10 -> {
                        Logger2.log("升动画第10步,固件升级失败,当前是否强制升级${BaseCommand.isCancelled}")
                        binding.ivObdUpdateCenter.visibility = View.INVISIBLE
                        binding.tvDownloadTips.visibility = View.INVISIBLE
                        binding.tvAllStep.visibility = View.INVISIBLE
                        binding.progressTips.text = "固件升级失败"
                        binding.retryUpdateLayout.visibility = View.VISIBLE
                        // The skip button is offered only while BaseCommand.isCancelled is false.
                        // When it is true, retry is the only choice.
                        binding.tvJump.visibility = if (!BaseCommand.isCancelled) View.VISIBLE else View.GONE
                        // The dialog is dismissed before the retry starts, because the retry path
                        // calls show() again and builds a new dialog. With no TelviTixManager
                        // connection, the Bluetooth link is marked disconnected and the device
                        // connection is reset instead.
                        binding.tvTryUpdate.setOnClickListener {
                            step1Animation = null
                            step2Animation = null
                            step3Animation = null
                            step4Animation = null
                            step5Animation = null
                            step6Animation = null
                            step7Animation = null
                            step8Animation = null
                            bgAnimation = null
                            obdDownloadProgressDialog.dismiss()
                            if (TelviTixManager.getInstance().connection != null) {
                                TelviTixManager.getInstance().connection.retryUpgrade()
                            } else {
                                BluetoothService.getInstance().connected = false
                                BluetoothService.getInstance().resetDeviceConnection(BluetoothService.getInstance().device, true)
                            }
                        }
                        // Skip clears the drawable fields and closes the dialog without starting
                        // any retry.
                        binding.tvJump.setOnClickListener {
                            step1Animation = null
                            step2Animation = null
                            step3Animation = null
                            step4Animation = null
                            step5Animation = null
                            step6Animation = null
                            step7Animation = null
                            step8Animation = null
                            bgAnimation = null
                            obdDownloadProgressDialog.dismiss()
                        }
                        binding.ivObdUpdateBg.setImageResource(R.drawable.obd_update_fail_animation)
                        bgAnimation = binding.ivObdUpdateBg.drawable as AnimationDrawable
                        bgAnimation!!.start()
                    }
                }
            } catch (e: Exception) {
                Logger2.log("当前设置升级动画第${step}步异常,尝试重新设置，Exception:$e")
            }
        } else {
            Logger2.log("binding状态==${binding}或蓝牙连接状态=${BluetoothService.getInstance().isDeviceConnected}")
            // Closes the dialog when the device has dropped its connection in the middle of the
            // flow.
            if (obdDownloadProgressDialog.isShowing) {
                obdDownloadProgressDialog.dismiss()
            }
        }
    }

    /**
     * Writes the download percentage straight into progressTips. Unlike setUpdateOBDProgress it
     * does not post to the main thread, so callers must already be on it.
     */
    fun showDownloadProgress(percent: Int) {
        if (!this::binding.isInitialized) return
        if (lastProgress != percent) {
            binding.progressTips.text = "正在下载固件包($percent%）"
        }
    }

    /**
     * Skips repeated values and posts the text change to the main thread, so Bluetooth callbacks
     * may call it from any thread. For example, 42, 42, 43 gives two text updates.
     */
    fun setUpdateOBDProgress(d: Int) {
        if (!this::binding.isInitialized) return
        if (progress != d) {
            progress = d
            GlobalScope.launch(Dispatchers.Main) {
                binding.progressTips.text = "固件更新中($d%）"
            }
        }
    }

    /**
     * Needs ApplicationUtils' current activity to be non-null, or the !! throws. Each call
     * overwrites the binding and dialog fields and resets both progress markers.
     */
    fun show() {
        progress = -1
        lastProgress = -1
        Logger2.log("开始弹出升级弹窗")
        val dialogContext = ApplicationUtils.instance.curActivity!!
        binding = DialogDownloadFileBinding.inflate(LayoutInflater.from(dialogContext), null, false)
        obdDownloadProgressDialog = createDialog(ApplicationUtils.instance.currentActivity!!, binding.root, false)
        binding.ivObdUpdateBg.setImageResource(R.drawable.obd_update_bg_animation)
        bgAnimation = binding.ivObdUpdateBg.drawable as AnimationDrawable
        obdDownloadProgressDialog.show()
        // The listener is attached after show(). Every later dismissal, whether by step 9, retry,
        // skip, disconnect or timeout, cancels the timeout timer.
        obdDownloadProgressDialog.setOnDismissListener {
            Logger2.log("关闭弹窗取消记时任务")
            try {
                timer?.cancel()
            } catch (e: Exception) {
                Logger2.log(e.toString())
            }
        }
        bgAnimation!!.start()
        // Step 1 starts at once, then hands over to step 2 a second later through stepTimer.
        refreshOBDUpdateAnimation(1)
        try {
            // This timer is not a daemon. 8 * 1000 * 60 = 480000 ms, so the task fires eight
            // minutes after show() unless a dismissal cancels it first. It runs on the timer's own
            // thread and calls dismiss() from there.
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    Logger2.log("下载流程超过8分钟")
                    if (obdDownloadProgressDialog.isShowing) {
                        Logger2.log("下载流程超过8分钟，强制关闭弹窗")
                        obdDownloadProgressDialog.dismiss()
                    }
                }
            }, 8 * 1000 * 60)
        } catch (e: Exception) {
            Logger2.log(e.toString())
        }
    }
}
