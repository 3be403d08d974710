/*
 * Stand-in for the Jiuyou channel SDK (cn.gundam.sdk.shell): the screen orientation of its pages.
 */
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
