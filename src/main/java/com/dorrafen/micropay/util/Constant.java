/*
 * Holds fixed parameter names used as keys, a few fixed values and integer result codes; nothing
 * is computed, and every member is static and read directly by callers. Similar names are still
 * separate strings, so PARAM_AMT and PARAM_AMOUNT address different entries, while several fields
 * hold the same strings as keys in Constants. Most members are final Strings; the non-final ints
 * and Strings and the three Object fields behave differently, as noted beside them.
 */
package com.dorrafen.micropay.util;

/**
 * 常量接口
 */
public class Constant {
         
         /*****************************调用移动支付时，必须传入的参数********************************************/
         public static final String PARAM_AMT = "amt";//交易金额
         /**
          * PARAM_OUTBIZNO, PARAM_OUTORDERNO and PARAM_BIZNO are three different strings, so a
          * value stored under one is not found under another.
          */
         public static final String PARAM_OUTBIZNO = "outBizNo";//业务订单号
         /**
          * The value is in snake case, unlike most keys here, so the receiver must use the same
          * spelling.
          */
         public static final String PARAM_NOTIFY_DATA="notify_data";
         public static final String PARAM_APITYPE = "apiType";//api类型  (与服务端定的字段)
         public static final String PARAM_IS_RESE_PWD = "isResetPwd";//支付密码（找回密码，银步用的）
         /**
          * This key, "validDate", is separate from PARAM_PAYCHECK_VALIDATE, whose value is
          * "valid_time".
          */
         public static final String PARAM_VALIDDATE = "validDate";//时间戳 (与服务端定的字段)
         public static final String PARAM_REGTOKEN = "regToken";//设备token (与服务端定的字段)
         public static final String PARAM_ACCESSID = "accessId";//应用注入用户accessId (与服务端定的字段)
         public static final String PARAM_DEVICEID = "deviceId";//设备id (与服务端定的字段)
         public static final String PARAM_TRADEBIZPRODUCTCODE="tradeBizProductCode";
         public static final String PARAM_CHANNELID="channelId";//支付路由 （与服务端定的）
         /**
          * The field name is in mixed case, so references must spell it Param_NETIP.
          */
         public static final String Param_NETIP="netIp";

        
         
         
         
         /*****************************调用移动支付时所需的值******************************************/
         public static final String PARAM_BALANCE="balance";
         /**
          * PARAM_PASSWORD, PARAM_PAYPASSWORD, PARAM_OLDPASSWORD and PARAM_NEWPASSWORD all hold
          * different strings.
          */
         public static final String PARAM_PASSWORD="password";
         /**
          * PARAM_AMT ("amt"), PARAM_AMOUNT ("amount") and PARAM_TRADEAMOUNT ("tradeAmount") are
          * three distinct keys.
          */
         public static final String PARAM_AMOUNT = "amount";
         public static final String PARAM_INSTCHANNELAPI = "instChannelApi";
         public static final String PARAM_PAYCHANNELAPI = "payChannelApi";
         public static final String PARAM_BANKACCOUNTID = "bankAccountId";
         public static final String PARAM_CHARGERULE = "chargeRule";
         /**
          * "orderId" is separate from PARAM_ORDERNO ("orderNo") and from
          * Constants.INCOME_PARAM_ORDERID.
          */
         public static final String PARAM_ORDERID = "orderId";
         /**
          * Same string as Constants.TRADE_NO_KEY, so both names address one entry.
          */
         public static final String PARAM_TRADENO = "tradeNo";
        
         
       /*****************************调用移动支付时参数值*****************************************/
         public static final String PARAM_TRADETYPE = "tradeType" ;
         /**
          * These are values rather than keys, and String.equals compares them case-sensitively, so
          * "credit_card" would not match.
          */
         public static final String VALUE_CREDITCARD = "CREDIT_CARD";
         public static final String VALUE_DEBITCARD  = "DEBIT_CARD";
         public static final String PARAM_PAYTYPE = "payType";                         //支付方式
         
         /*****************************调用移动支付时,移动支付返回结果************************************/
         public static final String PARAM_RESULTCODE = "resultCode";                   //响应码 错误类型编码
         /**
          * Both result keys hold the same strings as Constants.RESULT_CODE and
          * Constants.RESULT_MESSAGE.
          */
         public static final String PARAM_RESULTMESSAGE = "resultMessage";             //描述
        
         
         
         /*****************************回调移动支付时,商户接受参数************************************/
         public static final String PARAM_URL = "url";                                 //URL

         
         /*****************************校验接口错误结果值变量（移动支付错误类型）************************************/
         public static final String EXECUTE_SUCCESS = "EXECUTE_SUCCESS" ;              //处理成功

