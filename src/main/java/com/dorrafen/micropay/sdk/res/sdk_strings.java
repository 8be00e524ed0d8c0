/*
 * Holds fixed Chinese user-facing texts as constants; some are format templates whose %s slots
 * String.format fills in order.
 */
package com.dorrafen.micropay.sdk.res;

public class sdk_strings {
    public static final String app_name = "ExamplePaySDK";

    /**
     * The single %s takes the number the SMS was sent to.
     */
    public static final String sms_trip = "已向%s发送短信，请在输入框中填写付款校验码完成付款。";
    public static final String check_bind = "勾选绑定银行卡将对此卡进行绑定，否则不会绑定此卡，下次需要再进行上述操作才能进行支付";
    public static final String exit_again = "再按一次退出";
    public static final String input_phone_num = "请输入您使用的手机号码并做短信验证，下一次支付是需要进行此手机号码的短信验证";
    public static final String input_password = "请设置您的支付密码，下一次支付时需要对您的支付密码进行验证";
    public static final String step3_tip2 = "下次支付无需输入卡信息，仅需输入当前设置的支付密码进行快捷支付；此密码为示例支付的支付密码，保障您的支付安全。";

    public static final String input_card_trip = "提示：\n一个手机号码只能绑定一个号码．若修改或解除绑定的手机，请联系示例支付客服。";

    /**
     * The first %s is the per-payment limit and the second the daily limit, so
     * String.format(pay_limit_trip, "500", "5000") puts 500 first.
     */
    public static final String pay_limit_trip = "单笔限额%s元，每日限额%s元.";
    public static final String withdraw_limit_trip = "单笔限额%s元，每日限额%s元.";

    public static final String validDate_hint = "如03/13就输入0313";

    public static final String copy_right = "版权所有@2012-2015 示例支付";
    public static final String notifyUrl = "https://192.168.46.3:8441/help/notifyUrl.html"; 
}
