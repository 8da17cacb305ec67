/*
 * Shows a store QR code image loaded from the URL passed in the STORE_QR_CODE extra, with rounded
 * corners, and the top bar's back arrow leaves the screen.
 */
package com.car.lanrovia.smartStore

import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityStoreQrCodeBinding
import com.talmedex.base.extend.resources as appResources
import com.talmedex.base.extend.load
import com.talmedex.base.utils.ScreenUtils

class StoreQRCodeActivity : NewBaseActivity() {
    private val binding by lazy { ActivityStoreQrCodeBinding.inflate(layoutInflater) }

    private val qrCodeUrl by lazy {
        // This is null when the activity was started without the STORE_QR_CODE extra.
        intent.extras?.getString(STORE_QR_CODE)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initView() {
        binding.topBar.setLeftImageListener {
            onBackPressed()
        }
    }

    override fun initData() {
        // The corner radius is 8dp converted to pixels for the current screen.
        binding.ivStoreQrCode.load(qrCodeUrl, R.drawable.icon_brand_default_placeholder, radius = ScreenUtils.dp2px(appResources, 8f).toInt())
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Callers put the QR code URL into the intent under this key.
         */
        const val STORE_QR_CODE = "STORE_QR_CODE"
    }
}
