/* Stand-in for the gift module (cn.qssq666.giftmodule.bean.UserDemoInfo): a plain sender bean;
 * the face is the portrait uri. */
package cn.qssq666.giftmodule.bean;

import cn.qssq666.giftmodule.interfacei.UserInfoI;

public class UserDemoInfo implements UserInfoI {

    private String name;
    private String userId;
    private String portraitUri;

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    @Override
    public String getFace() {
        return portraitUri;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
