package app.datastream;

import com.lanrovia.interfaces.info.EcuInfo;

import base.ListItem;

/**
 * List row for one control unit (ECU) of the data stream test (view type 3010); a tap opens its data
 * streams.
 */
public class ControlUnitItem extends ListItem {
    private final EcuInfo controlUnit;

    public ControlUnitItem(EcuInfo controlUnit) {
        this.controlUnit = controlUnit;
    }

    public String getName() {
        return controlUnit.name;
    }

    public EcuInfo getControlUnit() {
        return controlUnit;
    }

    @Override
    public int getItemType() {
        return 3010;
    }
}
