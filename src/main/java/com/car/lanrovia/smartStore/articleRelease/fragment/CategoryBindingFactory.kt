/*
 * Inflates a category chip binding for the category adapter, not attached to the parent so that
 * RecyclerView attaches it; viewType is ignored.
 */
package com.car.lanrovia.smartStore.articleRelease.fragment

import android.view.ViewGroup

import com.car.lanrovia.databinding.ItemCategoryArticleBinding
import com.talmedex.base.extend.layoutInflater

object CategoryBindingFactory : (ViewGroup, Int) -> ItemCategoryArticleBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemCategoryArticleBinding {
        return ItemCategoryArticleBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
