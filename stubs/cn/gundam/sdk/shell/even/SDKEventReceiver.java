/*
 * Stand-in for the Jiuyou channel SDK (cn.gundam.sdk.shell), which can't be had: a receiver of the
 * SDK's events, answered through its methods annotated with Subscribe.
 */
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
