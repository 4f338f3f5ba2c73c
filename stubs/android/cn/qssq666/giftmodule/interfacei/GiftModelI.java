/* Stand-in for the gift module (cn.qssq666.giftmodule.interfacei.GiftModelI): a gift shown in a
 * GiftAnimLayout bar. getGiftId tells two gifts of the same kind apart from different ones. */
package cn.qssq666.giftmodule.interfacei;

public interface GiftModelI {
    String getGiftImage();

    int getGiftId();
}
