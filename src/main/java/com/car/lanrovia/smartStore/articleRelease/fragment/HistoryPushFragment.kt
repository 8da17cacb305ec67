/*
 * Shows a paged list of past article pushes and opens a different screen per push status.
 * requestData asks ArticleReleaseViewModel for the page in pageIndex, and the result comes back
 * through historyPushLiveData to showList. showList replaces the list on page 1 and appends on
 * later pages. pageIndex is shared state: onResume resets it to 1 and load-more increments it.
 * viewModel is assigned in initView, so initView must run before initListener or any request.
 */
package com.car.lanrovia.smartStore.articleRelease.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentCommonRecyclerviewBinding
import com.car.lanrovia.databinding.ItemHistoryPushBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.articleRelease.ArticleReleaseViewModel
import com.car.lanrovia.smartStore.articleRelease.CreateOrEditAutoPushActivity
import com.car.lanrovia.smartStore.articleRelease.PushDetailActivity
import com.car.lanrovia.smartStore.beans.HistoryInfo
import com.car.lanrovia.smartStore.beans.HistoryPushBean
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil

/**
 * 历史推送
 */
class HistoryPushFragment : NewBaseFragment() {

    private val binding: FragmentCommonRecyclerviewBinding by lazy {
        FragmentCommonRecyclerviewBinding.inflate(layoutInflater)
    }

    /**
     * One-based page number sent with each request. showList reads it again to choose between
     * replacing and appending, so it must still hold the requested page when the response arrives.
     */
    var pageIndex = 1
    lateinit var viewModel: ArticleReleaseViewModel


    /**
     * Built lazily on first use, and its list is the only backing store, which showList clears or
     * extends.
     */
    private val adapter: UIModuleAdapter<ItemHistoryPushBinding, HistoryInfo> by lazy {
        UIModuleAdapter(
            list = arrayListOf(),
            create = { parent, _ ->
                ItemHistoryPushBinding.inflate(parent.layoutInflater(), parent, false)
            },
            bind = { vh, _, data ->
                vh.itemView.onClick {
                    // 查看推送有详情界面
                    if(data.pushStatus== 1){
                        // Pushed (1) and cancelled (2) items open the detail screen with the item
                        // id, pending (0) items open the editor, and any other status does nothing
                        // on tap.
                        val intent= Intent(context, PushDetailActivity::class.java)
                        intent.putExtra("key_id",data.id)
                        startActivity(intent)
                    }else if(data.pushStatus==2){
                        val intent= Intent(context, PushDetailActivity::class.java)
                        intent.putExtra("key_id",data.id)
                        startActivity(intent)
                    }else if(data.pushStatus==0){
                        // 待推送 进入编辑界面
                        val intent=Intent(context,CreateOrEditAutoPushActivity::class.java)
                        intent.putExtra("key_id",data.id)
                        startActivity(intent)
                    }
                }

                var articleStatusColor = resources.getColor(R.color.text_color_9)
                var articleName: String


                when(data.pushStatus){
                    // Only 0 and 1 change the color, so cancelled and unknown statuses keep the
                    // default gray text_color_9.
                    0 -> {
                        articleStatusColor= resources.getColor(R.color.main_theme)
                        articleName="待推送"
                    }
                    1 -> {
                        articleStatusColor= resources.getColor(R.color.text_blue)
                        articleName="已推送"
                    }
                    2 -> {
                        articleStatusColor= resources.getColor(R.color.text_color_9)
                        articleName="已取消"
                    }else ->{
                        articleName="未知"
                    }
                }

                vh.binding.articleStatus.setTextColor(articleStatusColor)
                vh.binding.articleStatus.text=articleName

                vh.binding.projectName.text=data.title
                vh.binding.time.text=data.expectPushTime
            },
        )
    }


    override fun getRootView(): View {
        return binding.root
    }


    override fun initView() {
        // Scoped to this fragment, and it has to be set before initListener observes
        // historyPushLiveData.
        viewModel = ViewModelProvider(this).get(ArticleReleaseViewModel::class.java)
        initRefreshAndLoadMore()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen always reloads from the first page, so changes made in the
        // editor show up and the list is replaced rather than appended.
        pageIndex=1
        requestData()
    }

    override fun initData() {
        requestData()


    }

    override fun initListener() {
        viewModel.historyPushLiveData.observe(this){
            showList(it)

        }
    }


    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(context))
        // Pull-to-refresh is turned off, so paging is driven only by load-more at the bottom.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // The page is advanced before the delayed request so that requestData sends the
                // next page, and the request then runs on the UI thread after 1000 ms.
                ++pageIndex
                ThreadUtils.runOnUiThreadDelayed({
                    reloadAfterLoadMore(this@HistoryPushFragment)
                }, 1000)
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                pageIndex = 1
                ThreadUtils.runOnUiThreadDelayed(
                    {
                        reloadAfterRefresh(this@HistoryPushFragment)
                    },
                    1000
                )
            }

            private fun reloadAfterLoadMore(fragment: HistoryPushFragment) {
                fragment.requestData()
            }

            private fun reloadAfterRefresh(fragment: HistoryPushFragment) {
                fragment.requestData()
            }
        })

    }




    private fun requestData() {
        // When offline, the empty-state views switch to the no-network message, but the request
        // below is still issued.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility=View.VISIBLE
            binding.emptyIcon.visibility=View.VISIBLE
            binding.emptyText.visibility=View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.default_no_internet)
            binding.emptyText.text="网络异常，请检查网络后点击屏幕重试"
        }
        viewModel.getHistoryPush(pageIndex)
    }



    private fun showList(bean: HistoryPushBean){
        val mList=bean.list
        val total=bean.total

        // For later pages, the footer spinner is stopped, results are appended, and an empty page
        // shows a toast. A null list appends nothing and shows no toast.
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadmore()
            mList?.let {
                adapter.list.addAll(it)
            }
            adapter.notifyDataSetChanged()

            if (mList != null && mList.isEmpty()) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            // For the first page, the contents are replaced and the adapter is re-attached with a
            // vertical layout. If nothing came back, the empty background is shown and the refresh
            // layout is hidden.
            adapter.list.clear()
            mList?.let {
                adapter.list.addAll(
                    it
                )
            }
            binding.recyclerView.vertical().adapter = adapter
            binding.emptyBackground.visibility=if (!adapter.list.isNullOrEmpty() && adapter.list.size != 0) View.GONE else View.VISIBLE
            binding.refreshLayout.visibility=if (!adapter.list.isNullOrEmpty() && adapter.list.size != 0) View.VISIBLE else View.GONE
            binding.emptyIcon.setImageResource(R.drawable.no_order_rec)
            binding.emptyText.text="暂无数据"
        }
        // Load-more stays enabled only while the server reports more items than are shown. For
        // example, total 25 with 20 loaded leaves 5 and keeps it on, while 25 loaded gives 0 and
        // turns it off.
        val leftSize= total - adapter.list.size
        binding.refreshLayout.setEnableLoadmore(leftSize>0)
    }
}
