/*
 * Resource id constant for the app_name string; not instantiable.
 */
package com.car.datareport;

public final class R$string {
	public static final int app_name = 0x7f100039;

	private R$string() {
	}
}
