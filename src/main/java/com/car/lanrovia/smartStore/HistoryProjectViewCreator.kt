/*
 * Inflates the history-project row for the dialog list, leaving attachment to the recycler.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemHistoryProjectBinding
import com.talmedex.base.extend.layoutInflater

object HistoryProjectViewCreator {
    fun createBinding(parent: ViewGroup, type: Int): ItemHistoryProjectBinding {

        return ItemHistoryProjectBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
