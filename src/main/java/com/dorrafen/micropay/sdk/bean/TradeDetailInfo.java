package com.dorrafen.micropay.sdk.bean;

/**
 * A trade as the gateway's queryTradeInfo reply gives it; other replies are read into it only for
 * their result code and message.
 */
public class TradeDetailInfo {
    /**
     * For replies other than queryTradeInfo, read only resultCode and resultMessage.
     */
    public String resultCode;
    public String resultMessage;
    public String tradeNo;
    public String outOrderNo;
    public String tradeStatus;
    public String orderType;
    public String buyerId;
    public String sellerRealName;
    public String realName;
    public String certNo;
    public String swapCurrency;
    public String tradeAmount;
    public String swapAmount;
    /**
     * rate is the only numeric field. If it is never set, it stays at Java's default of 0.0.
     */
    public double rate;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
