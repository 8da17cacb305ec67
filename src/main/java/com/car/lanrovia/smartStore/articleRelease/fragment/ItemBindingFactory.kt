/*
 * Inflates an article row binding for the article list adapter, not attached to the parent so that
 * RecyclerView attaches it; viewType is ignored.
 */
package com.car.lanrovia.smartStore.articleRelease.fragment

import android.view.ViewGroup

import com.car.lanrovia.databinding.ItemArticleReleaseBinding
import com.talmedex.base.extend.layoutInflater

object ItemBindingFactory : (ViewGroup, Int) -> ItemArticleReleaseBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemArticleReleaseBinding {
        return ItemArticleReleaseBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
