/*
 * Builds a new adapter for the car picker list. The adapter starts empty and has an inflater for
 * each car row and a binder that fills it. The first row is always styled as the current car, with
 * its icon and selected background, so the list order decides which car looks current. Each row
 * shows the car number, then the car style or a fixed placeholder when the style is empty, then
 * the car image with rounded corners.
 */
package com.car.lanrovia.smartStore

import android.text.TextUtils
import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemPopCarBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.smartStore.beans.FixCarInfoBean
import com.talmedex.base.extend.resources
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.utils.ScreenUtils

object CarAdapterFactory : () -> AddCarModuleAdapter<ItemPopCarBinding , FixCarInfoBean> {
    override fun invoke(): AddCarModuleAdapter<ItemPopCarBinding , FixCarInfoBean> {
       return AddCarModuleAdapter<ItemPopCarBinding , FixCarInfoBean>(
            arrayListOf() ,
            { viewGroup , viewType->
                ItemPopCarBinding.inflate(viewGroup.layoutInflater() , viewGroup , false)
            },
            { holder, position , item -> val adapter = this
                // Both branches set visibility and background, because a recycled row would
                // otherwise keep the look of its previous position.
                if(position == 0){
                    holder.binding.ivCurrentIcon.visibility = View.VISIBLE
                    holder.binding.carItemRoot.setBackgroundResource(R.drawable.bg_item_car_select)
                }else{
                    holder.binding.ivCurrentIcon.visibility = View.GONE
                    holder.binding.carItemRoot.setBackgroundResource(R.drawable.bg_item_car)
                }
                holder.binding.tvCarName.setText(item.carNumber)
                if(!TextUtils.isEmpty(item.carStyle)&&""!=item.carStyle){
                    holder.binding.tvCarInfo.setText(item.carStyle)
                }else{
                    holder.binding.tvCarInfo.setText("暂无车型")
                }
                // The corner radius is 8 dp converted to pixels, and ic_no_pic is passed as the
                // default drawable for the image.
                holder.binding.ivCar.load(item.carImg , R.drawable.ic_no_pic , radius = ScreenUtils.dp2px(resources , 8f).toInt())
            })
    }
}
