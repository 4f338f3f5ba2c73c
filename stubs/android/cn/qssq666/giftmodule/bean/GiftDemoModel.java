/* Stand-in for the gift module (cn.qssq666.giftmodule.bean.GiftDemoModel): a plain gift bean.
 * showcount starts at 1. */
package cn.qssq666.giftmodule.bean;

import cn.qssq666.giftmodule.interfacei.GiftModelI;

public class GiftDemoModel implements GiftModelI {

    private int id;
    private String image;
    private String title;
    private int showcount = 1;

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShowcount() {
        return showcount;
    }

    public void setShowcount(int showcount) {
        this.showcount = showcount;
    }

    @Override
    public String getGiftImage() {
        return image;
    }

    @Override
    public int getGiftId() {
        return id;
    }
}
