/*
 * Shows a full-screen guide image chosen by an integer argument, and hands dismissal back to the
 * host activity when the image area is tapped.
 */
package com.car.lanrovia.smartStore.catchCar

import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentStoreGuideBinding
import com.car.lanrovia.module.main.MainActivity
import com.talmedex.base.extend.onClick

class StoreGuideFragment : NewBaseFragment() {

    private val binding: FragmentStoreGuideBinding by lazy {
        FragmentStoreGuideBinding.inflate(layoutInflater)
    }

    companion object{
        /**
         * Argument key for the guide type: 1 and 2 each pick a specific image, and any other value
         * picks the add-car image.
         */
        const val KEY_STORE_GUIDE_TYPE = "KEY_STORE_GUIDE_TYPE"
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        // A missing key falls back to 1, the select-car guide.
        val type = arguments?.getInt(KEY_STORE_GUIDE_TYPE, 1)!!
        when(type){
            1 ->{
                binding.ivGuide.setImageDrawable(resources.getDrawable(R.drawable.img_select_car_guide))
            }
            2 ->{
                binding.ivGuide.setImageDrawable(resources.getDrawable(R.drawable.img_item_detail_guide))
            }
            else -> {
                binding.ivGuide.setImageDrawable(resources.getDrawable(R.drawable.img_add_car_guide))
            }
        }
    }

    override fun initView() {
        // Any tap on the root closes the guide, and the cast means this fragment must be hosted by
        // MainActivity.
        binding.root.onClick {
            (requireActivity() as MainActivity).closeGuide()
        }
    }

    override fun initListener() {

    }

}