         /**
          * The value differs from Constants.IS_MEMBER_USE_NFC, so the two name separate entries.
          */
         public static final String IS_USE_NFC = "is_use_nfc";
         /**
          * From here through PARAM_VERIFYCODE, the fields are sorted by name.
          */
         public static final String PARAM_ACCOUNTNO = "accountNo";
         public static final String PARAM_ANSWER = "answer";
         public static final String PARAM_BANKACCOUNTNAME = "bankAccountName";
         /**
          * PARAM_ACCOUNTNO, PARAM_BANKACCOUNTNO, PARAM_BANKCARDNO and PARAM_BANKCARDNUMBER are
          * four distinct strings; sender and receiver must use the same one.
          */
         public static final String PARAM_BANKACCOUNTNO = "bankAccountNo";
         public static final String PARAM_BANKCARDNO = "bankCardNo";
         public static final String PARAM_BANKCARDNUMBER = "bankCardNumber";
         public static final String PARAM_BANKCODE = "bankCode";
         public static final String PARAM_BANKFORSHORT = "bankForShort";
         public static final String PARAM_BANKNAME = "bankName";
         public static final String PARAM_BANKTYPE = "bankType";
         public static final String PARAM_BANKURL = "bankUrl";
         public static final String PARAM_BIZIDENTITY = "bizIdentity";
         public static final String PARAM_BIZNO = "bizNo";
         public static final String PARAM_BIZTYPE = "bizType";
         public static final String PARAM_BUYER = "buyer";
         public static final String PARAM_BUYERUSERID = "buyerUserId";
         public static final String PARAM_CARDTYPE = "cardType";
         /**
          * "certNo", "certNumber" and the snake-case "cert_no" of PARAM_COMPLETE_USERINFO_CERT_NO
          * are three distinct keys.
          */
         public static final String PARAM_CERTNO = "certNo";
         public static final String PARAM_CERTNUMBER = "certNumber";
         public static final String PARAM_CERTTYPE = "certType";
         public static final String PARAM_CHANNELNO = "channelNo";
         /**
          * The COMPLETE_USERINFO keys use snake case, so "real_name" does not match
          * PARAM_REALNAME, "realName".
          */
         public static final String PARAM_COMPLETE_USERINFO = "complete_user_info";
         public static final String PARAM_COMPLETE_USERINFO_CERT_NO = "cert_no";
         public static final String PARAM_COMPLETE_USERINFO_REAL_NAME = "real_name";
         public static final String PARAM_CURRENCY = "currency";
         public static final String PARAM_CUSTOMERUSERID = "customerUserId";
         public static final String PARAM_CUSTOMERUSERKEY = "customerUserKey";
         /**
          * PARAM_CVV2 is "cvv2" while PARAM_PAYCHECK_CVN2 is "cvn2", so the two do not match.
          */
         public static final String PARAM_CVV2 = "cvv2";
         /**
          * The field is named DATE, but its value is "tradeDate".
          */
         public static final String PARAM_DATE = "tradeDate";
         public static final String PARAM_DEPOSITTYPE = "depositType";
         public static final String PARAM_DEVICEUSERID = "deviceUserId";
         /**
          * Same string as Constants.NOTIFY_ERROR_CODE_KEY.
          */
         public static final String PARAM_ERRORCODE = "errorCode";
         public static final String PARAM_FREEZETYPE = "freezeType";
         public static final String PARAM_FULLNAME = "fullName";
         public static final String PARAM_GATHERINGTYPE = "gatheringType";
         public static final String PARAM_GOODSINFO = "goodsInfo";
         public static final String PARAM_GOODSNAME = "goodsName";
         public static final String PARAM_MEMO = "memo";
         /**
          * PARAM_MOBILE, PARAM_MOBILENO, PARAM_PHONENUMBER and PARAM_PHONENOS are four distinct
          * keys.
          */
         public static final String PARAM_MOBILE = "mobile";
         public static final String PARAM_MOBILENO = "mobileNo";
         public static final String PARAM_NEEDPWD = "needPwd";
         public static final String PARAM_OLDPASSWORD = "oldPassword";
         public static final String PARAM_OUTORDERNO = "outOrderNo";
         public static final String PARAM_OWNER = "owner";
         public static final String PARAM_PAYCHECK_CVN2 = "cvn2";
         public static final String PARAM_PAYCHECK_VALIDATE = "valid_time";
         public static final String PARAM_PAYERID = "payerId";
         public static final String PARAM_PAYID = "payId";
         public static final String PARAM_PAYPASSWORD = "payPassword";
         public static final String PARAM_PHONENOS = "phoneNos";
         public static final String PARAM_PHONENUMBER = "phoneNumber";
         public static final String PARAM_PUBLICTAG = "publicTag";
         public static final String PARAM_QUESTION = "question";
         public static final String PARAM_SECURITYCHECKKEY = "securityCheckKey";
         public static final String PARAM_SELLERNAME = "sellerName";
         public static final String PARAM_SELLERUSERID = "sellerUserId";
         public static final String PARAM_SEQID = "seqId";
         public static final String PARAM_SERIALNUMBER = "serialNumber";
         public static final String PARAM_SIGNAPPLYENUM = "signApplyEnum";
         public static final String PARAM_SIGNAPPLYTYPE = "signApplyType";
         public static final String PARAM_SMSCONTEXT = "smsContext";
         public static final String PARAM_STARTID = "startId";
         public static final String PARAM_STRATEGY = "strategy";
         /**
          * Its value, "success", differs from EXECUTE_SUCCESS, so a check against one does not
          * match the other.
          */
         public static final String PARAM_SUCCESS = "success";
         public static final String PARAM_SUPPORTONEKEY = "supportOneKey";
         public static final String PARAM_SYSTEMID = "systemId";
         public static final String PARAM_TRADEAMOUNT = "tradeAmount";
         public static final String PARAM_TRADEMEMO = "tradeMemo";
         public static final String PARAM_TRADENAME = "tradeName";
         public static final String PARAM_TRADESTATUS = "tradeStatus";
         public static final String PARAM_TRADESTATUSFLAG = "tradeStatusFlag";
         public static final String PARAM_USERCERTIFY = "userCertify";
         public static final String PARAM_VERIFYCODE = "verifyCode";
         /**
          * This is a value rather than a key, kept as a 20-digit String. It is larger than
          * Long.MAX_VALUE, so Long.parseLong would throw NumberFormatException on it.
          */
         public static final String VALUE_OPERATORID = "20121016200000000084";

