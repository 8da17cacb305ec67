/*
 * ViewModel base offering subclasses and observers a shared error flag.
 */
package com.talmedex.base.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<Boolean> isError = new MutableLiveData<>();
}
