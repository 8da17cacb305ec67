/*
 * A fragment that only supplies the inflated preview poster layout as its view, leaving its data,
 * listener and view setup hooks empty.
 */
package com.car.lanrovia.smartStore

import android.view.View
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentPreviewPosterBinding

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
