/*
 * Binds a utilities menu item's icon and name and routes its tap through a series of checks where
 * the first match wins. The steps are permission, store expiry, production environment, the
 * fragment's canUseFunctions list, and finally store status. The one difference from the marketing
 * menu is the role check: one named item stays usable for low roles. Taps need the fragment's
 * currentSelectStore to be set.
 */
package com.car.lanrovia.module.main.fragment

import app.login.model.LoginModel
import com.car.lanrovia.databinding.ItemSmartStoreMenuBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.smartStore.beans.StoreMenuBean
import com.car.lanrovia.utils.ActivityJumper
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ToastUtil

internal class SmartStoreFragmentUtilsMenuBinder(private val fragment: SmartStoreFragment) :
    (UIModuleViewHolder<ItemSmartStoreMenuBinding>, Int, StoreMenuBean) -> Unit {
    override fun invoke(holder: UIModuleViewHolder<ItemSmartStoreMenuBinding>, index: Int, data: StoreMenuBean) {
        holder.binding.run {
            icon.load(data.icon)
            name.text = data.name
            root.onClick {
                if (fragment.currentSelectStore!!.role > 2) {
                    // With a role of 3 or more, only the item named 接车记录 continues, and it then
                    // goes through the same checks as any other item. Every other item shows the
                    // permission toast.
                    if (data.name != "接车记录"){
                        ToastUtil.toastText("请联系管理员开通权限")
                        return@onClick
                    }
                }
                if (!LoginModel.getInstance().isStoreExpired()) { //未激活服务点击跳转到配置监激活页面
                    // Requires data.name to be non-null whenever the store is not expired.
                    ActivityJumper.openStoreManagementPre(data.name!!)
                    return@onClick
                }
                if (LoginModel.getInstance().isProductionEnv()) {//正式环境不管是否激活公众号都可以跳转
                    fragment.jumpToFunction(data)
                    return@onClick
                }
                // Names in canUseFunctions skip the status-based setup pages entirely.
                if (fragment.canUseFunctions.contains(data.name)) {
                    fragment.jumpToFunction(data)
                    return@onClick
                }
                // Requires storeStatusBean; any status besides 0, 1 or 2 opens the function.
                if (fragment.storeStatusBean!!.status == 0) {
                    ActivityJumper.openStoreManagementPre("激活公众号")
                    return@onClick
                }
                if (fragment.storeStatusBean!!.status == 1) {
                    ActivityJumper.openStoreManagementPre("门店配置")
                    return@onClick
                }
                if (fragment.storeStatusBean!!.status == 2) {
                    ActivityJumper.openStoreManagementPre("项目配置")
                    return@onClick
                }
                fragment.jumpToFunction(data)
            }
        }
    }
}
