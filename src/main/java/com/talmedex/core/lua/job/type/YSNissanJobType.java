/*
 * Holds four job codes, 1 to 4, as mutable static ints that the static block assigns. The single
 * INSTANCE exposes them through getters and setters that act on the shared statics, not on
 * per-object state. A setter call changes the value for every caller, including direct field
 * reads.
 */
package com.talmedex.core.lua.job.type;

import ca.Keep2;

@Keep2 
public final class YSNissanJobType {

	public static final YSNissanJobType INSTANCE;

	static {

		// The private constructor makes this the only instance. Its getters read the statics when
		// called, so it can be created before they are assigned.
		YSNissanJobType ySNissanJobType = new YSNissanJobType();
		INSTANCE = ySNissanJobType;
		YSNissanReadVinFunctionJob = 1;
		YSNissanReadCodeDataFunctionJob = 2;
		YSNissanWriteCodeDataFunctionJob = 3;
		YSNissanClearDTCFunctionJob = 4;
	}

	public final int getYSNissanClearDTCFunctionJob() {
		return YSNissanClearDTCFunctionJob;
	}

	public final int getYSNissanReadCodeDataFunctionJob() {
		return YSNissanReadCodeDataFunctionJob;
	}

	public final int getYSNissanReadVinFunctionJob() {
		return YSNissanReadVinFunctionJob;
	}

	public final int getYSNissanWriteCodeDataFunctionJob() {
		return YSNissanWriteCodeDataFunctionJob;
	}

	public final void setYSNissanClearDTCFunctionJob(int value) {
		YSNissanClearDTCFunctionJob = value;
	}

	public final void setYSNissanReadCodeDataFunctionJob(int value) {
		YSNissanReadCodeDataFunctionJob = value;
	}

	public final void setYSNissanReadVinFunctionJob(int value) {
		YSNissanReadVinFunctionJob = value;
	}

	public final void setYSNissanWriteCodeDataFunctionJob(int value) {
		YSNissanWriteCodeDataFunctionJob = value;
	}

	private YSNissanJobType() {
	}

	/**
	 * No initializer here, so the static block's values stand; adding = 0 would run after that
	 * block and overwrite them.
	 */
	public static int YSNissanReadVinFunctionJob;
	public static int YSNissanReadCodeDataFunctionJob;
	public static int YSNissanWriteCodeDataFunctionJob;
	public static int YSNissanClearDTCFunctionJob;
}
