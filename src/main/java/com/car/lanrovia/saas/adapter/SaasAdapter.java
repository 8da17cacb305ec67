/*
 * Builds the view holder for each row of a BaseQuickAdapter list of ListItem objects. Each view
 * type from 2000 to 2029 has its own case: the case passes a fixed number and the parent to
 * getItemView, then wraps the returned view in the matching holder class. The holder's setData
 * later fills that view from the item, so a ListItem whose view type has no case here can't be
 * shown. Adding a row kind means choosing an unused code, adding a case for it, and writing a
 * holder that extends BaseViewHolder for that item type.
 */
package com.car.lanrovia.saas.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.saas.adapter.holder.AppointmentProjectHolder;
import com.car.lanrovia.saas.adapter.holder.AppointmentRecordHolder;
import com.car.lanrovia.saas.adapter.holder.AppointmentTimeChangeHolder;
import com.car.lanrovia.saas.adapter.holder.AppointmentTimeHolder;
import com.car.lanrovia.saas.adapter.holder.BrandHolder;
import com.car.lanrovia.saas.adapter.holder.BrandLetterHolder;
import com.car.lanrovia.saas.adapter.holder.CarInfoHolder;
import com.car.lanrovia.saas.adapter.holder.CarPictureItemHolder;
import com.car.lanrovia.saas.adapter.holder.CarTypeHolder;
import com.car.lanrovia.saas.adapter.holder.CompanyHolder;
import com.car.lanrovia.saas.adapter.holder.ConstructionTaskHolder;
import com.car.lanrovia.saas.adapter.holder.EmployeeManageItemHolder;
import com.car.lanrovia.saas.adapter.holder.EmployeeSelectItemHolder;
import com.car.lanrovia.saas.adapter.holder.FunctionHolder;
import com.car.lanrovia.saas.adapter.holder.IdentifyHolder;
import com.car.lanrovia.saas.adapter.holder.LetterHolder;
import com.car.lanrovia.saas.adapter.holder.NewAppointmentProjectHolder;
import com.car.lanrovia.saas.adapter.holder.OrderRecordHolder;
import com.car.lanrovia.saas.adapter.holder.OverViewItemHolder;
import com.car.lanrovia.saas.adapter.holder.PlatformHolder;
import com.car.lanrovia.saas.adapter.holder.ProjectManageItemHolder;
import com.car.lanrovia.saas.adapter.holder.ProjectSelectAddItemHolder;
import com.car.lanrovia.saas.adapter.holder.ProjectSelectMaintainItemHolder;
import com.car.lanrovia.saas.adapter.holder.QualityInspectionTaskHolder;
import com.car.lanrovia.saas.adapter.holder.ReceiptHolder;
import com.car.lanrovia.saas.adapter.holder.StaffPositionItemHolder;
import com.car.lanrovia.saas.adapter.holder.StaffPositionSectionItemHolder;
import com.car.lanrovia.saas.adapter.holder.TemplateManagementHolder;
import com.car.lanrovia.saas.adapter.holder.VehicleConditionHolder;
import com.car.lanrovia.saas.adapter.holder.WorkShopOrderRecordHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class SaasAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {

    /**
     * Gets the view type and returns a new holder for it. The switch has thirty cases, one for
     * each code from 2000 to 2029, and no other code is accepted. Each holder looks up its child
     * views in its constructor, so the view passed in must contain the ids that holder searches
     * for.
     */
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int type) {
        switch (type) {
            case 2000:
                return new IdentifyHolder(getItemView(2131493531, parent));
            case 2001:
                return new FunctionHolder(getItemView(2131493530, parent));
            case 2002:
                return new CarInfoHolder(getItemView(2131493515, parent));
            case 2003:
                return new OverViewItemHolder(getItemView(2131493540, parent));
            case 2004:
                return new BrandHolder(getItemView(2131493509, parent));
            case 2005:
                return new LetterHolder(getItemView(2131493534, parent));
            case 2006:
                return new BrandLetterHolder(getItemView(2131493510, parent));
            case 2007:
                return new ProjectSelectMaintainItemHolder(getItemView(2131493536, parent));
            case 2008:
                return new ProjectManageItemHolder(getItemView(2131493543, parent));
            case 2009:
                return new OrderRecordHolder(getItemView(2131493539, parent));
            case 2010:
                return new EmployeeManageItemHolder(getItemView(2131493521, parent));
            case 2011:
                return new EmployeeSelectItemHolder(getItemView(2131493522, parent));
            case 2012:
                return new CompanyHolder(getItemView(2131493565, parent));
            case 2013:
                return new ReceiptHolder(getItemView(2131493545, parent));
            case 2014:
                return new PlatformHolder(getItemView(2131493512, parent));
            // Types 2014 and 2015 pass the same number to getItemView but wrap the view in
            // different holders, so a change to that view affects both PlatformHolder and
            // CarTypeHolder.
            case 2015:
                return new CarTypeHolder(getItemView(2131493512, parent));
            case 2016:
                return new TemplateManagementHolder(getItemView(2131493550, parent));
            case 2017:
                return new StaffPositionItemHolder(getItemView(2131493547, parent));
            case 2018:
                return new QualityInspectionTaskHolder(getItemView(2131493544, parent));
            case 2019:
                return new ConstructionTaskHolder(getItemView(2131493513, parent));
            case 2020:
                return new VehicleConditionHolder(getItemView(2131493554, parent));
            case 2021:
                return new StaffPositionSectionItemHolder(getItemView(2131493548, parent));
            case 2022:
                return new ProjectSelectAddItemHolder(getItemView(2131493500, parent));
            case 2023:
                return new CarPictureItemHolder(getItemView(2131493541, parent));
            // Type 2024 passes the same number as type 2009, so OrderRecordHolder and
            // WorkShopOrderRecordHolder bind to views of the same kind.
            case 2024:
                return new WorkShopOrderRecordHolder(getItemView(2131493539, parent));
            case 2025:
                return new NewAppointmentProjectHolder(getItemView(2131493538, parent));
            case 2026:
                return new AppointmentTimeHolder(getItemView(2131493504, parent));
            case 2027:
                return new AppointmentProjectHolder(getItemView(2131493502, parent));
            case 2028:
                return new AppointmentRecordHolder(getItemView(2131493503, parent));
            // Type 2029 passes the same number as 2026, so AppointmentTimeChangeHolder and
            // AppointmentTimeHolder both find their text view under the id 2131297758.
            case 2029:
                return new AppointmentTimeChangeHolder(getItemView(2131493504, parent));
            // Any code outside 2000 to 2029 throws IllegalStateException instead of returning
            // null.
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
