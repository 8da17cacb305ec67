/*
 * Compound stepper view that inflates add and subtract areas around an EditText and hands all
 * value logic to a UIAddSubBean. A click on either area runs clickListener first, then the bean's
 * step, then refreshText. refreshText shows getResult in the EditText and passes that same text to
 * mRefreshData. Every constructor calls init, so the lateinit views exist before any click or
 * refresh.
 */
package cn.selranix.youshengpad2.ui.customview.addsubbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cn.selranix.youshengpad2.R

class UIAddSubButton:ConstraintLayout {
    lateinit var mAddlayout:LinearLayout
    lateinit var mSubLayout:LinearLayout
    lateinit var mEditView:EditText
    
    /**
     * Assigning a bean does not update the EditText; call refreshText afterwards to show its
     * current result.
     */
    var addSubBean: UIAddSubBean?=null
    var clickListener:(()->Unit)?=null
    var mRefreshData:((String)->Unit)?=null
    
    
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        val root = LayoutInflater.from(context).inflate(R.layout.view_uiaddsub,this,true)
        mAddlayout = root.findViewById(R.id.add_layout)
        mSubLayout = root.findViewById(R.id.sub_layout)
        mEditView = root.findViewById(R.id.result_et)
        
        mAddlayout.setOnClickListener {
            clickListener?.invoke()
            addSubBean?.addStep()
            refreshText()
        }
        
        mSubLayout.setOnClickListener {
            clickListener?.invoke()
            addSubBean?.subStep()
            refreshText()
        }
    }
    
    fun refreshText() {
        mEditView.apply {
            setText(addSubBean?.getResult())
            // The cursor is moved to the end so further typing continues after the shown number.
            setSelection(text.toString().length)
        }
        mRefreshData?.invoke(mEditView.text.toString())
    }

}
