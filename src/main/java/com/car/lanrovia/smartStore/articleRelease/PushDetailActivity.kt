/*
 * Loads one push's detail by the id passed in. It then fills the header, the project list and one
 * text line per recorded view, all from that single result. Tapping the cover opens
 * ArticleDetailActivity for the article id the detail carried, with key_no_button set.
 */
package com.car.lanrovia.smartStore.articleRelease

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityPushDetailBinding
import com.car.lanrovia.databinding.ItemPushDetailProjectBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.beans.ProjectBean
import com.car.lanrovia.smartStore.beans.PushDetailBean
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical

/**
 * A sent (or sending) article push from HistoryPushFragment ("key_id"): the article, when it
 * went out, its projects, and how it was read and shared, with who looked at which project.
 */
class PushDetailActivity : NewBaseActivity() {

    private val binding by lazy { ActivityPushDetailBinding.inflate(layoutInflater) }
    lateinit var viewModel: ArticleReleaseViewModel
    /**
     * Push id from the key_id extra; 0 when the extra is missing.
     */
    private var id = 0
    /**
     * Set only when the detail arrives, so a cover tap before that opens article 0.
     */
    private var articleId = 0

    private val projectAdapter by lazy {
        UIModuleAdapter<ItemPushDetailProjectBinding, ProjectBean>(
            ArrayList(),
            { parent, _ -> ItemPushDetailProjectBinding.inflate(parent.layoutInflater(), parent, false) }
        ) { holder, _, item ->
            holder.binding.projectName.text = item.name
            // Prices are divided by 100, so 2500 shows as ¥25.0.
            holder.binding.projectMoney.text = "¥" + item.price / 100.0
        }
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        viewModel = ViewModelProvider(this)[ArticleReleaseViewModel::class.java]
        id = intent.getIntExtra("key_id", 0)
        binding.readCountTitle.text = "阅读次数"
        binding.shareCountTitle.text = "分享次数"
        binding.projectRecyclerView.vertical().adapter = projectAdapter
    }

    override fun initData() {
        // A null detail is ignored and leaves the screen as it was.
        viewModel.pushDetailLiveData.observe(this) { if (it != null) show(it) }
        viewModel.getPushDetail(id)
    }

    override fun initListener() {
        binding.back.onClick { finish() }
        binding.articleCover.onClick {
            val intent = Intent(this, ArticleDetailActivity::class.java)
            intent.putExtra("key_id", articleId)
            intent.putExtra("key_no_button", true)
            startActivity(intent)
        }
    }

    private fun show(bean: PushDetailBean) {
        articleId = bean.articleId
        binding.articleTitle.text = bean.title
        binding.articleStatus.text = bean.categoryName
        // The cover is drawn with its corners rounded by 8.
        GlideImageLoader.loadRoundImage(binding.articleImg, bean.coverImageUrl, 8)
        binding.pushStatus.text = when (bean.pushStatus) { 1 -> "已推送"; 2 -> "已取消"; else -> "待推送" } // as the history list names them
        binding.pushTime.text = "推送时间：" + bean.expectPushTime
        binding.readCount.text = bean.articleTotalViewCount.toString()
        binding.shareCount.text = bean.articleShareCount.toString()
        // The adapter's list is refilled in place; a null project list leaves it empty.
        projectAdapter.list.clear()
        projectAdapter.list.addAll(bean.projectList ?: ArrayList())
        projectAdapter.notifyDataSetChanged()
        val situations = bean.projectViewSituation ?: ArrayList()
        // The view section is hidden when nobody viewed a project. The recycler inside it is
        // always hidden, and the lines below are added straight into the container.
        binding.viewSituationContainer.visibility = if (situations.isEmpty()) View.GONE else View.VISIBLE
        binding.viewSituationRecycler.visibility = View.GONE
        // One line per view: who, which project, when.
        situations.forEach {
            val line = TextView(this)
            line.text = "${it.customerName}  ${it.projectName}  ${it.viewTime}"
            binding.viewSituationContainer.addView(
                line, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
