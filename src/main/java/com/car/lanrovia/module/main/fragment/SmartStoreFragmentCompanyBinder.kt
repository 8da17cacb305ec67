/*
 * Binds one row of the store company list for SmartStoreFragment and handles its tap, working
 * directly on the fragment's binding, store list, current selection, dialog and refresh method. A
 * selected row shows the check view, the darker name colour and the white background. A tap makes
 * that company the current store and moves it to the front of the list. It then saves the list,
 * refreshes the fragment and closes the dialog.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemStoreCompanyBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.beans.StoreCompanyBean
import com.car.lanrovia.utils.setTruncatedText
import com.talmedex.base.extend.toJson
import com.talmedex.base.utils.SPUtils

internal class SmartStoreFragmentCompanyBinder(private val fragment: SmartStoreFragment) :
    (AddCarModuleAdapter<ItemStoreCompanyBinding, StoreCompanyBean>, AddCarModuleViewHolder<ItemStoreCompanyBinding>, Int, StoreCompanyBean) -> Unit {
    override fun invoke(
        adapter: AddCarModuleAdapter<ItemStoreCompanyBinding, StoreCompanyBean>,
        holder: AddCarModuleViewHolder<ItemStoreCompanyBinding>,
        index: Int,
        item: StoreCompanyBean
    ) {
        holder.binding.tvCompanyName.setTruncatedText(15, item.name)
        holder.binding.ivCurrentSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.binding.tvCompanyName.setTextColor(fragment.resources.getColor(if (item.isSelected) R.color.color_251313 else R.color.color_4D5B7B))
        holder.binding.root.background = fragment.resources.getDrawable(if (item.isSelected) R.drawable.bg_ffffff_8 else R.drawable.bg_f7f9fd_8)
        holder.binding.root.setOnClickListener {
            LoginModel.getInstance().selectedStoreId = item.cid
            fragment.binding.tvSmartStoreTitle.setTruncatedText(15, item.name)
            // Sets the flag only on entries whose cid matches the tapped one and clears it on all
            // others. This runs before saving, so the stored JSON carries the new flags.
            fragment.storeCompanyList.forEach {
                it.isSelected = it.cid == item.cid
            }
            fragment.currentSelectStore = item
            // Moves the tapped entry to the front: for [A, B, C], tapping C gives [C, A, B], and
            // that order is what gets saved. If the entry is not in the list, remove does nothing
            // and the list grows by one.
            fragment.storeCompanyList.remove(item)
            fragment.storeCompanyList.add(0, fragment.currentSelectStore!!)
            SPUtils.getInstance().putInt("KEY_LAST_USE_STORE", item.cid)
            SPUtils.getInstance().putString("KEY_STORE_LIST", fragment.storeCompanyList.toJson())
            // Runs after currentSelectStore and the list are updated, so the refresh sees the new
            // store. The dialog is dismissed only if one exists.
            fragment.refreshStoreInfo()
            fragment.dialog?.dismiss()
        }
    }
}
