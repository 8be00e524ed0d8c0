/*
 * Builds the payment-success screen as a view tree in code, with no XML inflation. The tree is a
 * vertical root holding a title bar, an order card with a success image over it, and a confirm
 * button. Colors, drawables and most sizes come from ResLoader by R ids, and the rest of the
 * spacing is given as dp literals through ResLoader.getDim. Several views get ids, which makes
 * them reachable through findViewById on the returned root. Each call builds a new tree tied to
 * the given Context.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_paysuccess_layout
{
  /**
   * Returns the root LinearLayout without adding it to any parent, so the caller decides where it
   * goes and with which layout params.
   */
  public View createView(Context mContext)
  {
    LinearLayout mLinearLayout00 = new LinearLayout(mContext, null);
    // The bg2 color is visible around the card and in the gap around and below the confirm button.
    mLinearLayout00.setBackgroundColor(ResLoader.getColor(R.color.bg2));
    mLinearLayout00.setOrientation(LinearLayout.VERTICAL);
    
    // The title bar is a RelativeLayout so the back button can pin to the left while the title
    // centers on the whole bar. Its sides are padded by page_left_right_margin and its top and
    // bottom by zero dp.
    RelativeLayout mRelativeLayout01 = new RelativeLayout(mContext, null);
    mRelativeLayout01.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
    mRelativeLayout01.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0D, "dp"));
    
    // The R.id.back id makes this button findable on the returned root.
    ImageButton mImageButton02 = new ImageButton(mContext, null);mImageButton02.setId(R.id.back);mImageButton02.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));mImageButton02.setScaleType(ImageView.ScaleType.FIT_CENTER);
    
    // The button has a fixed size from title_back_w and title_back_h and is centered vertically
    // within the bar height title_h set below.
    RelativeLayout.LayoutParams mImageButton02_lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
    mImageButton02_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    mImageButton02_lp.addRule(RelativeLayout.CENTER_VERTICAL);
    mRelativeLayout01.addView(mImageButton02, mImageButton02_lp);
    
    // The title is white and uses large_txt_size. Its position comes from CENTER_IN_PARENT alone,
    // which ignores siblings, so a longer title could run under the back button.
    TextView mTextView03 = new TextView(mContext, null);mTextView03.setTextColor(Color.WHITE);mTextView03.setText("收银台-易极付");mTextView03.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
    
    RelativeLayout.LayoutParams mTextView03_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mTextView03_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    mRelativeLayout01.addView(mTextView03, mTextView03_lp);
    
    // The title bar spans the full width and takes its height from title_h.
    LinearLayout.LayoutParams mRelativeLayout01_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(R.dimen.title_h));
    mLinearLayout00.addView(mRelativeLayout01, mRelativeLayout01_lp);
    
    // The body is a RelativeLayout holding the card and the success image. The image is added
    // after the card, so it draws on top of it.
    RelativeLayout mRelativeLayout04 = new RelativeLayout(mContext, null);
    
    // This wrapper exists only to carry the 12dp margins set on it further down.
    LinearLayout mLinearLayout05 = new LinearLayout(mContext, null);
    mLinearLayout05.setOrientation(LinearLayout.VERTICAL);
    
    // The card, with id trade_banner, stacks these from top to bottom: a heading, a divider, the
    // order-number row, the seller text, a second divider and the amount row. Every side is padded
    // by page_left_right_margin.
    LinearLayout mLinearLayout06 = new LinearLayout(mContext, null);mLinearLayout06.setId(R.id.trade_banner);mLinearLayout06.setBackgroundColor(ResLoader.getColor(R.color.banner_bg_color));mLinearLayout06.setOrientation(LinearLayout.VERTICAL);mLinearLayout06.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin));
    
    TextView mTextView07 = new TextView(mContext, null);mTextView07.setTextColor(ResLoader.getColor(R.color.green_txt_color));mTextView07.setText("订单信息");
    
    LinearLayout.LayoutParams mTextView07_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout06.addView(mTextView07, mTextView07_lp);
    
    // This divider is 1dp tall and full width, with 8dp of space above and below it.
    View mView08 = new View(mContext, null);mView08.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
    
    LinearLayout.LayoutParams mView08_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0D, "dp"));mView08_lp.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"));
    mLinearLayout06.addView(mView08, mView08_lp);
    
    // No orientation is set, so LinearLayout's default horizontal orientation puts the label and
    // its value side by side.
    LinearLayout mLinearLayout09 = new LinearLayout(mContext, null);
    
    TextView mTextView10 = new TextView(mContext, null);mTextView10.setTextColor(ResLoader.getColor(R.color.gray_txt_color));mTextView10.setText("订单编号:  ");
    
    LinearLayout.LayoutParams mTextView10_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout09.addView(mTextView10, mTextView10_lp);
    
    // The order-number value has its own id, separate from its label, so it can be looked up and
    // changed on its own.
    TextView mTextView11 = new TextView(mContext, null);mTextView11.setId(R.id.sdk_paysuccess_layout_ordernum_tv);mTextView11.setTextColor(ResLoader.getColor(R.color.gray_txt_color));mTextView11.setText("12345678");
    
    LinearLayout.LayoutParams mTextView11_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout09.addView(mTextView11, mTextView11_lp);
    
    LinearLayout.LayoutParams mLinearLayout09_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout06.addView(mLinearLayout09, mLinearLayout09_lp);
    
    // A full width plus wrap_content height lets long text wrap over several lines. The 8dp top
    // margin separates it from the order-number row.
    TextView mTextView12 = new TextView(mContext, null);mTextView12.setId(R.id.sdk_paysuccess_layout_seller_tv);mTextView12.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));mTextView12.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
    
    LinearLayout.LayoutParams mTextView12_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);mTextView12_lp.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
    mLinearLayout06.addView(mTextView12, mTextView12_lp);
    
    View mView13 = new View(mContext, null);mView13.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
    
    LinearLayout.LayoutParams mView13_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0D, "dp"));mView13_lp.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8.0D, "dp"));
    mLinearLayout06.addView(mView13, mView13_lp);
    
    // Gravity.RIGHT pushes the label and the amount to the right edge, since the row spans the
    // card's width.
    LinearLayout mLinearLayout14 = new LinearLayout(mContext, null);mLinearLayout14.setGravity(Gravity.RIGHT);
    
    TextView mTextView15 = new TextView(mContext, null);mTextView15.setTextColor(ResLoader.getColor(R.color.gray_txt_color));mTextView15.setText("实付金额:  ");
    
    LinearLayout.LayoutParams mTextView15_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout14.addView(mTextView15, mTextView15_lp);
    
    // The amount is green and uses large_txt_size. It has its own id so the figure can be reached
    // without touching the label.
    TextView mTextView16 = new TextView(mContext, null);mTextView16.setId(R.id.sdk_paysuccess_layout_amount_tv);mTextView16.setTextColor(ResLoader.getColor(R.color.green_txt_color));mTextView16.setText("￥1000.00");mTextView16.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
    
    LinearLayout.LayoutParams mTextView16_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout14.addView(mTextView16, mTextView16_lp);
    
    LinearLayout.LayoutParams mLinearLayout14_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout06.addView(mLinearLayout14, mLinearLayout14_lp);
    
    LinearLayout.LayoutParams mLinearLayout06_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout05.addView(mLinearLayout06, mLinearLayout06_lp);
    
    // There is a 12dp margin on all four sides, which insets the card from the body's edges.
    RelativeLayout.LayoutParams mLinearLayout05_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);mLinearLayout05_lp.setMargins(ResLoader.getDim(12.0D, "dp"), ResLoader.getDim(12.0D, "dp"), ResLoader.getDim(12.0D, "dp"), ResLoader.getDim(12.0D, "dp"));
    mRelativeLayout04.addView(mLinearLayout05, mLinearLayout05_lp);
    
    // The image has ALIGN_PARENT_RIGHT but no vertical rule, so it sits at the top-right of the
    // body with 24dp margins. That places it over the card's upper-right area.
    ImageView mImageView17 = new ImageView(mContext, null);mImageView17.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_pay_success));
    
    RelativeLayout.LayoutParams mImageView17_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);mImageView17_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);mImageView17_lp.setMargins(ResLoader.getDim(24.0D, "dp"), ResLoader.getDim(24.0D, "dp"), ResLoader.getDim(24.0D, "dp"), ResLoader.getDim(24.0D, "dp"));
    mRelativeLayout04.addView(mImageView17, mImageView17_lp);
    
    LinearLayout.LayoutParams mRelativeLayout04_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mLinearLayout00.addView(mRelativeLayout04, mRelativeLayout04_lp);
    
    // The confirm button has the id sdk_paysuccess_layout_complete_btn, white text on btn_bg, and
    // large_txt_size.
    Button mButton18 = new Button(mContext, null);mButton18.setId(R.id.sdk_paysuccess_layout_complete_btn);mButton18.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));mButton18.setTextColor(ResLoader.getColor(R.color.white));mButton18.setText("确认");mButton18.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
    
    // The button spans the full width less page_left_right_margin on each side. It has a height of
    // input_next_h and a 48dp gap above it from the body.
    LinearLayout.LayoutParams mButton18_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(R.dimen.input_next_h));mButton18_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(48.0D, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0D, "dp"));
    mLinearLayout00.addView(mButton18, mButton18_lp);
    
    LinearLayout.LayoutParams mLinearLayout00_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

    return mLinearLayout00;
  }
}
