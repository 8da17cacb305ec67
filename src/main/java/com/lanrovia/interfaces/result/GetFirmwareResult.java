/*
 * Wraps firmware details with two checks: isValid needs the block, its version and its file all
 * non-null, and isNew is true only for protocol type 2.
 */
package com.lanrovia.interfaces.result;

public class GetFirmwareResult {

    public FirmwareInfo firmware_info;

    public class FirmwareInfo {
        public String obd_product_id = "";
        public String version = "";
        public String file = "";
        /**
         * Defaults of 0 and 1 stand when values are not supplied, so with protocol_type left at 1
         * isNew returns false.
         */
        public int update_type = 0;
        public int protocol_type = 1;
    }

    public boolean isValid() {
        if (firmware_info == null) {
            return false;
        }

        // Only null fails; an empty version or file still passes.
        if (firmware_info.version == null) {
            return false;
        }

        if (firmware_info.file == null) {
            return false;
        }

        return true;
    }
    
    public boolean isNew() {
        if (firmware_info == null) {
            return false;
        }
        
        if (firmware_info.protocol_type == 2) {
            return true;
        }
        return false;
    }
}
