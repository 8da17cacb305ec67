/*
 * Shares one ViewModelStore among every lifecycle owner bound to the same scope name, and clears
 * it when the last of them is destroyed.
 */
package com.dalberix.testlivedata.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VMStore : ViewModelStoreOwner {
    private val bindTargets =  mutableListOf<LifecycleOwner>()
    private var vmStore: ViewModelStore? = null
    override fun getViewModelStore(): ViewModelStore {
        if (vmStore == null) {
            vmStore = ViewModelStore()
        }
        return vmStore!!
    }

    fun register(host: LifecycleOwner) {
        // Each owner is registered once, so a repeated bind adds no second observer.
        if (!bindTargets.contains(host)){
            bindTargets.add(host)
            host.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        host.lifecycle.removeObserver(this)
                        bindTargets.remove(host)
                        // the last bound owner is gone: clear the shared store and forget its scope
                        if (bindTargets.isEmpty()) {
                            // The entry is found by value in the global stores map; removing it
                            // lets the next bind of that scope create a fresh VMStore.
                            stores.entries.firstOrNull { it.value == this@VMStore }?.let { entry ->
                                vmStore?.clear()
                                stores.remove(entry.key)
                            }
                        }
                    }
                }
            })
        }
    }
}