         /**
          * These codes are static but not final, so they are not compile-time constants. They
          * cannot be switch case labels, and any assignment changes them for every reader. Success
          * is 200, in progress 201, cancel 300, failure 400 and exception 401.
          */
         public static int RESULT_CANCEL = 300;
         public static int RESULT_INPROGRESS = 201;
         public static int RESULT_SUCCESS = 200;
         public static int RESULT_FAILURE = 400;
         public static int RESULT_EXCEPTION = 401;
         /**
          * The withdraw and account-state codes run from 500 to 505 and overlap none of the
          * RESULT_ codes.
          */
         public static int WITHDRAW_CANCEL = 500;
         public static int WITHDRAW_SUCCESS = 501;
         public static int WITHDRAW_PROCESSING = 502;
         public static int WITHDRAW_FAILURE = 503;
         public static int UN_CERTFY = 504;
         public static int FREEZE = 505;

         /**
          * These are not final, like the codes above. Several hold the same strings as keys in
          * Constants, for example PARAM_NOTIFYURL and NOTIFY_URL_KEY, PARAM_INPUTCHARSET and
          * CHARSET_KEY, and PARAM_SERVICE and SERVICE_TYPE_KEY.
          */
         public static String PARAM_ERRORNOTIFYURL = "errorNotifyUrl";
         public static String PARAM_RETURNURL = "returnUrl";
         public static String PARAM_NOTIFYURL = "notifyUrl";
         public static String PARAM_SIGN = "sign";
         public static String PARAM_ORDERNO = "orderNo";
         public static String PARAM_SIGNTYPE = "signType";
         public static String PARAM_INPUTCHARSET = "inputCharset";
         public static String PARAM_PARTNERID = "partnerId";
         public static String PARAM_PARTNERUSERID = "partnerUserId";
         public static String PARAM_SERVICE = "service";
         public static String PARAM_PROVINCE = "province";
         public static String PARAM_CITY = "city";
         public static String PARAM_NEWPASSWORD = "newPassword";
         public static String PARAM_NEWCONFIRMPASSWORD = "newConfirmPassword";
         public static String PARAM_USERNAME = "userName";
         /**
          * Same string as Constants.USER_ID.
          */
         public static String PARAM_USERID = "userId";
         public static String PARAM_EMAIL = "email";
         public static String PARAM_REALNAME = "realName";
         public static String PARAM_ADDRESS = "address";
         public static String VALUE_REGISTERFROM = "WEB_SITE";
         /**
          * Charset lookups such as Charset.forName ignore case, so this works like
          * Constants.DEFAULT_CHARSET there, but String.equals between "utf-8" and "UTF-8" is
          * false.
          */
         public static String VALUE_ENCODE = "utf-8";

         /**
          * These are typed Object though each holds a String. They can be passed to Map.get or
          * compared with equals, but they need a cast wherever a String parameter is required.
          */
         public static final Object PARAM_FORWARDURL = "forwardUrl";
         public static final Object PARAM_BUYERID = "buyerId";
         public static final Object PARAM_LOGOURL = "logoUrl";
}
