/*
 * Holds one active RemoteTool chosen by a numeric type and forwards connect and disconnect to it.
 * selectTool must run before connect; with no tool selected, connect fails at once with empty
 * credentials and disconnect reports false.
 */
package app.remote;

import com.lanrovia.interfaces.data.OperationData;

import callback.OperationCallback;

public class RemoteToolManager {
    private static RemoteToolManager instance;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static RemoteToolManager getInstance() {
        if (instance == null) {
            instance = new RemoteToolManager();
        }

        return instance;
    }

    private int toolType = 0;
    private RemoteTool currentTool;

    public void selectTool(int type) {
        // Stops any current tool before replacing it. Types 0, 1 and 2 select the three
        // implementations, and the new tool is then started and its type recorded.
        if (currentTool != null) {
            currentTool.stop();
        }

        switch (type) {
            case 0:
                currentTool = new RemoteToolLogic();
                break;

            case 1:
                currentTool = new RemoteToolNoop();
                break;

            case 2:
                currentTool = new GrpcRemoteTool();
                break;
        }

        if (currentTool != null) {
            currentTool.start();
            toolType = type;
        }
    }

    public void connect(OperationData operationData, LoginCallback callback) {
        if (currentTool == null) {
            callback.onResult(false, "", "");
        } else {
            // Wraps the caller's callback so the tool's result is passed through unchanged.
            currentTool.connect(new LoginCallback() {
                @Override
                public void onResult(boolean success, String username, String password) {
                    callback.onResult(success, username, password);
                }
            });
        }
    }

    /**
     * Stops and clears the current tool, then reports true; callback may be null on either path.
     */
    public void disconnect(OperationCallback callback) {
        if (currentTool == null) {
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            currentTool.stop();
            currentTool = null;

            if (callback != null) {
                callback.onResult(true);
            }
        }
    }
}
