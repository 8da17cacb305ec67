package diagnosisdata;

/** The module heading that FaultDiagnosisActivity builds: its module name is the row's title. */
public class FaultDiagnosisTitleData extends itemdata.FaultDiagnosisTitleData {
    public FaultDiagnosisTitleData setModuleName(String moduleName) {
        this.title = moduleName;
        return this;
    }
}
