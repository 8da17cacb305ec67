/*
 * bind fills each ViewModelScope-annotated field declared on the owner's own class with a
 * ViewModel from the scope's shared VMStore, so owners using one scope name receive the same
 * instance.
 */
@file:JvmName("ViewModelBinder")

package com.dalberix.testlivedata.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

val stores = HashMap<String, VMStore>()

fun bind(owner: LifecycleOwner) {
    owner.javaClass.declaredFields.forEach { field ->
        field.getAnnotation(ViewModelScope::class.java)?.let {
            val scopeName = it.scopeName
            val store = if (stores.keys.contains(scopeName)) {
                stores[scopeName]!!
            } else {
                val vmStore = VMStore()
                stores[scopeName] = vmStore
                vmStore
            }
            store.register(owner)
            val cls = field.type as Class<ViewModel>
            // NewInstanceFactory builds the ViewModel through its no-argument constructor.
            field.set(owner, ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(cls))
        }
    }
}
