/*
 * Holds one fixed resource id; the private constructor prevents instantiation.
 */
package cn.selranix.protobuf_ysprotocol;

public final class R$string {
  public static final int app_name = 0x7f100039;

  private R$string() {}
}
