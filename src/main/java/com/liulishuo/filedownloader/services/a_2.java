package com.liulishuo.filedownloader.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The UI-side guard of a download service in its own process (obfuscated name; RemoteProcessService extends
 * it): binds the service, turns its binder into the interface with a(binder), makes the callback with b() and
 * registers it with c(service, callback); e(service, callback) unregisters it on unbind.
 */
public abstract class a_2<CALLBACK, INTERFACE> implements ServiceConnection {
    private final Class<?> serviceClass;
    private INTERFACE service;
    private CALLBACK callback;

    protected a_2(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }

    protected abstract INTERFACE a(IBinder binder);

    protected abstract CALLBACK b();

    protected abstract void c(INTERFACE service, CALLBACK callback) throws RemoteException;

    protected abstract void e(INTERFACE service, CALLBACK callback) throws RemoteException;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = a(binder);
        callback = b();
        try {
            c(service, callback);
        } catch (RemoteException e) {
            service = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void bindStartByContext(Context context) {
        Intent intent = new Intent(context, serviceClass);
        context.startService(intent);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void unbindByContext(Context context) {
        if (service != null) {
            try {
                e(service, callback);
            } catch (RemoteException ignored) {
                // the service is gone already
            }
            service = null;
        }
        context.unbindService(this);
    }

    public boolean isConnected() {
        return service != null;
    }
}
