/*
 * Empty final ViewModel with no fields or methods of its own, annotated with Keep2.
 */
package com.talmedex.base.viewmodel;

import androidx.lifecycle.ViewModel;

import ca.Keep2;

@Keep2
public final class CommonViewModel extends ViewModel {
}
