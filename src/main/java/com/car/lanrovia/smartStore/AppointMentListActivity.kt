/*
 * Lets the user build a list of selected projects across two ViewPager pages and returns that list
 * to the caller as the activity result. The list starts from the SELECT_PROJECT extra. It grows
 * through addProject and the RXBUS_ADD_APP_PROJECT event, and shrinks through reduceProject or the
 * delete button in the selected-list dialog. mSelectedProjects is the shared state: every change
 * to it is followed by changeBottomLeftButton so the bottom label shows the current count. The
 * dialog handlers call into both page fragments, so initData must have created them before any
 * dialog is opened. The activity is registered on RxBus in initView and unregistered in onDestroy.
 */
package com.car.lanrovia.smartStore

import android.app.Dialog
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityAppointMentListBinding
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.car.lanrovia.databinding.PopSasEditProjectBinding
import com.car.lanrovia.databinding.PopupWindowSelectedListBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.smartStore.project.ProjectItem
import com.car.lanrovia.utils.DecimalInputWatcher
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ToastUtil
import logger.Logger2
import java.text.DecimalFormat

class AppointMentListActivity : NewBaseActivity() {

    /**
     * Inflated on first access, so the binding and root view exist before getRootView hands them
     * to the base class.
     */
    private val binding by lazy { ActivityAppointMentListBinding.inflate(layoutInflater) }
    private val fragments = ArrayList<Fragment>()
    private var adapter: TabFragmentAdapter? = null
    var source = 0
    var  launched = 0
    var pageIndex = 1
    var categoryId = 0
    var mAllprojectFragment: AllProjectFragment? = null
    var mToBeUseFragment: ToBeUseFragment? = null
    var dialog: Dialog? = null
    /**
     * Holds the projects chosen so far. toBack sends these items back to the caller.
     */
    var mSelectedProjects: ArrayList<ProjectItem> = ArrayList()

    lateinit var mViewModel: AddNewProjectViewModel
    var mobile: String? =null
    var orderId: Int = 0
    var name: String = ""

    companion object {
        const val SELECT_PROJECT = "SELECT_PROJECT"
        const val SELECT_MOBILE = "SELECT_MOBILE"
        const val SELECT_ORDER_ID ="SELECT_ORDER_ID"
        const  val  IS_FROM_COUPON = "IS_FROM_COUPON"
    }

