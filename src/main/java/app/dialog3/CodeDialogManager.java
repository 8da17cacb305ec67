/*
 * Drives one full-screen, non-cancelable progress dialog that switches between a loading panel, a
 * single-button result panel and a two-button result panel. Callers on any thread go through
 * showDialog or its wrappers. showDialog drops the request unless the Bluetooth service is ready,
 * not deferred and notifications are allowed, then picks a panel by type code. Each show step is
 * posted to a main-looper Handler, cancels any pending dismiss, creates the dialog if needed and
 * inflates the panel's ViewStub once. Progress and transfer updates write into the current loading
 * panel, and dismissRunnable tears everything down, clears the singleton and runs an optional
 * callback.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.lanrovia.interfaces.data.ContactCustomerServiceData;
import com.talmedex.core.R;
import com.talmedex.core.databinding.CodeProgressDialogRefactorBinding;
import com.talmedex.core.lua.nativiapi.YSNotificationAPI;

import app.bluetooth.BluetoothService;
import app.config.AppConfig;
import app.dialogview.DoubleResultView;
import app.dialogview.LoadingView2;
import app.dialogview.SingleResultView;
import app.log2.LogUtils;

public class CodeDialogManager {

    /**
     * Shared by every instance and bound to the main looper, so all view work posted through it
     * runs on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily created by getInstance and set back to null by dismissRunnable, so the first call
     * after a dismiss gets a fresh manager whose fields start over.
     */
    private static CodeDialogManager instance = null;

    /**
     * Non-null only between createDialog and a dismiss; every posted show step checks it to decide
     * whether to build a new dialog.
     */
    private AlertDialog dialog = null;

    /**
     * Looked up in createDialog; a ViewStub can be inflated only once, so these are nulled
     * together with the dialog on dismiss.
     */
    private ViewStub loadingStub;
    private ViewStub successStub;
    private ViewStub failStub;

    /**
     * Null until the matching show step first inflates its stub; once set, the panel is reused for
     * later content in the same dialog.
     */
    private LinearLayout loadingLayout;
    private LinearLayout successLayout;
    private LinearLayout failLayout;

    /**
     * Content last passed to each show step; loadingView is also read by progress and transfer
     * updates, which do nothing while it is null.
     */
    private LoadingView2 loadingView;
    private SingleResultView singleResultView;
    private DoubleResultView doubleResultView;


    /**
     * Text of the most recent loading panel, which showCurrentMessage reuses to build a result
     * with the same wording.
     */
    private String message = "";

    /**
     * Sum of all amounts passed to updateTransferAmount since this instance was created.
     */
    private int transferred = 0;

    /**
     * Run once by dismissRunnable and then cleared; dismissDelayed clears it and dismissAfter
     * replaces it, so only the latest scheduling call's callback survives.
     */
    private Runnable dismissCallback = null;


    private CodeDialogManager() {
    }

    /**
     * Synchronized on the class, the same lock dismissRunnable takes when it clears instance, so a
     * reset and a lookup cannot interleave.
     */
    public static synchronized CodeDialogManager getInstance() {
        if (instance == null) {
            instance = new CodeDialogManager();
        }
        return instance;
    }

    /**
     * Set back to true on every dismiss; while it is false, loading and progress steps also show
     * the loading panel's tip view.
     */
    public static boolean isFirstShow = true;

    /**
     * Hides each non-null panel and skips nulls, so it can be passed layouts that were never
     * inflated.
     */
    private void hideLayouts(LinearLayout... layouts) {
        if (layouts == null) {
            return;
        }
        for (LinearLayout layout : layouts) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Called only from posted steps, so it runs on the main thread; the dialog is built on the
     * context returned by the Bluetooth service's getTopActivity2.
     */
    private void createDialog() {
        LogUtils.info("CodeDialogRefactor", " initRootView");

        AlertDialog.Builder builder = new AlertDialog.Builder(BluetoothService.getInstance().getTopActivity2(), R.style.Translucent_NoTitle);

        View rootView = CodeProgressDialogRefactorBinding.inflate(LayoutInflater.from(BluetoothService.getInstance().getTopActivity2())).getRoot();
        builder.setView(rootView);
        dialog = builder.create();
        // The dialog is shown before its window is resized and before the stubs are looked up,
        // because its content is installed only when it is first shown and the lookups would
        // otherwise return null.
        dialog.show();

        // Full-screen width and height plus a transparent window background let the inflated
        // layout cover the whole screen with nothing drawn behind it by the window.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the first Back press. Together with
                // setCancelable(false), this stops the user from closing the dialog, so only
                // dismissRunnable or a loading step that finds the service not ready removes it.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        dialog.setCancelable(false);

        loadingStub = dialog.findViewById(R.id.view_code_loading);
        successStub = dialog.findViewById(R.id.view_code_result_success);
        failStub = dialog.findViewById(R.id.view_code_result_fail);
    }


    /**
     * Tears down the dialog on the main thread under the instance lock; whether or not a dialog
     * exists, it runs the pending callback once and clears it.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.info("CodeDialogRefactor", " dismisss");

            synchronized (CodeDialogManager.this) {
                if (dialog != null) {
                    LogUtils.info("CodeDialogRefactor", " dismisss 1");

                    // Resetting here means the next dialog's loading steps do not show the tip
                    // until isFirstShow is set false again.
                    isFirstShow = true;

                    try {
                        if (loadingView != null) {
                            loadingView.setLoading(false);
                        }
                        // Any exception from dismissing is logged and swallowed, and the finally
                        // block still clears all state and runs the callback.
                        dialog.dismiss();
                    } catch (Exception e) {
                        LogUtils.info("hzhenx", "dialog exception" + e.toString());
                    } finally {
                        dialog = null;
                        synchronized (CodeDialogManager.class) {
                            // Clearing the singleton makes the next getInstance build a new
                            // manager, so fields such as transferred and message start over.
                            instance = null;
                        }

                        loadingStub = null;
                        successStub = null;
                        failStub = null;

                        loadingLayout = null;
                        successLayout = null;
                        failLayout = null;

                        if (dismissCallback != null) {
                            LogUtils.info("CodeDialogRefactor", " dismisss 2");
                            dismissCallback.run();
                            dismissCallback = null;
                        }
                    }
                } else {
                    LogUtils.info("CodeDialogRefactor", " dismisss 3");
                    if (dismissCallback != null) {
                        LogUtils.info("CodeDialogRefactor", " dismisss 4");
                        dismissCallback.run();
                        dismissCallback = null;
                    }
                }
            }
        }
    };

    /**
     * Like the other show steps, it only posts work: the lock covers the post, while the body runs
     * later on the main thread.
     */
    private synchronized void showDoubleButtonResult(DoubleResultView doubleResultView) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancels a dismiss scheduled earlier so it does not close the result panel that
                // is about to appear.
                mainHandler.removeCallbacks(dismissRunnable);

                LogUtils.info("CodeDialogRefactor", " showDoubleButtonResult");

                if (null == dialog) {
                    // 创建Dialog
                    createDialog();
                }

                CodeDialogManager.this.doubleResultView = doubleResultView;

                // The fail stub is inflated only the first time per dialog; later calls bind the
                // new content to the cached layout.
                if (failLayout == null) {
                    failLayout = (LinearLayout) failStub.inflate();
                }
                CodeDialogManager.this.doubleResultView.bindLayout(failLayout);
                CodeDialogManager.this.doubleResultView.refresh();
                failLayout.setVisibility(View.VISIBLE);

                // 隐藏其他
                hideLayouts(successLayout, loadingLayout);
                // Ends the loading state of the last loading view, whose panel was hidden just
                // above.
                if (loadingView != null) {
                    loadingView.setLoading(false);
                }
            }
        });
    }

    private synchronized void showLoadingDialog(LoadingView2 view) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.info("CodeDialogRefactor", " showLoadingDialog");

                mainHandler.removeCallbacks(dismissRunnable);

                // Re-checked on the main thread because readiness may change between showDialog
                // and this run. If it no longer holds, any open dialog is closed directly instead
                // of through dismissRunnable, so the singleton is kept and no callback runs.
                if (!BluetoothService.getInstance().isReady() || !YSNotificationAPI.CAN_NOTIFY) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                        loadingLayout = null;
                        successLayout = null;
                        failLayout = null;
                    }
                    return;
                }

                if (null == dialog) {
                    // 创建Dialog
                    createDialog();
                }

                CodeDialogManager.this.loadingView = view;

                // Kept so that showCurrentMessage can repeat this text.
                CodeDialogManager.this.message = loadingView.getMessage();

                // Inflated once per dialog and reused by later loading steps with new text.
                if (loadingLayout == null) {
                    loadingLayout = (LinearLayout) loadingStub.inflate();
                }
                loadingView.bindLayout(loadingLayout);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.setLoading(true);

                // 隐藏其他
                hideLayouts(successLayout, failLayout);

                // 刷新
                loadingView.refresh();

                // The tip appears only after isFirstShow has been set false; a dialog opened after
                // a dismiss starts with it true.
                if (!isFirstShow) {
                    if (CodeDialogManager.this.loadingView.getTipView() != null) {
                        CodeDialogManager.this.loadingView.showTip();
                    }
                }

                // Each loading step restarts the progress bar at zero; updateProgress later sets
                // its maximum and current value.
                if (CodeDialogManager.this.loadingView.getProgressBar() != null) {
                    CodeDialogManager.this.loadingView.getProgressBar().setProgress(0);
                }

                if (CodeDialogManager.this.loadingView.getActionView() != null) {
                    CodeDialogManager.this.loadingView.getActionView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private synchronized void showSingleButtonResult(SingleResultView singleResultView) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mainHandler.removeCallbacks(dismissRunnable);

                LogUtils.info("CodeDialogRefactor", " showSingleButtonResult 0");

                if (null == dialog) {
                    // 创建Dialog
                    createDialog();
                }

                CodeDialogManager.this.singleResultView = singleResultView;

                if (successLayout == null) {
                    successLayout = (LinearLayout) successStub.inflate();
                }
                CodeDialogManager.this.singleResultView.bindLayout(successLayout);
                CodeDialogManager.this.singleResultView.refresh();
                successLayout.setVisibility(View.VISIBLE);

                // 隐藏其他
                hideLayouts(failLayout, loadingLayout);
                if (loadingView != null) {
                    loadingView.setLoading(false);
                }
            }
        });
    }

    /**
     * The total is added under the lock, but the posted runnable reads it when it runs, so quick
     * calls may all display the final sum. For example, calls with 512 and then 1024 end with the
     * text showing 1536b.
     */
    public synchronized void updateTransferAmount(int bytesTransferred) {
        transferred += bytesTransferred;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && loadingView != null) {
                    if (loadingView.getTransferTextView() != null) {
                        loadingView.getTransferTextView().setText("数据传输量：" + transferred + "b");
                    }
                }
            }
        });
    }

    /**
     * Each call replaces any pending dismiss, so calls at 0 ms and 200 ms close the dialog at
     * about 500 ms; it also drops any callback set by dismissAfter.
     */
    public synchronized void dismissDelayed() {
        LogUtils.info("CodeDialogRefactor", " dismisssdismiss");
        dismissCallback = null;
        mainHandler.removeCallbacks(dismissRunnable);
        mainHandler.postDelayed(dismissRunnable, 300);
    }

    /**
     * Reschedules like dismissDelayed but with a caller-chosen delay; the callback runs after
     * teardown, or on its own if no dialog is open.
     */
    public synchronized void dismissAfter(long millSeconds, Runnable callback) {
        LogUtils.info("CodeDialogRefactor", " dismisssdismiss 0");
        dismissCallback = callback;
        mainHandler.removeCallbacks(dismissRunnable);
        mainHandler.postDelayed(dismissRunnable, millSeconds);
    }

    /**
     * Type 1 selects the loading panel with this text, with no callback.
     */
    public synchronized void showMessage(String message) {
        RequestParamsHelper params = new RequestParamsHelper();
        params.message = message;
        params.type = 1;
        showDialog(params, null);
    }

    /**
     * Requests are dropped without notice when the Bluetooth service is not ready, its
     * deferredState is 1, or notifications are disabled; type codes outside the switch are ignored
     * too.
     */
    public synchronized void showDialog(RequestParamsHelper params, Runnable callback) {
        if (!BluetoothService.getInstance().isReady()) {
            return;
        }

        if (BluetoothService.getInstance().deferredState == 1) {
            return;
        }

        if (!YSNotificationAPI.CAN_NOTIFY) {
            return;
        }

        // 1: loading, 11-13: single button result, 21: two button result
        switch (params.type) {
            case 1:
                showLoadingDialog(new LoadingView2(params.message));
                break;
            case 11:
            case 12:
            case 13:
                showSingleButtonResult(new SingleResultView(params, callback));
                break;
            case 21:
                showDoubleButtonResult(new DoubleResultView(params, callback));
                break;
        }
    }

    /**
     * The delayed dismiss is scheduled before the readiness check, so the progress dialog closes
     * even when the customer-service request is not sent.
     */
    public void showCustomerService(int type, String carName, String title,
                                    ContactCustomerServiceData data) {
        dismissDelayed();
        if (!BluetoothService.getInstance().isReady()) {
            return;
        }
        AppConfig.getAppSession().sendCustomerService(type, carName, title, data);
    }

    /**
     * A zero type picks 11 for success or 21 for failure, and any other value is used as is. For
     * example, type 0 with isSuccess false gives 21, while type 13 with isSuccess false gives 13
     * with confirm false.
     */
    public synchronized void showTypedDialog(int type, String message, boolean isSuccess,
                                             Runnable callback) {
        RequestParamsHelper params = new RequestParamsHelper();
        params.message = message;
        params.confirm = isSuccess;
        params.type = isSuccess ? 11 : 21;
        if (type != 0) {
            params.type = type;
        }
        showDialog(params, callback);
    }

    public synchronized void showCodeDialog(String message, boolean isSuccess, Runnable callback) {
        RequestParamsHelper params = new RequestParamsHelper();
        params.message = message;
        params.confirm = isSuccess;
        params.type = isSuccess ? 11 : 21;
        showDialog(params, callback);
    }

    /**
     * Builds the result from the text of the last loading step, so the outcome repeats the message
     * that was on screen.
     */
    public synchronized void showCurrentMessage(boolean isSuccess, Runnable callback) {
        RequestParamsHelper params = new RequestParamsHelper();
        params.message = message;
        params.confirm = isSuccess;
        params.type = isSuccess ? 11 : 21;
        showDialog(params, callback);
    }


    /**
     * Does nothing unless a dialog and loading view exist and the bar is visible; the bar's
     * maximum becomes fileCount. For example, progress 3 and fileCount 10 fill three tenths of the
     * bar and set the suffix (3/10).
     */
    public synchronized void updateProgress(int progress, int fileCount) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && loadingView != null) {
                    if (!isFirstShow) {
                        if (loadingView.getTipView() != null) {
                            loadingView.showTip();
                        }
                    }

                    if (loadingView.getProgressBar() != null && loadingView.getProgressBar().getVisibility() == View.VISIBLE) {
                        loadingView.getProgressBar().setMax(fileCount);
                        loadingView.getProgressBar().setProgress(progress);
                        loadingView.setProgressText(" " + "(" + progress + "/" + fileCount + ")");
                    }
                }
            }
        });
    }
}
