/*
 * Singleton that decides on first use how the download service is reached: a same-process
 * ServiceConnectionHandler when DownloadConfig's sharedMainProcess flag is set, otherwise a
 * RemoteProcessService. getConnection exposes the shared-connection view only in the first case
 * and returns null in the second.
 */
package app.download;

import com.liulishuo.filedownloader.services.FDServiceSharedHandler;

public class DownloadServiceManager implements DownloadServiceConnection {

  private final DownloadServiceConnection connection;

  public static FDServiceSharedHandler.FileDownloadServiceSharedConnection getConnection() {

    if(getInstance().connection instanceof ServiceConnectionHandler){
      final ServiceConnectionHandler connection = (ServiceConnectionHandler) getInstance().connection;
      return connection;
    }

    return null;
  }

  public static DownloadServiceManager getInstance() {
    return ServiceManagerHolder.instance;
  }

  private static final class ServiceManagerHolder {
    private static final DownloadServiceManager instance = new DownloadServiceManager();
  }

  private DownloadServiceManager() {
    // The constructor runs once per process, so this choice stays fixed afterwards.
    if (config.DownloadConfig.getInstance().sharedMainProcess) {
        connection = new ServiceConnectionHandler();
    } else {
      connection = new RemoteProcessService();
    }
  }

}