    override fun doBeforeSetContentView() {
        // With adjust-pan, the window shifts so the focused price or name field in the dialogs
        // stays visible instead of the layout being resized.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }


    override fun initData() {
        // Page 0 is the all-projects fragment and page 1 is the to-be-used fragment; the tab
        // clicks and onPageSelected depend on this order.
        mAllprojectFragment = AllProjectFragment()
        mToBeUseFragment = ToBeUseFragment()
        fragments.add(mAllprojectFragment!!)
        fragments.add(mToBeUseFragment!!)
        adapter = TabFragmentAdapter(
            supportFragmentManager,
            fragments
        )
        binding.vp.adapter = adapter

    }

    override fun initListener() {
        binding.tvAllProject.setOnClickListener { binding.vp.currentItem = 0 }
        binding.tvTobeUseProject.setOnClickListener { binding.vp.currentItem = 1 }
        binding.vp.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Marks the selected tab with a visible indicator, 17sp text and the dark colour; the
            // other tab gets 15sp grey text and an invisible indicator.
            override fun onPageSelected(position: Int) {
                binding.viewAllProject.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                binding.viewTobeUseProject.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                when(position){
                    0 -> {
                        binding.tvAllProject.textSize = 17f
                        binding.tvTobeUseProject.textSize = 15f
                        binding.tvAllProject.setTextColor(resources.getColor(R.color.text_color_262980))
                        binding.tvTobeUseProject.setTextColor(resources.getColor(R.color.text_color_878C8D))
                    }
                    1 ->{
                        binding.tvAllProject.textSize = 15f
                        binding.tvTobeUseProject.textSize = 17f
                        binding.tvAllProject.setTextColor(resources.getColor(R.color.text_color_878C8D))
                        binding.tvTobeUseProject.setTextColor(resources.getColor(R.color.text_color_262980))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.tvDelete.setOnClickListener {
            // The selected-list dialog only opens when there is something in it.
            if (mSelectedProjects.isNotEmpty()) {
                showSelectedPop()
            }
        }
        binding.tvEdit.setOnClickListener {
            toBack()
        }
    }

    override fun initView() {
        RxBus.get().register(this)
        binding.topBar.setTitle("新增项目")
        mViewModel = ViewModelProvider(this).get(AddNewProjectViewModel::class.java)
        binding.topBar.setLeftImageListener {
            onBackPressed()
        }
        // The list is replaced only when the extra holds at least one item; an absent or empty
        // extra keeps the current, initially empty, list.
        val project = intent.getParcelableArrayListExtra<ProjectItem>(SELECT_PROJECT)
        if (project!=null&&project.size>0) {
            mSelectedProjects.clear()
            mSelectedProjects.addAll(project)
            changeBottomLeftButton()
        }
        mobile = intent.getStringExtra(SELECT_MOBILE)
        // Defaults to 0 when the caller supplies no order id.
        orderId = intent.getIntExtra(SELECT_ORDER_ID,0)
    }

    override fun getRootView(): View {
        return binding.root
    }

    fun addProject(item: ProjectItem){
        mSelectedProjects.add(item)
        changeBottomLeftButton()
    }
    /**
     * Updates the bottom label from the list size. For example, three items give "已选项目(3)" at full
     * opacity, while an empty list gives the bare label dimmed to 0.4.
     */
    internal  fun changeBottomLeftButton(){
        Logger2.log("changeBottomLeftButton==mSelectedProjects="+mSelectedProjects.size)
        if(mSelectedProjects.isEmpty()){
            binding.tvDelete.text = "已选项目"
            binding.tvDelete.alpha = 0.4f
        }else{
            binding.tvDelete.text = "已选项目("+ mSelectedProjects.size+")"
            binding.tvDelete.alpha = 1f
        }
    }
    /**
     * Clears the selection here and asks both fragments to reset, so the pages and the bottom
     * label agree that nothing is selected.
     */
    private fun resetLeftAndRight() {
        mSelectedProjects.clear()
        mAllprojectFragment!!.resetProject()
        mToBeUseFragment!!.resetProject()
        changeBottomLeftButton()
    }

    private fun setBottomButtonAlpha() {
        binding.tvDelete.setAlpha(0.4f)
    }

    /**
     * Opens a bottom dialog to edit one selected item's name and price, then refreshes the
     * selected-list adapter so the change appears in the open list.
     */
    internal  fun  showEditProjectPop(item: ProjectItem){
        val activity = ApplicationUtils.instance.topActivity
        val inflater = activity.layoutInflater()
        val bindingEdit = PopSasEditProjectBinding.inflate(activity.layoutInflater())
        val view = bindingEdit.root
        val dialogW = com.talmedex.base.extend.createDialog(activity,view,false)
        bindingEdit.edtProjectPrice.inputType =  InputType.TYPE_CLASS_NUMBER  or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingEdit.edtProjectPrice.addTextChangedListener(
            DecimalInputWatcher(
                bindingEdit.edtProjectPrice,
                7,
                2
            )
        )

        bindingEdit.edtProjectName.setText(item.name)
        // The price field is prefilled only when a positive price exists; otherwise it starts
        // empty.
        if (item.priceYuan > 0) {
            bindingEdit.edtProjectPrice.setText("" + (item.priceYuan))
        }

        // Items with a positive id have their name locked and only the price can change. Other
        // items, such as bus-added ones with id -1, keep the name editable with the cursor placed
        // at its end.
        if (item.id > 0) {
            bindingEdit.edtProjectName.isEnabled = false
            if (item.priceYuan > 0) {
                bindingEdit.edtProjectPrice.setSelection(bindingEdit.edtProjectPrice.getText().toString().length)
            }
        } else {
            bindingEdit.edtProjectName.setSelection(item.name.length)
        }
        bindingEdit.tvEdit.setOnClickListener {
            val price: String =  bindingEdit.edtProjectPrice.text.toString().trim()
            var intProjectPrice = 0
            if (price.isNotEmpty()){
                if (price.contains(".")){
                    // An index above 7 means more than seven integer digits. For example,
                    // "12345678.5" has the dot at index 8 and is rejected with a toast.
                    if (price.indexOf(".")>7){
                        ToastUtil.toastText("项目金额暂不能大于1千万")
                        return@setOnClickListener
                    }
                }
                // The entered amount is stored in cents
                var priceDemon = DecimalFormat("0")
                // For example, "12.5" becomes 12.5 × 100 = 1250.0, which is formatted with no
                // decimals as "1250" and stored as 1250.
                var newPrice =  priceDemon.format(  (price.toDouble() *100))
                intProjectPrice = newPrice.toInt()

            }
            val name: String =  bindingEdit.edtProjectName.text.toString()
            if (TextUtils.isEmpty(name) && intProjectPrice < 0) {
                dialogW.dismiss()
            } else {
                if (!TextUtils.isEmpty(name)) {
                    item.name = name
                }
                // An empty price field leaves intProjectPrice at 0, so the item's price becomes 0
                // and the list then shows it as "价格待定".
                if (intProjectPrice >= 0) {
                    item.price = intProjectPrice
                }
            }
            selectedProjectAdapter.notifyDataSetChanged()
            dialogW.dismiss()
        }

        bindingEdit.tvDelete.setOnClickListener { dialogW.dismiss() }
        bindingEdit.ivClose.setOnClickListener { dialogW.dismiss() }
        val window = dialogW.window
        window!!.setWindowAnimations(R.style.bottom_dialog_anim)
        dialogW.show()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD,tags = [Tag("RXBUS_ADD_APP_PROJECT")])
    fun onAddFunctionProjectItem(projectName:String?){
        projectName?.let {
            val project =  ProjectItem(-1, "", it, 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", "", 0, 0, "", -1, false)
            mSelectedProjects.add(project)
            changeBottomLeftButton()
        }
    }

    /**
     * Built lazily on first use and reused by every selected-list dialog. Each row shows the name,
     * a pending or yuan price, and order details when the item has an order number.
     */
    private  val  selectedProjectAdapter:AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem> by lazy {
        AddCarModuleAdapter<ItemPopElsectedProjectBinding,ProjectItem>(ArrayList(),
            {parent, viewType -> ItemPopElsectedProjectBinding.inflate(parent.layoutInflater(), parent, false)},
            { holder,position,item -> val adapter = this
                holder.binding.projectName.text = item.name
                if (item.price == 0){
                    holder.binding.numberView.text = "价格待定"
                    holder.binding.numberView.setTextColor(resources.getColor(R.color.color_999999))
                }else{
                    holder.binding.numberView.text = "¥${item.priceYuan}元"
                    holder.binding.numberView.setTextColor(resources.getColor(R.color.text_color_1677FF))
                }
                // Bold price text only for priced items, matching the blue colour set above.
                holder.binding.numberView.paint.isFakeBoldText = item.price > 0
                if (item.id < 0){
                    holder.binding.ivEdit.visibility =  View.VISIBLE
                }
                // Rows carrying an order number get the order group, a tinted background and a
                // hidden edit icon, so ordered items cannot be edited here.
                if (!TextUtils.isEmpty(item.orderSn)){
                    holder.binding.orderGroup.visibility = View.VISIBLE
                    holder.binding.tvOrderSn.text = "订单编号：${item.orderSn}"
                    holder.binding.rootview.setBackgroundResource(R.drawable.background_f0f7ff_round8)
                    holder.binding.ivEdit.visibility =  View.GONE
                }else{
                    holder.binding.orderGroup.visibility = View.GONE
                    holder.binding.rootview.setBackgroundResource(R.drawable.background_ffffff_round8)
                }
                holder.binding.ivEdit.setOnClickListener {
                    showEditProjectPop(item)
                }

                holder.binding.ivDelete.setOnClickListener {
                    // After the row is removed, the fragment that offered the item is told. Items
                    // without an order number go to the all-projects page and ordered items go to
                    // the to-be-used page.
                    adapter.list.remove(item)
                    changeBottomLeftButton()
                    adapter.notifyDataSetChanged()
                    if (TextUtils.isEmpty(item.orderSn)){
                        mAllprojectFragment!!.reduceProjectNum(item)
                    }else{
                        mToBeUseFragment!!.reduceProjectNum(item)
                    }
                    // Closes the dialog once its last row is deleted.
                    if (adapter.list.isEmpty()){
                        dialog?.dismiss()
                    }
                }
            })
    }

    private fun showSelectedPop(){
        val activity = ApplicationUtils.instance.topActivity
        val inflater = activity.layoutInflater()
        val bindingB = PopupWindowSelectedListBinding.inflate(activity.layoutInflater())
        val view = bindingB.root
        // Kept in the dialog field so the adapter's delete handler and the buttons below can
        // dismiss it.
        dialog = com.talmedex.base.extend.createDialog(activity,view,false)
        bindingB.recyclerview.layoutManager = LinearLayoutManager(bindingB.recyclerview.context, LinearLayoutManager.VERTICAL, false)
        // The adapter is filled from the current selection each time the dialog opens.
        selectedProjectAdapter.setList(mSelectedProjects)
        bindingB.recyclerview.vertical().adapter = selectedProjectAdapter
        bindingB.ivClose.onClick(500) {dialog?.dismiss()}
        bindingB.tvTitle.text = "已选项目"
        bindingB.tvClear.setOnClickListener {
            // "Clear" empties the selection everywhere and closes the dialog; "confirm" closes it
            // and returns the selection.
            resetLeftAndRight()
            dialog?.dismiss()
        }
        bindingB.tvConfirm.setOnClickListener {
            dialog?.dismiss()
            toBack()
        }
        dialog?.window!!.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.show()
    }

    private fun toBack() {
        val intent = Intent()
        // The items go into a new list, so later changes to mSelectedProjects do not alter the
        // list placed in the intent.
        val data = java.util.ArrayList<ProjectItem>()
        data.addAll(mSelectedProjects)
        intent.putParcelableArrayListExtra(SELECT_PROJECT, data)
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun onDestroy() {
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    /**
     * Removes only the first entry whose id and order number both match the given item, so
     * duplicates beyond the first stay. The label is refreshed even when nothing matched.
     */
    fun  reduceProject(item:ProjectItem){
        val id = item.id
        val orderSN = item.orderSn
        for (i in mSelectedProjects.indices) {
            val project = mSelectedProjects[i]
            if (project.id == id && project.orderSn == orderSN) {
                mSelectedProjects.removeAt(i)
                break
            }
        }
        changeBottomLeftButton()
    }

    /**
     * Shows the given count in the second tab title; for example, 4 gives "待使用项目(4)".
     */
    fun  setTobeUseProjectSize(projectNum:Int){
        binding.tvTobeUseProject.text = "待使用项目($projectNum)"
    }

}
