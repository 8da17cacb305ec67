/*
 * A generic RecyclerView adapter built from a binding factory that creates rows and a bind lambda
 * that fills each row from list[position]. The bind lambda runs with the adapter as its receiver.
 */
package com.car.lanrovia.smartStore.storeConsumer.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmedex.base.extend.safeInvoke

open class StoreConsumerAdapter<VB : ViewBinding, T>(
    var list: List<T> = mutableListOf(),
    private val create: (ViewGroup, Int) -> VB,
    private val bind: StoreConsumerAdapter<VB, T>.(StoreConsumerViewHolder<VB>, Int, T) -> Unit = { _, _, _ -> }
) :
    RecyclerView.Adapter<StoreConsumerViewHolder<VB>>() {


    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Without a viewType function, each position gets its own view type, so rows are not
        // recycled across positions. For example, position 3 yields type 3.
        return (viewType?.invoke(position) ?: position)
    }

    var viewType: ((Int) -> Int)? = null

    override fun onBindViewHolder(holder: StoreConsumerViewHolder<VB>, position: Int) {
        safeInvoke {
            bind(holder, position, list[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreConsumerViewHolder<VB> {
        return StoreConsumerViewHolder(create(parent, viewType))
    }
}
