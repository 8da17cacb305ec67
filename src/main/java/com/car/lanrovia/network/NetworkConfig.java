/*
 * Empty class with no members, so nothing here configures the network.
 */
package com.car.lanrovia.network;

public class NetworkConfig {

}
