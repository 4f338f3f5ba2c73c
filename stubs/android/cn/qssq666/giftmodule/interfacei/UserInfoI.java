/* Stand-in for the gift module (cn.qssq666.giftmodule.interfacei.UserInfoI): the sender of a gift.
 * getUserId tells senders apart. */
package cn.qssq666.giftmodule.interfacei;

public interface UserInfoI {
    String getFace();

    String getUserId();
}
