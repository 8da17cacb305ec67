/*
 * Marks fields that bind fills with a ViewModel shared per scopeName.
 */
package com.dalberix.testlivedata.viewmodel

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelScope(val scopeName: String)
