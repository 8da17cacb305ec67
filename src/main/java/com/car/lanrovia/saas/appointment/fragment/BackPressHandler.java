/*
 * Contract for a fragment that handles its own back press instead of the default.
 */
package com.car.lanrovia.saas.appointment.fragment;

public interface BackPressHandler {

    void onBackPressed();

}
