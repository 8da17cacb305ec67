package appointment;

import android.content.Context;

import com.car.lanrovia.saas.joborder.CreateJobOrderActivity;
import com.lanrovia.interfaces.saas.struct.AppointmentInfo;

/**
 * "Open order" of an appointment (the record list and the appointment detail): starts a work order for
 * the appointment's car, carrying the appointment id so that the new ticket is tied to it.
 */
public final class AppointmentShareHelper {

    private AppointmentShareHelper() {
    }

    public static void share(Context context, AppointmentInfo info) {
        if (context == null || info == null || info.customer_car == null) {
            return;
        }
        info.customer_car.appointment_id = info.id;
        CreateJobOrderActivity.startActivity(context, info.customer_car);
    }
}
