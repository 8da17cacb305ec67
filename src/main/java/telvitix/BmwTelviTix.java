/*
 * Runs vehicle operations by building numbered YSJob requests, executing them through the
 * YSLuaManager singleton and passing each asynchronous result to recordError and then to the
 * caller's OperationCallback. execute() calls setOperation and then dispatches on the string
 * functionLogicId. Most branches wrap their work in ensureOperation. Others hand the operation to
 * the app session or to an ActivityJumper screen, and unmatched ids fall through to the function
 * list, an ECU hard reset or a not-supported tip. Several reset flows chain a read job, a 500 ms
 * postDelayed step, a confirmation dialog and a reset job that runs only if the dialog was not
 * cancelled. readCarInfo fills the inherited vin and then readFaInfo replaces faInfo, which
 * getDefaultTag and matchesFilter read later and reset() clears. Coding, backup, restore and
 * verification are delegated to one BMWCodeLogic instance.
 */
package telvitix;

import com.car.lanrovia.utils.ActivityJumper;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import bmw.coding.BMWCodeLogic;
import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;
import app.dialog.DialogCallback;
import app.log2.LogUtils;
import app.dialog3.CodeDialogManager;
import app.dialog3.DateTimePickerDialog;
import app.dialog2.DialogHelper;
import app.dialog2.EditInfoCallback;
import app.vehicle.ListCallback;
import app.vehicle.VehicleDataRepository;

import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.core.R;
import com.talmedex.core.bmwmodel.model.BMWCodeModel;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBMWJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSBMWInfo;

import app.config.AppConfig;
import app.session.AppSession;
import app.telvitix.BaseTelviTix;
import app.telvitix.JobController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宝马业务逻辑的实现
 */
public class BmwTelviTix extends BaseTelviTix implements JobController, ConfigProvider {

    /**
     * Assigned only through setProgressListener. backupOrder and applyCoding call presenter.init
     * with no null check, so setProgressListener must run before either of them or they throw
     * NullPointerException.
     */
    private ProgressCallback presenter;
    /**
     * Starts as an empty object rather than null, so getFaInfo, getDefaultTag and matchesFilter
     * can be called before any FA read. readFaInfo and reset replace the instance instead of
     * mutating it, so a reference taken earlier from getFaInfo does not see later reads.
     */
    private YSBMWJobModel.YSBMWFAInfo faInfo = new YSBMWJobModel.YSBMWFAInfo();
    /**
     * A single instance serves every coding, backup, restore, module-map and verification call, so
     * any state it keeps carries across those operations for the life of this object.
     */
    private BMWCodeLogic dataManager = new BMWCodeLogic();

