/*
 * Shows a single dialog that lists OBD devices from AppConfig's currentIdentifyObdList and lets
 * the user pick one to connect through BluetoothService. show() checks Bluetooth and builds the
 * dialog, reusing it while the host activity stays the same. It then fills the shared adapter list
 * through refreshList and markConnectedItem, and updateObdInfo moves each reported device toward
 * the top. An entry's connect_status sets both its look and what taps do: 0 and 3 ignore taps,
 * tapping a 1 makes it 3, and confirming a 3 starts a connection and sets it to 4. dismiss()
 * clears the list, the selection and the activity reference, and resets the config entries to 0.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.bluetooth.BluetoothService
import app.config.AppConfig
import app.log2.LogUtils
import com.lanrovia.interfaces.info.ObdInfo
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.getColor
import com.talmedex.base.extend.grid
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.safeInvoke
import com.talmedex.base.extend.screenHeight
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.core.R
import com.talmedex.core.databinding.DialogObdSelectBinding
import com.talmedex.core.databinding.ItemObdBinding
import java.lang.ref.WeakReference

object ObdSelectDialog{

    /**
     * Held weakly so the activity can be collected; initDialog compares it with the current
     * activity to decide whether to rebuild.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var dialog: Dialog? = null
    private var binding: DialogObdSelectBinding? = null

    /**
     * Gives true when no dialog has been built yet, because the Elvis fallback covers a null
     * dialog.
     */
    fun isShowing(): Boolean{
       return dialog?.isShowing?:true
    }

    /**
     * One adapter serves every rebuilt dialog, so its list lasts until dismiss or refreshList
     * clears it.
     */
    private val adapter by lazy { ObdListAdapter(mutableListOf()) }

    /**
     * Set by tapping an entry or by markConnectedItem finding the connected device; the confirm
     * button acts on it, and dismiss sets it back to null.
     */
    private var selectedObd: ObdInfo? = null

    /**
     * Rebuilds only when the host activity differs from the current one; otherwise the existing
     * dialog and binding are reused. The old dialog is dismissed first, so two windows are not
     * left open.
     */
    private fun initDialog(){
        if (activityRef?.get() == ApplicationUtils.instance.currentActivity)
            return
        LogUtils.info("ObdSelectDialog", "init dialog" )
        safeInvoke {
            dialog?.dismiss()
        }
        // The main class activity is used as host when it is current; any other current activity
        // falls back to topActivity.
        if (ApplicationUtils.instance.currentActivity?.javaClass == ApplicationUtils.instance.mainClass){
            activityRef = WeakReference(ApplicationUtils.instance.currentActivity)
        }else{
            activityRef = WeakReference(ApplicationUtils.instance.topActivity)
        }
        binding = DialogObdSelectBinding.inflate((activityRef?.get() ?: ApplicationUtils.instance.topActivity).layoutInflater())
        val container = binding!!.root
        dialog = (activityRef?.get() ?: ApplicationUtils.instance.topActivity).createDialog(container, false)
        dialog!!.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        // Fills the adapter before the listeners and layout manager are set, so the recycler has
        // entries once it is attached.
        refreshList()
        binding?.sureText?.run {
            onClick(0L) {
                LogUtils.info("ObdSelectDialog", "binding.sureText" )
                BluetoothService.instance.stopScanning()
                // Confirm acts only on a selected entry. Status 3 starts a fresh connection with
                // retryCount zeroed; any other status, such as a connected entry at 2, just closes
                // the dialog.
                if (selectedObd != null ){
                    val obdConnecting = selectedObd?.connect_status == 3
                    LogUtils.info("ObdSelectDialog", "obdInfo?.connect_status == 3 = ${obdConnecting }" )
                    if (obdConnecting) {
                        BluetoothService.instance.retryCount = 0
                        BluetoothService.instance.connectToObdResetting(selectedObd)
                        // The list shrinks to the one chosen entry at status 4, so its row spins.
                        // Close and confirm are hidden and the connecting tips are shown.
                        adapter.list.clear()
                        selectedObd!!.connect_status = 4
                        adapter.list.add(selectedObd!!)
                        binding?.recyclerView?.vertical()?.adapter = adapter
                        binding?.closeIcon?.visibility = View.GONE
                        binding?.lineView?.visibility = View.GONE
                        binding?.sureText?.visibility = View.INVISIBLE
                        binding?.obdConnectingTips?.visibility = View.VISIBLE
                    }else{
                        dismiss()
                    }
                }else{
                    ToastUtil.toastText(resourceString(R.string.obd_select_dialog_no_obd_info))
                }
            }
        }
        binding?.closeIcon?.run {
            onClick(0L) {
                LogUtils.info("ObdSelectDialog", "binding.closeIcon" )
                // Close stops a running scan and clears the discovered devices itself, then calls
                // dismiss with needStop left false.
                if (BluetoothService.instance.hasActiveScan()) {
                    BluetoothService.instance.stopScanning()
                    BluetoothService.instance.clearDiscoveredMap()
                }
                dismiss()
            }
        }
        // Two or more identified devices are shown in a two-column grid; zero or one use a
        // vertical list.
        if (AppConfig.instance.currentIdentifyObdList.size > 1) {
            binding?.recyclerView?.grid(2)?.adapter = adapter
        }else {
            binding?.recyclerView?.vertical()?.adapter = adapter
        }
        // Caps the dialog layout at seven tenths of the screen height; for example, a 2400 px
        // screen gives 1680 px, and integer division drops any remainder. If dialogLayout is
        // missing, UNSET is passed as the id.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.parent)
        constraintSet.constrainMaxHeight(binding?.dialogLayout?.id?:ConstraintLayout.LayoutParams.UNSET, (screenHeight * 7 ) / 10)
        binding?.parent?.setConstraintSet(constraintSet)
        constraintSet.applyTo(binding?.parent)
    }

    /**
     * Reloads from the config list only when the adapter is empty or the sizes differ. Equal sizes
     * keep the current entries and statuses, even if the config holds different devices.
     */
    private fun refreshList(){
        if (adapter.list.isEmpty() || adapter.list.size != AppConfig.instance.currentIdentifyObdList.size) {
            adapter.list.clear()
            adapter.list.addAll(AppConfig.instance.currentIdentifyObdList)
            markConnectedItem()
        }
    }

    // Marks the currently connected OBD and moves it to the top of the list
    private fun markConnectedItem() {
        // Does nothing while not connected. Entries are matched by getCurrentObdId; if several
        // share the id, each is set to 2, but the last match becomes connectedItem and
        // selectedObd.
        if (BluetoothService.instance.isConnected()) {
            var connectedItem: ObdInfo? = null
            adapter.list.forEach {
                if (it.id == BluetoothService.instance.getCurrentObdId()) {
                    it.connect_status = 2
                    connectedItem = it
                    selectedObd = it
                }
            }
            // remove uses equals, so the first equal entry is taken out and the matched object is
            // put at index 0.
            if (connectedItem != null && adapter.list.remove(connectedItem)) {
                adapter.list.add(0, connectedItem!!)
            }
        }
    }

    @JvmOverloads
    fun dismiss(needStop: Boolean = false ){
        if (needStop) {
            BluetoothService.instance.stopScanning()
            BluetoothService.instance.clearDiscoveredMap()
        }
        safeInvoke {
            dialog?.dismiss()
        }
        // Clearing activityRef makes the next initDialog rebuild, even for the same activity.
        activityRef = null
        selectedObd = null
        adapter.list.clear()
        // The reset is done on the config objects themselves, and refreshList adds these same
        // references to the adapter list.
        AppConfig.instance.currentIdentifyObdList.forEach {
            it.connect_status = 0
        }
    }

    fun show(){
        LogUtils.info("ObdSelectDialog", "show" )
        // With Bluetooth off, a toast is shown and enabling is requested without showing the
        // dialog, so show must be called again afterwards.
        if (!BluetoothService.instance.isBluetoothEnabled()){
            ToastUtil.toastText(R.string.bluetooth_is_not_open)
            BluetoothService.instance.enableBluetooth()
            return
        }
        // Permission and GPS checks run only when no scan is active.
        if (!BluetoothService.instance.hasActiveScan()){
            BluetoothService.instance.checkGpsAndPermissions()
        }

        initDialog()
        // Runs again even when initDialog skipped the rebuild, so a changed device count still
        // reloads the list.
        refreshList()
        safeInvoke {
            // Shows and notifies only when a dialog exists and is hidden; a visible or null dialog
            // skips both.
            if ( dialog?.isShowing == false ){
                dialog?.show()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the same object so calls can chain, as in updateObdInfo(info).show().
     */
    fun updateObdInfo(obdInfo: ObdInfo):ObdSelectDialog{
        // Updates that already carry status 1 or 3 are ignored; any other update is set to 1 and
        // merged into the list.
        if ( obdInfo.connect_status != 1 && obdInfo.connect_status != 3 ) {
            LogUtils.info("ObdSelectDialog", "update obdInfo = ${obdInfo.toJson()}")
            initDialog()
            obdInfo.connect_status = 1
            var removedItem: ObdInfo? = null
            refreshList()
            // Only an entry with the same id is replaced, so a device not already in the list is
            // not added. If several match, the last one is replaced.
            adapter.list.forEach {
                if (obdInfo.id == it.id) {
                    removedItem = it
                }
            }
            if (removedItem != null)
                try {
                    // Index 1 keeps the connected entry at the top. If the removed entry was the
                    // only one, the entry is added at the end of the list.
                    val index = if (BluetoothService.instance.isConnected()) 1 else 0
                    // Example: while connected with [A(2), B, C], an update for C removes C,
                    // leaving two entries, then inserts the new object at index 1, giving [A, C,
                    // B].
                    if (adapter.list.remove(removedItem))
                        adapter.list.add(
                            minOf(index, adapter.list.size),
                            obdInfo
                        )
                } catch (e: Exception) {
                    LogUtils.info("ObdSelectDialog", "---OBD弹窗数组处理异常----:" + e.message)
                }
            // Notifies even when nothing matched, since refreshList may have reloaded the list.
            adapter.notifyDataSetChanged()
        }
        return this
    }

    /**
     * The click handler writes the outer selectedObd and notifies the shared adapter, so this
     * class works only with the single instance the object holds.
     */
    private class ObdListAdapter(val list: MutableList<ObdInfo>) :
        RecyclerView.Adapter<ObdViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObdViewHolder {
            val view = ItemObdBinding.inflate(parent.layoutInflater(), parent, false)
            return ObdViewHolder(view)
        }

        /**
         * Each read takes the entry at position modulo list size.
         */
        override fun onBindViewHolder(holder: ObdViewHolder, position: Int) {
            safeInvoke {
                // Uses bluetooth_name when name is null.
                holder.binding.name.text = if( list[position % list.size].name == null) list[position % list.size].bluetooth_name else list[position % list.size].name
                holder.binding.meal.text = list[position % list.size].goods_name
                // Styles by status: 1 is a white card, 2 a blue gradient with the select tag, 3 a
                // blue border, 4 white with a spinning loader, and any other value grey with a
                // spinning loader.
                when(list[position % list.size].connect_status){
                    1 -> {
                        holder.binding.icon.load(R.drawable.home_obd_scan_icon)
                        holder.binding.name.setTextColor(R.color.c_333333.getColor())
                        holder.binding.meal.setTextColor(R.color.c_888888.getColor())
                        holder.binding.background.setBackgroundResource(R.drawable.shape_rect_r4_white_background)
                        holder.binding.selectTag.visibility = View.GONE
                        holder.binding.loadingIcon.visibility = View.GONE
                        // Clearing the animation matters because holders are reused and may still
                        // carry a loader spin from statuses 4 or other.
                        holder.binding.loadingIcon.clearAnimation()
                    }
                    2 -> {
                        holder.binding.icon.load(R.drawable.home_obd_connect_icon)
                        holder.binding.name.setTextColor(R.color.c_ffffff.getColor())
                        holder.binding.meal.setTextColor(R.color.c_bfd5fe.getColor())
                        holder.binding.background.setBackgroundResource(R.drawable.shape_rect_r4_blue_gradient_background)
                        holder.binding.selectTag.visibility = View.VISIBLE
                        holder.binding.loadingIcon.visibility = View.GONE
                        holder.binding.loadingIcon.clearAnimation()
                    }
                    3 -> {
                        holder.binding.icon.load(R.drawable.home_obd_scan_icon)
                        holder.binding.name.setTextColor(R.color.c_357eff.getColor())
                        holder.binding.meal.setTextColor(R.color.c_6ba0ff.getColor())
                        holder.binding.background.setBackgroundResource(R.drawable.shape_rect_r4_blue_border_background)
                        holder.binding.selectTag.visibility = View.GONE
                        holder.binding.loadingIcon.visibility = View.GONE
                        holder.binding.loadingIcon.clearAnimation()
                    }
                    4 -> {
                        holder.binding.icon.load(R.drawable.home_obd_scan_icon)
                        holder.binding.name.setTextColor(R.color.c_333333.getColor())
                        holder.binding.meal.setTextColor(R.color.c_888888.getColor())
                        holder.binding.background.setBackgroundResource(R.drawable.shape_rect_r4_white_background)
                        holder.binding.selectTag.visibility = View.GONE
                        holder.binding.loadingIcon.visibility = View.VISIBLE

                        // One full turn per second around the icon's center, repeated forever, and
                        // linear so the speed stays even.
                        val rotate = RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        rotate.repeatCount = Animation.INFINITE
                        rotate.duration = 1000
                        rotate.interpolator = LinearInterpolator()
                        holder.binding.loadingIcon.animation = rotate

                        rotate.start()
                    }
                    else -> {
                        holder.binding.icon.load(R.drawable.home_obd_no_scan_icon)
                        holder.binding.name.setTextColor(R.color.c_aaaaaa.getColor())
                        holder.binding.meal.setTextColor(R.color.c_bbbbbb.getColor())
                        holder.binding.background.setBackgroundResource(R.drawable.shape_rect_r4_f1f2f7_background)
                        holder.binding.selectTag.visibility = View.GONE
                        holder.binding.loadingIcon.visibility = View.VISIBLE

                        val rotate = RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        rotate.repeatCount = Animation.INFINITE
                        rotate.duration = 1000
                        rotate.interpolator = LinearInterpolator()
                        holder.binding.loadingIcon.animation = rotate

                        rotate.start()
                    }
                }
                // Only the final row shows the last view; the other rows hide it, because holders
                // are reused.
                if (position == list.size - 1) holder.binding.last.visibility = View.VISIBLE else holder.binding.last.visibility = View.GONE
                holder.binding.background.onClick(0L) {
                    LogUtils.info("ObdSelectDialog", "click item = ${list[position % list.size].toJson()}")
                    // Taps on status 0 and 3 entries are ignored.
                    if ( list[position % list.size].connect_status == 0){
                        return@onClick
                    }
                    if ( list[position % list.size].connect_status == 3){
                        return@onClick
                    }
                    selectedObd = list[position % list.size]
                    // Any other entry at 3 goes back to 1, so at most one entry stays selected. A
                    // tapped entry at 2 becomes selected but keeps its status.
                    list.forEach {
                        if (it.connect_status == 3)
                            it.connect_status = 1
                    }
                    if (selectedObd?.connect_status == 1)
                        selectedObd?.connect_status = 3
                    // Refers to the object's shared adapter, the same instance this code runs in.
                    adapter.notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    private class ObdViewHolder(val binding: ItemObdBinding) : RecyclerView.ViewHolder(binding.root)
}
