/*
 * Empty marker interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.lanrovia.interfaces;

public interface IEntity {
}
