/*
 * Row model for one ECU data stream entry that the user can select, pairing an EcuDataStreamInfo
 * with a selection flag and an optional ResultCallback. It reports a fixed item type of 3020 and
 * is never selectable, expandable or hidden at the ListItem level, so its selection state lives
 * only in its own field.
 */
package app.datastream;

import com.lanrovia.interfaces.info.EcuDataStreamInfo;

import base.ListItem;

public class DataStreamHolder extends ListItem {
    /**
     * A default instance keeps getStreamName working for items built with the no-argument
     * constructor.
     */
    private EcuDataStreamInfo streamInfo = new EcuDataStreamInfo();
    private boolean selected = false;
    /**
     * Stays null until setBridge is called.
     */
    private ResultCallback bridge;

    public DataStreamHolder() {

    }

    public ResultCallback getBridge() {
        return bridge;
    }

    public EcuDataStreamInfo getStreamInfo() {
        return streamInfo;
    }

    public String getStreamName() {
        return streamInfo.name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns this so construction and setBridge can be chained.
     */
    public DataStreamHolder setBridge(ResultCallback bridge) {
        this.bridge = bridge;
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public interface ResultCallback {
        void onResult(boolean selected);
    }

    public DataStreamHolder(EcuDataStreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }

    @Override
    public int getItemType() {
        // Differs from the 3030 that DataStreamValueItem returns, so the two row kinds can be told
        // apart.
        return 3020;
    }

    @Override
    public boolean isSelectable() {
        // Selection is kept in the selected field, not through ListItem's selectable flag.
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
