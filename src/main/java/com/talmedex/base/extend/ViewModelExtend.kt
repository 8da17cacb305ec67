/*
 * Obtains ViewModels through ViewModelProvider, from a given activity or fragment or else from
 * ApplicationUtils.instance.topActivity; for one owner the same class yields the same instance.
 */
package com.talmedex.base.extend

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.viewmodel.CommonViewModel

/**
 * The scope belongs to the CommonViewModel of whichever activity is on top at call time, and it is
 * cancelled when that ViewModel is cleared.
 */
fun commonScope() = commonViewModel().viewModelScope

fun commonViewModel() = viewModel<CommonViewModel>()

inline fun <reified T: ViewModel> viewModel() = ViewModelProvider(ApplicationUtils.instance.topActivity).get(T::class.java)

inline fun <reified T: ViewModel> viewModel(componentActivity: ComponentActivity) = ViewModelProvider(componentActivity).get(T::class.java)

inline fun <reified T: ViewModel> viewModel(fragment: Fragment) = ViewModelProvider(fragment).get(T::class.java)

fun <T: ViewModel> viewModel(clazz: Class<T>) = ViewModelProvider(ApplicationUtils.instance.topActivity).get(clazz)

fun <T: ViewModel> viewModel(clazz: Class<T>, componentActivity: ComponentActivity) = ViewModelProvider(componentActivity).get(clazz)

fun <T: ViewModel> viewModel(clazz: Class<T>, fragment: Fragment) = ViewModelProvider(fragment).get(clazz)
