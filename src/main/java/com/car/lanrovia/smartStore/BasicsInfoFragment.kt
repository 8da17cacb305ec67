/*
 * Runs the basic-info step of an appointment form, where the user fills in the customer name,
 * phone, sex, arrival time, car and chosen projects. It shares AddNewAppointmentViewModel with its
 * host activity through the activity-scoped provider. LiveData observers set in initData push
 * search results, booking matches, car lists and appointment details into the views. Typing in the
 * name and phone fields starts searches on the view model. Text written by the code is marked with
 * isSetText so the phone watcher skips its contact search. mSelectedProjects is shared by the
 * project adapter, the edit dialogs and checkData, and checkData copies the finished form into the
 * activity's resultBean. The watchers and dialogs call mViewModel, which is only assigned in
 * initData, so initData must run before any of them fire.
 */
package com.car.lanrovia.smartStore

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentBasicInfoBinding
import com.car.lanrovia.databinding.ItemAppointmentTimeBinding
import com.car.lanrovia.databinding.ItemAppointmentWeekBinding
import com.car.lanrovia.databinding.ItemConnectInfoBinding
import com.car.lanrovia.databinding.ItemPopCarBinding
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.car.lanrovia.databinding.PopSasEditProjectBinding
import com.car.lanrovia.databinding.PopupWindowCarListBinding
import com.car.lanrovia.databinding.PopupWindowSelectOrdersListBinding
import com.car.lanrovia.databinding.PopupWindowSelectTimeBinding
import com.car.lanrovia.databinding.PopupWindowSelectUserListBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.beans.BookCustomInfo
import com.car.lanrovia.smartStore.beans.BookOrderInfo
import com.car.lanrovia.smartStore.beans.CatchCarRecordProject
import com.car.lanrovia.smartStore.beans.ConectInfo
import com.car.lanrovia.smartStore.beans.CustomerLocusBean
import com.car.lanrovia.smartStore.beans.FixCarInfoBean
import com.car.lanrovia.smartStore.beans.HistoryProjectBean
import com.car.lanrovia.smartStore.beans.TimeAndScrollIndeBean
import com.car.lanrovia.smartStore.beans.TimeBean
import com.car.lanrovia.smartStore.beans.WeekBean
import com.car.lanrovia.smartStore.carInfo.addCarInfo.AddCarInfoActivity
import com.car.lanrovia.smartStore.carInfo.addCarInfo.TimeAdapter
import com.car.lanrovia.smartStore.carInfo.addCarInfo.WeekAdapter
import com.car.lanrovia.smartStore.project.ProjectItem
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.DecimalInputWatcher
import com.car.lanrovia.utils.PermissionUtils
import com.car.lanrovia.widget.SmartScrollView
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.util.CalendarUtils
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.TimeUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener

import logger.Logger2

import java.text.DecimalFormat
import java.util.regex.Pattern

import pub.devrel.easypermissions.EasyPermissions

/**
 * 基本信息
 */
