/*
 * Returns the same binder, created with the service, to every client that binds, whatever the
 * intent.
 */
package com.valvirex.prxbus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import e.d_2;

public class ProcessMsgMasterService extends Service {
    d_2 binder = new d_2();

    @Override
    public IBinder onBind(Intent intent) {
        return binder.asBinder();
    }
}
