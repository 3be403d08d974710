/*
 * Stand-in for the Jiuyou channel SDK (cn.gundam.sdk.shell): thrown when a call comes before
 * initSdk.
 */
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
}
