package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the payment gateway, which can't be had here. It serves the SDK's form posts on
 * http://127.0.0.1:port/gateway and bank icons under /icon/, keeps its state in memory, starting
 * from gateway.properties beside it, and computes every reply from the request and that state. It
 * checks each request's MD5 signature with the partner's key. SMS codes it "sends" are printed
 * and kept for lastSms. No money moves and no SMS leaves the machine.
 */
public class Gateway {

    static class Bin {
        String prefix, bankCode, bankName, cardType;
        BigDecimal singleMax, dailyMax;
    }

    static class Card {
        String cardNo, mobileNo, bindId;
        Bin bin;
    }

    static class User {
        String userId, loginName, password, realName, certNo, payPassword, mobileNo;
        boolean certified, frozen;
        BigDecimal balance;
        int wrongPasswords;
        List<Card> cards = new ArrayList<Card>();
    }

    static class Member {
        String payPassword, realName, certNo;
        List<Card> cards = new ArrayList<Card>();
    }

    static class Trade {
        String tradeNo, outOrderNo, partnerUserId, sellerUserId, buyerId, orderType, tradeName, currency, status;
        BigDecimal amount;
    }

    private final Map<String, String> partners = new HashMap<String, String>();
    private final List<Bin> bins = new ArrayList<Bin>();
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, Member> members = new HashMap<String, Member>();
    private final Map<String, Trade> trades = new HashMap<String, Trade>();
    /** SMS codes by trade number, captcha id or pact number. */
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Card> pacts = new HashMap<String, Card>();
    private final Map<String, String> pactUsers = new HashMap<String, String>();
    private final Map<String, String> lastSms = new HashMap<String, String>();
    /** Trade numbers under which a user has logged in and not yet out. */
    private final Set<String> logins = new HashSet<String>();
    private final Random random = new Random();
    private int sequence = 1000;
    private HttpServer server;
    private String baseUrl;

