/*
 * Stand-in for the Jiuyou channel SDK (cn.gundam.sdk.shell): the order that a pay answer carries.
 */
package cn.gundam.sdk.shell.open;

public class OrderInfo {
    private final String payWayName;

    public OrderInfo(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayWayName() {
        return payWayName;
    }
}
