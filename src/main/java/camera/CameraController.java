package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Keeps a running preview in focus (CameraPreview makes one per started preview): continuous picture focus
 * where the camera has it, else an auto-focus pass every two seconds. stop(released) ends it; a camera that
 * was already released is not touched again.
 */
public class CameraController {

    private static final long FOCUS_INTERVAL_MS = 2000;

    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;

    private final Runnable focusPass = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            try {
                camera.autoFocus((success, cam) -> {
                    if (!stopped) {
                        handler.postDelayed(focusPass, FOCUS_INTERVAL_MS);
                    }
                });
            } catch (RuntimeException e) {
                // the preview stopped under us; the owner stops this controller next
            }
        }
    };

    public CameraController(Camera camera) {
        this.camera = camera;
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            } else if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                handler.post(focusPass);
            }
        } catch (RuntimeException e) {
            // a camera without adjustable focus keeps its settings
        }
    }

    public void stop(boolean released) {
        stopped = true;
        handler.removeCallbacks(focusPass);
        if (!released) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                // no focus pass was running
            }
        }
    }
}
