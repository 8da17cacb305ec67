/*
 * Display model for one ECU data stream value row, with item type 3030. It formats the stream's
 * name, unit and value for display and reports whether the value has changed. The highlighted flag
 * is public and is never read inside this class.
 */
package app.datastream;

import android.text.TextUtils;

import com.lanrovia.interfaces.info.EcuDataStreamInfo;
import com.talmedex.base.utils.StringUtils;

import base.ListItem;

public class DataStreamValueItem extends ListItem {
    /**
     * A default instance keeps the getters working for items built with the no-argument
     * constructor.
     */
    private EcuDataStreamInfo streamInfo = new EcuDataStreamInfo();
    public boolean highlighted = false;

    public DataStreamValueItem() {

    }

    public String getName() {
        return streamInfo.name;
    }

    public String getDisplayUnit() {
        // A null or empty unit yields ""; otherwise the unit is wrapped, so "rpm" becomes " (rpm)"
        // and can be appended directly after the value.
        if (TextUtils.isEmpty(streamInfo.unit)) {
            return "";
        }
        return StringUtils.append(" (", streamInfo.unit, ")");
    }

    public String getDisplayValue() {
        // A null or empty value is shown as "-" so the row is never blank.
        if (TextUtils.isEmpty(streamInfo.value)) {
            return "-";
        }
        return streamInfo.value;
    }

    /**
     * Passes through the stream info's own change flag.
     */
    public boolean isValueChanged() {
        return streamInfo.isChangedValue();
    }

    public DataStreamValueItem(EcuDataStreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }

    @Override
    public int getItemType() {
        return 3030;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
