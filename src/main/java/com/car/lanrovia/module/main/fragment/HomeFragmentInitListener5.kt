/*
 * Click handler that shows the index prompt dialog with an empty string when a user is logged in
 * but has no OBD devices.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import app.login.model.LoginModel
import com.car.lanrovia.utils.DialogUtils

object HomeFragmentInitListener5:((View)->Unit){
    override fun invoke(view: View) {
        //判断有无OBD设备 和会员状态
        if (LoginModel.getInstance().isLoggedIn() && LoginModel.getInstance().getObdInfoList().isEmpty()){
            DialogUtils.showIndexPrompt("")
        }
    }
}
