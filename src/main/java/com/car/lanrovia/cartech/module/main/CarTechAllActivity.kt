/*
 * Shows a guide screen titled "how to determine your car model and trim", built from a lazily
 * inflated binding, with a back button that calls onBackPressed.
 */
package com.car.lanrovia.cartech.module.main

import android.os.Bundle
import android.view.LayoutInflater
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityCarTechAllBinding

class CarTechAllActivity : BaseActivity() {

    private val binding: ActivityCarTechAllBinding by lazy {
        ActivityCarTechAllBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBar.setTitle("如何确定您的车型车款")
        binding.topBar.setLeftImage(R.mipmap.icon_back_black) { onBackPressed() }

    }
}
