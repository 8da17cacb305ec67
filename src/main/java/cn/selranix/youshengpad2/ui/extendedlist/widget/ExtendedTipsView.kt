/*
 * Displays one tip line in the tips_content TextView of the inflated layout, filled in through
 * setContentData.
 */
package cn.selranix.youshengpad2.ui.extendedlist.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.selranix.youshengpad2.R

class ExtendedTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)  : ConstraintLayout(context, attrs, defStyleAttr){
    private lateinit var tipsContent : TextView
    init {
        inflate(context, getContentLayoutId(),this)
        initView()
    }

    private fun initView() {
        tipsContent = findViewById(R.id.tips_content)
    }

    fun setContentData(content : String){
        // Html.fromHtml parses the markup, and string concatenation then turns the result into
        // plain text behind the fixed prefix, so tags are dropped and entities decoded but no
        // styling spans reach the TextView.
        @Suppress("DEPRECATION")  tipsContent.setText("提示：" + Html.fromHtml(content))
    }

    private fun getContentLayoutId(): Int {
        return R.layout.ui_extended_tips_view
    }
}
