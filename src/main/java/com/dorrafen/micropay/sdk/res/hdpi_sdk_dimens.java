/*
 * Holds layout sizes for the payment screens as string constants, each a number followed by a
 * unit. The unit is mostly "dp", with "sp" for text sizes and banner_cardtype_margin, so a
 * consumer must parse the suffix rather than read a number. Many values end in .5, for example
 * "44.5dp".
 */
package com.dorrafen.micropay.sdk.res;

public class hdpi_sdk_dimens {

	public static final String banner_cardtype_margin = "24.5sp";//banner面板中卡号和卡类型之间的间距
	/**
	 * Circle offsets pair a side margin with a top margin, except circle2, which has only a top
	 * value.
	 */
	public static final String circle1_marginRight = "70dp";
	public static final String circle1_marginTop = "250dp";
	public static final String circle2_marginTop = "170dp";
	public static final String circle3_marginLeft = "19dp";
	public static final String circle3_marginTop = "19dp";
	public static final String circle4_marginLeft = "850dp";
	public static final String circle4_marginTop = "125dp";
	
	
	/**
	 * These set input-form spacing; input_next_h matches input_next_trips at 50.5dp.
	 */
	public static final String input_trips_bottom_margin = "15.5dp";
	public static final String editor_h = "44.5dp";
	public static final String editor_top_bottom_margin = "24.5dp";
	public static final String editor_left_margin = "35.5dp";
	public static final String pwd_top_bottom_margin = "22.5dp";
	public static final String next_top_margin = "8.5dp";
	public static final String trade_banner_h = "80.5dp";
	public static final String input_next_h = "50.5dp";
	public static final String protocol_trip_margin = "10.5dp";
	public static final String protocol_right_margin = "16.5dp";
	/**
	 * Text sizes rise from small at 11.5sp through middium at 13.5sp to large at 20.5sp.
	 */
	public static final String middium_txt_size = "13.5sp";
	public static final String small_txt_size = "11.5sp";
	public static final String large_txt_size = "20.5sp";
	public static final String bankname_cardtype_margin = "4dp";
	public static final String bank_support_padding = "10.5dp";
	public static final String next_support_margin = "30.5dp";
	public static final String input_next_roundRadius = "3dp";
	public static final String page_left_right_margin = "15.5dp";
	
	
	public static final String sms_next_top_margin = "28.5dp";
	public static final String select_card_trip_margin = "8.5dp";
	/**
	 * The title back icon is square at 25dp by 25dp, as is the right arrow at 19.5dp.
	 */
	public static final String title_back_h = "25dp";
	public static final String title_back_w = "25dp";
	public static final String title_h = "60.5dp";
	public static final String right_arrow_h = "19.5dp";
	public static final String right_arrow_w = "19.5dp";
	public static final String name_trip_margin = "14.5dp";
	public static final String checkbox_right_margin = "18.5dp";
	public static final String sms_input_padding = "8.5dp";
	public static final String sms_bottom_margin = "20.5dp";
	//加强型密保前部分
	public static final String input_support_next = "24.5dp";
	public static final String banner_sms_margin = "30.5dp";
	public static final String btn_sms_W = "150.5dp";
	public static final String input_sms_h = "58.5dp";
	public static final String input_sms_W = "170.5dp";
	
	public static final String input_card_h = "67.5dp";//输入卡号面板的logo高宽
	public static final String input_card_banner_margin = "22.5dp";
	/**
	 * Bank logos are square, 32.5dp each way.
	 */
	public static final String bank_logo_w = "32.5dp";
	public static final String bank_logo_h = "32.5dp";
	public static final String bank_support_item_h = "55.5dp";
	public static final String input_next_trips = "50.5dp";
	public static final String input_card_support = "22.5dp";
	/**
	 * This is a whole-number dp like the circle offsets, unlike most of the half-dp entries above.
	 */
	public static final String logo_marginTop = "145dp";
}
