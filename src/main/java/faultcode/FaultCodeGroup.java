package faultcode;

import java.util.ArrayList;
import java.util.List;

/** The fault codes of one module of one system in a fault-code reply. */
public class FaultCodeGroup {
    private final String system;
    private final String module;
    private final List<FaultCode> faults = new ArrayList<>();

    public FaultCodeGroup(String system, String module, List<FaultCode> faults) {
        this.system = system;
        this.module = module;
        if (faults != null) {
            this.faults.addAll(faults);
        }
    }

    public String getSystem() { return system; }
    public String getModule() { return module; }
    public List<FaultCode> getFaults() { return faults; }
}
