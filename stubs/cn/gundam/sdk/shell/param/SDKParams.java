/*
 * Stand-in for the Jiuyou channel SDK (cn.gundam.sdk.shell): named parameters of an SDK call.
 */
package cn.gundam.sdk.shell.param;

import java.util.TreeMap;

public class SDKParams extends TreeMap<String, Object> {
}
