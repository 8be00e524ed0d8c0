/*
 * Builds the parameter maps for gateway services and posts them, signed, to one endpoint. Every
 * builder starts from newRequest, which fills in the service name, the default partner and a new
 * order number, and then adds its own fields. post adds the charset, the sign type and the sign,
 * shows a progress dialog on mContext, sends the map through the shared HttpsClient, and passes
 * every outcome to the screen's HttpsResponseHandler with the service name. The static fields are
 * read when a call runs, so they need values before any builder or post is used.
 */
package com.dorrafen.micropay.util;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Builds the gateway requests and posts them, signed, to SERVER_URL. Each request names its
 * service, which comes back with the reply so that one handler can serve all of a screen's requests.
 */
public class SdkClient {

    /**
     * Context on which post opens the progress dialog; it is shared by every request.
     */
    public static Context mContext;
    /**
     * Partner id that newRequest puts into every request; builders with a partnerId argument
     * overwrite it.
     */
    public static String PARTNER_ID_VAL;
    /**
     * Secret appended to the signed string in sign; it is never added to the map itself.
     */
    public static String SECURITY_KEY;
    public static String NOTIFY_URL_VAL;
    /**
     * Single URL that every service is posted to; the service name inside the parameters tells
     * requests apart.
     */
    public static String SERVER_URL;

    /**
     * Shared generator for the four-digit suffix of order numbers.
     */
    private static final Random random = new Random();

