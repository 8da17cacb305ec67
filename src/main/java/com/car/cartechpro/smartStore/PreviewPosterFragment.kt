package com.car.cartechpro.smartStore

import android.view.View
import com.car.cartechpro.base.NewBaseFragment
import com.car.cartechpro.databinding.FragmentPreviewPosterBinding

class PreviewPosterFragment : NewBaseFragment() {

    /**
     * Inflated without a parent on first access, which getRootView triggers.
     */
    private val binding by lazy { FragmentPreviewPosterBinding.inflate(layoutInflater) }


    override fun initData() {
    }

    override fun getRootView(): View = binding.root

    override fun initListener() {
    }

    override fun initView() {
    }

}
