/*
 * Holds five job codes, 1 to 5, as mutable static ints that the static block sets. The single
 * INSTANCE has getters and setters that read and write those same statics. A value set through
 * INSTANCE is therefore seen by direct field reads and by every other caller.
 */
package com.talmedex.core.lua.job.type;

import ca.Keep2;

@Keep2 
public final class YSMitsubishiJobType {

	public static final YSMitsubishiJobType INSTANCE;

	static {

		// With the constructor private, this is the only instance. It is created before the codes
		// are assigned, but its getters read the statics when called, so they return the assigned
		// values.
		YSMitsubishiJobType ySMitsubishiJobType = new YSMitsubishiJobType();
		INSTANCE = ySMitsubishiJobType;
		YSMitsubishiReadVinFunctionJob = 1;
		YSMitsubishiReadCodeDataFunctionJob = 2;
		YSMitsubishiWriteCodeDataFunctionJob = 3;
		YSMitsubishiClearDTCFunctionJob = 4;
		YSMitsubishiReadIGStateFunctionJob = 5;
	}

	public final int getYSMitsubishiClearDTCFunctionJob() {
		return YSMitsubishiClearDTCFunctionJob;
	}

	public final int getYSMitsubishiReadCodeDataFunctionJob() {
		return YSMitsubishiReadCodeDataFunctionJob;
	}

	public final int getYSMitsubishiReadIGStateFunctionJob() {
		return YSMitsubishiReadIGStateFunctionJob;
	}

	public final int getYSMitsubishiReadVinFunctionJob() {
		return YSMitsubishiReadVinFunctionJob;
	}

	public final int getYSMitsubishiWriteCodeDataFunctionJob() {
		return YSMitsubishiWriteCodeDataFunctionJob;
	}

	public final void setYSMitsubishiClearDTCFunctionJob(int value) {
		YSMitsubishiClearDTCFunctionJob = value;
	}

	public final void setYSMitsubishiReadCodeDataFunctionJob(int value) {
		YSMitsubishiReadCodeDataFunctionJob = value;
	}

	public final void setYSMitsubishiReadIGStateFunctionJob(int value) {
		YSMitsubishiReadIGStateFunctionJob = value;
	}

	public final void setYSMitsubishiReadVinFunctionJob(int value) {
		YSMitsubishiReadVinFunctionJob = value;
	}

	public final void setYSMitsubishiWriteCodeDataFunctionJob(int value) {
		YSMitsubishiWriteCodeDataFunctionJob = value;
	}

	private YSMitsubishiJobType() {
	}

	/**
	 * These have no initializer, so they keep the values set in the static block above. An
	 * initializer such as = 0 here would run after that block, because static initialization
	 * follows text order, and would reset them.
	 */
	public static int YSMitsubishiReadVinFunctionJob;
	public static int YSMitsubishiReadCodeDataFunctionJob;
	public static int YSMitsubishiWriteCodeDataFunctionJob;
	public static int YSMitsubishiClearDTCFunctionJob;
	public static int YSMitsubishiReadIGStateFunctionJob;
}