    public Gateway() {
        Properties settings = new Properties();
        try (InputStream in = Gateway.class.getResourceAsStream("gateway.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("gateway.properties", e);
        }
        for (String name : new TreeMap<Object, Object>(settings).keySet().toArray(new String[0])) {
            String[] v = settings.getProperty(name).split(",", -1);
            String[] key = name.split("\\.");
            if (key[0].equals("partner")) {
                partners.put(key[1], v[0]);
            } else if (key[0].equals("bin")) {
                Bin bin = new Bin();
                bin.prefix = key[1];
                bin.bankCode = v[0];
                bin.bankName = v[1];
                bin.cardType = v[2];
                bin.singleMax = new BigDecimal(v[3]);
                bin.dailyMax = new BigDecimal(v[4]);
                bins.add(bin);
            } else if (key[0].equals("user")) {
                User user = new User();
                user.userId = key[1];
                user.loginName = v[0];
                user.password = v[1];
                user.realName = v[2];
                user.certNo = v[3];
                user.certified = v[4].equals("Y");
                user.frozen = v[5].equals("Y");
                user.balance = new BigDecimal(v[6]);
                user.payPassword = v[7];
                user.mobileNo = v[8];
                users.put(user.userId, user);
            } else if (key[0].equals("member")) {
                Member member = member(key[1]);
                member.payPassword = v[0];
                member.realName = v[1];
                member.certNo = v[2];
            }
        }
        for (String name : new TreeMap<Object, Object>(settings).keySet().toArray(new String[0])) {
            String[] v = settings.getProperty(name).split(",");
            String[] key = name.split("\\.");
            if (key[0].equals("usercard")) {
                users.get(key[1]).cards.add(card(v[0], v[1]));
            } else if (key[0].equals("membercard")) {
                member(key[1]).cards.add(card(v[0], v[1]));
            }
        }
    }

    /** Starts serving on 127.0.0.1 (port 0: any free port) and gives the gateway's URL. */
    public String start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl + "/gateway";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to the mobile number, as the phone would show it. */
    public synchronized String lastSms(String mobileNo) {
        return lastSms.get(mobileNo);
    }

    public synchronized BigDecimal balance(String userId) {
        return users.get(userId).balance;
    }

    public synchronized String tradeStatus(String tradeNo) {
        return trades.get(tradeNo).status;
    }

    public synchronized int cardCount(String userId) {
        return users.get(userId).cards.size();
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        byte[] body;
        String type;
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/icon/")) {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(new Color(path.hashCode() & 0xffffff));
            g.fillRect(0, 0, 32, 32);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
            type = "image/png";
        } else {
            Map<String, String> params = new HashMap<String, String>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String reply;
            try {
                reply = answer(params).toString();
            } catch (Exception e) {
                e.printStackTrace();
                reply = "{\"resultCode\":\"SYSTEM_ERROR\",\"resultMessage\":\"" + e + "\"}";
            }
            body = reply.getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    synchronized JSONObject answer(Map<String, String> p) throws Exception {
        String key = partners.get(p.get("partnerId"));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                signed.append(signed.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        if (key == null || !md5(signed + key).equals(p.get("sign"))) {
            return fail("SIGN_ERROR", "签名错误");
        }
        String service = p.get("service");
        Trade trade = trades.get(p.get("tradeNo"));
        User user = users.get(p.get("userId"));
        switch (service) {
            case "tradeCreate":
                return tradeCreate(p);
            case "queryTradeInfo":
                return trade == null ? fail("TRADE_NOT_EXIST", "交易不存在") : tradeInfo(trade);
            case "queryBindCard":
                return cards(p.get("buyerId") != null && users.containsKey(p.get("buyerId"))
                        ? users.get(p.get("buyerId")).cards : member(p.get("partnerUserId")).cards, true);
            case "bankCardBindingList":
                return user == null ? fail("USER_NOT_EXIST", "用户不存在") : cards(user.cards, false);
            case "mpayQueryUserInfo":
                return user == null ? fail("USER_NOT_EXIST", "用户不存在") : userInfo(user);
            case "querySupportBank":
                return supportBank(p.get("bankCardNo"), p.get("bizType"));
            case "getVerifyCode":
                return sendCode(p.get("tradeNo"), p.get("mobileNo"), ok());
            case "validateVerifyCode":
                return checkCode(p.get("tradeNo"), p.get("verifyCode")) ? ok() : fail("VERIFY_CODE_VALIDATE_FAIL", "验证码错误");
            case "smsCaptchaSend": {
                String captchaId = "C" + (++sequence);
                return sendCode(captchaId, p.get("mobileNo"), ok().put("captchaId", captchaId));
            }
            case "smsCaptchaVerify":
                return checkCode(p.get("captchaId"), p.get("captcha")) ? ok() : fail("VERIFY_CODE_VALIDATE_FAIL", "验证码错误");
            case "validateBankCard":
                return validateBankCard(p);
            case "mobilePay":
            case "mobileBindPay":
            case "mpayPFPay":
                return pay(service, trade, p);
            case "resetMPayPwd":
                if (user == null || !user.certNo.equals(p.get("certNo")) || !user.realName.equals(p.get("userName"))) {
                    return fail("USER_INFO_NOT_MATCH", "身份信息不符");
                }
                if ("UPDATE".equals(p.get("mode"))) {
                    user.payPassword = p.get("newPassword");
                    user.wrongPasswords = 0;
                }
                return ok();
            case "mobileLogin":
                return login(p, trade);
            case "mobileLogout":
                return logins.remove(p.get("tradeNo")) ? ok() : fail("NOT_LOGIN", "用户未登录");
            case "realNameCertifySimple":
                if (user == null || p.get("realName") == null || p.get("realName").isEmpty() || p.get("certNo") == null
                        || p.get("certNo").length() != 18) {
                    return fail("CERTIFY_FAIL", "实名认证失败");
                }
                user.realName = p.get("realName");
                user.certNo = p.get("certNo");
                user.certified = true;
                return ok();
            case "mpayWithdraw":
                return withdraw(user, p);
            case "mobileAddBankCard":
                return addBankCard(user, p);
            case "mobileConfirmBind": {
                Card card = pacts.get(p.get("pactNo"));
                if (card == null || !checkCode(p.get("pactNo"), p.get("captcha"))) {
                    return fail("VERIFY_CODE_VALIDATE_FAIL", "验证码错误");
                }
                users.get(pactUsers.remove(p.get("pactNo"))).cards.add(pacts.remove(p.get("pactNo")));
                return ok();
            }
            default:
                return fail("SERVICE_NOT_SUPPORT", "不支持的服务");
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("resultCode", "EXECUTE_SUCCESS").put("resultMessage", "成功");
    }

    private static JSONObject fail(String code, String message) throws JSONException {
        return new JSONObject().put("resultCode", code).put("resultMessage", message);
    }

    private Member member(String partnerUserId) {
        Member member = members.get(partnerUserId);
        if (member == null) {
            member = new Member();
            members.put(partnerUserId, member);
        }
        return member;
    }

    private Bin bin(String cardNo) {
        for (Bin bin : bins) {
            if (cardNo != null && cardNo.startsWith(bin.prefix)) {
                return bin;
            }
        }
        return null;
    }

    private Card card(String cardNo, String mobileNo) {
        Card card = new Card();
        card.cardNo = cardNo;
        card.mobileNo = mobileNo;
        card.bin = bin(cardNo);
        card.bindId = "B" + (++sequence);
        return card;
    }

    private static Card find(List<Card> cards, String cardNo) {
        for (Card card : cards) {
            if (card.cardNo.equals(cardNo)) {
                return card;
            }
        }
        return null;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private JSONObject sendCode(String key, String mobileNo, JSONObject reply) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(key, code);
        lastSms.put(mobileNo, code);
        System.out.println("[gateway] SMS to " + mobileNo + ": " + code);
        return reply;
    }

    private boolean checkCode(String key, String code) {
        return key != null && code != null && code.equals(codes.get(key));
    }

    private JSONObject tradeCreate(Map<String, String> p) throws Exception {
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.get("tradeAmount"));
        } catch (Exception e) {
            return fail("PARAMETER_ERROR", "交易金额不合法");
        }
        if (p.get("tradeName") == null || p.get("tradeName").trim().isEmpty() || p.get("currency") == null || amount.signum() <= 0) {
            return fail("PARAMETER_ERROR", "参数错误");
        }
        Trade trade = new Trade();
        trade.tradeNo = "T" + System.currentTimeMillis() + (++sequence);
        trade.outOrderNo = p.get("outBizNo");
        trade.partnerUserId = p.get("partnerUserId");
        trade.sellerUserId = p.get("sellerUserId");
        trade.buyerId = p.get("buyerUserId");
        trade.orderType = "2".equals(p.get("accountType")) ? "2" : "1";
        trade.tradeName = p.get("tradeName");
        trade.currency = p.get("currency");
        trade.amount = amount;
        trade.status = "WAIT_BUYER_PAY";
        trades.put(trade.tradeNo, trade);
        return ok().put("tradeNo", trade.tradeNo);
    }

    private JSONObject tradeInfo(Trade trade) throws JSONException {
        User seller = users.get(trade.sellerUserId);
        User buyer = users.get(trade.buyerId);
        return ok().put("tradeNo", trade.tradeNo).put("outOrderNo", trade.outOrderNo).put("tradeStatus", trade.status)
                .put("orderType", trade.orderType).put("buyerId", trade.buyerId).put("tradeName", trade.tradeName)
                .put("sellerRealName", seller != null ? seller.realName : trade.sellerUserId)
                .put("realName", buyer != null ? buyer.realName : "").put("certNo", buyer != null ? buyer.certNo : "")
                .put("swapCurrency", trade.currency).put("tradeAmount", money(trade.amount))
                .put("swapAmount", money(trade.amount)).put("rate", 1);
    }

    private JSONObject userInfo(User user) throws JSONException {
        return ok().put("realName", user.realName).put("balance", money(user.balance))
                .put("certifyStatus", user.certified ? "A" : "N").put("certifyRank", user.certified ? "3" : "1")
                .put("mPayStatus", user.payPassword.isEmpty() ? "0" : "1").put("mobileNo", user.mobileNo)
                .put("runtimeStatus", user.frozen ? "F" : "T").put("userStatus", user.frozen ? "W" : "N");
    }

    /**
     * Both card list replies: queryBindCard items name the card bankAccountNo and cardType, and
     * the first card also stands at the top level; bankCardBindingList items use bankCardNo,
     * bankCardType (DEBIT or CREDIT) and bindId.
     */
    private JSONObject cards(List<Card> cards, boolean bindCard) throws JSONException {
        JSONObject reply = cards.isEmpty() && bindCard ? fail("CARD_NOT_BIND", "未绑卡") : ok();
        JSONArray list = new JSONArray();
        for (Card card : cards) {
            JSONObject item = new JSONObject().put("bankName", card.bin.bankName).put("bankCode", card.bin.bankCode)
                    .put("mobileNo", card.mobileNo);
            if (bindCard) {
                item.put("bankAccountNo", card.cardNo).put("cardType", card.bin.cardType);
            } else {
                item.put("bankCardNo", card.cardNo).put("bindId", card.bindId)
                        .put("bankCardType", card.bin.cardType.replace("_CARD", ""));
            }
            list.put(item);
        }
        if (bindCard && !cards.isEmpty()) {
            for (java.util.Iterator<String> names = list.getJSONObject(0).keys(); names.hasNext(); ) {
                String name = names.next();
                reply.put(name, list.getJSONObject(0).get(name));
            }
        }
        return reply.put("bankCards", list);
    }

    /** bizType "2" (withdraw) lists and looks up only debit cards. */
    private JSONObject supportBank(String cardNo, String bizType) throws JSONException {
        JSONArray banks = new JSONArray();
        for (Bin bin : bins) {
            if ((cardNo == null || cardNo.startsWith(bin.prefix)) && (!"2".equals(bizType) || bin.cardType.equals("DEBIT_CARD"))) {
                banks.put(new JSONObject().put("bankCode", bin.bankCode).put("bankName", bin.bankName)
                        .put("cardType", bin.cardType).put("singleMaxAmount", money(bin.singleMax))
                        .put("dailyMaxAmount", money(bin.dailyMax)).put("smallIcon", baseUrl + "/icon/" + bin.bankCode + ".png"));
            }
        }
        return banks.length() == 0 ? fail("BANK_NOT_SUPPORT", "不支持该银行") : ok().put("banks", banks);
    }

    /** A known card must match its holder; a new one needs a name, an 18-digit id and a mobile. */
    private JSONObject validateBankCard(Map<String, String> p) throws JSONException {
        String cardNo = p.get("bankCardNo");
        if (bin(cardNo) == null) {
            return fail("BANK_NOT_SUPPORT", "不支持该银行");
        }
        for (Member member : members.values()) {
            if (find(member.cards, cardNo) != null) {
                return member.certNo.equals(p.get("certNo")) && member.realName.equals(p.get("realName"))
                        ? ok() : fail("CARD_INFO_NOT_MATCH", "银行卡信息不符");
            }
        }
        for (User user : users.values()) {
            if (find(user.cards, cardNo) != null) {
                return user.certNo.equals(p.get("certNo")) && user.realName.equals(p.get("realName"))
                        ? ok() : fail("CARD_INFO_NOT_MATCH", "银行卡信息不符");
            }
        }
        boolean complete = p.get("realName") != null && !p.get("realName").isEmpty() && p.get("certNo") != null
                && p.get("certNo").length() == 18 && p.get("mobileNo") != null && p.get("mobileNo").length() == 11;
        return complete ? ok() : fail("CARD_INFO_NOT_MATCH", "银行卡信息不符");
    }

    /**
     * mobilePay (a new card, or a bound one with the pay password), mobileBindPay (a bound card
     * with the pay password) and mpayPFPay (a card read by NFC) all pay the trade at once.
     */
    private JSONObject pay(String service, Trade trade, Map<String, String> p) throws JSONException {
        if (trade == null) {
            return fail("TRADE_NOT_EXIST", "交易不存在");
        }
        if (!"WAIT_BUYER_PAY".equals(trade.status)) {
            return fail("PAY_FAIL", "交易状态不正确");
        }
        if (!service.equals("mpayPFPay") && !checkCode(trade.tradeNo, p.get("verifyCode"))) {
            return fail("VERIFY_CODE_VALIDATE_FAIL", "验证码错误");
        }
        Bin bin = bin(p.get("bankCardNo"));
        if (bin == null) {
            return fail("BANK_NOT_SUPPORT", "不支持该银行");
        }
        String payPassword = p.get("payPassword");
        if (service.equals("mobileBindPay") || (payPassword != null && !payPassword.isEmpty())) {
            User buyer = "2".equals(trade.orderType) ? users.get(trade.buyerId) : null;
            String expected = buyer != null ? buyer.payPassword : member(trade.partnerUserId).payPassword;
            List<Card> cards = buyer != null ? buyer.cards : member(trade.partnerUserId).cards;
            if (find(cards, p.get("bankCardNo")) == null) {
                return fail("CARD_NOT_BIND", "该卡未绑定");
            }
            if (!service.equals("mobilePay") && !payPassword.equals(expected)) {
                return fail("WRONG_PASSWORD", "支付密码错误");
            }
            if (service.equals("mobilePay")) {
                if (buyer != null) {
                    buyer.payPassword = payPassword;
                } else {
                    member(trade.partnerUserId).payPassword = payPassword;
                }
            }
        }
        if (trade.amount.compareTo(bin.singleMax) > 0) {
            return fail("PAY_FAIL", "超过银行卡单笔限额");
        }
        if ("true".equals(p.get("saveCard")) && find(member(trade.partnerUserId).cards, p.get("bankCardNo")) == null) {
            member(trade.partnerUserId).cards.add(card(p.get("bankCardNo"), p.get("mobileNo")));
        }
        trade.status = "TRADE_FINISHED";
        return ok();
    }

    /** The password comes as "key,mpay,cipher": AES under the MD5 of key, in Base64. */
    private JSONObject login(Map<String, String> p, Trade trade) throws Exception {
        User user = null;
        for (User u : users.values()) {
            if (u.loginName.equals(p.get("userName"))) {
                user = u;
            }
        }
        String[] parts = String.valueOf(p.get("password")).split(",mpay,", 2);
        String password = null;
        if (parts.length == 2) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(parts[0].getBytes(StandardCharsets.UTF_8)), "AES"));
            password = new String(cipher.doFinal(Base64.getDecoder().decode(parts[1])), StandardCharsets.UTF_8);
        }
        if (user == null || !user.password.equals(password)) {
            return fail("LOGIN_FAIL", "用户名或密码错误");
        }
        if (trade != null && "2".equals(trade.orderType)) {
            trade.buyerId = user.userId;
        }
        logins.add(p.get("tradeNo"));
        return ok().put("userId", user.userId).put("userStatus", user.frozen ? "W" : "N")
                .put("certifyStatus", user.certified ? "A" : "N");
    }

    private JSONObject withdraw(User user, Map<String, String> p) throws JSONException {
        if (user == null) {
            return fail("USER_NOT_EXIST", "用户不存在");
        }
        if (user.wrongPasswords >= 3) {
            return fail("THREE_TIMES_ERROR", "支付密码已连续输错三次，请找回密码");
        }
        if (!user.payPassword.equals(p.get("payPassword"))) {
            return ++user.wrongPasswords >= 3 ? fail("THREE_TIMES_ERROR", "支付密码已连续输错三次，请找回密码")
                    : fail("WRONG_PASSWORD", "支付密码错误");
        }
        user.wrongPasswords = 0;
        Card card = null;
        for (Card c : user.cards) {
            if (c.bindId.equals(p.get("bindId")) && c.bin.cardType.equals("DEBIT_CARD")) {
                card = c;
            }
        }
        BigDecimal amount = new BigDecimal(p.get("amount"));
        if (card == null) {
            return fail("CARD_NOT_BIND", "提现银行卡不存在");
        } else if (amount.compareTo(user.balance) > 0) {
            return fail("BALANCE_NOT_ENOUGH", "余额不足");
        } else if (amount.compareTo(card.bin.singleMax) > 0) {
            return fail("AMOUNT_OVER_LIMIT", "超过银行卡单笔限额");
        }
        user.balance = user.balance.subtract(amount);
        return ok();
    }

    private JSONObject addBankCard(User user, Map<String, String> p) throws JSONException {
        String cardNo = p.get("bankAccountNo");
        if (user == null) {
            return fail("USER_NOT_EXIST", "用户不存在");
        } else if (bin(cardNo) == null) {
            return fail("BANK_NOT_SUPPORT", "不支持该银行");
        } else if (find(user.cards, cardNo) != null) {
            return fail("CARD_ALREADY_BIND", "该卡已绑定");
        }
        String pactNo = "P" + (++sequence);
        pacts.put(pactNo, card(cardNo, p.get("mobileNo")));
        pactUsers.put(pactNo, user.userId);
        return sendCode(pactNo, p.get("mobileNo"), ok().put("pactNo", pactNo));
    }
}
