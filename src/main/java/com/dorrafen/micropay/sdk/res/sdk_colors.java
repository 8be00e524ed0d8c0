/*
 * Holds the SDK's color constants as packed ARGB ints, where the top byte is alpha (0xff opaque,
 * 0x00 fully transparent) and the next three bytes are red, green and blue.
 */
package com.dorrafen.micropay.sdk.res;

/**
 * 颜色定义
 */
public class sdk_colors {
	/**
	 * Alpha byte is 0x00, so nothing shows whatever the color bytes; translate below holds the
	 * same value.
	 */
	public static final int transparent = 0x00000000;//透明色
	public static final int Red = 0xffff0000;// 红色
	public static final int Gray = 0xffcccccc;// 灰色
	public static final int gray = 0xff808080;// 灰色
	public static final int white = 0xffffffff;// 白色
	public static final int black = 0xff000000;// 黑色
	public static final int translate = 0x00000000;// 透明
	public static final int line_color = 0xffd0d7dc;// 分割线颜色
	public static final int sms_color = 0xffbebebe;// 短信验证码提示条颜色
	public static final int yellow_txt_color = 0xffe66100;// 黄色字体
	public static final int gray_txt_color = 0xff8a8a8a;// 灰色字体
	public static final int gray_txt_color_dark = 0xff4b4b4b;
	public static final int gray_light = 0xffeeeeee;
	public static final int lightblue = 0xff1488c5;
	public static final int green_txt_color = 0xff5ea43c;
	public static final int support_txt_color = 0xff484848;
	public static final int input_txt_color = 0xff4b4b4b; //银行名称
	public static final int hint_color = 0xffbbbbbb; //输入框提示语
	public static final int success_color = 0xff31b1c4; //成功颜色
	public static final int banklist_sparator = 0xffe5e5e5;
	public static final int banklist_title = 0xffebebeb;
	public static final int addbank_bg_color = 0xffeeeceb;
	public static final int banner_bg_color = 0xfff7f7f7;//页面底层
	/**
	 * Same value as banner_bg_color, but a separate constant, so editing one leaves the other
	 * unchanged.
	 */
	public static final int bg1 = 0xfff7f7f7;//页面底层
	public static final int bg2 = 0xfff2f2f7; //登录框颜色
	public static final int title_bg_color = 0xff30353a; //标题颜色
	public static final int title_text_color = 0xffffffff; //标题颜色
	/**
	 * Alpha 0xee is just below 0xff, so this blue is slightly see-through, unlike the opaque
	 * colors here.
	 */
	public static final int blue = 0xee0000c6;//背景色
	/**
	 * Same value as green_txt_color; the two are independent constants.
	 */
	public static final int btn_bg = 0xff5ea43c; //登录按钮颜色
}
