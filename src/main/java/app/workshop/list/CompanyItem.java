/*
 * Holds one Company and a click handler for a list row typed as 2012, drawn with dividers above
 * and below and never swipeable.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.Company;

import base.ListItem;

public class CompanyItem extends ListItem {
    /**
     * No constructor takes the company, so it stays null until setCompany; the setters return the
     * item, so both can be chained after new.
     */
    private Company company;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Company getCompany() {
        return company;
    }

    public CompanyItem setCompany(Company company) {
        this.company = company;
        return this;
    }

    public CompanyItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2012;
    }

    @Override
    public boolean hasTopDivider() {
        return true;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return true;
    }
}
