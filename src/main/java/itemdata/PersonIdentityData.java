/*
 * Holds one identity row's values, which a screen sets through chained setters that each return
 * this so the row can be built in one expression and the holder reads back through the getters.
 * getItemType fixes the row at view type 1003.
 */
package itemdata;

import android.view.View;

import base.ListItem;

/**
 * One identity of the user (view type 1003: PersonIdentityHolder): its name, level, whether its icon
 * shows, and its verify status (1 = verified).
 */
public class PersonIdentityData extends ListItem {
    private String title;
    private String level;
    private boolean showIcon;
    /**
     * Any int is stored as given, with no range check. Only the meaning of 1 is stated.
     */
    private int verifyStatus;
    /**
     * Stays null unless setOnClickListener is called.
     */
    private View.OnClickListener onClickListener;

    public PersonIdentityData setTitle(String title) { this.title = title; return this; }
    public PersonIdentityData setLevel(String level) { this.level = level; return this; }
    public PersonIdentityData setShowIcon(boolean showIcon) { this.showIcon = showIcon; return this; }
    public PersonIdentityData setVerifyStatus(int verifyStatus) { this.verifyStatus = verifyStatus; return this; }
    public PersonIdentityData setOnClickListener(View.OnClickListener onClickListener) { this.onClickListener = onClickListener; return this; }

    public String getTitle() { return title; }
    public String getLevel() { return level; }
    public boolean isShowIcon() { return showIcon; }
    public int getVerifyStatus() { return verifyStatus; }
    public View.OnClickListener getOnClickListener() { return onClickListener; }

    @Override
    public int getItemType() {
        return 1003;
    }
}
