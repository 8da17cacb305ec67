/*
 * Binds one contact suggestion row shown under the name and phone search fields, and handles
 * picking it. The name and mobile are highlighted where they match the fragment's current search
 * key. A tap copies the contact into the form.
 */
package com.car.lanrovia.smartStore

import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemConnectInfoBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.smartStore.beans.ConectInfo
import com.car.lanrovia.utils.highlightKeyword
import com.talmedex.base.extend.onClick

class ConnectInfoBinder(private val fragment: BasicsInfoFragment) : (UIModuleViewHolder<ItemConnectInfoBinding>, Int, ConectInfo) -> Unit {
    override fun invoke(holder: UIModuleViewHolder<ItemConnectInfoBinding>, position: Int, item: ConectInfo) {
        holder.binding.tvUserName.text = item.truename.highlightKeyword(fragment.requireContext(), fragment.curSearchKey, R.color.dc4000e)
        holder.binding.tvUserMobile.text = item.mobile.highlightKeyword(fragment.requireContext(), fragment.curSearchKey, R.color.dc4000e)
        holder.binding.root.onClick {
            // The flag is raised before either setText call, so it is already true when the name
            // and phone fields change.
            fragment.isSetText = true
            fragment.binding.edtNameSearch.setText(item.truename)
            fragment.binding.edtPhoneSearch.setText(item.mobile)
            fragment.binding.edtPhoneSearch.setSelection(item.mobile.length)
            // Both suggestion lists are hidden with INVISIBLE, which keeps their layout space. The
            // contact's sex is then passed on to update the sex choice.
            fragment.binding.recyclerviewSearchName.visibility = View.INVISIBLE
            fragment.binding.recyclerviewSearchPhone.visibility = View.INVISIBLE
            fragment.setSexUI(item.sex)
        }
    }
}
