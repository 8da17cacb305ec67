/*
 * Storage contract that adds FileDownloadModel records and looks up integer values by key.
 */
package app.download;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadDataStore {
  boolean add(FileDownloadModel fileDownloadModel);

  int getIntValue(String key, int value);
}
