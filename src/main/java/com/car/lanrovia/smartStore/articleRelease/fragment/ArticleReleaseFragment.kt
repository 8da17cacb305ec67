/*
 * Shows a horizontal strip of categories and a paged vertical list of articles, both fed by a
 * ViewModel shared with the host activity. onResume asks for the categories and page 1 of the
 * current category. The LiveData observers in initListener then rebuild the strip and pass each
 * result page to showList. pageIndex is shared state: category taps and resume reset it to 1,
 * load-more increments it, and showList reads it to choose between replacing and appending.
 */
package com.car.lanrovia.smartStore.articleRelease.fragment

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentArticleReleaseTabBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.articleRelease.ArticleDetailActivity
import com.car.lanrovia.smartStore.articleRelease.ArticleReleaseViewModel
import com.car.lanrovia.smartStore.beans.Article
import com.car.lanrovia.smartStore.beans.ArticleResultBean
import com.car.lanrovia.smartStore.beans.CategoryItemBean
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.horizontal
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil

class ArticleReleaseFragment : NewBaseFragment() {

    /**
     * Scoped to requireActivity(), so it is shared with the host and sibling fragments; it must be
     * assigned in initView before any observer or request touches it.
     */
    lateinit var viewModel: ArticleReleaseViewModel
    private val binding by lazy { FragmentArticleReleaseTabBinding.inflate(layoutInflater) }
    /**
     * A value of 1 makes the next result replace the list; any higher value makes it append.
     */
    var pageIndex = 1
    /**
     * The empty-string category is the "all" entry; the first categories result replaces this
     * instance with a fresh selected one.
     */
    var currentItem = CategoryItemBean("", true)
    var userId = 0

    private val adapter by lazy {
        // Each row shows the cover with rounded corners and opens ArticleDetailActivity, passing
        // the article id under "key_id".
        UIModuleAdapter(ArrayList<Article>(), ItemBindingFactory) { holder, position, item ->
            holder.binding.title.text = item.title
            GlideImageLoader.loadRoundImage(holder.binding.img, item.coverImageUrl, 16)
            holder.binding.categoryName.text = item.categoryName
            holder.binding.useNow.onClick {
                var intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra("key_id", item.id)
                startActivity(intent)
            }
        }
    }

    private fun initRefreshAndLoadMore() {
        this.binding.refreshLayout.setBottomView(LoadingView(context))
        // Pull-to-refresh is disabled, so only bottom load-more drives paging here.
        this.binding.refreshLayout.setEnableRefresh(false)
        this.binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // The page is bumped before the delayed request, so showList sees a value above 1
                // and appends the result.
                pageIndex++
                ThreadUtils.runOnUiThreadDelayed({ requestData() }, 1000L)
            }
        })
    }

    fun requestData() {
        viewModel.getArticleList(currentItem.item, pageIndex)
    }

    private val adapterCategory by lazy {
        UIModuleAdapter(ArrayList<CategoryItemBean>(), CategoryBindingFactory) { holder, position, item ->
            holder.binding.tag.text = if(item.item.equals("")) "全部" else item.item

            holder.itemView.onClick {
                // Tapping the chip that is already selected does nothing. Otherwise the selection
                // flag moves, paging restarts at 1 and the whole strip is rebound so both chips
                // repaint.
                if (currentItem != item) {
                    currentItem.isSelect = false
                    item.isSelect = true
                    currentItem = item
                    pageIndex = 1
                    requestData()
                    holder.bindingAdapter?.notifyDataSetChanged()
                }
            }
            // Both branches set colors because recycled holders keep the styling of their previous
            // item.
            if (item.isSelect) {
                holder.itemView.setBackgroundResource(R.drawable.bg_rect_lightgrey_4dp)
                holder.binding.tag.setTextColor(resources.getColor(R.color.white))
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_rect_darkgray_4dp)
                holder.binding.tag.setTextColor(resources.getColor(R.color.c4))
            }
        }
    }

    private fun showCategory(list: ArrayList<CategoryItemBean>) {
        adapterCategory.list = list
        // 设置RecyclerView的布局管理器
        this.binding.categoryView.horizontal().setAdapter(adapterCategory)
    }

    private fun showList(bean: ArticleResultBean) {
        var articleList = bean.list
        // Later pages stop the load-more spinner and append; an empty page shows a toast instead
        // of changing the list.
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadmore()
            articleList?.run { adapter.list.addAll(this) }
            this.binding.recyclerView.vertical().setAdapter(adapter)
            if(articleList != null && articleList.isEmpty()) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            // Page 1 clears the old items first, then shows either the empty placeholder or the
            // list.
            adapter.list.clear()
            articleList?.run { adapter.list.addAll(this) }
            this.binding.recyclerView.vertical().setAdapter(adapter)
            this.binding.emptyBackground.visibility =
                if (adapter.list.isEmpty() || adapter.list.size == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            this.binding.refreshLayout.visibility =
                if (adapter.list.isEmpty() || adapter.list.size == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            this.binding.emptyIcon.setImageResource(R.drawable.empty_file)
            this.binding.emptyText.text = "暂无数据"
        }

        // Example: total 25 with 10 held leaves 15, so load-more stays on; after two more pages of
        // 10 and 5, 25 are held, the remainder is 0 and load-more is switched off.
        val remainCount = bean.total - adapter.list.size
        binding.refreshLayout.setEnableLoadmore(if (remainCount <= 0) false else true)
    }

    override fun initView() {
        viewModel = ViewModelProvider(requireActivity()).get(ArticleReleaseViewModel::class.java)
        initRefreshAndLoadMore()
    }

    override fun initData() {
    }

    override fun initListener() {
        // Each categories result builds a new list headed by a selected empty-string entry, so the
        // selection returns to that entry.
        viewModel.articleCategoryLiveData.observe(this) {
            it?.let {
                // Only non-null results reach the strip; a null emission leaves the current chips
                // in place.
                var itemList = ArrayList<CategoryItemBean>()
                itemList.add(CategoryItemBean("", true))
                currentItem = itemList[0]
                it.forEach { item ->
                    itemList.add(CategoryItemBean(item))
                }
                showCategory(itemList)
            }
        }
        viewModel.articleResultLiveData.observe(this) {
            it?.let {
                showList(it)
            }
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Categories and the first page are requested again on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getArticleCategory()
        // Without this reset, a pageIndex left high by earlier load-mores would make the fresh
        // result append to stale items.
        pageIndex = 1
        requestData()
    }
}