class BasicsInfoFragment : NewBaseFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Built in initView and reused by showSelectedPop to scroll the hour list. SNAP_TO_START
     * brings the target hour to the top of the list, and because the field is lateinit, initView
     * must run before the picker opens.
     */
    lateinit var smoothScroller: RecyclerView.SmoothScroller
    private  val  TAG = "BasicsInfoFragment"
    /**
     * Only setSexUI writes this value, and checkData copies it into resultBean.
     */
    var sex = 1// 1- 男  2-女
    private val mPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
    /**
     * Rebuilt each time the picker opens, with 24 entries from "00:00" to "23:00".
     * getFullDayAppointmentTime flips isSelect on these same objects and returns this list itself,
     * not a copy.
     */
    private val fullTimeBeans = ArrayList<TimeBean>()  // 全部时间列表 只存24小时的时间
    /**
     * Set to true just before the code writes into the name or phone field. The phone watcher
     * resets it on the next non-empty text and skips its contact search. The name watcher only
     * reads it, so after a contact pick, which sets the name then the phone, both searches are
     * skipped and the flag ends up false.
     */
    var isSetText = false // 是否由代码设置的文本
    /**
     * Holds 14 days starting with today at index 0. getTodayAppointmentTime compares the field
     * text against entry 0.
     */
    var weekList = ArrayList<WeekBean>()
    // 日期选择的position
    var weekSelectPosition = 0

    // 时间段选择的position
    var timeSelectPosition = -1

    /**
     * Kept in a field, unlike the other dialogs here, which live only in locals.
     */
    var timeSelectDialog: Dialog? = null

    // 已选的项目
    var mSelectedProjects = ArrayList<ProjectItem>()

    // code 1 名称搜索 2 电话搜索
    private var curSearchType = 0

    // 搜索框的内容
    var curSearchKey: String = ""

    // 客户车辆列表
    var mCarList = ArrayList<FixCarInfoBean>()

    /**
     * Assigned in initData from the activity's ViewModelProvider, so the instance is the one tied
     * to the host activity.
     */
    lateinit var mViewModel: AddNewAppointmentViewModel

    /**
     * Inflated on first access, which is normally getRootView.
     */
    internal val binding: FragmentBasicInfoBinding by lazy { FragmentBasicInfoBinding.inflate(layoutInflater) }

    /**
     * This is the backing list of connectInfoListAdapter. The connectInfoResult observer refills
     * it in place, so the reference must stay the same object the adapter was built with.
     */
    private var connectInfoList = ArrayList<ConectInfo>()

    /**
     * One adapter feeds both the name and phone result lists. Which list is visible depends on
     * curSearchType when results arrive.
     */
    private val connectInfoListAdapter: UIModuleAdapter<ItemConnectInfoBinding, ConectInfo> by lazy {
        UIModuleAdapter<ItemConnectInfoBinding, ConectInfo>(
            connectInfoList, ConnectInfoInflater, ConnectInfoBinder(
                this
            )
        )
    }
    /**
     * Its list is reset from mCarList each time showCarListPop opens.
     */
    private val carListPopAdapter: AddCarModuleAdapter<ItemPopCarBinding, FixCarInfoBean> by lazy(CarAdapterFactory)

    /**
     * Starts with its own empty list. Later paths point its list at mSelectedProjects, either
     * directly or through setList.
     */
    private val selectedProjectAdapter: AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem> by lazy {
        AddCarModuleAdapter(
            mutableListOf<ProjectItem>(),
            SelectedProjectInflater, SelectedProjectBinder(this)
        ) }

    /**
     * Read from the activity in initData. When false, the screen works in arrival mode: the
     * next-time picker is hidden, the label changes, and showCarView merges car data instead of
     * listing cars.
     */
    var isAddNew = true

    override fun getRootView(): View {
        return binding.root
    }

    override fun initView() {
        // SNAP_TO_START makes a smooth scroll stop with the target item at the top edge, not just
        // anywhere on screen.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // Only the layout manager is set here. The adapter is attached later, when projects arrive
        // from the detail, picker, order or addProject paths.
        binding.recyclerviewProject.layoutManager =
            LinearLayoutManager(binding.recyclerviewProject.context, RecyclerView.VERTICAL, false)

        // Both search lists share the same adapter. The connectInfoResult observer shows only the
        // one that matches the field that searched last.
        binding.recyclerviewSearchName.vertical().adapter = connectInfoListAdapter
        binding.recyclerviewSearchPhone.vertical().adapter = connectInfoListAdapter
    }

    override fun initListener() {
        // Reaching either edge of the scroll view is forwarded to the host activity, so the host
        // must be an AddNewAppointmentActivity or the cast fails.
        binding.scrollView.setScanScrollChangedListener(object : SmartScrollView.ScanScrollChangedListener {
            override fun onScrolledToBottom(lastscrolly: Int) {
                (requireActivity() as AddNewAppointmentActivity).scrollToBottom()
            }

            override fun onScrolledToTop(scrollY: Int) {
                (requireActivity() as AddNewAppointmentActivity).scrollToTop()
            }
        })
        // Sends the shown plate as "carNum". The bound car comes back in onActivityResult as
        // "fix_car_info" under bindCarNumberRequestCode.
        binding.tvCarToBind.onClick {
            val intent = Intent(it.context, AddCarInfoActivity::class.java)
            intent.putExtra("carNum", binding.tvCarName.text.toString())
            startActivityForResult(intent, AddNewAppointmentActivity.bindCarNumberRequestCode)
        }

        //显示默认选择时间段
        binding.viewNextTime.setOnClickListener {
            showSelectedPop()
        }

        binding.viewChangeCarClick.setOnClickListener {
            showCarListPop()
        }

        // Sends the current selection only when it is non-empty, along with the phone text and the
        // activity's id. The returned list is handled by disposeDataAndShow.
        binding.layoutAddProject.setOnClickListener {
            val intent = Intent(it.context, AppointMentListActivity::class.java)
            if (mSelectedProjects.size > 0) {
                intent.putParcelableArrayListExtra("SELECT_PROJECT", mSelectedProjects)
            }
            intent.putExtra("SELECT_MOBILE", binding.edtPhoneSearch.text.toString())
            intent.putExtra("SELECT_ORDER_ID", (requireActivity() as AddNewAppointmentActivity).id)
            startActivityForResult(intent, AddNewAppointmentActivity.selectProjectRequestCode)
        }

        // Tapping the sex that is already chosen does nothing, so setSexUI only runs on a real
        // change.
        binding.viewMen.setOnClickListener {
            if (sex != 1) {
                setSexUI(1)
            }
        }
        binding.viewWomen.setOnClickListener {
            if (sex != 2) {
                setSexUI(2)
            }
        }

        // Clears the adapter's list as well as mSelectedProjects, because the adapter starts out
        // with its own separate list.
        binding.tvProjectClearAll.setOnClickListener {
            binding.tvProjectClearAll.visibility = View.GONE
            mSelectedProjects.clear()
            selectedProjectAdapter.list.clear()
            selectedProjectAdapter.notifyDataSetChanged()
        }

        // openContact first checks the contacts permission and may ask for it before opening the
        // picker.
        binding.ivPhone.setOnClickListener {
            openContact()
        }

        // When the keyboard hides, both search result lists are hidden too. Showing the keyboard
        // changes nothing.
        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {

                }

                override fun keyBoardHide(height: Int) {
                    binding.recyclerviewSearchName.visibility = View.INVISIBLE
                    binding.recyclerviewSearchPhone.visibility = View.INVISIBLE
                }
            }, binding.baseLayout.id, binding.baseLayout.id
        )

        binding.edtPhoneSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The car list and customer status requests run for every non-empty phone text,
            // including text set by the code, because they come before the isSetText check. Only
            // the contact search is skipped for code-set text.
            override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
               var phoneSearch = seq?.toString()?.trim() ?: ""
                if(!TextUtils.isEmpty(phoneSearch)){
                    mViewModel.getCustomerCarList(phoneSearch)

                    // This check always passes here, since the enclosing branch already excluded
                    // empty text.
                    if (phoneSearch.isNotEmpty()) {
                      mViewModel.getCustomerStatus(phoneSearch)
                    }
                }else{
                    (requireActivity() as AddNewAppointmentActivity).updateMaketingHelperView()
                }
                if (!TextUtils.isEmpty(phoneSearch)) {
                    // Text written by the code uses up the flag once and skips the contact search,
                    // so contact results do not pop up over values the code just filled in.
                    if (isSetText) {
                        isSetText = false
                        return
                    }
                    // curSearchType 2 makes the results appear under the phone field.
                    curSearchKey = phoneSearch
                    curSearchType = 2
                    mViewModel.getContectInfoByMobile(phoneSearch, true)
                } else {
                    binding.recyclerviewSearchName.visibility = View.INVISIBLE
                    binding.recyclerviewSearchPhone.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding.edtNameSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Unlike the phone watcher, this one leaves isSetText unchanged, so it stays set until
            // the phone watcher clears it.
            override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
                val nameSearch = seq.toString().trim()
                if (!TextUtils.isEmpty(nameSearch)) {
                    if (isSetText) {
                        return
                    }
                    curSearchKey = nameSearch
                    // curSearchType 1 makes the results appear under the name field.
                    curSearchType = 1
                    mViewModel.getContectInfoByName(nameSearch)
                } else {
                    // Emptying the name field hides both result lists, whichever field started the
                    // search.
                    binding.recyclerviewSearchName.visibility = View.INVISIBLE
                    binding.recyclerviewSearchPhone.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    override fun initData() {
        // Must come first, because showCarView and the mDetailBean observer branch on isAddNew.
        isAddNew = (requireActivity() as AddNewAppointmentActivity).isAddNew()
        if (!isAddNew) {
            // In arrival mode the next-time picker is hidden and the label reads "到店时间".
            binding.viewNextTime.visibility = View.GONE
            binding.ivNextTime.visibility = View.GONE
            binding.tvTime.text = "到店时间"
        }
        mViewModel =
            ViewModelProvider(requireActivity()).get(AddNewAppointmentViewModel::class.java)
        // This observer is bound to the fragment. The customerCarList and bookFixCarInfo observers
        // below are bound to the activity, so they stay active for the activity's lifetime.
        mViewModel.fixCarInfoBean.observe(this, Observer {
            showArriveStoreCarInfo(it)
        })

        mViewModel.customerCarList.observe(requireActivity(), Observer {
            showCarView(it)
        })

        // Matching orders take priority over matching customers. When both lists are empty, no
        // dialog opens.
        mViewModel.bookFixCarInfo.observe(requireActivity(), Observer {
            // null: no booking for this plate.
            if (it == null) return@Observer
            if (it.orderInfo.size > 0) {
                showOrderDialog(it.orderInfo)
            } else if (it.customInfo.size > 0) {
                showOrderUserDialog(it.customInfo)
            }
        })

        // Fills the form from an existing appointment. The old selection is cleared, and isSetText
        // is raised before the fields are written so the phone watcher does not open a contact
        // search.
        mViewModel.mDetailBean.observe(this, Observer {
            setSexUI(it.info.cusSex)
            mSelectedProjects.clear()
            isSetText = true
            binding.edtNameSearch.setText(it.info.cusName)
            binding.edtPhoneSearch.setText(it.info.cusMobile)
            // Puts the cursor at the end of the filled phone number.
            binding.edtPhoneSearch.setSelection(it.info.cusMobile.length)

            // In add mode, a time with seconds of ":00" has its last three characters removed. For
            // example, "09:00:00" becomes "09:00", the hour format the picker matches against.
            if (isAddNew && it.info.expectTime.endsWith(":00") && it.info.expectTime.count { c -> c == ':' } >= 2) {
                val time =it.info.expectTime.substring(0, it.info.expectTime.length - 3)
                binding.edtTimeSearch.setText(time)
            }

            // Unpaid projects are added first, without an orderSn. Paid projects follow with their
            // orderSn. Both lists must be non-null.
            it.notPay!!.forEach {
                mSelectedProjects.add(
                    ProjectItem(
                        id = it.projectId,
                        projectId = it.projectId,
                        name = it.projectName,
                        price = it.projectPrice
                    )
                )
            }

            it.pay!!.forEach {
                mSelectedProjects.add(
                    ProjectItem(
                        id = it.projectId,
                        projectId = it.projectId,
                        orderSn = it.orderSn,
                        name = it.projectName,
                        price = it.projectPrice
                    )
                )
            }
            // The clear-all button is shown only while at least one project is selected.
            binding.tvProjectClearAll.visibility = if (mSelectedProjects.size == 0) View.GONE else View.VISIBLE
            // The adapter now holds mSelectedProjects itself, so later changes to that list show
            // up after a notify.
            selectedProjectAdapter.list = mSelectedProjects
            binding.recyclerviewProject.vertical().adapter = selectedProjectAdapter

            (requireActivity() as AddNewAppointmentActivity).id = it.info.id

        })

        // A non-empty result refills the shared adapter and shows it under the field named by
        // curSearchType. An empty result hides both lists.
        mViewModel.connectInfoResult.observe(this, Observer {
            if (it.size > 0) {
                connectInfoList?.clear()
                connectInfoList?.addAll(it)
                connectInfoListAdapter.notifyDataSetChanged()
                binding.recyclerviewSearchName.visibility = if (curSearchType == 1) View.VISIBLE else View.INVISIBLE
                binding.recyclerviewSearchPhone.visibility = if (curSearchType == 2) View.VISIBLE else View.INVISIBLE
            } else {
                binding.recyclerviewSearchName.visibility = View.INVISIBLE
                binding.recyclerviewSearchPhone.visibility = View.INVISIBLE
            }
        })

        // Only the first result is used, and only when its mobile equals the phone field text
        // exactly. It updates the sex choice and nothing else, with no list shown.
        mViewModel.connectInfoResultNotNotify.observe(this, Observer {
            if (it.size > 0) {
                val item = it[0]
                if(item.mobile == binding.edtPhoneSearch.text.toString()){
                    setSexUI(item.sex)
                }
            }

        })
    }

    /**
     * Replaces the selection with the picker's result. Items with an orderSn are inserted at the
     * front and the others are appended. For example, input [A no sn, B sn, C sn] gives A, then
     * B,A, then C,B,A, so items with an orderSn come first in reverse arrival order. The cast
     * requires the result to carry "SELECT_PROJECT".
     */
    private fun disposeDataAndShow(intent: Intent?) {
        val selectProjects = intent?.getParcelableArrayListExtra<ProjectItem>(
            "SELECT_PROJECT"
        )

        val list = selectProjects as ArrayList<ProjectItem>
        mSelectedProjects?.clear()
        list?.forEach { item ->
            if (TextUtils.isEmpty(item.orderSn)) {
                mSelectedProjects?.add(item)
            } else {
                mSelectedProjects?.add(0, item)
            }
        }
        // The clear-all button follows whether anything is selected.
        if (mSelectedProjects?.isEmpty() == true) {
            binding.tvProjectClearAll.visibility = View.GONE
        } else {
            binding.tvProjectClearAll.visibility = View.VISIBLE
        }
        selectedProjectAdapter?.list = mSelectedProjects
        mSelectedProjects?.let { projectAdapter ->
            binding.recyclerviewProject.vertical().adapter = selectedProjectAdapter
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the request
     * with a rationale string and returns false, and onPermissionsGranted reopens the picker once
     * access is given.
     */
    private fun getContactPermission(): Boolean {
        if (EasyPermissions.hasPermissions(requireActivity(), *mPermissions)) return true

        val hintContent = getString(R.string.str_permission_read_contact)
        EasyPermissions.requestPermissions(
            this,
            hintContent,
            AddNewAppointmentActivity.readContactsRequestCode,
            *mPermissions
        )
        return false
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Logger2.log(TAG, "onPermissionsGranted")
        // Only the contacts request code leads back to openContact.
        if (AddNewAppointmentActivity.readContactsRequestCode == requestCode) {
            openContact()
        }
    }

    /**
     * Shows the denied dialog whatever the request code is. Its callback shows the
     * permission_denied toast.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        PermissionUtils.showDeniedDialog(
            requireActivity(),
            R.string.permission_rationale_read_contact,
            {
                ToastUtil.toastText(getString(R.string.permission_denied))
            })
    }

    /**
     * Opens a picker for phone-number contact entries. If no app can handle the intent, nothing
     * happens and no message is shown.
     */
    private fun openContact() {
        if (getContactPermission()) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "vnd.android.cursor.dir/phone_v2"
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivityForResult(intent, AddNewAppointmentActivity.selectContactRequestCode)
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored for all three request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == AddNewAppointmentActivity.selectContactRequestCode) {
            handleContactResult(data)
        } else if (requestCode == AddNewAppointmentActivity.selectProjectRequestCode) {
            disposeDataAndShow(data)
        } else if (requestCode == AddNewAppointmentActivity.bindCarNumberRequestCode) {
            // If "fix_car_info" is missing, the method returns quietly. Otherwise the car is
            // stored on the activity first, then shown from there.
            val serializable = data?.getSerializableExtra("fix_car_info") ?: return
            (requireActivity() as AddNewAppointmentActivity).fixCarInfoBean = serializable as FixCarInfoBean
            showArriveStoreCarInfo((requireActivity() as AddNewAppointmentActivity).fixCarInfoBean!!)
        }
    }

    /**
     * Reads a single picked phone row. The number is column 0 and the name is column 1, following
     * the projection order.
     */
    private fun handleContactResult(data: Intent?) {
        if (data == null || data.data == null) return
        data.data?.let { uri ->
            val projection = arrayOf<String>(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            // The query must not return null, or the !! throws.
            val cursor = requireActivity().contentResolver.query(
                uri, projection, null, null, null
            )!!
            cursor.use {
            if (cursor.moveToFirst()) {
                val contactName = cursor.getString(1)
                var contactNum = cursor.getString(0)
                // Removes spaces, then every other non-digit. For example "12 34-56" becomes
                // "123456".
                contactNum = contactNum.replace(" ", "")
                val p = Pattern.compile("[^0-9]")
                val m = p.matcher(contactNum)
                contactNum = m.replaceAll("")

                contactNum = contactNum.trim()
                // The cursor is closed as soon as the row is read.
                cursor.close()
                // Raised before both fields are written, so the watchers skip their contact
                // searches.
                isSetText = true

                binding.edtNameSearch.setText(contactName)
                binding.edtNameSearch.setSelection(contactName.length)
                binding.edtPhoneSearch.setText(contactNum)
                binding.edtPhoneSearch.setSelection(contactNum.length)
                binding.edtPhoneSearch.requestFocus()
                // Asks for the contact's stored sex using the cleaned number. The answer is
                // applied only if the phone field still matches.
                requestSex(contactNum)
            }
            }
        }
    }

    /**
     * Passes false where the phone watcher passes true. Its only caller is the contact-pick path,
     * to refresh the sex choice.
     */
    private fun requestSex(mobile: String) {
        mViewModel.getContectInfoByMobile(mobile, false)
    }

    /**
     * Any value other than 1 selects 2, so 0 or an unknown code shows as 2. The chosen side is
     * highlighted and the other side is dimmed to alpha 0.2.
     */
    internal fun setSexUI(sex: Int) {
        if (sex == 1) {
            this.sex = 1
            binding.viewMen.setBackgroundResource(R.drawable.shape_nb_bg)
            binding.tvMen.setTextColor(resources.getColor(R.color.color_main_blue))
            binding.viewWomen.setBackgroundResource(R.drawable.shape_certify_unpass_bg)
            binding.tvWomen.setTextColor(resources.getColor(R.color.color_text_simple_holder))
            binding.viewWomen.alpha = 0.2f
            binding.viewMen.alpha = 1f
        } else {
            this.sex = 2
            binding.viewWomen.setBackgroundResource(R.drawable.shape_nb_bg)
            binding.tvWomen.setTextColor(resources.getColor(R.color.color_main_blue))
            binding.viewMen.setBackgroundResource(R.drawable.shape_certify_unpass_bg)
            binding.tvMen.setTextColor(resources.getColor(R.color.color_text_simple_holder))
            binding.viewMen.alpha = 0.2f
            binding.viewWomen.alpha = 1f
        }
    }

    /**
     * Switches the form to arrival mode for the given car and fills the time field with the
     * current date and minute. The bind prompt appears only when the car has no VIN. The car style
     * text changes only when a VIN exists, falling back to "暂无车型" if the style is empty.
     */
    fun showArriveStoreCarInfo(fixCarInfoBean: FixCarInfoBean) {
        binding.tvTime.text = "到店时间"
        binding.edtTimeSearch.setText(DateUtils2.getCurrentDateTimeMinute())
        binding.layoutProjectCar.visibility = View.VISIBLE
        binding.tvCarName.text = fixCarInfoBean.carNumber
        binding.tvCarToBind.visibility =
            if (TextUtils.isEmpty(fixCarInfoBean.carVin)) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(fixCarInfoBean.carVin)) {
            binding.tvCarInfo.text =
                if (TextUtils.isEmpty(fixCarInfoBean.carStyle)) "暂无车型" else fixCarInfoBean.carStyle
        }

        // Loads the car image with img_canvas as the placeholder while it loads.
        binding.ivCar.load(
            fixCarInfoBean.carImg,
            placeholder = R.drawable.img_canvas,
            mode = 5,
            radius = 8
        )
    }

    // 选择项目 提交
    fun addProject(historyProjectFirstBean: HistoryProjectBean) {
        // Appends a new item on every call. An entry with the same projectId is not merged, so the
        // same project can appear twice. Only this overload copies isPay and updateTime.
        var item = ProjectItem()
        item.id = historyProjectFirstBean.projectId
        item.projectId = historyProjectFirstBean.projectId
        item.name = historyProjectFirstBean.projectName
        item.price = historyProjectFirstBean.projectPrice
        item.isPay = historyProjectFirstBean.isPay
        item.updateTime = historyProjectFirstBean.updateTime
        mSelectedProjects.add(item)
        ToastUtil.toastText("添加成功")
        // setList and the adapter reassignment run before the notify, so the list shows even if
        // the adapter was never attached.
        selectedProjectAdapter.setList(mSelectedProjects)
        binding.recyclerviewProject.vertical().adapter = selectedProjectAdapter
        selectedProjectAdapter.notifyDataSetChanged()
    }

    // 历史记录 model 选择项目 提交
    fun addProject(carRecordProject: CatchCarRecordProject) {
        // Same flow as the HistoryProjectBean overload, but only the id, name and price are
        // copied.
        var item = ProjectItem()
        item.id = carRecordProject.projectId
        item.projectId = carRecordProject.projectId
        item.name = carRecordProject.projectName
        item.price = carRecordProject.projectPrice
        mSelectedProjects.add(item)
        ToastUtil.toastText("添加成功")
        selectedProjectAdapter.setList(mSelectedProjects)
        binding.recyclerviewProject.vertical().adapter = selectedProjectAdapter
        selectedProjectAdapter.notifyDataSetChanged()
    }

    // 客户轨迹 选择 提交
    fun addProject(customerLocus: CustomerLocusBean) {
        // Same flow again, filled from a customer locus entry.
        var item = ProjectItem()
        item.id = customerLocus.projectId
        item.projectId = customerLocus.projectId
        item.name = customerLocus.projectName
        item.price = customerLocus.projectPrice
        mSelectedProjects.add(item)
        ToastUtil.toastText("添加成功")
        selectedProjectAdapter.setList(mSelectedProjects)
        binding.recyclerviewProject.vertical().adapter = selectedProjectAdapter
        selectedProjectAdapter.notifyDataSetChanged()
    }

    /**
     * 显示项目编辑
     * @param item ProjectItem
     */
    internal fun showEditProjectPop(item: ProjectItem) {
        val activity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val popupBinding = PopSasEditProjectBinding.inflate(activity.layoutInflater())
        val dialog =
            createDialog(activity, popupBinding.root, false)
        //设置输入类型
        popupBinding.edtProjectPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        //设置价格小数点2位
        popupBinding.edtProjectPrice.addTextChangedListener(
            DecimalInputWatcher(
                popupBinding.edtProjectPrice,
                7,
                2
            )
        )
        popupBinding.edtProjectName.setText(item.name)
        // The price field is prefilled only when priceYuan is above zero, so a free item opens
        // with an empty field.
        if(item.priceYuan  > 0){
            popupBinding.edtProjectPrice.setText(""+item.priceYuan)
        }
        // A positive id locks the name field and puts the cursor at the end of the price.
        // Otherwise the cursor goes to the end of the name.
        if (item.id > 0) {
            popupBinding.edtProjectName.isEnabled = false
            if(item.priceYuan  > 0){
                popupBinding.edtProjectPrice.setSelection(  popupBinding.edtProjectPrice.text.toString().length)
            }
        }else{
            popupBinding.edtProjectName.setSelection(item.name.length)
        }

        popupBinding.tvEdit.setOnClickListener {
            var priceStr = "0"
            // An empty field keeps priceStr at "0". A value whose dot sits after index 7 is
            // refused: "12345678.5" has its dot at index 8 and shows the limit toast.
            if(popupBinding.edtProjectPrice.text.toString().trim().length >  0){
                if (popupBinding.edtProjectPrice.text.toString().trim().contains(".") &&
                    popupBinding.edtProjectPrice.text.toString().trim().indexOf(".") > 7){//小数点
                    ToastUtil.toastText("项目金额暂不能大于1千万")
                    return@setOnClickListener
                }
                // Converts yuan to cents and rounds with DecimalFormat("0"). For example, "12.34"
                // becomes 1234.0, then "1234".
                var price = popupBinding.edtProjectPrice.text.toString().trim().toDouble() * 100
                val decimalFormat = DecimalFormat("0")
                priceStr = decimalFormat.format(price)
            }

            val name = popupBinding.edtProjectName.text.toString()
            if (TextUtils.isEmpty(name) && priceStr.toInt() < 0) {
                dialog.dismiss()
            } else {
                // An empty name leaves the old name unchanged.
                if (!TextUtils.isEmpty(name)) {
                    item.name = name
                }
                // priceStr is never negative, so the price is always written. Clearing the field
                // therefore sets the price to 0.
                if (priceStr.toInt() >= 0) {
                    item.price = priceStr.toInt()
                }
            }
            selectedProjectAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        popupBinding.tvDelete.setOnClickListener {
            dialog.dismiss()
        }
        popupBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window!!
        // 设置动画
        window.setWindowAnimations(R.style.CenterDialogAnimation)
        dialog.show()
    }

    /**
     * Lists the bookings that match, with the first one preselected, and lets the user pick one.
     * Confirm copies that booking's customer, car and projects into the form and the activity.
     */
    private fun showOrderDialog(data: ArrayList<BookOrderInfo>) {
        val activity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val popupBinding = PopupWindowSelectOrdersListBinding.inflate(activity.layoutInflater())
        val dialog =
            createDialog(activity, popupBinding.root, false)

        popupBinding.recyclerview.layoutManager = LinearLayoutManager(
            popupBinding.recyclerview.context, RecyclerView.VERTICAL, false
        )
        val adapter = SelectAppointAdapter(activity)
        // Keeps a single selection. Tapping the selected row does nothing; tapping another clears
        // every flag in data and marks that row.
        adapter.setOnItemClickListener { adapter2, _, pos ->
            var item = data[pos]
            if (item.selected) {
                return@setOnItemClickListener
            }
            for (orderInfo in data) {
                orderInfo.selected = false
            }

            item.selected = true
            adapter?.notifyDataSetChanged()
        }
        popupBinding.recyclerview.vertical().adapter = adapter
        // The first order starts selected, so confirming without a tap takes order 0.
        if (data.size > 0) {
            data.get(0).selected = true
        }
        adapter?.setData(data)
        popupBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        popupBinding.tvConfirm.setOnClickListener {
            var index = 0
            // Takes the last row marked as selected, or 0 if none is. Click handling keeps at most
            // one row marked.
            for ((i, orderInfo) in adapter.data!!.withIndex()) {
                if (orderInfo.selected) {
                    index = i
                }
            }
            var selectOrderInfo = data[index]
            var basicsInfoFragment = this
            var activity = (basicsInfoFragment.requireActivity() as AddNewAppointmentActivity)
            // The chosen booking's id becomes the activity's id.
            activity.id = selectOrderInfo.id
            isSetText = true
            setSexUI(selectOrderInfo.sex)
            binding.edtNameSearch.setText(selectOrderInfo.name)
            binding.edtPhoneSearch.setText(selectOrderInfo.mobile)
            if (selectOrderInfo.mobile?.isNotEmpty() == true) {
                binding.edtPhoneSearch.requestFocus()
                binding.edtPhoneSearch.setSelection(selectOrderInfo.mobile!!.length)
            }
            val fixCarInfoData = mViewModel.fixCarInfoBean.value

            // Car details from the order are used only when the view model's car has no VIN, so a
            // car already bound keeps its own details.
            if (TextUtils.isEmpty(fixCarInfoData?.carVin)) {
                binding.tvCarToBind.visibility =
                    if (TextUtils.isEmpty(selectOrderInfo.carVin)) View.VISIBLE else View.GONE
                if (!TextUtils.isEmpty(selectOrderInfo.carVin)) {
                    binding.tvCarInfo.text =
                        if (TextUtils.isEmpty(selectOrderInfo.carStyle)) "暂无车型" else selectOrderInfo.carStyle
                }
                // Requires the activity's fixCarInfoBean to be non-null. A missing VIN or style
                // is stored as empty.
                activity.fixCarInfoBean!!.carVin = selectOrderInfo.carVin ?: ""
                activity.fixCarInfoBean!!.carStyle = selectOrderInfo.carStyle ?: ""
            }
            // carId is always written, so the activity's fixCarInfoBean must be non-null here.
            activity.fixCarInfoBean!!.id = selectOrderInfo.carId
            var projectList = selectOrderInfo.projects!!
            // The order's projects are added after the current selection; nothing is cleared
            // first.
            for (bookOrderProjectInfo in projectList) {
                var projectId = bookOrderProjectInfo.projectId
                var projectName = bookOrderProjectInfo.projectName ?: ""
                var projectPrice = bookOrderProjectInfo.projectPrice
                var orderSn = bookOrderProjectInfo.orderSn ?: ""
                // projectId is passed twice: as the first positional argument and as the named
                // projectId.
                var projectItem = ProjectItem(projectId, orderSn, projectName, projectPrice, projectId = projectId)
                mSelectedProjects.add(projectItem)
            }
            binding.tvProjectClearAll.visibility = if (mSelectedProjects.size == 0) View.GONE else View.VISIBLE
            selectedProjectAdapter.setList(mSelectedProjects)
            binding.recyclerviewProject.vertical().adapter = selectedProjectAdapter
            dialog.dismiss()
        }

        val window = dialog.window!!
        // 设置动画
        window.setWindowAnimations(R.style.CenterDialogAnimation)
        dialog.show()
    }

    /**
     * Same selection flow as showOrderDialog, but for matching customers. Confirm fills the
     * customer and car fields only. It does not set activity.id, add projects or move focus to the
     * phone field.
     */
    private fun showOrderUserDialog(data: ArrayList<BookCustomInfo>) {
        val activity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val popupBinding = PopupWindowSelectUserListBinding.inflate(activity.layoutInflater())
        val dialog =
            createDialog(activity, popupBinding.root, false)

        popupBinding.recyclerview.layoutManager = LinearLayoutManager(
            popupBinding.recyclerview.context, RecyclerView.VERTICAL, false
        )
        val adapter = SelectAppointUserAdapter(activity)
        // Keeps a single selection in the same way as the order dialog.
        adapter.setOnItemClickListener { adapter2, _, pos ->
            var item = data[pos]
            if (item.selected) {
                return@setOnItemClickListener
            }
            for (orderInfo in data) {
                orderInfo.selected = false
            }

            item.selected = true
            adapter?.notifyDataSetChanged()
        }
        popupBinding.recyclerview.vertical().adapter = adapter
        if (data.size > 0) {
            data.get(0).selected = true
        }
        adapter?.setData(data)
        popupBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        popupBinding.tvConfirm.setOnClickListener {
            var index = 0
            // Picks the last row marked as selected, or 0 if none is.
            for ((i, orderInfo) in adapter.data!!.withIndex()) {
                if (orderInfo.selected) {
                    index = i
                }
            }
            var selectOrderInfo = data[index]
            var basicsInfoFragment = this
            var activity = (basicsInfoFragment.requireActivity() as AddNewAppointmentActivity)
            isSetText = true
            setSexUI(selectOrderInfo.sex)
            binding.edtNameSearch.setText(selectOrderInfo.name)
            binding.edtPhoneSearch.setText(selectOrderInfo.mobile)
            selectOrderInfo.mobile?.let { mobile ->
                binding.edtPhoneSearch.setSelection(mobile.length)
            }
            val fixCarInfoData = mViewModel.fixCarInfoBean.value
            // The customer's car details are used only when the view model's car has no VIN.
            if (TextUtils.isEmpty(fixCarInfoData?.carVin)) {
                binding.tvCarToBind.visibility =
                    if (!TextUtils.isEmpty(selectOrderInfo.carVin)) View.GONE else View.VISIBLE
                if (!TextUtils.isEmpty(selectOrderInfo.carVin)) {
                    binding.tvCarInfo.text =
                        if (TextUtils.isEmpty(selectOrderInfo.carStyle)) "暂无车型" else selectOrderInfo.carStyle
                }
                // Requires the activity's fixCarInfoBean to be non-null. A missing VIN or style
                // is stored as empty.
                activity.fixCarInfoBean!!.carVin = selectOrderInfo.carVin ?: ""
                activity.fixCarInfoBean!!.carStyle = selectOrderInfo.carStyle ?: ""
            }
            // Requires the activity's fixCarInfoBean to be non-null.
            activity.fixCarInfoBean!!.id = selectOrderInfo.carId

            dialog.dismiss()
        }

        val window = dialog.window!!
        // 设置动画
        window.setWindowAnimations(R.style.CenterDialogAnimation)
        dialog.show()
    }

    /**
     * Checks the fields in order: name, name length, phone, time, projects. The first failure
     * shows a toast and returns without touching resultBean. For example, a six-character name is
     * refused by the "五个" limit. It returns nothing, so callers can only see success by resultBean
     * being filled.
     */
    fun checkData() {
        val name = binding.edtNameSearch.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastText("请输入客户名称")
            return
        }
        if (name.length > 5) {
            ToastUtil.toastText("请客户名称不得超过五个")
            return
        }

        val phone = binding.edtPhoneSearch.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toastText("请输入联系方式")
            return
        }
        val expectTime = binding.edtTimeSearch.text.toString()
        if (TextUtils.isEmpty(expectTime)) {
            ToastUtil.toastText("请选择到店时间")
            return
        }
        if (mSelectedProjects.isEmpty()) {
            ToastUtil.toastText("请选择项目")
            return
        }
        // On success, the form is written into the activity's resultBean, and its project list is
        // replaced by the current selection.
        val model = (requireActivity() as AddNewAppointmentActivity).resultBean
        model.truename = name
        model.sex = sex
        model.mobile = phone
        model.expectTime = expectTime

        model.projects.clear()
        model.projects.addAll(mSelectedProjects)
    }

    /**
     * Builds the date and time picker. It fills 14 days starting today and 24 full hours, then
     * shows today's remaining hours and scrolls to the current selection or to the default hour.
     */
    private fun showSelectedPop() {
        val activity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val popupBinding = PopupWindowSelectTimeBinding.inflate(activity.layoutInflater())
        timeSelectDialog = createDialog(activity, 
            popupBinding.root, true
        )
        popupBinding.recyclerviewDate.layoutManager = LinearLayoutManager(
            popupBinding.recyclerviewDate.context, RecyclerView.VERTICAL, false
        )
        popupBinding.recyclerviewDate.layoutManager = LinearLayoutManager(
            popupBinding.recyclerviewDate.context, RecyclerView.VERTICAL, false
        )
        popupBinding.recyclerviewTime.layoutManager = LinearLayoutManager(
            popupBinding.recyclerviewDate.context, RecyclerView.VERTICAL, false
        )

        weekList.clear()
        val curTime: Long = System.currentTimeMillis() // 当前日时
        for (i in 0 until 14) {
            // Computes the millisecond offset in Int before adding it to curTime. At i=13 it is
            // 1,123,200,000, still below Int.MAX_VALUE (2,147,483,647).
            val endTime: Long = curTime + i * 24 * 60 * 60 * 1000
            val month =TimeUtils.getMonthYearInMillisecond(endTime)
            val week = TimeUtils.getWeek(endTime)
            // Only today, the first day, starts as selected.
            if (i == 0) {
                weekList.add(
                    WeekBean(
                       month,
                        week, true
                    )
                )
            } else {
                weekList.add(
                    WeekBean(
                       month,
                        week, false
                    )
                )
            }
        }

        fullTimeBeans.clear()
        // Hours are zero-padded to two digits: 7 becomes "07:00" and 15 stays "15:00".
        for (i in 0..23) {
            if (i < 10) {
                fullTimeBeans.add(TimeBean("0${i}" + ":00"))
            } else {
                fullTimeBeans.add(TimeBean("${i}" + ":00"))
            }
        }

        weekAdapter.setList(weekList)
        // Needs weekList to be filled first, since it compares against weekList[0].
        val todayAppointmentTime = getTodayAppointmentTime()
        timeAdapter.setList(todayAppointmentTime.timeBeans)

        popupBinding.recyclerviewDate.vertical().adapter = weekAdapter
        popupBinding.recyclerviewTime.vertical().adapter = timeAdapter

        // Scrolls so the hour at scrollIndex snaps to the top of the list.
        smoothScroller.setTargetPosition(todayAppointmentTime.scrollIndex!!)
        popupBinding.recyclerviewTime.layoutManager?.startSmoothScroll(smoothScroller)

        popupBinding.ivClose.onClick(500L) {
            timeSelectDialog?.dismiss()
        }

        val window = timeSelectDialog?.window!!
        // 设置动画
        window.setWindowAnimations(R.style.CenterDialogAnimation)
        timeSelectDialog?.show()
    }

    /**
     * Shows the customer's cars from mCarList in a dialog. The adapter is reused, and its list is
     * reset on each opening.
     */
    private fun showCarListPop() {
        val activity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val popupBinding = PopupWindowCarListBinding.inflate(activity.layoutInflater())
        val dialog =
            createDialog(activity, popupBinding.root, false)

        popupBinding.recyclerview.layoutManager = LinearLayoutManager(
            popupBinding.recyclerview.context, RecyclerView.VERTICAL, false
        )
        carListPopAdapter.setList(mCarList)
        popupBinding.recyclerview.vertical().adapter = carListPopAdapter


        popupBinding.viewClose.setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window!!
        // 设置动画
        window.setWindowAnimations(R.style.CenterDialogAnimation)
        dialog.show()
    }

    /**
     * In add mode it lists the customer's cars and shows the first one. The change-car option
     * appears only when there are at least two. In arrival mode it finds the car whose plate
     * matches the view model's car and fills in only the view model's empty fields. It changes the
     * LiveData value in place, which does not notify observers.
     */
    private fun showCarView(data: ArrayList<FixCarInfoBean>) {
        if (isAddNew) {
            // An empty result hides the whole car section.
            if (data.isNullOrEmpty()) {
                binding.layoutProjectCar.visibility = View.GONE
            } else {
                binding.layoutProjectCar.visibility = View.VISIBLE
                mCarList.clear()
                // Copies the cars, so showCarListPop shows the same set.
                mCarList?.addAll(data)

                data?.apply {
                    if (data.size > 0) {
                        binding.layoutProjectCar.visibility = View.VISIBLE
                        var fixCarInfoBean = data[0]
                        binding.tvCarName.text = fixCarInfoBean.carNumber
                        if (TextUtils.isEmpty(fixCarInfoBean.carStyle) || "" == fixCarInfoBean.carStyle) {
                            binding.tvCarInfo.text = "暂无车型"
                        } else {
                            binding.tvCarInfo.text = fixCarInfoBean.carStyle
                        }
                        binding.ivCar.load(
                            fixCarInfoBean.carImg,
                            placeholder = R.drawable.ic_default_car,
                            radius = ScreenUtils.dp2px(com.talmedex.base.extend.resources, 8f).toInt()
                        )
                        // The change-car controls need at least two cars.
                        if (data.size > 1) {
                            binding.viewChangeCarClick.visibility = View.VISIBLE
                            binding.tvChangeCar.visibility = View.VISIBLE
                            binding.ivCarCar.visibility = View.VISIBLE
                        } else {
                            binding.viewChangeCarClick.visibility = View.GONE
                            binding.tvChangeCar.visibility = View.GONE
                            binding.ivCarCar.visibility = View.GONE
                        }
                    } else {
                        binding.viewChangeCarClick.visibility = View.GONE
                        binding.tvChangeCar.visibility = View.GONE
                        binding.ivCarCar.visibility = View.GONE
                    }
                }
            }
        } else {
            if (data.size > 0) {
                val fixCarInfoData = mViewModel.fixCarInfoBean.value
                for (fixCarInfoBean in data) {
                    // The merge runs only when the view model holds a car with a non-empty plate,
                    // and only for list entries with the same plate.
                    if (fixCarInfoData != null && !TextUtils.isEmpty(fixCarInfoData.carNumber)) {
                        if (fixCarInfoBean.carNumber == fixCarInfoData.carNumber) {
                            // VIN and style are filled only when both the activity's car and the
                            // view model's car lack them.
                            if (TextUtils.isEmpty((requireActivity() as AddNewAppointmentActivity).fixCarInfoBean!!.carVin) && TextUtils.isEmpty(
                                    fixCarInfoData.carVin
                                )
                            ) {
                                fixCarInfoData.carVin = fixCarInfoBean.carVin
                            }
                            if (TextUtils.isEmpty(fixCarInfoData.carImg)) {
                                fixCarInfoData.carImg = fixCarInfoBean.carImg
                            }
                            if (TextUtils.isEmpty((requireActivity() as AddNewAppointmentActivity).fixCarInfoBean!!.carStyle) && TextUtils.isEmpty(
                                    fixCarInfoData.carStyle
                                )
                            ) {
                                fixCarInfoData.carStyle = fixCarInfoBean.carStyle
                            }
                            if (TextUtils.isEmpty(fixCarInfoData.carYear)) {
                                fixCarInfoData.carYear = fixCarInfoBean.carYear
                            }
                            if (TextUtils.isEmpty(fixCarInfoData.carModel)) {
                                fixCarInfoData.carModel = fixCarInfoBean.carModel
                            }
                            if (TextUtils.isEmpty(fixCarInfoData.carBrand)) {
                                fixCarInfoData.carBrand = fixCarInfoBean.carBrand
                            }
                            // The bind prompt is hidden when either car has a VIN.
                            binding.tvCarToBind.visibility =
                                if (!TextUtils.isEmpty(fixCarInfoData.carVin) || !TextUtils.isEmpty(
                                        (requireActivity() as AddNewAppointmentActivity).fixCarInfoBean!!.carVin
                                    )
                                ) View.GONE else View.VISIBLE

                            // The activity's VIN takes priority. Its style is shown as-is, even if
                            // empty. Otherwise the view model's style, or "暂无车型", is shown only
                            // when the view model car has a VIN.
                            if (!TextUtils.isEmpty((requireActivity() as AddNewAppointmentActivity).fixCarInfoBean!!.carVin)) {
                                binding.tvCarInfo.text =
                                    (requireActivity() as AddNewAppointmentActivity).fixCarInfoBean!!.carStyle
                            } else if (!TextUtils.isEmpty(fixCarInfoData.carVin)) {
                                binding.tvCarInfo.text =
                                    if (TextUtils.isEmpty(fixCarInfoData.carStyle)) "暂无车型" else fixCarInfoData.carStyle
                            }
                            binding.ivCar.load(
                                fixCarInfoData.carImg,
                                placeholder = R.drawable.img_canvas,
                                mode = 5,
                                radius = 8
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the hours from the current hour through 23. It marks the hour that matches the field
     * when the date part equals today's monthDay. The scroll index defaults to 9 minus the current
     * hour before 9, and 0 otherwise. For example, at 6 the list starts at "06:00" and index 3
     * points to "09:00".
     */
    internal fun getTodayAppointmentTime(): TimeAndScrollIndeBean {
        val currentHour = CalendarUtils.getCurrentHour()
        val timeBeans = ArrayList<TimeBean>()
        val timeAndScrollIndeBean = TimeAndScrollIndeBean()
        val text = binding.edtTimeSearch.text.toString()
        // Splits the field at spaces into a date and an hour. split[1] is read only after split[0]
        // matched today's date.
        val split = text.trim().split(" ")
        var index = if (currentHour < 9) {
            9 - currentHour
        } else {
            0
        }
        for (i in currentHour..23) {
            var curStr = if (i < 10) {
                "0${i}:00"
            } else {
                "${i}:00"
            }
            if (weekList[0].monthDay == "${split[0]}" && curStr == split[1]) {
                // A matching hour overrides the default index, so the list scrolls to the time
                // already chosen.
                index = i - currentHour
                timeBeans.add(TimeBean(curStr, true))
            } else {
                timeBeans.add(TimeBean(curStr, false))
            }

        }
        timeAndScrollIndeBean.scrollIndex = index
        timeAndScrollIndeBean.timeBeans = timeBeans
        return timeAndScrollIndeBean
    }

    /**
     * Marks the hour in fullTimeBeans that matches the field when the field's date equals day
     * curIndex. curIndex must be within 0 to 13. With no match, the scroll index stays at 8, the
     * "08:00" entry.
     */
    internal fun getFullDayAppointmentTime(curIndex: Int): TimeAndScrollIndeBean {
        val timeAndScrollIndeBean = TimeAndScrollIndeBean()
        val text = binding.edtTimeSearch.text.toString()
        val split = text.trim().split(" ")
        var curSelectIndex = 8;
        for ((i, timeBean) in fullTimeBeans.withIndex()) {
            if (weekList[curIndex].monthDay == "${split[0]}" && timeBean.time == split[1]) {
                timeBean.isSelect = true
                curSelectIndex = i
            } else {
                timeBean.isSelect = false
            }
        }
        timeAndScrollIndeBean.scrollIndex = curSelectIndex
        // Returns the shared fullTimeBeans list itself, so the isSelect flags set here remain on
        // it.
        timeAndScrollIndeBean.timeBeans = fullTimeBeans
        return timeAndScrollIndeBean
    }

    /**
     * Built on first use with an empty list. showSelectedPop fills it with weekList, and its
     * binder receives this fragment.
     */
    private val weekAdapter: WeekAdapter<ItemAppointmentWeekBinding, WeekBean> by lazy {
        WeekAdapter<ItemAppointmentWeekBinding, WeekBean>(
            mutableListOf<WeekBean>(),
            AppointmentWeekInflater, WeekItemBinder(
                this
            )
        )
    }


    /**
     * Starts empty and is filled by showSelectedPop. Its binder receives this fragment.
     */
    internal val timeAdapter: TimeAdapter<ItemAppointmentTimeBinding, TimeBean> by lazy {
        TimeAdapter<ItemAppointmentTimeBinding, TimeBean>(
            mutableListOf<TimeBean>(),
            AppointmentTimeInflater, AppointmentTimeBinder(this)
        )
    }
}
