/*
 * Shows a car-brand picker: a three-column grid of the brands CarBrandManager reports as selected,
 * and below it a list of titled groups, each with its own nested list of the remaining brands.
 * Data flows one way. onViewCreated and pull-to-refresh call requestBrandList, and the
 * BRAND_LIST_DID_UPDATE event then makes update rebuild brandList and smallBrandList and refresh
 * both adapters. A brand tap goes through click, which either re-announces the current brand or
 * calls setBrand to switch. The fragment stays registered with RxBus from onCreateView until
 * onDestroyView.
 */
package com.car.lanrovia.module.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.DataReportManager
import app.bluetooth.BluetoothService
import app.telvitix.TelviTixManager
import app.data.DefaultHolder
import app.log2.LogUtils
import app.login.model.CarBrandManager
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.databinding.FragmentBrandBinding
import com.car.lanrovia.databinding.ItemBrandBigBinding
import com.car.lanrovia.databinding.ItemBrandListBinding
import com.car.lanrovia.databinding.ItemBrandSmallBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.result.CarBrandListResult
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.grid
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.vertical
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ToastUtil
import java.util.concurrent.Executors

class BrandFragment : Fragment() {

    companion object {
        private const val TAG = "BrandFragment"
    }

    /**
     * Inflated once, on first access, and kept for the life of this fragment instance, so every
     * onCreateView returns the same root view.
     */
    private val binding: FragmentBrandBinding by lazy {
        FragmentBrandBinding.inflate(layoutInflater)
    }
    /**
     * Backs the top grid. update refills it in place, so the adapter keeps the same list
     * reference.
     */
    private val brandList = ArrayList<CarBrandListResult.Brand>()
    /**
     * Created on first use in initView. Taps in this grid pass isNeedFollow as true.
     */
    private val brandBigAdapter by lazy {
        UIModuleAdapter(brandList, { parent, _ ->
            ItemBrandBigBinding.inflate(parent.layoutInflater(), parent, false)
        }, { holder, position, item ->
            LogUtils.info(TAG, "top：item = ${item.toJson()}")
            holder.binding.icon.load(item.icon_url, placeholder = R.drawable.home_blue_gs_3)
            holder.binding.name.text = item.name
            holder.binding.background.onClick {
                click(item, true)
            }
        })
    }
    /**
     * Each entry holds a group title and that group's brands, minus those already shown in the top
     * grid.
     */
    private val smallBrandList = ArrayList<CarBrandListResult.Small>()
    private val brandListAdapter by lazy {
        UIModuleAdapter(smallBrandList, { parent, _ ->
            ItemBrandListBinding.inflate(parent.layoutInflater(), parent, false)
        }, { holder, position, item ->
            holder.binding.title.text = item.title
            // A group with an empty title is shown without a header.
            if (item.title.isEmpty()) {
                holder.binding.title.visibility = View.GONE
            } else {
                holder.binding.title.visibility = View.VISIBLE
            }
            // A new nested adapter is built every time a row binds, wrapping that group's own list
            // instance.
            holder.binding.recyclerView.vertical().adapter = getBrandSmallAdapter(item.list)
        })
    }

    private fun getBrandSmallAdapter(list: MutableList<CarBrandListResult.Brand>) =
        UIModuleAdapter(list, { parent, viewType ->
            ItemBrandSmallBinding.inflate(parent.layoutInflater(), parent, false)
        }, { holder, position, item ->
            holder.binding.icon.load(item.icon_url, placeholder = R.drawable.home_blue_gs_3)
            holder.binding.name.text = item.name
            holder.binding.background.onClick {
                click(item, false)
            }
        })

