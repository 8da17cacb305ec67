/*
 * Satisfies RemoteTool without answering remote requests. start() and stop() manage a bridge whose
 * delegate keeps its default callbacks, and connect() ignores its callback, so no login result is
 * ever reported.
 */
package app.remote;

import com.talmedex.core.remote.GRPCDelegate;
import com.talmedex.core.remote.GRPCManagerBridge;

public class RemoteToolNoop implements RemoteTool {
    private GRPCManagerBridge bridge;

    @Override
    public void start() {
        // Delegate relies on the default callbacks only
        bridge = GRPCManagerBridge.createBridge(new GRPCDelegate() {
        });
    }

    @Override
    public void stop() {
        if(null != bridge) {
            bridge.destory();
        }
    }

    @Override
    public void connect(LoginCallback callback) {

    }
}
