package diagnosisdata;

/** The fault row that FaultDiagnosisActivity builds: its title is the code text, its description the detail. */
public class FaultDiagnosisData extends itemdata.FaultDiagnosisData {
    public FaultDiagnosisData setTitle(String title) {
        this.code = title;
        return this;
    }

    public FaultDiagnosisData setDescription(String description) {
        this.detail = description;
        return this;
    }
}
