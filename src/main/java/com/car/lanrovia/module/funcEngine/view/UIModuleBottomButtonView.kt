/*
 * Lays out up to three fixed bottom buttons from a list of ItemState entries. updateButton copies
 * the list, fills the slots in order, hides unused slots, and hides the whole bar when the list is
 * empty.
 */
package com.car.lanrovia.module.funcEngine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.state2.ItemState
import com.car.lanrovia.databinding.ViewUiModuleBottomButtonBinding
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.widget.nightmode.NightTextView

class UIModuleBottomButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewUiModuleBottomButtonBinding.inflate(layoutInflater(), this, true)
    }


    private val buttonList = mutableListOf<ItemState>()

    private val viewList = mutableListOf<NightTextView>()

    /**
     * Touching binding here inflates the layout during construction. The slot order first, second,
     * third is the order in which list items are mapped.
     */
    init {
        viewList.clear()
        viewList.add(binding.firstButton)
        viewList.add(binding.secondButton)
        viewList.add(binding.thirdButton)
    }


    fun updateButton(
        buttonList: List<ItemState>,
        clickInterval: Long = 500,
        buttonClick: (bean: ItemState) -> Unit = {},
    ) {
        this.buttonList.clear()
        this.buttonList.addAll(buttonList)
        binding.root.visibility = if (buttonList.isEmpty()) View.GONE else View.VISIBLE
        // Items past the third have no slot and are not shown.
        viewList.forEachIndexed { index, view ->
            if (buttonList.size > index) {
                view.text = buttonList[index].text
                view.visibility = VISIBLE
                // An item with visible false is still shown, only disabled.
                if (buttonList[index].visible) {
                    view.isEnabled = true
                    view.onClick(clickInterval) {
                        // The clicked item is read from the list passed to this call, not from the
                        // copied field.
                        buttonClick(buttonList[index])
                    }
                } else {
                    view.isEnabled = false
                }
            } else {
                // Clears the label of an unused slot so that text from an earlier update does not
                // remain.
                view.text = ""
                view.visibility = GONE
            }
        }
        val layoutParams = binding.secondButton.layoutParams as LayoutParams
        // With exactly two buttons the second one gets a 15 dp end margin; with one or three it
        // gets 10.5 dp, converted to pixels and truncated to an Int.
        layoutParams.marginEnd = if (buttonList.size == 2) {
            ScreenUtils.dpToPx(context, 15F).toInt()
        } else {
            ScreenUtils.dpToPx(context, 10.5F).toInt()
        }
        binding.secondButton.layoutParams = layoutParams
    }
}
