/*
 * Holds four job codes, 1 to 4, as mutable static ints that the static block assigns. The single
 * INSTANCE exposes them through getters and setters that act on the shared statics, not on
 * per-object state. A setter call changes the value for every caller, including direct field
 * reads.
 */
package com.talmedex.core.lua.job.type;

import ca.Keep2;

@Keep2 
public final class YSToyotaJobType {

	public static final YSToyotaJobType INSTANCE;

	static {

		// The private constructor makes this the only instance. Its getters read the statics when
		// called, so it can be created before they are assigned.
		YSToyotaJobType ySToyotaJobType = new YSToyotaJobType();
		INSTANCE = ySToyotaJobType;
		YSToyotaReadVinFunctionJob = 1;
		YSToyotaReadCodeDataFunctionJob = 2;
		YSToyotaWriteCodeDataFunctionJob = 3;
		YSToyotaClearDTCFunctionJob = 4;
	}

	public final int getYSToyotaClearDTCFunctionJob() {
		return YSToyotaClearDTCFunctionJob;
	}

	public final int getYSToyotaReadCodeDataFunctionJob() {
		return YSToyotaReadCodeDataFunctionJob;
	}

	public final int getYSToyotaReadVinFunctionJob() {
		return YSToyotaReadVinFunctionJob;
	}

	public final int getYSToyotaWriteCodeDataFunctionJob() {
		return YSToyotaWriteCodeDataFunctionJob;
	}

	public final void setYSToyotaClearDTCFunctionJob(int value) {
		YSToyotaClearDTCFunctionJob = value;
	}

	public final void setYSToyotaReadCodeDataFunctionJob(int value) {
		YSToyotaReadCodeDataFunctionJob = value;
	}

	public final void setYSToyotaReadVinFunctionJob(int value) {
		YSToyotaReadVinFunctionJob = value;
	}

	public final void setYSToyotaWriteCodeDataFunctionJob(int value) {
		YSToyotaWriteCodeDataFunctionJob = value;
	}

	private YSToyotaJobType() {
	}

	/**
	 * No initializer here, so the static block's values stand; adding = 0 would run after that
	 * block and overwrite them.
	 */
	public static int YSToyotaReadVinFunctionJob;
	public static int YSToyotaReadCodeDataFunctionJob;
	public static int YSToyotaWriteCodeDataFunctionJob;
	public static int YSToyotaClearDTCFunctionJob;
}
