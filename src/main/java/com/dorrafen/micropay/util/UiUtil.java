package com.dorrafen.micropay.util;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * UI控件工具类
 * 
 */
public class UiUtil {
	/**
	 * SpannableString生成字符串，设置非一般颜色字体
	 * 
	 * @param txtView
	 *            需赋予字符串的TextView
	 * @param totalTxt
	 *            总字符串
	 * @param start
	 *            特殊字符串开始位置
	 * @param end
	 *            特殊字符串结束位置
	 * @param color
	 *            特殊字符串字体颜色（非一般颜色）
	 * @param listener
	 *            点击监听
	 */
	public static void setSpannableString(TextView txtView, String totalTxt, int start, int end, int color,
			ClickableSpan listener) {
		SpannableString sp = new SpannableString(totalTxt);
		// The click span and the color span cover the same start..end range; end is exclusive, so
		// start=2, end=5 styles characters 2, 3 and 4.
		sp.setSpan(listener, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtView.setText(sp);
		// Link color is set to the same value so the clickable span's own link styling does not
		// override the foreground color.
		txtView.setLinkTextColor(color); // 设置超链接文本颜色
		// Without LinkMovementMethod the ClickableSpan never receives touch events.
		txtView.setMovementMethod(LinkMovementMethod.getInstance()); // 设置内容可点击
		// LinkMovementMethod makes the view focusable and clickable; turning both off again keeps
		// taps on plain text from acting on the whole view.
		txtView.setFocusable(false); // 设置整体控件不可点击(这一句与上一句要一起设置)
		txtView.setClickable(false);
	}

	/**
	 * 生成一个圆角矩形实心框
	 * 
	 * @param strokeWidth
	 *            边框宽度
	 * @param roundRadius
	 *            圆角辅助线尺寸（数值越大，圆角越大）
	 * @param strokeColor
	 *            边框颜色
	 * @param fillColor
	 *            填充颜色
	 * @param colors
	 *            渐变色
	 */
	public static GradientDrawable createRoundShape(int strokeWidth, int roundRadius, int strokeColor, int fillColor,
			int[] colors) {
		GradientDrawable gd = null;
		// With null colors a plain drawable is built; otherwise a top-to-bottom gradient from the
		// given colors.
		if (colors == null) {
			gd = new GradientDrawable();
		} else {
			gd = new GradientDrawable(Orientation.TOP_BOTTOM, colors);// 创建drawable
		}
		// setColor would replace the gradient colors with a solid fill, so it is set only without
		// them.
		if (colors == null) {
			gd.setColor(fillColor);
		}
		// Radius is in pixels and applies to all four corners.
		gd.setCornerRadius(roundRadius);
		gd.setStroke(strokeWidth, strokeColor);
		return gd;
	}
}