    /**
     * A millisecond timestamp (17 digits) followed by nextInt(9000)+1000, which is always from
     * 1000 to 9999, giving 21 characters. Two numbers made in the same millisecond are equal only
     * if their suffixes match. SimpleDateFormat uses the device's default time zone.
     */
    public static String genOrderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + (random.nextInt(9000) + 1000);
    }

    /**
     * A request for the service, with the partner and a new order number.
     */
    private static Map<String, String> newRequest(String service) {
        // A HashMap is enough because sign sorts the keys itself, so insertion order never affects
        // the signature.
        Map<String, String> params = new HashMap<String, String>();
        params.put(Constant.PARAM_SERVICE, service);
        params.put(Constant.PARAM_PARTNERID, PARTNER_ID_VAL);
        // Each builder call makes a fresh order number, so building the same request twice gives
        // two different order numbers and signatures.
        params.put(Constant.PARAM_ORDERNO, genOrderNo());
        return params;
    }

    /**
     * MD5 of the parameters but the sign, sorted by name as "k=v" joined by "&", followed by the
     * security key. Null values are not sent, so they are not signed.
     */
    public static String sign(Map<String, String> params, String securityKey) {
        StringBuilder content = new StringBuilder();
        // Copying into a TreeMap orders the pairs by key in String order, which is case-sensitive
        // (uppercase letters come before lowercase). For example, {b=2, a=1, sign=x} is walked as
        // a then b.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            // Null values and any existing sign are skipped. Re-signing a map that already holds a
            // sign therefore gives the same result as signing it before the sign was added.
            if (entry.getValue() == null || Constant.PARAM_SIGN.equals(entry.getKey())) {
                continue;
            }
            // The separator goes only between pairs, so the example above builds "a=1&b=2" with no
            // leading "&".
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The key is appended directly with no separator, giving "a=1&b=2" followed by the key
        // text.
        content.append(securityKey);
        try {
            // The algorithm name is Constants.SIGN_TYPE, and the text is encoded in
            // Constants.DEFAULT_CHARSET. post declares that same charset as the input charset, so
            // the server can rebuild the identical byte string.
            byte[] digest = MessageDigest.getInstance(Constants.SIGN_TYPE).digest(content.toString().getBytes(Constants.DEFAULT_CHARSET));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned, and %02x pads it to two lowercase
                // hex digits. The result is twice as long as the digest.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // An unknown algorithm or charset becomes an unchecked exception, so callers of sign
            // and post need no try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * Signs and posts the request. A progress dialog shows meanwhile; unless the handler's
     * ctrProgress is set, it closes when the reply arrives.
     */
    public static void post(Map<String, String> params, final HttpsResponseHandler handler) {
        // The service is read before the map is changed and is captured for reply, so the handler
        // learns which request a reply belongs to. post changes the caller's map by adding three
        // entries.
        final String service = params.get(Constant.PARAM_SERVICE);
        // Charset and sign type are put in before signing, so both are part of the signed string.
        params.put(Constant.PARAM_INPUTCHARSET, Constants.DEFAULT_CHARSET);
        params.put(Constant.PARAM_SIGNTYPE, Constants.SIGN_TYPE);
        // The sign must be computed last, after every other field is in place, or the server's
        // check would not match.
        params.put(Constant.PARAM_SIGN, sign(params, SECURITY_KEY));
        // The dialog opens before the request starts; reply is the only place here that closes it.
        DialogUtils.showProgressDialog(mContext);
        HttpsClient.post(SERVER_URL, new RequestParams(params), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                reply(statusCode, response, null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                reply(statusCode, errorResponse, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                reply(statusCode, null, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                reply(statusCode, null, throwable);
            }

            // Every outcome passes through here. The dialog is closed before the handler runs, so
            // the handler can open its own dialog. With ctrProgress set, the handler must close
            // the dialog itself.
            private void reply(int statusCode, JSONObject response, Throwable error) {
                if (!handler.ctrProgress) {
                    DialogUtils.dismissProgressDialog();
                }
                handler.handResponse(statusCode, service, response, error);
            }
        });
    }

    /**
     * partnerId overwrites the default partner set by newRequest. isForeign is sent as "true" or
     * "false", and accountType as a decimal string. Null arguments stay in the map but are left
     * out of the signed string.
     */
    public static Map<String, String> createTradeCreateParam(String outBizNo, String sellerUserId, String partnerId, String tradeAmount,
            String tradeMemo, String currency, String partnerUserId, boolean isForeign, String tradeName, String fenrun,
            int accountType, String buyerUserId, String notifyUrl) {
        Map<String, String> params = newRequest("tradeCreate");
        params.put(Constant.PARAM_PARTNERID, partnerId);
        params.put(Constant.PARAM_OUTBIZNO, outBizNo);
        params.put(Constant.PARAM_SELLERUSERID, sellerUserId);
        params.put(Constant.PARAM_TRADEAMOUNT, tradeAmount);
        params.put(Constant.PARAM_TRADEMEMO, tradeMemo);
        params.put(Constant.PARAM_CURRENCY, currency);
        params.put(Constant.PARAM_PARTNERUSERID, partnerUserId);
        params.put("isForeign", String.valueOf(isForeign));
        params.put(Constant.PARAM_TRADENAME, tradeName);
        params.put("fenrun", fenrun);
        params.put("accountType", String.valueOf(accountType));
        params.put(Constant.PARAM_BUYERUSERID, buyerUserId);
        params.put(Constant.PARAM_NOTIFYURL, notifyUrl);
        return params;
    }

    /**
     * Looks up a trade by its trade number.
     */
    public static Map<String, String> requestTradeInfo(String tradeNo) {
        Map<String, String> params = newRequest("queryTradeInfo");
        params.put(Constant.PARAM_TRADENO, tradeNo);
        return params;
    }

    /**
     * Combines the partner's user, the device, the buyer and the trade in one bind-card query.
     */
    public static Map<String, String> requestQueryBindCardInfo(String partnerUserId, String deviceId, String buyerId, String tradeNo) {
        Map<String, String> params = newRequest("queryBindCard");
        params.put(Constant.PARAM_PARTNERUSERID, partnerUserId);
        params.put(Constant.PARAM_DEVICEID, deviceId);
        params.put((String) Constant.PARAM_BUYERID, buyerId);
        params.put(Constant.PARAM_TRADENO, tradeNo);
        return params;
    }

    public static Map<String, String> mpayQueryUserInfo(String userId, String partnerId) {
        Map<String, String> params = newRequest("mpayQueryUserInfo");
        params.put(Constant.PARAM_USERID, userId);
        params.put(Constant.PARAM_PARTNERID, partnerId);
        return params;
    }

    /**
     * Lists the bank cards bound to the user.
     */
    public static Map<String, String> bankCardBindingList(String userId) {
        Map<String, String> params = newRequest("bankCardBindingList");
        params.put(Constant.PARAM_USERID, userId);
        return params;
    }

    /**
     * cardNo null asks for every supported bank.
     */
    public static Map<String, String> requestBankInfo(String cardNo, String bizType) {
        // A null cardNo is skipped by sign, as the method comment requires for the all-banks
        // query.
        Map<String, String> params = newRequest("querySupportBank");
        params.put(Constant.PARAM_BANKCARDNO, cardNo);
        params.put(Constant.PARAM_BIZTYPE, bizType);
        return params;
    }

    public static Map<String, String> requestResendCode(String mobileNo, String tradeNo) {
        Map<String, String> params = newRequest("getVerifyCode");
        params.put(Constant.PARAM_MOBILENO, mobileNo);
        params.put(Constant.PARAM_TRADENO, tradeNo);
        return params;
    }

    /**
     * Sends an SMS captcha to mobileNo; the reply to smsCaptchaSend is matched to smsCaptchaVerify
     * through captchaId.
     */
    public static Map<String, String> smsCaptchaSend(String targetType, String mobileNo, String smsContext) {
        Map<String, String> params = newRequest("smsCaptchaSend");
        params.put("targetType", targetType);
        params.put(Constant.PARAM_MOBILENO, mobileNo);
        params.put(Constant.PARAM_SMSCONTEXT, smsContext);
        return params;
    }

    public static Map<String, String> smsCaptchaVerify(String captchaId, String captcha) {
        Map<String, String> params = newRequest("smsCaptchaVerify");
        params.put("captchaId", captchaId);
        params.put(Constants.CAPTCHA, captcha);
        return params;
    }

    /**
     * Checks the code sent for a trade, keyed by its trade number.
     */
    public static Map<String, String> validateVerifyCode(String tradeNo, String verifyCode) {
        Map<String, String> params = newRequest("validateVerifyCode");
        params.put(Constant.PARAM_TRADENO, tradeNo);
        params.put(Constant.PARAM_VERIFYCODE, verifyCode);
        return params;
    }

    public static Map<String, String> requestPayNow(String tradeNo, String swapCurrency, String bankAccountName, String mobileNo,
            String certNo, String bankCardNo, String bankCode, String cardType, String validDate, String cvv2, boolean saveCard,
            String payPassword, String verifyCode, String pactNo, String ext1, String ext2, String ext3) {
        // swapCurrency goes out under the ordinary currency key, and saveCard as "true" or
        // "false".
        Map<String, String> params = newRequest("mobilePay");
        params.put(Constant.PARAM_TRADENO, tradeNo);
        params.put(Constant.PARAM_CURRENCY, swapCurrency);
        params.put(Constant.PARAM_BANKACCOUNTNAME, bankAccountName);
        params.put(Constant.PARAM_MOBILENO, mobileNo);
        params.put(Constant.PARAM_CERTNO, certNo);
        params.put(Constant.PARAM_BANKCARDNO, bankCardNo);
        params.put(Constant.PARAM_BANKCODE, bankCode);
        params.put(Constant.PARAM_CARDTYPE, cardType);
        params.put(Constant.PARAM_VALIDDATE, validDate);
        params.put(Constant.PARAM_CVV2, cvv2);
        params.put("saveCard", String.valueOf(saveCard));
        params.put(Constant.PARAM_PAYPASSWORD, payPassword);
        params.put(Constant.PARAM_VERIFYCODE, verifyCode);
        params.put("pactNo", pactNo);
        return params;
    }

    public static Map<String, String> nfcPay(String tradeNo, String bankCardNo, String validDate, String cvn2, String realName, String certNo) {
        // The notify URL is always Constants.NFC_NOTIFY_URL here, not a value supplied by the
        // caller.
        Map<String, String> params = newRequest("mpayPFPay");
        params.put(Constant.PARAM_TRADENO, tradeNo);
        params.put(Constant.PARAM_BANKCARDNO, bankCardNo);
        params.put(Constant.PARAM_VALIDDATE, validDate);
        // The cvn2 argument is sent under the same key that other builders use for cvv2.
        params.put(Constant.PARAM_CVV2, cvn2);
        params.put(Constant.PARAM_REALNAME, realName);
        params.put(Constant.PARAM_CERTNO, certNo);
        params.put(Constant.PARAM_NOTIFYURL, Constants.NFC_NOTIFY_URL);
        return params;
    }

    /**
     * mode "UPDATE" sets newPwd; any other mode only checks the user's identity.
     */
    public static Map<String, String> resetMPayPwd(String userId, String certNo, String userName, String newPwd, String mode) {
        // In check mode newPwd may be null; it is then left out of the signed string.
        Map<String, String> params = newRequest("resetMPayPwd");
        params.put(Constant.PARAM_USERID, userId);
        params.put(Constant.PARAM_CERTNO, certNo);
        params.put(Constant.PARAM_USERNAME, userName);
        params.put(Constant.PARAM_NEWPASSWORD, newPwd);
        params.put("mode", mode);
        return params;
    }

    public static Map<String, String> requestValidateBankCard(String bankCardNo, String certNo, String realName, String cardType,
            String mobileNo, String cvv2, String validDate, String bankCode) {
        Map<String, String> params = newRequest("validateBankCard");
        params.put(Constant.PARAM_BANKCARDNO, bankCardNo);
        params.put(Constant.PARAM_CERTNO, certNo);
        params.put(Constant.PARAM_REALNAME, realName);
        params.put(Constant.PARAM_CARDTYPE, cardType);
        params.put(Constant.PARAM_MOBILENO, mobileNo);
        params.put(Constant.PARAM_CVV2, cvv2);
        params.put(Constant.PARAM_VALIDDATE, validDate);
        params.put(Constant.PARAM_BANKCODE, bankCode);
        return params;
    }

    /**
     * Like createTradeCreateParam, this overwrites the default partner with partnerId.
     */
    public static Map<String, String> mobileLogin(String partnerId, String userName, String password, String deviceId,
            String serialNumber, String tradeNo) {
        Map<String, String> params = newRequest("mobileLogin");
        params.put(Constant.PARAM_PARTNERID, partnerId);
        params.put(Constant.PARAM_USERNAME, userName);
        params.put(Constant.PARAM_PASSWORD, password);
        params.put(Constant.PARAM_DEVICEID, deviceId);
        params.put(Constant.PARAM_SERIALNUMBER, serialNumber);
        params.put(Constant.PARAM_TRADENO, tradeNo);
        return params;
    }

    public static Map<String, String> mobileLogout(String partnerUserId, String tradeNo) {
        Map<String, String> params = newRequest("mobileLogout");
        params.put(Constant.PARAM_PARTNERUSERID, partnerUserId);
        params.put(Constant.PARAM_TRADENO, tradeNo);
        return params;
    }

    public static Map<String, String> realNameCertify(String userId, String realName, String certNo) {
        Map<String, String> params = newRequest("realNameCertifySimple");
        params.put(Constant.PARAM_USERID, userId);
        params.put(Constant.PARAM_REALNAME, realName);
        params.put(Constant.PARAM_CERTNO, certNo);
        return params;
    }

    public static Map<String, String> mpayWithdraw(String userId, String bindId, String amount, String payPassword, String outBizNo,
            String notifyUrl) {
        // outBizNo and notifyUrl come from the caller, unlike the order number, which newRequest
        // always makes.
        Map<String, String> params = newRequest("mpayWithdraw");
        params.put(Constant.PARAM_USERID, userId);
        params.put("bindId", bindId);
        params.put(Constant.PARAM_AMOUNT, amount);
        params.put(Constant.PARAM_PAYPASSWORD, payPassword);
        params.put(Constant.PARAM_OUTBIZNO, outBizNo);
        params.put(Constant.PARAM_NOTIFYURL, notifyUrl);
        return params;
    }

    /**
     * Confirms a binding by pactNo, the same key that mobileReSendVerifyCode uses to resend its
     * code.
     */
    public static Map<String, String> mobileConfirmBind(String pactNo, String captcha, String payPassword, String userId, String partnerId) {
        Map<String, String> params = newRequest("mobileConfirmBind");
        params.put("pactNo", pactNo);
        params.put(Constants.CAPTCHA, captcha);
        params.put(Constant.PARAM_PAYPASSWORD, payPassword);
        params.put(Constant.PARAM_USERID, userId);
        params.put(Constant.PARAM_PARTNERID, partnerId);
        return params;
    }

    /**
     * Also overwrites the default partner with the caller's partnerId.
     */
    public static Map<String, String> mobileAddBankCards(String partnerId, String userId, String bankAccountNo, String mobileNo,
            String cvv2, String validDate) {
        Map<String, String> params = newRequest("mobileAddBankCard");
        params.put(Constant.PARAM_PARTNERID, partnerId);
        params.put(Constant.PARAM_USERID, userId);
        params.put(Constant.PARAM_BANKACCOUNTNO, bankAccountNo);
        params.put(Constant.PARAM_MOBILENO, mobileNo);
        params.put(Constant.PARAM_CVV2, cvv2);
        params.put(Constant.PARAM_VALIDDATE, validDate);
        return params;
    }

    public static Map<String, String> requestBindPay(String payPassword, String tradeNo, String bankCardNo, String validDate, String cvv2,
            String verifyCode, String bankCode, String cardType, String mobileNo) {
        // Pays with a bound card using the pay password and a verify code.
        Map<String, String> params = newRequest("mobileBindPay");
        params.put(Constant.PARAM_PAYPASSWORD, payPassword);
        params.put(Constant.PARAM_TRADENO, tradeNo);
        params.put(Constant.PARAM_BANKCARDNO, bankCardNo);
        params.put(Constant.PARAM_VALIDDATE, validDate);
        params.put(Constant.PARAM_CVV2, cvv2);
        params.put(Constant.PARAM_VERIFYCODE, verifyCode);
        params.put(Constant.PARAM_BANKCODE, bankCode);
        params.put(Constant.PARAM_CARDTYPE, cardType);
        params.put(Constant.PARAM_MOBILENO, mobileNo);
        return params;
    }

    public static Map<String, String> mobileReSendVerifyCode(String pactNo) {
        Map<String, String> params = newRequest("mobileReSendVerifyCode");
        params.put("pactNo", pactNo);
        return params;
    }

    public static Map<String, String> saveBank(String bankCardNo, String tradeNo, String mobileNo, String validDate, String cvv2,
            String bankCode, String cardType) {
        // Saves a card against a trade, with the same card fields that requestBindPay sends.
        Map<String, String> params = newRequest("saveBankCard");
        params.put(Constant.PARAM_BANKCARDNO, bankCardNo);
        params.put(Constant.PARAM_TRADENO, tradeNo);
        params.put(Constant.PARAM_MOBILENO, mobileNo);
        params.put(Constant.PARAM_VALIDDATE, validDate);
        params.put(Constant.PARAM_CVV2, cvv2);
        params.put(Constant.PARAM_BANKCODE, bankCode);
        params.put(Constant.PARAM_CARDTYPE, cardType);
        return params;
    }
}
