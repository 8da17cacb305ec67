/*
 * Connects to the download service running in a separate process and registers a binder callback
 * that forwards every MessageSnapshot to MessageDispatcher. The overrides are hooks for the base
 * class: asInterface turns the raw binder into the service interface, createCallback supplies the
 * callback object, and registerCallback and unregisterCallback attach it to and detach it from
 * that interface.
 */
package app.download;

import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.services.BaseFileServiceUIGuard;

import aidl.FileDownloadCallback;
import aidl.FileDownloadServiceInterface;
import messaging.MessageDispatcher;

class RemoteProcessService extends BaseFileServiceUIGuard<RemoteProcessService.RemoteSnapshotCallback,FileDownloadServiceInterface> {


    RemoteProcessService() {
        // Tells the base class which service class to connect to.
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    protected FileDownloadServiceInterface asInterface(IBinder iBinder) {
        // Wraps the binder from the service connection into the AIDL interface used by both
        // callback hooks.
        return FileDownloadServiceInterface.ServiceStub.asInterface(iBinder);
    }

    @Override
    protected RemoteSnapshotCallback createCallback() {
        return new RemoteSnapshotCallback();
    }

    @Override
    protected void registerCallback(FileDownloadServiceInterface fileDownloadServiceInterface, RemoteSnapshotCallback remoteSnapshotCallback) throws RemoteException {
        fileDownloadServiceInterface.registerCallback(remoteSnapshotCallback);
    }

    @Override
    protected void unregisterCallback(FileDownloadServiceInterface fileDownloadServiceInterface, RemoteSnapshotCallback remoteSnapshotCallback) throws RemoteException {
        fileDownloadServiceInterface.unregisterCallback(remoteSnapshotCallback);
    }

    protected static class RemoteSnapshotCallback extends FileDownloadCallback.Stub{
        @Override
        public void onMessageSnapshot(MessageSnapshot messageSnapshot) throws RemoteException {
            // Calls from the other process arrive on a binder thread of this process, so dispatch
            // starts off the main thread.
            MessageDispatcher.getInstance().dispatch(messageSnapshot);
        }
    }
}
