/*
 * Lets the user pick several car brands and returns their names and ids to the calling screen. Ids
 * passed in under POSTER_IDS are copied in initView. When the brand request succeeds, setBrandList
 * flattens the grouped result into totalList, marks the brands whose ids match, sorts the list and
 * attaches the adapter. A tap on a row flips that Brand's own selected flag. Confirm then scans
 * totalList for flagged brands, so the adapter and the result both work on the same Brand objects.
 */
package com.car.lanrovia.smartStore

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.api.ApiConfig
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivitySelectProjectBrandBinding
import com.car.lanrovia.databinding.ItemSelectPosterBrandBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.lanrovia.interfaces.result.CarBrandListResult
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.requestJava
import com.talmedex.base.extend.vertical
import app.login.model.LoginModel
import kotlinx.coroutines.GlobalScope
import java.util.HashMap

class SelectPosterBrandActivity : NewBaseActivity() {
    private val binding by lazy { ActivitySelectProjectBrandBinding.inflate(layoutInflater) }

    /**
     * The adapter starts with an empty list, which setBrandList later replaces with totalList.
     */
    private val selectedBrandAdapter by lazy {
        val list = arrayListOf<CarBrandListResult.Brand>()
        AddCarModuleAdapter(
            list,
            { parent: ViewGroup, _: Int ->
                ItemSelectPosterBrandBinding
                    .inflate(parent.layoutInflater(), parent, false)
            },
            { holder: AddCarModuleViewHolder<ItemSelectPosterBrandBinding>,
              _: Int,
              item: CarBrandListResult.Brand ->
                holder.binding.tvBrandName.text = item.name
                // The placeholder icon is shown until item.icon_url loads.
                holder.binding.ivBrand.load(item.icon_url, R.drawable.icon_brand_default_placeholder)
                holder.binding.ivAdd.setImageResource(if (item.selected) R.drawable.btn_check else R.drawable.icon_positive)
                // Toggle the brand's selection and refresh the list
                holder.binding.rootView.setOnClickListener {
                    // The flag lives on the shared Brand object, so confirm sees the change;
                    // refreshing every row redraws the check icon.
                    item.selected = !item.selected
                    notifyDataSetChanged()
                }
            }
        )
    }
    /**
     * ids first holds the preselected ids from the intent, and confirm rebuilds it from the
     * current selection.
     */
    var nameList = arrayListOf<String>()
    var ids = arrayListOf<Int>()

    var totalList = arrayListOf<CarBrandListResult.Brand>()


    override fun initData() {
        // Asks for page 1 with 99 brands per page in one request.
        val params = HashMap<String, Any?>().apply {
            this["page_size"] = 99
            this["page"] = 1
        }
        requestJava(
            ApiConfig.CarUrls.CAR_BRAND_LIST,
            params,
            getHeaderMap(),
            LoginModel.getInstance().getLoginInfo(),
            true,
            GlobalScope,
            { false },
            {
                // The success block parses its receiver as the JSON body of the response.
                val brandsResult =
                    JSON.parseObject(this, CarBrandListResult::class.java)
                setBrandList(brandsResult)
            },
            { e: Exception ->
                runOnUiThread {
                    // Falls back to "加载失败" when the exception has no message, then closes the
                    // screen.
                    Toast.makeText(this@SelectPosterBrandActivity, e.message ?: "加载失败", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        )
    }

    /**
     * Clears totalList first, so a null or empty result leaves no adapter on the list. Ids are
     * strings and are compared to each incoming Int as text: if ids holds [3], the brand with id
     * "3" is marked selected.
     */
    private fun setBrandList(brandsResult: CarBrandListResult?) {
        totalList.clear()
        if (brandsResult == null) return
        for (mutableEntry in brandsResult!!.list) {
            // Each map entry holds a group of brands, and the groups are merged in the map's
            // iteration order.
            val listBean = mutableEntry.value
            totalList.addAll(listBean)
        }
        if (totalList.isEmpty()) return
        if (ids.isNotEmpty()) {
            totalList.forEach {
                ids.forEach { i: Int ->
                    if (it.id == i.toString()) {
                        it.selected = true
                    }
                }
            }
        }
        totalList.sortWith(BrandComparator())
        // The adapter holds totalList itself rather than a copy, so toggles and confirm share one
        // list.
        selectedBrandAdapter.list = totalList
        binding.recyclerview.vertical().adapter = selectedBrandAdapter
    }

    override fun getRootView(): View = binding.root

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            nameList.clear()
            ids.clear()
            for (brand in totalList) {
                if (brand.selected) {
                    nameList.add(brand.name)
                    // Brand ids are strings and are turned back into Int here; a non-numeric id
                    // makes toInt throw.
                    ids.add(brand.id.toInt())
                }
            }
            val intent = Intent()
            intent.putStringArrayListExtra("POSTER_NAME", nameList)
            intent.putIntegerArrayListExtra("POSTER_IDS", ids)
            // Returns the selected names and ids in matching order under the same keys that
            // initView reads.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initView() {
        binding.topBar.setTitle("选择品牌")
        binding.topBar.setLeftImageListener { onBackPressed() }
        // This local ids hides the field; its contents are copied into the field, which
        // setBrandList reads.
        val ids = intent.getIntegerArrayListExtra("POSTER_IDS")
        if (ids != null && ids.isNotEmpty()) {
            this.ids.addAll(ids)
        }

    }
}