    /**
     * Every tap is first reported as event 1301 with the brand id and name. The rest depends on
     * whether the tapped brand is already the stored one.
     */
    private fun click(brand: CarBrandListResult.Brand, isNeedFollow: Boolean) {
        LogUtils.info(TAG, "click item = ${brand.toJson()}")
        DataReportManager.getInstance()
            .newEvent()
            .put("BrandID", brand.id)
            .put("BrandName", brand.name)
            .report(1301)
        // Re-tapping the current brand does not reset anything. It only re-posts
        // FUNCTION_DID_CHANGE and then prompts for the OBD/login or Bluetooth state.
        if (brand.id == CarBrandManager.getInstance().brandId) {
            RxBus.get().post("FUNCTION_DID_CHANGE", DefaultHolder.instance)
            if (LoginModel.instance.isLoggedIn() && LoginModel.instance.getObdInfoList().isEmpty()) {
                // The prompt waits 1000 ms, and only appears for a logged-in user with an empty
                // OBD info list.
                workOnUI(1000) {
                    DialogUtils.showIndexPrompt("")
                }
            } else {
                if (!BluetoothService.getInstance().isBluetoothEnabled) {
                    ToastUtil.toastText(R.string.bt_is_disabled)
                    BluetoothService.getInstance().enableBluetooth()
                    return
                }
            }
        } else {
            // With the stored id equal to "-1", or with no device connected, the brand is switched
            // without touching the Bluetooth session.
            if (CarBrandManager.getInstance().brandId == "-1" || !BluetoothService.getInstance().isDeviceConnected) {
                setBrand(brand, isNeedFollow)
                return
            }
            setBrand(brand,isNeedFollow)
            if (!BluetoothService.getInstance().isBluetoothEnabled) {
                return
            }
            // Reached only with a connected device and Bluetooth on, after setBrand has already
            // run.
            RxBus.get().post("FUNCTION_DID_CHANGE", DefaultHolder.instance)

            if (BluetoothService.getInstance().isDeviceConnected) {
                // For a connected device, both comm fields are zeroed and TelviTixManager receives
                // a fixed car-info string with a null second argument.
                BluetoothService.getInstance().commStep = 0;
                BluetoothService.getInstance().commState = 0;
                TelviTixManager.getInstance().setCarInfo("00000000000000000", null);
            } else {
                if (!BluetoothService.getInstance().hasActiveScan()) {
                    BluetoothService.getInstance().checkGpsAndPermissions()
                }
            }
        }
    }

    private fun initView() {

        LogUtils.info(TAG, "initView")

        // Top brands are laid out three per row.
        binding.recyclerViewBig.grid(3).adapter = brandBigAdapter
        binding.recyclerViewSmall.vertical().adapter = brandListAdapter
        binding.smartHeader.setColorSchemeColors(Color.parseColor("#000000"));
        // The refresh only requests data. The spinner is stopped in notifyDataSetChanged, once the
        // update event arrives.
        binding.smartRefreshLayout.setOnRefreshListener {
            CarBrandManager.getInstance().requestBrandList()
        }
        // Tapping the empty state retries the request and also asks for login.
        binding.emptyBackground.onClick {
            CarBrandManager.getInstance().requestBrandList()
            LoginModel.instance.requireLogin(null)
        }
    }

