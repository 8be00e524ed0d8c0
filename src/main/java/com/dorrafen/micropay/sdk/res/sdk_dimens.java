package com.dorrafen.micropay.sdk.res;

/**
 * 尺寸定义
 */
public class sdk_dimens {

	/**
	 * Values are strings with a unit suffix, such as dp.
	 */
	public static final String title_h = "60.5dp";// title 高度

	public static final String title_back_h = "20dp";// title back图标高度

	public static final String title_back_w = "24dp";// title back图标宽度
}
