package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

  /**
   * Holds no fields, so createView can be called any number of times and each call returns an
   * independent tree.
   */
  public class sdk_changeway_login_layout {

    /**
     * Every view is created with a null AttributeSet, so no XML attribute or style applies and
     * each visible property comes from the setter calls below. Each child is added with
     * LayoutParams of its parent's type: RelativeLayout.LayoutParams inside the title bar and
     * LinearLayout.LayoutParams elsewhere. A parent reads only the rules of its own params type.
     */
    public View createView(Context mContext) {

      ViewGroup.LayoutParams  mLayoutParams;

      // Root of the returned tree. It is vertical, so children appear top to bottom in the order
      // addView is called, and moving an addView call reorders the screen. Its id lets outer code
      // find this root once attached.
      LinearLayout mLinearLayout00 = new LinearLayout(mContext,  null);
      mLinearLayout00.setId(R.id.sdk_changeway_login_layout_id);
      mLinearLayout00.setBackgroundColor(ResLoader.getColor(R.color.bg2));
      mLinearLayout00.setOrientation(LinearLayout.VERTICAL);

      // Title bar. A RelativeLayout lets the back button and the title be placed independently of
      // each other.
      RelativeLayout mRelativeLayout01 = new RelativeLayout(mContext,  null);
      mRelativeLayout01.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
      // Horizontal inset only. The vertical padding is zero, so the bar height is set solely by
      // title_h in its LayoutParams below.
      mRelativeLayout01.setPadding(
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(0,"dp")
      );

        // Back button, found by callers through R.id.back. The icon is the background drawable, so
        // it is drawn to fill the fixed title_back_w by title_back_h box given below.
        ImageButton mImageButton02 = new ImageButton(mContext,  null);
        mImageButton02.setId(R.id.back);
        mImageButton02.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
        mImageButton02.setScaleType(ImageView.ScaleType.FIT_CENTER);

        RelativeLayout.LayoutParams mImageButton02_lp = new RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.title_back_w),
                ResLoader.getDim(R.dimen.title_back_h)
        );
        // Pinned to the bar's left edge, inside the padding, and centred in the bar height.
        mImageButton02_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mImageButton02_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        mRelativeLayout01.addView(mImageButton02,mImageButton02_lp);

        TextView mTextView03 = new TextView(mContext,  null);
        mTextView03.setTextColor(Color.WHITE);
        mTextView03.setText("收银台-易极付");
        mTextView03.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

        RelativeLayout.LayoutParams mTextView03_lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Centres the title against the whole bar, independent of the back button's width.
        mTextView03_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRelativeLayout01.addView(mTextView03,mTextView03_lp);

      LinearLayout.LayoutParams mRelativeLayout01_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ResLoader.getDim(R.dimen.title_h)
      );
      mLinearLayout00.addView(mRelativeLayout01,mRelativeLayout01_lp);

      // Trade banner for seller, order number and amount. It starts GONE, so it takes no height
      // and the form card sits directly under the title until code finds it by R.id.trade_banner
      // and changes its visibility.
      LinearLayout mLinearLayout04 = new LinearLayout(mContext,  null);
      mLinearLayout04.setGravity(Gravity.CENTER_VERTICAL);
      mLinearLayout04.setVisibility(View.GONE);
      mLinearLayout04.setId(R.id.trade_banner);
      mLinearLayout04.setBackgroundColor(ResLoader.getColor(R.color.banner_bg_color));
      mLinearLayout04.setOrientation(LinearLayout.HORIZONTAL);
      mLinearLayout04.setPadding(
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(0,"dp")
      );

        // Left column of the banner: the seller name above an order-number line.
        LinearLayout mLinearLayout05 = new LinearLayout(mContext,  null);
        mLinearLayout05.setOrientation(LinearLayout.VERTICAL);

          TextView mTextView06 = new TextView(mContext,  null);
          // Callers locate this by R.id.sellerName to replace the literal text set below.
          mTextView06.setId(R.id.sellerName);
          mTextView06.setTextColor(ResLoader.getColor(R.color.green_txt_color));
          mTextView06.setText("大众点评网");
          mTextView06.setSingleLine(true);
          // A single line with a middle ellipsis: a name too long for the column keeps its start
          // and end and loses characters in the middle.
          mTextView06.setEllipsize(TextUtils.TruncateAt.MIDDLE);
          mTextView06.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

          LinearLayout.LayoutParams mTextView06_lp = new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
          );
          mLinearLayout05.addView(mTextView06,mTextView06_lp);

          LinearLayout mLinearLayout07 = new LinearLayout(mContext,  null);
          mLinearLayout07.setOrientation(LinearLayout.HORIZONTAL);

            // Fixed label. Only the value beside it carries an id.
            TextView mTextView08 = new TextView(mContext,  null);
            mTextView08.setTextColor(ResLoader.getColor(R.color.green_txt_color));
            mTextView08.setText("订单号:");
            mTextView08.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

            LinearLayout.LayoutParams mTextView08_lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mLinearLayout07.addView(mTextView08,mTextView08_lp);

            TextView mTextView09 = new TextView(mContext,  null);
            // Order number value, located through R.id.tradeNo and ellipsized in the middle like
            // the seller name.
            mTextView09.setId(R.id.tradeNo);
            mTextView09.setTextColor(ResLoader.getColor(R.color.green_txt_color));
            mTextView09.setText("12345");
            mTextView09.setSingleLine(true);
            mTextView09.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            mTextView09.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

            LinearLayout.LayoutParams mTextView09_lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mLinearLayout07.addView(mTextView09,mTextView09_lp);

          LinearLayout.LayoutParams mLinearLayout07_lp = new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
          );
          mLinearLayout05.addView(mLinearLayout07,mLinearLayout07_lp);

        // A 0 dp width plus a weight gives this column all horizontal space the amount text does
        // not use. The amount is the only other child and is unweighted, so it is measured at its
        // own width first. The value 3 matters only relative to other weighted siblings, and there
        // are none. For example, with 600 px inside the padding and an amount 150 px wide, this
        // column gets 450 px.
        LinearLayout.LayoutParams mLinearLayout05_lp = new LinearLayout.LayoutParams(
                ResLoader.getDim(0,"dp"),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mLinearLayout05_lp.weight=3;
        mLinearLayout04.addView(mLinearLayout05,mLinearLayout05_lp);

        TextView mTextView10 = new TextView(mContext,  null);
        // Amount, located through R.id.tradeAmount. It is unweighted, so it keeps its natural
        // width and the seller column shrinks around it.
        mTextView10.setId(R.id.tradeAmount);
        mTextView10.setTextColor(ResLoader.getColor(R.color.green_txt_color));
        mTextView10.setText("￥1220.00");
        mTextView10.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

        LinearLayout.LayoutParams mTextView10_lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mLinearLayout04.addView(mTextView10,mTextView10_lp);

      LinearLayout.LayoutParams mLinearLayout04_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ResLoader.getDim(R.dimen.trade_banner_h)
      );
      mLinearLayout00.addView(mLinearLayout04,mLinearLayout04_lp);

      // White card holding the two input rows and the divider between them.
      LinearLayout mLinearLayout11 = new LinearLayout(mContext,  null);
      mLinearLayout11.setBackgroundColor(ResLoader.getColor(R.color.white));
      mLinearLayout11.setOrientation(LinearLayout.VERTICAL);

        // Account-name row: a label, an edit field and a clear icon side by side, centred
        // vertically in the row height editor_h.
        LinearLayout mLinearLayout12 = new LinearLayout(mContext,  null);
        mLinearLayout12.setGravity(Gravity.CENTER_VERTICAL);
        mLinearLayout12.setBackgroundColor(ResLoader.getColor(R.color.white));
        mLinearLayout12.setOrientation(LinearLayout.HORIZONTAL);

          TextView mTextView13 = new TextView(mContext,  null);
          mTextView13.setGravity(Gravity.CENTER_VERTICAL);
          mTextView13.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
          // The trailing spaces are part of the label, so WRAP_CONTENT widens the label by their
          // width and pushes the field further right.
          mTextView13.setText("用户名          ");
          mTextView13.setPadding(
                  ResLoader.getDim(R.dimen.page_left_right_margin),
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(0,"dp")
          );
          mTextView13.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

          // MATCH_PARENT height plus CENTER_VERTICAL gravity keeps the label text level with the
          // middle of the row.
          LinearLayout.LayoutParams mTextView13_lp = new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.MATCH_PARENT
          );
          mLinearLayout12.addView(mTextView13,mTextView13_lp);

          // Account-name input, located through R.id.accountName_et. IME_ACTION_NEXT makes the
          // keyboard's action key move focus onward rather than finish input.
          EditText mEditText14 = new EditText(mContext,  null);
          mEditText14.setId(R.id.accountName_et);
          mEditText14.setImeOptions(EditorInfo.IME_ACTION_NEXT);
          // Removing the default background drops the field's built-in underline, so the card's
          // white background and the divider frame it instead. The padding set below gives it only
          // a small top offset.
          mEditText14.setBackgroundDrawable(null);
          mEditText14.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
          mEditText14.setHintTextColor(ResLoader.getColor(R.color.hint_color));
          mEditText14.setSingleLine(true);
          mEditText14.setPadding(
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(2,"dp"),
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(0,"dp")
          );
          mEditText14.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
          mEditText14.setHint("请输入易极付账户名");

          // The weights split the width left after the unweighted label: 8 parts to this field and
          // 1 to the clear icon. For example, if 450 px remain, the field gets 400 px and the icon
          // gets 50 px.
          LinearLayout.LayoutParams mEditText14_lp = new LinearLayout.LayoutParams(
                  ResLoader.getDim(0,"dp"),
                  ViewGroup.LayoutParams.WRAP_CONTENT
          );
          mEditText14_lp.weight=8;
          mLinearLayout12.addView(mEditText14,mEditText14_lp);

          // Clear icon for the account field, located through R.id.account_clear_bt. It starts
          // INVISIBLE rather than GONE, so it keeps its 1/9 share of the row and showing it later
          // does not change the field's width.
          ImageView mImageView15 = new ImageView(mContext,  null);
          mImageView15.setVisibility(View.INVISIBLE);
          mImageView15.setId(R.id.account_clear_bt);
          mImageView15.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
          mImageView15.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

          LinearLayout.LayoutParams mImageView15_lp = new LinearLayout.LayoutParams(
                  ResLoader.getDim(0,"dp"),
                  ViewGroup.LayoutParams.MATCH_PARENT
          );
          mImageView15_lp.weight=1;
          mLinearLayout12.addView(mImageView15,mImageView15_lp);

        LinearLayout.LayoutParams mLinearLayout12_lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h)
        );
        mLinearLayout11.addView(mLinearLayout12,mLinearLayout12_lp);

        // A one-dp divider between the two rows, inset by the page margin on both sides so it
        // stops short of the card edges.
        View mView16 = new View(mContext,  null);
        mView16.setBackgroundColor(ResLoader.getColor(R.color.gray_light));

        LinearLayout.LayoutParams mView16_lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1,"dp")
        );
        mView16_lp.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0,"dp"),
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0,"dp")
        );
        mLinearLayout11.addView(mView16,mView16_lp);

        // Password row, laid out like the account row with the same 8:1 weights and editor_h
        // height.
        LinearLayout mLinearLayout17 = new LinearLayout(mContext,  null);
        mLinearLayout17.setGravity(Gravity.CENTER_VERTICAL);
        mLinearLayout17.setBackgroundColor(ResLoader.getColor(R.color.white));
        mLinearLayout17.setOrientation(LinearLayout.HORIZONTAL);

          TextView mTextView18 = new TextView(mContext,  null);
          mTextView18.setGravity(Gravity.CENTER_VERTICAL);
          mTextView18.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
          mTextView18.setText("登录密码      ");
          mTextView18.setPadding(
                  ResLoader.getDim(R.dimen.page_left_right_margin),
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(0,"dp")
          );
          mTextView18.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

          LinearLayout.LayoutParams mTextView18_lp = new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.MATCH_PARENT
          );
          mLinearLayout17.addView(mTextView18,mTextView18_lp);

          // The password input is a PassGuardEdit from the imported cn.passguard library rather
          // than a plain EditText. It is configured with the same TextView setters as the account
          // field and located through R.id.password_et.
          PassGuardEdit mPassGuardEdit19 = new PassGuardEdit(mContext,  null);
          mPassGuardEdit19.setId(R.id.password_et);
          mPassGuardEdit19.setImeOptions(EditorInfo.IME_ACTION_NEXT);
          mPassGuardEdit19.setBackgroundDrawable(null);
          mPassGuardEdit19.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
          mPassGuardEdit19.setHintTextColor(ResLoader.getColor(R.color.hint_color));
          mPassGuardEdit19.setPadding(
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(2,"dp"),
                  ResLoader.getDim(0,"dp"),
                  ResLoader.getDim(0,"dp")
          );
          mPassGuardEdit19.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
          mPassGuardEdit19.setHint("请输入登录密码");

          LinearLayout.LayoutParams mPassGuardEdit19_lp = new LinearLayout.LayoutParams(
                  ResLoader.getDim(0,"dp"),
                  ViewGroup.LayoutParams.WRAP_CONTENT
          );
          mPassGuardEdit19_lp.weight=8;
          mLinearLayout17.addView(mPassGuardEdit19,mPassGuardEdit19_lp);

          // Clear icon for the password field, R.id.login_pwd_clear_bt. Like the account clear
          // icon, it starts INVISIBLE and keeps its 1/9 share.
          ImageView mImageView20 = new ImageView(mContext,  null);
          mImageView20.setVisibility(View.INVISIBLE);
          mImageView20.setId(R.id.login_pwd_clear_bt);
          mImageView20.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
          mImageView20.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

          LinearLayout.LayoutParams mImageView20_lp = new LinearLayout.LayoutParams(
                  ResLoader.getDim(0,"dp"),
                  ViewGroup.LayoutParams.MATCH_PARENT
          );
          mImageView20_lp.weight=1;
          mLinearLayout17.addView(mImageView20,mImageView20_lp);

        LinearLayout.LayoutParams mLinearLayout17_lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h)
        );
        mLinearLayout11.addView(mLinearLayout17,mLinearLayout17_lp);

      LinearLayout.LayoutParams mLinearLayout11_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      // The card is inset by page_left_right_margin on all four sides, which also separates it
      // from the title or banner above it.
      mLinearLayout11_lp.setMargins(
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(R.dimen.page_left_right_margin)
      );
      mLinearLayout00.addView(mLinearLayout11,mLinearLayout11_lp);

      // Agreement row: a checkbox followed by the agreement text, with a page-margin inset on the
      // left only.
      LinearLayout mLinearLayout21 = new LinearLayout(mContext,  null);

        // Checkbox found by R.id.sdk_changeway_login_checkbox. It starts checked, so the agreement
        // counts as accepted unless the user clears it.
        CheckBox mCheckBox22 = new CheckBox(mContext,  null);
        mCheckBox22.setId(R.id.sdk_changeway_login_checkbox);
        mCheckBox22.setTextColor(ResLoader.getColor(R.color.black));
        mCheckBox22.setChecked(true);
        mCheckBox22.setPadding(
                ResLoader.getDim(8,"dp"),
                ResLoader.getDim(0,"dp"),
                ResLoader.getDim(0,"dp"),
                ResLoader.getDim(0,"dp")
        );
        mCheckBox22.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

        LinearLayout.LayoutParams mCheckBox22_lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Replaces the platform check graphic with sdk_confirm_selectors, so the checked and
        // unchecked looks come from that drawable.
        mCheckBox22.setButtonDrawable(ResLoader.getDrawable(R.drawable.sdk_confirm_selectors));
        mLinearLayout21.addView(mCheckBox22,mCheckBox22_lp);

        // Agreement text, located through R.id.sdk_changeway_login_layout_agreement. It is a
        // separate TextView rather than the checkbox's own label, so it can take a click handler
        // independent of toggling the box.
        TextView mTextView23 = new TextView(mContext,  null);
        mTextView23.setId(R.id.sdk_changeway_login_layout_agreement);
        mTextView23.setTextColor(ResLoader.getColor(R.color.green_txt_color));
        mTextView23.setText("易极付支付服务协议");

        LinearLayout.LayoutParams mTextView23_lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mLinearLayout21.addView(mTextView23,mTextView23_lp);

      LinearLayout.LayoutParams mLinearLayout21_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      mLinearLayout21_lp.setMargins(
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(0,"dp")
      );
      mLinearLayout00.addView(mLinearLayout21,mLinearLayout21_lp);

      // Next-step button, located through R.id.nextStep. It is full width inside the page margins,
      // has the fixed height input_next_h, and has input_support_next as the gap above it.
      Button mButton24 = new Button(mContext,  null);
      mButton24.setId(R.id.nextStep);
      mButton24.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
      mButton24.setTextColor(ResLoader.getColor(R.color.white));
      mButton24.setText("下一步");
      mButton24.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

      LinearLayout.LayoutParams mButton24_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ResLoader.getDim(R.dimen.input_next_h)
      );
      mButton24_lp.setMargins(
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(R.dimen.input_support_next),
              ResLoader.getDim(R.dimen.page_left_right_margin),
              ResLoader.getDim(0,"dp")
      );
      mLinearLayout00.addView(mButton24,mButton24_lp);

      TextView mTextView25 = new TextView(mContext,  null);
      mTextView25.setGravity(Gravity.CENTER_HORIZONTAL
              |Gravity.BOTTOM);
      mTextView25.setId(R.id.sdk_step1_view_layout_info);
      mTextView25.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
      mTextView25.setText(ResLoader.getString(R.string.copy_right));
      mTextView25.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

      LinearLayout.LayoutParams mTextView25_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
      );
      mTextView25_lp.setMargins(
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(R.dimen.input_trips_bottom_margin)
      );
      mLinearLayout00.addView(mTextView25,mTextView25_lp);

    mLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    );

      // Returned without LayoutParams of its own; the caller decides where it is attached and how
      // it is sized.
      return mLinearLayout00;
    }
  }
