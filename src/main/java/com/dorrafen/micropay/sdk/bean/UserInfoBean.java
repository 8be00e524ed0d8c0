package com.dorrafen.micropay.sdk.bean;

/**
 * A gateway user as the mpayQueryUserInfo reply gives it.
 */
public class UserInfoBean {
    public String realName;
    /**
     * The balance is kept as the string the reply gives and is not parsed here.
     */
    public String balance;
    public String certifyStatus;
    public String certifyRank;
    public String mPayStatus;
    public String mobileNo;
    public String runtimeStatus;
    public String userStatus;
}
