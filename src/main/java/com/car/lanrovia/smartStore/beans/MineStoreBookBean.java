/*
 * An empty type with no fields or methods; it carries no data.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
final public class MineStoreBookBean {
}