    /**
     * Both read overrides have empty bodies and never invoke their callback, so a caller that
     * waits for completion from either one gets none.
     */
    @Override
    public void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> params, OperationCallback checkAction) {
    }

    @Override
    public void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> data, OperationCallback readAction) {
    }

    /**
     * Parses the id as a decimal integer and treats anything at or above 100000 as extended. For
     * example, "100500" gives true and "12500" gives false. A null or non-numeric id makes
     * Integer.parseInt throw NumberFormatException, and execute's default branch does not catch
     * it.
     */
    private boolean isExtendedCode(String valueStr) {
        Integer functionId = Integer.parseInt(valueStr);
        return functionId >= 100000;
    }

    /**
     * Runs job 5 with the common param type and no fields set on it. The outcome is reported
     * through recordError under the delete_error_code label. The caller's callback runs only from
     * recordError's Runnable, so it fires after whatever recordError does first.
     */
    final void runDeleteErrorCode(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(5),
                YSBMWJobModel.YSBMWJobCommonResult.class,
                YSBMWJobModel.YSBMWJobCommonParam.class
        );
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                // The success flag, errMsg and errCode are passed on as given. The caller learns
                // only the boolean; errMsg and errCode reach only recordError.
                recordError(getStringRes(R.string.delete_error_code), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(result.isSuccess());
                    }
                });
            }
        });
    }

    /**
     * Builds the prompt from left_time formatted with the percentage, followed by
     * confirm_operation_detail naming the operation. Job 15 starts only when the dialog reports no
     * cancel. On cancel nothing else runs and the callback is never invoked, so a caller waiting
     * on it gets no completion.
     */
    private void resetBrakeFluid(int percent, OperationCallback callback) {
        String message = getFormattedString(R.string.left_time, percent) + getFormattedString(R.string.confirm_operation_detail, getStringRes(R.string.reset_brake_fluid));
        DialogHelper.showConfirmOperation(message, new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean isCancel) {
                if (!isCancel) {
                    // The job is created inside the dialog callback, so nothing is sent to the
                    // vehicle until the user confirms.
                    YSJob job = new YSJob<>(
                            new YSBMWInfo(15),
                            YSBMWJobModel.YSBMWJobCommonResult.class,
                            YSBMWJobModel.YSBMWJobCommonParam.class
                    );
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
                        @Override
                        public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                            recordError(getStringRes(R.string.reset_brake_fluid), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onComplete(result.isSuccess());
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Same confirm-then-run pattern as resetBrakeFluid, here with job 9. It is reached from
     * readEngineOilInfo after a successful read, with that read's percent.
     */
    final void resetEngineOil(Integer percent, OperationCallback callback) {
        DialogHelper.showConfirmOperation(getFormattedString(R.string.left_time, percent) + getFormattedString(R.string.confirm_operation_detail, getStringRes(R.string.reset_engine_oil)), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean isCancel) {
                if (!isCancel) {
                    YSJob job = new YSJob<>(
                            new YSBMWInfo(9),
                            YSBMWJobModel.YSBMWJobCommonResult.class,
                            YSBMWJobModel.YSBMWJobCommonParam.class
                    );
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
                        @Override
                        public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                            recordError(getStringRes(R.string.reset_engine_oil), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onComplete(result.isSuccess());
                                }
                            });
                        }
                    });
                } else {
                    // On cancel this flow dismisses CodeDialogManager's dialog after a delay but
                    // still never calls the callback. The other confirm flows in this class do
                    // nothing at all on cancel.
                    CodeDialogManager.getInstance().dismissDelayed();
                }
            }
        });
    }

    /**
     * Confirm-then-run with job 12. leftPercent comes from the frontPercent of
     * readFrontBrakePadInfo's result. A cancelled dialog leaves the callback uncalled.
     */
    final void resetFrontBrakePad(Integer leftPercent, OperationCallback callback) {
        DialogHelper.showConfirmOperation(getFormattedString(R.string.left_time, leftPercent) + getFormattedString(R.string.confirm_operation_detail, getStringRes(R.string.reset_front_brake_pad)), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean isCancel) {
                if (!isCancel) {
                    YSJob job = new YSJob<>(
                            new YSBMWInfo(12),
                            YSBMWJobModel.YSBMWJobCommonResult.class,
                            YSBMWJobModel.YSBMWJobCommonParam.class
                    );
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
                        @Override
                        public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                            recordError(getStringRes(R.string.reset_front_brake_pad), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onComplete(result.isSuccess());
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Confirm-then-run with job 13. leftPercent comes from the backPercent of
     * readBackBrakePadInfo's result. A cancelled dialog leaves the callback uncalled.
     */
    final void resetBackBrakePad(Integer leftPercent, OperationCallback callback) {
        DialogHelper.showConfirmOperation(getFormattedString(R.string.left_time, leftPercent) + getFormattedString(R.string.confirm_operation_detail, getStringRes(R.string.reset_back_brake_pad)), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean isCancel) {
                if (!isCancel) {
                    YSJob job = new YSJob<>(
                            new YSBMWInfo(13),
                            YSBMWJobModel.YSBMWJobCommonResult.class,
                            YSBMWJobModel.YSBMWJobCommonParam.class
                    );
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
                        @Override
                        public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                            recordError(getStringRes(R.string.reset_back_brake_pad), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onComplete(result.isSuccess());
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    // 功能号在 12000~13000 之间时执行 ECU 硬复位
    private boolean tryEcuHardReset(String functionId) {
        // Both bounds are inclusive, so "12000" and "13000" match; "12500" returns true and
        // "11999" returns false. A non-numeric id throws NumberFormatException here, although
        // execute only reaches this after isExtendedCode has already parsed the same string.
        Integer value = Integer.parseInt(functionId);
        if (value >= 12000 && value <= 13000) {
            // The return value is fixed before ensureOperation's Runnable runs. true therefore
            // means only that the id was in range and the reset was handed to ensureOperation, not
            // that the job ran or succeeded.
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    YSJob job = new YSJob<>(
                            new YSBMWInfo(27),
                            YSBaseJobModel.YSCommonECUHardresetResult.class,
                            YSBaseJobModel.YSCommonECUHardresetParam.class
                    );
                    ((YSBaseJobModel.YSCommonECUHardresetParam) job.param).functionId = functionId;
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonECUHardresetResult>() {
                        @Override
                        public void luaDidCallBack(YSBaseJobModel.YSCommonECUHardresetResult result) {
                            // Success comes from result.result rather than isSuccess(), and the
                            // Runnable is null. No OperationCallback hears about this outcome,
                            // because execute passes no callback into this path.
                            recordError(getStringRes(R.string.restart), result.result, "DiagnosisFail", result.errMsg, result.errCode, null);
                        }
                    });
                }
            });

            return true;
        }
        return false;
    }

    /**
     * The edit dialog supplies three phone strings that are sent as given, with no checks here.
     * Only onInfoSubmitted is handled, so the job and the callback both depend on the user
     * submitting the dialog.
     */
    private void modifyServerPhoneNumber(OperationCallback callback) {
        DialogHelper.showEditInfoDialog(ApplicationUtils.getInstance().getTopActivity(), new EditInfoCallback() {
            @Override
            public void onInfoSubmitted(AlertDialog dialog, String phone1, String phone2, String phone3) {
                YSJob job = new YSJob<>(
                        new YSBMWInfo(7),
                        YSBMWJobModel.YSBMWJobCommonResult.class,
                        YSBMWJobModel.YSBMWModifyPhoneNumberJobParam.class
                );

                // A new param object is built and assigned to job.param, replacing whatever the
                // job held after construction, so the phone fields are the only data the job
                // carries.
                YSBMWJobModel.YSBMWModifyPhoneNumberJobParam param = new YSBMWJobModel.YSBMWModifyPhoneNumberJobParam();
                param.phone1 = phone1;
                param.phone2 = phone2;
                param.phone3 = phone3;

                job.param = param;

                YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
                    @Override
                    public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                        recordError(getStringRes(R.string.modify_server_phone_number), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                            @Override
                            public void run() {
                                callback.onComplete(result.isSuccess());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Runs job 1 with canAddr "10". vin is overwritten only on success, so a failed read keeps the
     * previous value. No recordError call is made; the callback gets only the boolean.
     */
    final void readVinFromCan10(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(1),
                YSBMWJobModel.YSBMWReadVinJobResult.class,
                YSBMWJobModel.YSBMWReadVinJobParam.class
        );

        YSBMWJobModel.YSBMWReadVinJobParam param = new YSBMWJobModel.YSBMWReadVinJobParam();
        // The address is a string, not a number. readCarInfo uses the same job number with "40",
        // so the param value alone selects which address is read.
        param.canAddr = "10";
        job.param = param;

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWReadVinJobResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWReadVinJobResult result) {
                if (result.isSuccess()) {
                    vin = result.result;
                }
                callback.onComplete(result.isSuccess());
            }
        });
    }

    /**
     * Runs job 14. On success it waits 500 ms and hands result.percent to resetBrakeFluid, which
     * owns the callback from then on. On failure it records the error under the read label and
     * completes the callback with false.
     */
    private void readBrakeFluidInfo(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(14),
                YSBMWJobModel.YSBMWReadBrakeFluidJobResult.class,
                YSBMWJobModel.YSBMWReadBrakeFluidJobParam.class
        );
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWReadBrakeFluidJobResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWReadBrakeFluidJobResult result) {
                if (result.isSuccess()) {
                    // The 500 ms delay separates the read result from the confirmation dialog. The
                    // callback is completed later by the reset job, or never if the dialog is
                    // cancelled.
                    postDelayed(500L, new Runnable() {
                        @Override
                        public void run() {
                            resetBrakeFluid(result.percent, callback);
                        }
                    });
                } else {
                    recordError(getStringRes(R.string.read_brakefluid_info), false, "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs job 8, then on success waits 500 ms and calls resetEngineOil with result.percent. On
     * failure it records the read error and completes the callback with false, without showing the
     * reset dialog.
     */
    private void readEngineOilInfo(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(8),
                YSBMWJobModel.YSBMWReadEngineOilJobResult.class,
                YSBMWJobModel.YSBMWReadEngineOilJobParam.class
        );
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWReadEngineOilJobResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWReadEngineOilJobResult result) {
                if (result.isSuccess()) {
                    postDelayed(500L, new Runnable() {
                        @Override
                        public void run() {
                            resetEngineOil(result.percent, callback);
                        }
                    });
                } else {
                    recordError(getStringRes(R.string.read_oil_info), false, "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike the other reset flows, this one has no read step, and the prompt has no left_time
     * part. After confirmation it runs job 10; a cancelled dialog leaves the callback uncalled.
     */
    private void resetVehicleCheck(OperationCallback callback) {
        DialogHelper.showConfirmOperation(getFormattedString(R.string.confirm_operation_detail, getStringRes(R.string.reset_vehicle_check)), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean isCancel) {
                if (!isCancel) {
                    YSJob job = new YSJob<>(
                            new YSBMWInfo(10),
                            YSBMWJobModel.YSBMWJobCommonResult.class,
                            YSBMWJobModel.YSBMWJobCommonParam.class
                    );
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
                        @Override
                        public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                            recordError(getStringRes(R.string.reset_vehicle_check), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onComplete(result.isSuccess());
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs job 16 with year and month copied from the date picker. The picker's day is discarded
     * by execute before this call, so only year and month reach the vehicle.
     */
    private void setAnnualInspection(Integer year, Integer month, OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(16),
                YSBMWJobModel.YSBMWJobCommonResult.class,
                YSBMWJobModel.YSBMWSetAnnualInspectionJobParam.class
        );

        YSBMWJobModel.YSBMWSetAnnualInspectionJobParam param = new YSBMWJobModel.YSBMWSetAnnualInspectionJobParam();
        param.year = year;
        param.month = month;
        job.param = param;

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                recordError(getStringRes(R.string.reset_annual_inspection), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(result.isSuccess());
                    }
                });
            }
        });
    }

    /**
     * On failure the error is recorded under the back brake pad read label and the callback
     * completes with false. On success the later reset job completes it.
     */
    private void readBackBrakePadInfo(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(11),
                YSBMWJobModel.YSBMWReadBrakePadJobResult.class,
                YSBMWJobModel.YSBMWReadBrakePadJobParam.class
        );
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWReadBrakePadJobResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWReadBrakePadJobResult result) {
                if (result.isSuccess()) {
                    // Uses the same job number as the front pad read and passes backPercent on to
                    // the back pad reset.
                    postDelayed(500L, new Runnable() {
                        @Override
                        public void run() {
                            resetBackBrakePad(result.backPercent, callback);
                        }
                    });
                } else {
                    recordError(getStringRes(R.string.read_back_brakepad_info), false, "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs job 17 with year and month, following the same flow as setAnnualInspection but with the
     * exhaust check param type and label.
     */
    private void setExhaustCheck(Integer year, Integer month, OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(17),
                YSBMWJobModel.YSBMWJobCommonResult.class,
                YSBMWJobModel.YSBMWSetEXhaustCheckJobParam.class
        );

        YSBMWJobModel.YSBMWSetEXhaustCheckJobParam param = new YSBMWJobModel.YSBMWSetEXhaustCheckJobParam();
        param.year = year;
        param.month = month;
        job.param = param;

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                recordError(getStringRes(R.string.reset_exhaust_check), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(result.isSuccess());
                    }
                });
            }
        });
    }

    /**
     * Runs job 11 and, on success, forwards only frontPercent to resetFrontBrakePad after 500 ms.
     * On failure it records the read error and completes the callback with false.
     */
    private void readFrontBrakePadInfo(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(11),
                YSBMWJobModel.YSBMWReadBrakePadJobResult.class,
                YSBMWJobModel.YSBMWReadBrakePadJobParam.class
        );
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWReadBrakePadJobResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWReadBrakePadJobResult result) {
                if (result.isSuccess()) {
                    postDelayed(500L, new Runnable() {
                        @Override
                        public void run() {
                            resetFrontBrakePad(result.frontPercent, callback);
                        }
                    });
                } else {
                    recordError(getStringRes(R.string.read_front_brakepad_info), false, "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs job 6 with a YSBMWSyncMobileTimeJobParam that is never filled here, so whatever it
     * carries comes from the job's own construction. The outcome goes through recordError and then
     * the callback.
     */
    final void syncMobileTime(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(6),
                YSBMWJobModel.YSBMWJobCommonResult.class,
                YSBMWJobModel.YSBMWSyncMobileTimeJobParam.class
        );

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                recordError(getStringRes(R.string.sync_mobile_time_to_car_title), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(result.isSuccess());
                    }
                });
            }
        });
    }

    /**
     * Returns the inherited MODE_CLEAR constant unchanged.
     */
    @Override
    public Integer getSentinelId() {
        return MODE_CLEAR;
    }

    /**
     * Does nothing and ignores the context.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Returns a fixed string that does not depend on any state.
     */
    @Override
    public String getDefaultName() {
        return "BMWDataStreamFunctionJob";
    }

    /**
     * Ignores its argument. vin changes only when a VIN read job succeeds in readCarInfo or
     * readVinFromCan10.
     */
    @Override
    public void setVin(String vin) {

    }

    @Override
    public void setProgressListener(ProgressCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs job 2. On success it keeps the returned FA object and stamps it with the current vin,
     * so vin should already be read; readCarInfo ensures this order. On failure it discards any
     * earlier FA data by installing a fresh empty object. The callback receives the job's success
     * flag either way.
     */
    @Override
    public void readFaInfo(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(2),
                YSBMWJobModel.YSBMWReadFAResult.class,
                YSBMWJobModel.YSBMWReadFAParam.class
        );
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWReadFAResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWReadFAResult result) {
                if (result.isSuccess()) {
                    faInfo = result.result;
                    faInfo.vin = vin;
                } else {
                    faInfo = new YSBMWJobModel.YSBMWFAInfo();
                }
                callback.onComplete(result.isSuccess());
            }
        });
    }

    /**
     * The parameter shadows the field. The given object goes only to dataManager.writeFaData, and
     * this.faInfo is not updated. The callback receives the Boolean from writeFaData unchanged.
     */
    @Override
    public void writeFaInfo(YSBMWJobModel.YSBMWFAInfo faInfo, OperationCallback callback) {
        dataManager.writeFaData(faInfo, new ListCallback<Boolean>() {
            @Override
            public void onResult(Boolean arg0) {
                callback.onComplete(arg0);
            }
        });
    }

    /**
     * Ignores key and always returns a new, empty, mutable list.
     */
    @Override
    public List<String> getItemList(String key) {
        return new ArrayList<>();
    }

    /**
     * Returns the field itself rather than a copy, so changes made by a caller affect
     * getDefaultTag and matchesFilter until the next readFaInfo or reset.
     */
    @Override
    public YSBMWJobModel.YSBMWFAInfo getFaInfo() {
        return faInfo;
    }

    /**
     * Returns whatever map dataManager holds, with no copy taken here.
     */
    @Override
    public HashMap<String, List<String>> getCafdsMap() {
        return dataManager.getEcuSgbmMap();
    }

    /**
     * Forwards the ECU ids and callback unchanged. Loading and result delivery are done entirely
     * by dataManager.
     */
    @Override
    public void loadCafdsModules(List<String> ecusId, ListCallback<List<BMWCodeModel.CafdsForSWEDataModule>> callback) {
        dataManager.loadCafdsForSwe(ecusId, callback);
    }

    /**
     * Passes ids and swMap to backupAndLoadBlocks with the same callback, so dataManager decides
     * when and how the caller hears back.
     */
    @Override
    public void writeCodingData(List<String> ids, HashMap<String, List<String>> swMap, OperationCallback callback) {
        dataManager.backupAndLoadBlocks(ids, swMap, callback);
    }

    /**
     * Delegates the check for the given value to dataManager.canWriteFunction and returns its
     * answer.
     */
    @Override
    public boolean isSupported(int fa3_c000) {
        return dataManager.canWriteFunction(fa3_c000);
    }

    /**
     * Tries job 1 at address "40" first. On success it stores vin and goes straight to readFaInfo
     * with the caller's callback. On failure it falls back to address "10". In every case
     * hasDeductionFlag becomes true and the caller's callback reports only the FA read's success.
     * If both VIN reads fail, the older vin is stamped onto faInfo.
     */
    @Override
    public void readCarInfo(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(1),
                YSBMWJobModel.YSBMWReadVinJobResult.class,
                YSBMWJobModel.YSBMWReadVinJobParam.class
        );

        YSBMWJobModel.YSBMWReadVinJobParam param = new YSBMWJobModel.YSBMWReadVinJobParam();
        param.canAddr = "40";
        job.param = param;

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWReadVinJobResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWReadVinJobResult result) {
                // Logs the whole result object before the success check, so failed reads are
                // logged as well.
                LogUtils.info("vinvinvinvivn ", result.toString());
                if (result.isSuccess()) {
                    hasDeductionFlag = true;
                    vin = result.result;
                    readFaInfo(callback);
                } else {
                    // 地址 40 读取失败时改从地址 10 读取
                    readVinFromCan10(new OperationCallback() {
                        @Override
                        public void onComplete(boolean isSuccess, Object... others) {
                            // The fallback read's isSuccess is ignored: the flag is set and the FA
                            // read runs whether or not a VIN was obtained.
                            hasDeductionFlag = true;
                            readFaInfo(callback);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the prepare_write_data progress text before delegating, so presenter must already be
     * set. The restore itself and the callback are left to dataManager.restoreBackup.
     */
    @Override
    public void backupOrder(BackupModel.BackupOrderInfo backupOrderInfo, OperationCallback callback) {
        presenter.init(getStringRes(R.string.prepare_write_data));
        dataManager.restoreBackup(backupOrderInfo, callback);
    }

    /**
     * Ids are compared as exact strings. The callback reaches only ids 10001, 10003, 10004, 10006
     * to 10012 and 11002. The session, screen-jump and default branches never invoke it. Ids
     * 10002, 10005, 10013, 10014, 11001 and 11005 to 11009 act at once, without ensureOperation.
     */
    @Override
    public void execute(OperationData operation, OperationCallback callback) {
        // functionLogicId and operation are read only after setOperation(operation) has
        // run, so this call must stay first.
        setOperation(operation);
        // Switching on a String throws NullPointerException if setOperation left functionLogicId
        // null.
        switch (functionLogicId) {
            case "10001":
                // Two steps are deferred here: first ensureOperation, then a further 500 ms
                // postDelayed, before job 5 runs.
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        postDelayed(500L, new Runnable() {
                            @Override
                            public void run() {
                                runDeleteErrorCode(callback);
                            }
                        });
                    }
                });
                break;
            case "10002":
                // Hands the operation to the session and returns; the callback is never called on
                // this path.
                AppConfig.getAppSession().submitOperation(operation);
                break;
            case "10003":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        postDelayed(500L, new Runnable() {
                            @Override
                            public void run() {
                                syncMobileTime(callback);
                            }
                        });
                    }
                });
                break;
            case "10004":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        modifyServerPhoneNumber(callback);
                    }
                });
                break;
            case "10005":
                AppConfig.getAppSession().uploadOperation(operation);
                break;
            case "10006":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        readEngineOilInfo(callback);
                    }
                });
                break;
            case "10007":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        resetVehicleCheck(callback);
                    }
                });
                break;
            case "10008":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        readFrontBrakePadInfo(callback);
                    }
                });
                break;
            case "10009":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        readBackBrakePadInfo(callback);
                    }
                });
                break;
            case "10010":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        readBrakeFluidInfo(callback);
                    }
                });
                break;
            case "10011":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        // The picker's day argument is dropped. Only year and month go to
                        // setAnnualInspection, and the callback fires only after a date is chosen.
                        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(ApplicationUtils.getInstance().getTopActivity(), new DateTimePickerDialog.DateSelectListener() {
                            @Override
                            public void onDateSelected(int year, int month, int day) {
                                setAnnualInspection(year, month, callback);
                            }
                        });
                        dateTimePickerDialog.setTitleText(ApplicationUtils.getInstance().getTopActivity().getString(R.string.reset_annual_inspection));
                        dateTimePickerDialog.show();
                    }
                });
                break;
            case "10012":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(ApplicationUtils.getInstance().getTopActivity(), new DateTimePickerDialog.DateSelectListener() {
                            @Override
                            public void onDateSelected(int year, int month, int day) {
                                setExhaustCheck(year, month, callback);
                            }
                        });
                        dateTimePickerDialog.setTitleText(ApplicationUtils.getInstance().getTopActivity().getString(R.string.reset_exhaust_check));
                        dateTimePickerDialog.show();
                    }
                });
                break;
            case "10013":
                ActivityJumper.openFaCodeRead(operation);
                break;
            case "10014":
                ActivityJumper.openFaultDiagnosisStart(operation);
                break;
            case "11001":
                // Ids 11001, 11005, 11006, 11007, 11008 and 11009 map to modes 1, 2, 3, 3, 4 and
                // 5. 11006 and 11007 share mode 3 through the case fall-through.
                AppConfig.getAppSession().sendOperationMode(operation, 1);
                break;
            case "11002":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field directly, while 11003 calls getVin(). An empty vin, or
                        // one with nine consecutive '0' characters anywhere in it, is treated as
                        // unreadable: the tip is shown and the callback is never called.
                        String currentVin = vin;
                        if (TextUtils.isEmpty(currentVin) || currentVin.contains("000000000")) {
                            DialogHelper.showCannotReadVinTip();
                            return;
                        }
                        // The loaded modules argument is ignored. The ECU id list is taken
                        // afterwards from the repository's getModuleNames, so it depends on
                        // loadModules having filled the repository first.
                        VehicleDataRepository.getInstance().loadModules(new ListCallback<Object>() {
                            @Override
                            public void onResult(Object modules) {
                                DialogHelper.showCarBackupTip(ApplicationUtils.getInstance().getTopActivity(), new DialogCallback() {
                                    @Override
                                    public void onResult(AlertDialog dialog, boolean isCancel) {
                                        // The dialog is dismissed before the cancel check. On
                                        // cancel no backup runs and the callback is never invoked.
                                        dialog.dismiss();
                                        if (!isCancel) {
                                            List<String> ecuIds = VehicleDataRepository.getInstance().getModuleNames();
                                            dataManager.backupCarEcus(ecuIds, new ListCallback<Boolean>() {
                                                @Override
                                                public void onResult(Boolean arg0) {
                                                    // The message and code -1 are fixed and are passed
                                                    // whatever arg0 is, so recordError gets no detail
                                                    // from backupCarEcus. The callback receives arg0
                                                    // after recordError.
                                                    recordError(getStringRes(R.string.cartech_backup_car), arg0, "DiagnosisFail", "备份失败", -1, new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            callback.onComplete(arg0);
                                                        }
                                                    });

                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case "11003":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        // Uses getVin() instead of the field, with the same empty and nine-zero
                        // check as 11002, before the backup group screen is opened.
                        String currentVin = getVin();
                        if (TextUtils.isEmpty(currentVin) || currentVin.contains("000000000")) {
                            DialogHelper.showCannotReadVinTip();
                            return;
                        }
                        ActivityJumper.openBackupGroup();
                    }
                });
                break;
            case "11004":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        ActivityJumper.openRemoteAssistance(operation);
                    }
                });
                break;
            case "11005":
                AppConfig.getAppSession().sendOperationMode(operation, 2);
                break;
            case "11006":
            case "11007":
                AppConfig.getAppSession().sendOperationMode(operation, 3);
                break;
            case "11008":
                AppConfig.getAppSession().sendOperationMode(operation, 4);
                break;
            case "11009":
                AppConfig.getAppSession().sendOperationMode(operation, 5);
                break;
            case "11010":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.getAppSession().sendOperation(operation);
                    }
                });
                break;
            case "14001":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        startCodingMode2(operation);
                    }
                });
                break;
            // The order of checks is: extended id, then hard-reset range, then not-supported tip.
            // For example, "1000001" opens the function list with true, "150000" opens it with
            // false, "12345" starts a hard reset and "99999" shows the tip. A non-numeric id
            // throws from isExtendedCode before any tip.
            default:
                if (isExtendedCode(functionLogicId)) {
                    ensureOperation(new Runnable() {
                        @Override
                        public void run() {
                            Integer valueInt = Integer.parseInt(functionLogicId);
                            // The third argument is true only at one million and above. Ids from
                            // 100000 to 999999 pass false.
                            ActivityJumper.openFunctionList(functionLogicId, functionName, valueInt >= 1000000);
                        }
                    });
                    // return and break behave the same here, since nothing follows the switch.
                    return;
                }

                if (tryEcuHardReset(functionLogicId)) {
                    return;
                }

                DialogHelper.showNonSupportTip();
                break;

        }
    }

    /**
     * thirdFunctionDatas is not used. Coding goes to codeWithBackup with the vin parameter rather
     * than the field, after presenter shows the prepare text, so presenter must already be set.
     */
    @Override
    public void applyCoding(List<CodingModel.CodingNameParamDetail> codingParams, String vin, List<UploadRecordsData.ThirdFunctionData> thirdFunctionDatas, OperationCallback callback) {
        presenter.init(getStringRes(R.string.prepare_write_data));
        dataManager.codeWithBackup(codingParams, vin, callback);
    }

    /**
     * Verification is a full ECU read through dataManager, and its Boolean is passed to the
     * callback unchanged.
     */
    @Override
    public void verifyData(OperationCallback callback) {
        dataManager.readAllEcus(new ListCallback<Boolean>() {
            @Override
            public void onResult(Boolean arg0) {
                callback.onComplete(arg0);
            }
        });
    }

    @Override
    public void applyCodingBatch(List<CodingModel.CodingNameParamDetail> codingParams, String vin, List<UploadRecordsData.ThirdFunctionData> items, OperationCallback callback) {
        // Makes the batch path identical to the single path. items is forwarded and then ignored
        // inside applyCoding.
        applyCoding(codingParams, vin, items, callback);
    }

    @Override
    public String getDefaultTag() {
        // Comes from the current faInfo, so it reflects the last successful FA read. It resets to
        // the empty object's default after a failed read or after reset().
        return faInfo.vehicleCode;
    }

    /**
     * Splits the filter on ';' and needs an exact, case-sensitive match on one segment. For
     * example, filter "A1;B2" with tag "B2" gives true, and tag "b2" gives false. An empty or null
     * tag returns false before the filter is touched. A null filter throws only when the tag is
     * non-empty.
     */
    @Override
    public boolean matchesFilter(String filter) {

        if (TextUtils.isEmpty(getDefaultTag())) {
            return false;
        }

        String selectTag = getDefaultTag();
        String[] filters = filter.split(";");
        for (String vinCode : filters) {
            if (vinCode.equals(selectTag)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Calls the base reset first and then drops the FA data. dataManager and presenter are left as
     * they are.
     */
    @Override
    public void reset() {
        super.reset();
        faInfo = new YSBMWJobModel.YSBMWFAInfo();
    }

    /**
     * Runs the same job number as runDeleteErrorCode but skips recordError and completes the
     * callback directly with the success flag.
     */
    @Override
    public void onFinish(OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(5),
                YSBMWJobModel.YSBMWJobCommonResult.class,
                YSBMWJobModel.YSBMWJobCommonParam.class
        );
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBMWJobModel.YSBMWJobCommonResult>() {
            @Override
            public void luaDidCallBack(YSBMWJobModel.YSBMWJobCommonResult result) {
                callback.onComplete(result.isSuccess());
            }
        });
    }

    /**
     * Forwards ids and filePath to dataManager.readEcusByIds. Completion is reported by that call
     * through the same callback.
     */
    @Override
    public void writeData(List<Integer> ids, String filePath, OperationCallback callback) {
        dataManager.readEcusByIds(ids, filePath, callback);
    }

    /**
     * Runs job 30. itemList is appended to the param's existing datas list, and maxCount is stored
     * in the delay field.
     */
    @Override
    public void selectItems(List<String> itemList, Integer maxCount, OperationCallback callback) {
        YSJob job = new YSJob<>(
                new YSBMWInfo(30),
                YSBaseJobModel.YSCommonSendCustomDatasJobResult.class,
                YSBaseJobModel.YSCommonSendCustomDatasJobParam.class
        );

        ((YSBaseJobModel.YSCommonSendCustomDatasJobParam) job.param).datas.addAll(itemList);
        ((YSBaseJobModel.YSCommonSendCustomDatasJobParam) job.param).delay = maxCount;

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonSendCustomDatasJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonSendCustomDatasJobResult result) {
                List<String> datas = result.backDatas;
                // Success means only that backDatas is non-null. An empty returned list still
                // counts as success and is passed as the extra argument to the callback.
                boolean isSuccess = datas != null;

                callback.onComplete(isSuccess, datas);
            }
        });
    }

    @Override
    public ConfigProvider getDataCache() {
        // Returns this object, which implements ConfigProvider itself, so the config calls reach
        // the same faInfo and dataManager.
        return this;
    }
}
