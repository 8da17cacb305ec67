package app.launcher;

import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;

import app.config.AppConfig;

/**
 * Opens the screen of a vehicle function that a brand controller hands on: the fault-code reading
 * of the function, or the car information it works on.
 */
public class FunctionLauncher {

    private static final FunctionLauncher INSTANCE = new FunctionLauncher();

    public static FunctionLauncher getInstance() {
        return INSTANCE;
    }

    /** Reads the fault codes of the function's car (connection, DTC read, lookup, report). */
    public void launch(OperationData operation) {
        ActivityJumper.openFaultDiagnosisStart(operation);
    }

    /** Shows the current car's information (VIN, brand, platform) for checking or editing. */
    public void launchInfo(OperationData operation) {
        AppConfig.getAppSession().openCarInformation();
    }
}
