/*
 * Extension functions that add, hide, show, replace or remove a fragment through FragmentManager
 * transactions. Each operation has two forms: a Transaction function that begins a transaction and
 * stages the step, and a plain function that commits it with commitNow inside safeInvoke. The
 * Transaction form returns the transaction uncommitted, so callers can chain more steps before
 * committing. When no manager is passed, the default is read from
 * ApplicationUtils.instance.topActivity when each call is made.
 */
package com.talmedex.base.extend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talmedex.base.utils.ApplicationUtils

/**
 * Adds the fragment to the container with id containerViewId, with no explicit show step.
 */
inline fun Fragment.addTransaction(
    containerViewId: Int,
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
): FragmentTransaction
    = fragmentManager.beginTransaction()
    .add(containerViewId, this)

/**
 * commitNow runs the transaction synchronously, so the change has been applied when this returns.
 * None of these commits adds to the back stack.
 */
inline fun Fragment.add(
    containerViewId: Int,
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
) = safeInvoke { addTransaction(containerViewId, fragmentManager).commitNow() }

inline fun Fragment.hideTransaction(
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
): FragmentTransaction = fragmentManager.beginTransaction()
    .hide(this)

inline fun Fragment.hide(
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
)= safeInvoke { hideTransaction(fragmentManager).commitNow() }

/**
 * Hides and then removes the fragment within one transaction, so both steps are applied in a
 * single commit.
 */
inline fun Fragment.removeTransaction(
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
): FragmentTransaction = fragmentManager.beginTransaction()
    .hide(this)
    .remove(this)

inline fun Fragment.remove(
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
)= safeInvoke { removeTransaction(fragmentManager).commitNow() }

/**
 * replace takes out the fragments already in that container before adding this one. The extra show
 * step makes the fragment visible even if it was hidden before.
 */
inline fun Fragment.replaceTransaction(
    containerViewId: Int,
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
): FragmentTransaction = fragmentManager.beginTransaction()
    .replace(containerViewId, this)
    .show(this)

inline fun Fragment.replace(
    containerViewId: Int,
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
) = safeInvoke { replaceTransaction(containerViewId, fragmentManager).commitNow() }

inline fun Fragment.showTransaction(
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
): FragmentTransaction = fragmentManager.beginTransaction()
    .show(this)

inline fun Fragment.show(
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
) = safeInvoke { showTransaction(fragmentManager).commitNow() }

/**
 * A fragment that is not yet added takes the add-and-show path; one already added is only shown
 * here.
 */
inline fun Fragment.addAndShowTransaction(
    containerViewId: Int,
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
): FragmentTransaction
    = if (!isAdded) {
        // isAdded is read when the transaction is built. For example, a first call adds and shows
        // the fragment; once that is committed, a second call only shows it.
        fragmentManager.beginTransaction()
            .add(containerViewId, this)
            .show(this)
    } else {
        // Because the fragment is already added, containerViewId is not used here, and the
        // fragment stays in the container it was first added to.
        fragmentManager.beginTransaction()
            .show(this)
    }

inline fun Fragment.addAndShow(
    containerViewId: Int,
    fragmentManager: FragmentManager  = ApplicationUtils.instance.topActivity.supportFragmentManager
) = safeInvoke { addAndShowTransaction(containerViewId, fragmentManager).commitNow() }
