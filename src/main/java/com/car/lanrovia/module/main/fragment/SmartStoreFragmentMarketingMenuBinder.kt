/*
 * Binds a marketing menu item's icon and name, and on tap decides where the item leads. The checks
 * run in a fixed order and the first match wins. A role above 2 gets a permission toast. A store
 * that is not expired opens the store management page for that item. The production environment,
 * or a name listed in the fragment's canUseFunctions, goes straight to the function. Otherwise the
 * store status picks a setup page. The fragment's currentSelectStore must be set before any tap.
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

internal class SmartStoreFragmentMarketingMenuBinder(private val fragment: SmartStoreFragment) :
    (UIModuleViewHolder<ItemSmartStoreMenuBinding>, Int, StoreMenuBean) -> Unit {
    override fun invoke(holder: UIModuleViewHolder<ItemSmartStoreMenuBinding>, index: Int, data: StoreMenuBean) {
        holder.binding.run {
            icon.load(data.icon)
            name.text = data.name
            root.onClick {
                // No item is exempt here, so a role of 3 or more is blocked for every marketing
                // entry.
                if (fragment.currentSelectStore!!.role > 2) {
                    ToastUtil.toastText("请联系管理员开通权限")
                    return@onClick
                }
                if (!LoginModel.getInstance().isStoreExpired()) { //未激活服务点击跳转到配置监激活页面
                    ActivityJumper.openStoreManagementPre(data.name!!)
                    return@onClick
                }
                // Reached only when the store is expired and the role check has passed.
                if (LoginModel.getInstance().isProductionEnv()) {//正式环境不管是否激活公众号都可以跳转
                    fragment.jumpToFunction(data)
                    return@onClick
                }
                // Matches by item name, so items not listed fall through to the status checks.
                if (fragment.canUseFunctions.contains(data.name)) {
                    fragment.jumpToFunction(data)
                    return@onClick
                }
                // storeStatusBean must be non-null; statuses other than 0, 1 or 2 open the
                // function.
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
