/*
 * Shows one article fetched by id. initView reads the id and the button flag from the launching
 * intent and creates the view model. initData asks that view model for the article, and the
 * observer set in initListener keeps each result and renders its title and HTML body. The create
 * button passes the kept detail, carrying the id, to CreateOrEditAutoPushActivity. Because
 * viewModel is lateinit and set only in initView, initView must run before initData and
 * initListener.
 */
package com.car.lanrovia.smartStore.articleRelease

import android.content.Intent
import android.text.Html
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityArticleDetailBinding
import com.car.lanrovia.smartStore.beans.ArticleDetail
import com.talmedex.base.extend.onClick

class ArticleDetailActivity : NewBaseActivity() {

    companion object

    /**
     * Stays null until the first detail arrives, so a tap on the create button before then sends
     * null under key_article_detail.
     */
    private var articleDetail: ArticleDetail? = null
    private var id = 0

    lateinit var viewModel: ArticleReleaseViewModel

    private val binding by lazy { ActivityArticleDetailBinding.inflate(layoutInflater) }

    override fun doBeforeSetContentView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        viewModel.getArticleDetail(id)
    }

    override fun initListener() {
        // Each emitted detail replaces the kept one and redraws the screen; the observer is bound
        // to this activity's lifecycle.
        viewModel.articleDetailLiveData.observe(this) {
            articleDetail = it
            showDetail(it)
        }

        binding.createAutoPush.onClick {
            val intent = Intent(this, CreateOrEditAutoPushActivity::class.java)
            // The safe call does nothing while the detail is null; otherwise the forwarded detail
            // carries the same id that was requested.
            articleDetail?.articleId = id
            intent.putExtra("key_article_detail", articleDetail)
            startActivity(intent)
        }
    }

    override fun initView() {
        // A missing key_id gives 0, and that 0 is still sent to getArticleDetail.
        id = intent.getIntExtra("key_id", 0)

        // Only the presence of key_no_button matters; its value is never read.
        if (intent.hasExtra("key_no_button")) {
            binding.createAutoPush.visibility = View.GONE
        } else {
            binding.createAutoPush.visibility = View.VISIBLE
        }

        viewModel = ViewModelProvider(this)[ArticleReleaseViewModel::class.java]

        binding.topBar.setTitle("文章详情")
        binding.topBar.setLeftImageListener {
            finish()
        }
    }

    private fun showDetail(detail: ArticleDetail) {
        // Replaces the fixed title from initView with the article's own title.
        binding.topBar.setTitle(detail.title)
        // The content is parsed as HTML, ArticleImageGetter supplies drawables for img tags, and
        // the null tag handler leaves unknown tags unhandled.
        binding.htmlText
            .setText(
                Html.fromHtml(
                    detail.content,
                    ArticleImageGetter(binding.htmlText, this),
                    null
                )
            )
    }
}
