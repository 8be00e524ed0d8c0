package com.dorrafen.micropay.sdk.bean;

/**
 * A supported bank card kind from querySupportBank; cardNo is filled in by the screens.
 */
public class CardBinInfo {
    /**
     * This is the only field the querySupportBank reply leaves unset.
     */
    public String cardNo;
    public String cardType;
    public String bankCode;
    public String bankName;
    public String smallIcon;
    /**
     * The limits are kept as the strings the reply gives and are not parsed here.
     */
    public String singleMaxAmount;
    public String dailyMaxAmount;
}
