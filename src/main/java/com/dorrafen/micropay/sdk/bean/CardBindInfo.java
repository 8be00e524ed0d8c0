package com.dorrafen.micropay.sdk.bean;

/**
 * A bound card: queryBindCard items use bankAccountNo and cardType, bankCardBindingList items use
 * bankCardNo, bankCardType and bindId.
 */
public class CardBindInfo {
    public String resultCode;
    /**
     * Only queryBindCard items fill this. For bankCardBindingList items the number is in
     * bankCardNo, so a reader must use the field that matches the source list.
     */
    public String bankAccountNo;
    public String bankCardNo;
    public String bankName;
    public String bankCardType;
    public String cardType;
    public String bankCode;
    public String mobileNo;
    public String realName;
    public String bindId;

    public String getResultCode() {
        return resultCode;
    }
}
