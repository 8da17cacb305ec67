/*
 * Same-process download service connection that stores the shared handler on connect, runs queued
 * tasks, and publishes each connection state change on AppEventBus.
 */
package app.download;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.services.FDServiceSharedHandler;

import java.util.ArrayList;
import java.util.List;

import app.connect.event.ConnectChangedEvent;

class ServiceConnectionHandler implements DownloadServiceConnection,FDServiceSharedHandler.FileDownloadServiceSharedConnection {

  private final static Class<?> serviceClass = FileDownloadService.SharedMainProcessService.class;

  private FDServiceSharedHandler service;

  private final ArrayList<Runnable> pendingTasks = new ArrayList<>();

  @Override
  public void onConnected(FDServiceSharedHandler fileDownloadService) {
    this.service = fileDownloadService;

    // The list is copied and cleared before running, so a task that queues new work does not
    // change the list being iterated.
    final List<Runnable> tasks = (List<Runnable>) pendingTasks.clone();
    pendingTasks.clear();

    for (Runnable r:tasks) {
      r.run();
    }

    // Listeners hear about the connection only after the queued tasks have run.
    AppEventBus.getInstance().publish(new ConnectChangedEvent(ConnectChangedEvent.ConnectState.connected, serviceClass));
  }

  @Override
  public void onDisconnected() {
    // The handler is cleared before the disconnected event, so listeners already see it gone.
    this.service = null;

    AppEventBus.getInstance().publish(new ConnectChangedEvent(ConnectChangedEvent.ConnectState.disconnected, serviceClass));
  }
}
