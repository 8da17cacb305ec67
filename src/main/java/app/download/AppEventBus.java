/*
 * Process-wide EventBus singleton, created lazily by the holder-class idiom on the first
 * getInstance call.
 */
package app.download;

import app.connect.event.EventBus;

public class AppEventBus extends EventBus{

  public static AppEventBus getInstance() {
    return AppEventBusHolder.instance;
  }

  private static class AppEventBusHolder {
    private static final AppEventBus instance = new AppEventBus();
  }

  private AppEventBus() { }

}