    /**
     * Reassigns the same list objects, redraws both lists in full and ends any running
     * pull-to-refresh.
     */
    private fun notifyDataSetChanged() {
        LogUtils.info(TAG, "notifyDataSetChanged")
        brandBigAdapter.list = brandList
        brandListAdapter.list = smallBrandList
        brandBigAdapter.notifyDataSetChanged()
        brandListAdapter.notifyDataSetChanged()
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * Shows a loading dialog that stays up until the next BRAND_LIST_DID_UPDATE event, then resets
     * the manager. A one-shot single-thread executor runs the brandId assignment off the calling
     * thread. shutdown still lets that queued task finish.
     */
    private fun setBrand(brand: CarBrandListResult.Brand, isNeedFollow: Boolean) {
        DialogUtils.showDefaultLoading();
        CarBrandManager.getInstance().reset()
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            CarBrandManager.getInstance().brandId = brand.id
        }
        executor.shutdown()
        val idList = ArrayList<String>()
        // Takes at most the first six top-grid brands, so n = min(size, 6).
        val n = if (brandList.size <= 6) brandList.size else 6
        for (i in 0 until n) {
            idList.add(brandList[i].id)
        }
        // Moves the chosen id to the front. For example, with top ids [a,b,c,d,e,f,g], choosing c
        // gives [c,a,b,d,e,f], and choosing x gives [x,a,b,c,d,e,f].
        idList.remove(brand.id)
        idList.add(0, brand.id)
        val json = idList.toJson()
        LogUtils.info(TAG, "idList = $json")
        SPUtils.getInstance().putString("KEY_BRAND_LIST", json)
        // Same OBD/Bluetooth prompting as in click. With Bluetooth on but not connected, it goes
        // to the GPS and permission check.
        if (LoginModel.instance.isLoggedIn() && LoginModel.instance.getObdInfoList().isEmpty()) {
            workOnUI(1000) {
                DialogUtils.showIndexPrompt("")
            }
        } else {
            if (!BluetoothService.getInstance().isBluetoothEnabled) {
                ToastUtil.toastText(R.string.bt_is_disabled)
                BluetoothService.getInstance().enableBluetooth()
            } else if (!BluetoothService.getInstance().isConnected) {
                BluetoothService.getInstance().checkGpsAndPermissions()
            }
        }
        CarBrandManager.getInstance().requestBrandList()
    }

    private fun update() {
        LogUtils.info(TAG, "refresh")
        // A null or empty selectedBrands leaves both lists untouched and only shows the empty
        // state.
        if ((CarBrandManager.getInstance().selectedBrands?.size ?: 0) > 0) {
            brandList.clear()
            brandList.addAll(CarBrandManager.getInstance().selectedBrands)

            smallBrandList.clear()
            // putAll copies only the entries, so the removals below act on the very lists that
            // getBrandsByGroup returned.
            val map = HashMap<String, MutableList<CarBrandListResult.Brand>>()
            map.putAll(CarBrandManager.getInstance().getBrandsByGroup())
            for (entry in map) {
                var hasItem = true
                // Drop brands already shown in the top list from each group
                brandList.forEach { selectedBrand ->
                    for (index in 0 until entry.value.size) {
                        if (index < entry.value.size) {
                            if (entry.value[index].id == selectedBrand.id) {
                                entry.value.removeAt(index)
                                break
                            }
                        }
                    }
                    hasItem = entry.value.size > 0
                }
                if (hasItem) {
                    val small = CarBrandListResult.Small()
                    small.title = entry.key
                    small.list = entry.value
                    smallBrandList.add(small)
                }
            }
            if (smallBrandList.size > 1) {
                // Groups are ordered by title using plain String ordering, so "B" sorts before
                // "a".
                smallBrandList.sortBy {
                    it.title
                }
            }
            notifyDataSetChanged()
            var visible = View.GONE
            // The empty state appears only when both the grid and the grouped list are empty.
            if (brandList.isEmpty() && smallBrandList.isEmpty()) {
                visible = View.VISIBLE
            }
            binding.emptyBackground.visibility = visible;
            binding.emptyText.visibility = visible;
            binding.emptyIcon.visibility = visible;
        } else {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here pairs with the unregister in onDestroyView, so events only arrive while
        // the view exists.
        RxBus.get().register(this);
        return binding.root
    }

    override fun onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, where update changes views.
     */
    @Subscribe(
        tags = [Tag("BRAND_LIST_DID_UPDATE")],
        thread = EventThread.MAIN_THREAD
    )
    fun onRxBusFunctionListChangeEvent(holder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusFunctionListChangeEvent")
        // Closes the loading dialog opened by onViewCreated or setBrand.
        DialogUtils.dismissOnlyLoadingDialog()
        update()
    }

    /**
     * The request is sent before the adapters are attached. update then renders whatever the
     * manager already holds, and the later event renders it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.info(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        CarBrandManager.getInstance().requestBrandList()
        initView()
        DialogUtils.showDefaultLoading()
        update()
    }
}
