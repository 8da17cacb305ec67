package com.talmedex.base.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talmedex.base.viewmodel.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

object HomeUtil {
    private var cachedActivity: WeakReference<ComponentActivity>? = null

    /**
     * The activity is cached only when one of mainClass is found, and the cache lasts until
     * logout or until that activity is destroyed; it is held weakly, so it does not keep a
     * closed activity alive. The topActivity fallback is not cached and throws on an empty stack.
     */
    fun getMainActivity(): ComponentActivity {
        val cached = cachedActivity?.get()
        if (cached != null && !cached.isDestroyed) {
            return cached
        }
        if (ApplicationUtils.instance.mainClass != null) {
            for (item in ApplicationUtils.instance.activityStack) {
                if (item::class.java == ApplicationUtils.instance.mainClass) {
                    cachedActivity = WeakReference(item)
                    return item
                }
            }
        }
        return ApplicationUtils.instance.topActivity
    }

    fun logout() {
        cachedActivity = null
    }

    fun mainScope(): CoroutineScope {
        // The ViewModel belongs to that activity, so the scope is cancelled when the activity is
        // finally destroyed.
        return ViewModelProvider(getMainActivity()).get(CommonViewModel::class.java).viewModelScope
    }

    inline fun <reified T :ViewModel> mainViewModel() :T {
        return ViewModelProvider(getMainActivity()).get(T::class.java)
    }

}
