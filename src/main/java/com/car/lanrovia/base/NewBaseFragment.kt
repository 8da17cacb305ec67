/*
 * Base fragment whose view comes from getRootView, with initView, initData and initListener run in
 * that order once the view is created.
 */
package com.car.lanrovia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class NewBaseFragment : Fragment() {


    abstract fun getRootView(): View

    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    protected var mRootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called again each time the fragment's view is recreated, such as on return from the back
        // stack.
        return getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }
}
