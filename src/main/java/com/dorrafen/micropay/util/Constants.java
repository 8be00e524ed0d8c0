/*
 * Holds string keys for request, notification and result fields, a few fixed values and one
 * mutable flag; nothing here is computed. Many values equal keys in Constant, for example SIGN_KEY
 * and Constant.PARAM_SIGN are both "sign", so either field reads the same map entry.
 */
package com.dorrafen.micropay.util;

public class Constants {
public static final String DEFAULT_CHARSET = "UTF-8";
	
	public static final String CHARSET_KEY = "inputCharset";
	public static final String NOTIFY_URL_KEY = "notifyUrl";
	public static final String RETURN_URL_KEY = "returnUrl";
	public static final String ERROR_NOTIFY_URL_KEY = "errorNotifyUrl";
	public static final String PARTNER_ID_KEY = "partnerId";
	public static final String SERVICE_TYPE_KEY = "service";
	public static final String SIGN_KEY = "sign";
	public static final String TRADE_NO_KEY = "tradeNo";
	public static final String ORDER_NO_KEY = "orderNo";
	
	/**
	 * These codes are digit strings, so compare them with equals rather than parsing them to int.
	 */
	public static final String SIGN_KEY_CODE = "97";
	public static final String SERVICE_TYPE_KEY_CODE = "98";
	public static final String ORDER_NO_KEY_CODE = "99";
	
	/**
	 * MD5 is a standard digest name accepted by MessageDigest.getInstance.
	 */
	public static final String SIGN_TYPE = "MD5";
	
	public static final String NOTIFY_ERROR_CODE_KEY = "errorCode";
	
	public static final String BUSINESS_FLAG = "1";
	
    public static final String CARD_BIND_INFO = "cardBindInfo";
	
	public static final String CARD_BIN_INFO = "bankBinInfo";
	
	public static final String SIGNED_DATA = "signedData";
	
	public static final String MERCHANT_INFO = "merchant_info";
	
 	public static final String USER_ID="userId";
	
	public static final String REDIRECT_ACTION = "redirectAction";
	
	public static final String NOTIFY = "notify";
	
	public static final String JUMP = "jump";
	
	public static final String RESULT_CODE = "resultCode";
	
	public static final String RESULT_MESSAGE = "resultMessage";
	
	public static final String TRADE_DETAIL_INFO = "tradeDetailInfo";
	public static final String SUPPORTED_BANK_LIST = "supportedBankList";
	public static final String DATA = "data";
	public static final String ORIGINAL_MESSAGE = "originalMessage";
	public static final String CURRENT_BIND_BANK = "current_bindBank";
	public static final String BIND_BANK = "bindBank";
	
	/**
	 * The INCOME_PARAM_ values differ from the Constant keys with similar field names, such as
	 * PARAM_ORDERID, so a reader must use the same set as the writer.
	 */
	public static final String INCOME_PARAM_ORDERID  = "kYjParamOrderID";
	public static final String INCOME_PARAM_SELLERID = "kYjParamSellerID";
	public static final String INCOME_PARAM_OUTORDERID  = "kYjParamOutOrderID";
	public static final String INCOME_PARAM_PARTNER  = "kYjParamPartnerID";
	public static final String INCOME_PARAM_PARTNERUSERID  = "kYjParamMemberID";
	public static final String INCOME_PARAM_SECURITYID = "kYjParamSignKey";
	
	public static final String IS_LOGIN = "is_login";
	/**
	 * The value differs from Constant.IS_USE_NFC, so the two name separate entries.
	 */
	public static final String IS_MEMBER_USE_NFC = "is_menber_use_nfc";
	
	// 登录帐号
    public static final String LOGIN_USER_NAME = "login_user_name";
    public static final String LOGIN_PASSWORD = "login_password";
	
	public static final String CAPTCHA = "captcha";
	
	public static final String DATALIST = "dataList";
	
	/**
	 * Static and not final, so one flag serves the whole process. It starts false when the class
	 * loads and keeps whatever value was last assigned.
	 */
	public static boolean hasBankCard = false;
	
	public static String FAIL_INFOMATION = "fail_infomation";
	
	public static final String NFC_BANK_NUM = "nfc_bank_num";
	
	public static final String NFC_NOTIFY_URL = "http://mpay.payment.example/help/notifyUrl.html";
}
