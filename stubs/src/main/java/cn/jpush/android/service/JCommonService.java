// Stand-in for JPush's JCommonService (library not served here): the SDK's bound service; it has no work to do
// without the push server, so it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
