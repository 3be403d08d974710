/*
 * Stand-in for the Jiuyou channel SDK (cn.gundam.sdk.shell): thrown when a call needs an activity
 * and has none.
 */
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
}
