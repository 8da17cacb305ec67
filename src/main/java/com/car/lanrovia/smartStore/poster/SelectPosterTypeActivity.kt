/*
 * Lets the user choose between two poster kinds before creating one. Tapping either option layout
 * swaps the selected and unselected icons, replaces the tips text and sets type. The create button
 * reads type when it is tapped and passes it to CreateProjectPosterActivity. The top bar's right
 * text opens the poster history page under ApiConfig.h5ShopBaseUrl.
 */
package com.car.lanrovia.smartStore.poster

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivitySelectPosterTypeBinding
import com.car.lanrovia.smartStore.CreateProjectPosterActivity
import com.car.lanrovia.utils.ActivityJumper

class SelectPosterTypeActivity : NewBaseActivity() {
    /**
     * Created on first access and reused afterwards, so the root view and every listener work on
     * the same views.
     */
    private val binding: ActivitySelectPosterTypeBinding by lazy {
        ActivitySelectPosterTypeBinding.inflate(layoutInflater);
    }

    /**
     * Starts at 1 to match the tips text that initView shows first, and is sent as the
     * PROJECT_POSTER_TYPE extra.
     */
    var type = 1; // 1、活动海报， 2、刷隐藏功能海报

    override fun getRootView(): View {
        return binding.root
    }

    override fun initView() {
        binding.topBar.setLeftImageListener{
            onBackPressed()
        }

        binding.topBar.setTitle("宣传海报")

        binding.topBar.setRightText("历史海报")
        binding.topBar.setRightTextListener{
            ActivityJumper.openWebPageWithOptions("", ApiConfig.h5ShopBaseUrl + "saas/poster/make/history", true, true)
        }

        binding.tvPosterTips.text = "节假日，周年庆等时间，门店可以通过此功能制作对应的活动海报。生成的海报可以通过微信朋友圈，微信群等各种形式发送给车主，甚至可以制作成实体海报张贴在店内或者作为地推物料派发给车主。车主扫码后可以关注公众号领取海报配置的优惠券，促进存量及增量用户的转化";
    }

    override fun initListener() {
        // Each option sets both icons, so exactly one shows as selected after any tap.
        binding.layoutAction.setOnClickListener {
            binding.ivSelectLeft.setImageResource(R.drawable.icon_selected)
            binding.ivSelectRight.setImageResource(R.drawable.icon_no_select);
            binding.tvPosterTips.text = "节假日，周年庆等时间，门店可以通过此功能制作对应的活动海报。生成的海报可以通过微信朋友圈，微信群等各种形式发送给车主，甚至可以制作成实体海报张贴在店内或者作为地推物料派发给车主。车主扫码后可以关注公众号领取海报配置的优惠券，促进存量及增量用户的转化";
            type = 1;
        }

        binding.layoutBrush.setOnClickListener {
            binding.ivSelectRight.setImageResource(R.drawable.icon_selected)
            binding.ivSelectLeft.setImageResource(R.drawable.icon_no_select);
            binding.tvPosterTips.text = "门店可以通过此功能制作对应的刷隐藏功能的海报，此种类型的海报常用好引流。生成的海报可以通过微信朋友圈，微信群等各种形式发送给车主，甚至可以制作成实体海报张贴在店内或者作为地推物料派发给车主。车主扫码后可以关注公众号领取海报配置的优惠券，促进存量及增量用户的转化";
            type = 2;
        }

        binding.tvCreateNewPoster.setOnClickListener { view ->
            val intent = Intent(view.context, CreateProjectPosterActivity::class.java);
            // If neither option was tapped, type is still 1.
            intent.putExtra("PROJECT_POSTER_TYPE", type);
            startActivity(intent);
        }
    }

    override fun initData() {
    }
}
