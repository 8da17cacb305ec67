/*
 * Shows an About screen with links to the terms of service and privacy policy pages, and it lists
 * the app version, the lua script version and the firmware version. All setup happens once in
 * onCreate, which reads the values from ApplicationUtils, LoginModel and UpgradeCommand at that
 * moment.
 */
package com.car.lanrovia.module.user_center.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.api.ApiConfig
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityAboutBinding
import com.car.lanrovia.utils.ActivityJumper
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.safeInvoke
import com.talmedex.base.utils.ApplicationUtils
import app.login.model.LoginModel
import upgrade.UpgradeCommand

class AboutActivity : BaseActivity() {
    private val binding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.aboutTitleBar.setTitle(getString(R.string.about_cartech))
        binding.aboutTitleBar.setLeftImageListener { onBackPressed() }

        // Both agreement rows open the same viewer with a title and a URL from ApiConfig: type 2
        // for the terms and type 3 for privacy.
        binding.aboutProtocolRoot.onClick {
            ActivityJumper.openAgreement(
                    resourceString(R.string.terms_of_service),
                    ApiConfig.getPreviewUrlType2()
            )
        }

        binding.aboutPrivacyRoot.onClick {
            ActivityJumper.openAgreement(
                    resourceString(R.string.privacy_policy_proper_name),
                    ApiConfig.getPreviewUrlType3())
        }

        binding.aboutVersion.text = resourceString(R.string.app_version) + ApplicationUtils.instance.appVersionName

        // When lua_script_info is null, the string concatenation writes the text "null" after the
        // label.
        binding.luaText.text = "lua 版本号：" + LoginModel.instance.getUserInfoEntity().lua_script_info?.version
        binding.luaLayout.visibility = View.VISIBLE

        // Shows the firmware version that UpgradeCommand holds when the screen opens; it is not
        // updated later.
        binding.tvObdVersion.text = "固件版本号：" + UpgradeCommand.currentVersion
        safeInvoke {
            binding.uuidLayout.visibility = View.GONE
        }
    }
}
