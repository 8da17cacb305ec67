/*
 * Serializable holder that carries a list of ECU data stream entries as one object.
 */
package datastream;

import com.lanrovia.interfaces.info.EcuDataStreamInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class EcuDataStreamList implements Serializable {
    public EcuDataStreamList(ArrayList<EcuDataStreamInfo> ecuDataStreams){
        this.ecuDataStreams = ecuDataStreams;
    }
    public ArrayList<EcuDataStreamInfo> ecuDataStreams;
}
