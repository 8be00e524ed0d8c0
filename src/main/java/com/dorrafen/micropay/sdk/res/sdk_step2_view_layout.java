/*
 * Assembles a payment form's view tree entirely in code: every view is built from the given
 * Context with a null attribute set, so no XML layout is involved. A vertical root stacks a
 * fixed-height title bar over a ScrollView that takes all remaining height. The ScrollView holds
 * one vertical column of white rows laid over the root's bg2 colour, with the gaps between rows
 * acting as separators. Colours, sizes and drawables all come from ResLoader, either by R id or as
 * a dp amount. The class keeps no state of its own; the ids set here are the only link to the code
 * that later finds, fills and shows or hides these views.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Builds the new card's second step in code: the trade and the card, valid date and CVN2 (shown
 * only for the cards that need them), the card holder's name, id number and mobile, and the SMS
 * code. It holds the views that MacroInputMoreView looks up by id, and no others.
 */
public class sdk_step2_view_layout {

    /**
     * Builds and returns a new, unattached tree on every call; the caller must add it to a window
     * or parent. No view is cached, so calling twice gives two independent trees carrying the same
     * ids, and lookups by id must be made on the tree that is actually shown. The nesting is
     * written as brace blocks: each block creates a view, configures it, builds its LayoutParams
     * and adds it to the enclosing parent before the next sibling. Sibling order in the code is
     * therefore the on-screen order, top to bottom or left to right.
     */
    public View createView(Context mContext) {

        // Root column and owner of the page colour. Wherever the white rows below leave a gap,
        // this bg2 colour shows through. That is how the 8dp and 1dp top margins further down
        // become visible separators between groups and between rows.
        LinearLayout linearLayout = new LinearLayout(mContext, null);
        {
            linearLayout.setBackgroundColor(ResLoader.getColor(R.color.bg2));
            // Vertical orientation matters for the ScrollView added last. Its weight of 1 then
            // shares out leftover height rather than width.
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // title
            {
                // Title bar. It is a RelativeLayout so the back button and the title text can each
                // be positioned against the bar itself rather than against one another.
                RelativeLayout relativeLayout1 = new RelativeLayout(mContext, null);
                {
                    relativeLayout1.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
                    // Only horizontal padding is set. The back button therefore sits
                    // page_left_right_margin in from the left edge, and the bar's full title_h
                    // height stays available for vertical centring.
                    relativeLayout1.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                               ResLoader.getDim(0d, "dp"),
                                               ResLoader.getDim(R.dimen.page_left_right_margin),
                                               ResLoader.getDim(0d, "dp"));
                    {
                        ImageButton imageButton2 = new ImageButton(mContext, null);
                        {
                            // R.id.back is the only handle the screen logic has on this button. No
                            // click listener is attached here, so pressing it does nothing until
                            // one is set through this id.
                            imageButton2.setId(R.id.back);
                            // The icon is set as the background, not as the image. A background is
                            // drawn to the view's bounds, so it is sized to the title_back_w by
                            // title_back_h box given below. It also replaces the default
                            // ImageButton background.
                            imageButton2.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
                        }
                        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w),
                                                                                                          ResLoader.getDim(R.dimen.title_back_h));
                        {
                            // Pinned to the bar's left edge and centred within its fixed title_h
                            // height.
                            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            relativeLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
                        }
                        relativeLayout1.addView(imageButton2, relativeLayoutParam);
                    }
                    {
                        // The title text has no id, so nothing can find it by id to change it
                        // after creation.
                        TextView textView3 = new TextView(mContext, null);
                        {
                            textView3.setTextColor(ResLoader.getColor(R.color.white));
                            // The title string is fixed in code rather than read through
                            // ResLoader, unlike the colours and sizes around it.
                            textView3.setText("收银台-易极付");
                            // TextView.setTextSize(float) reads its argument as scaled pixels
                            // (sp). Whatever number getDim returns for large_txt_size is therefore
                            // applied as an sp amount, and the same holds for every setTextSize
                            // call in this method.
                            textView3.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
                        }
                        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                          ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                            // CENTER_IN_PARENT centres the title on the whole bar, not on the
                            // space right of the back button. The title stays centred on the
                            // screen whatever the button's width.
                            relativeLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                        }
                        relativeLayout1.addView(textView3, relativeLayoutParam);
                    }
                }
                // The bar's height is fixed at title_h and its width matches the root. It never
                // grows with its content.
                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                            ResLoader.getDim(R.dimen.title_h));
                {
                }
                // Added to the root before the ScrollView. It stays above the scrolling area and
                // does not move when the form scrolls.
                linearLayout.addView(relativeLayout1, linearLayoutParam);
            }

            // 表单
            {
                // A ScrollView accepts only one direct child. That is why every form row is
                // gathered into linearLayout5 rather than added here directly.
                ScrollView scrollView4 = new ScrollView(mContext, null);
                {
                    {
                        // The single scrolling column. It has no background of its own, so the
                        // root's bg2 colour shows in every gap between its white children.
                        LinearLayout linearLayout5 = new LinearLayout(mContext, null);
                        {
                            linearLayout5.setOrientation(LinearLayout.VERTICAL);
                            // Horizontal padding insets every row and the confirm button from the
                            // screen edges. Top and bottom padding are 0dp, because vertical
                            // spacing comes from each child's top margin instead.
                            linearLayout5.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                     ResLoader.getDim(0d, "dp"),
                                                     ResLoader.getDim(R.dimen.page_left_right_margin),
                                                     ResLoader.getDim(0d, "dp"));
                            // 订单信息
                            {
                                // The first three lines are read-only trade details. None gets
                                // text here, so each stays empty until something sets it through
                                // its id.
                                TextView textView6 = new TextView(mContext, null);
                                {
                                    // R.id.sellerName is the handle for the seller line. It uses
                                    // gray_txt_color_dark, a darker gray than the trade number
                                    // below.
                                    textView6.setId(R.id.sellerName);
                                    textView6.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                                    textView6.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                }
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                {
                                    // Each of the three detail lines has an 8dp top margin,
                                    // spacing them evenly. Because the column has no top padding,
                                    // the first margin is also the gap below the title bar.
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(textView6, linearLayoutParam);
                            }

                            {
                                TextView textView7 = new TextView(mContext, null);
                                {
                                    // R.id.tradeNo is the handle for the trade number line. It
                                    // uses the lighter gray_txt_color, making it the least
                                    // prominent of the three.
                                    textView7.setId(R.id.tradeNo);
                                    textView7.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
                                    textView7.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                }
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                {
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(textView7, linearLayoutParam);
                            }

                            {
                                TextView textView8 = new TextView(mContext, null);
                                {
                                    // R.id.tradeAmount is the handle for the amount line. Green
                                    // colour and the large text size set it apart from the two
                                    // gray lines above.
                                    textView8.setId(R.id.tradeAmount);
                                    textView8.setTextColor(ResLoader.getColor(R.color.green_txt_color));
                                    textView8.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
                                }
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                {
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(textView8, linearLayoutParam);
                            }

                            // 银行卡
                            {
                                // Card summary row: a white strip editor_h tall holding three
                                // labels side by side. It shows the chosen card rather than taking
                                // input.
                                LinearLayout linearLayout9 = new LinearLayout(mContext, null);
                                {
                                    linearLayout9.setBackgroundColor(ResLoader.getColor(R.color.white));
                                    linearLayout9.setOrientation(LinearLayout.HORIZONTAL);
                                    // Only left padding is set, so the labels start indented from
                                    // the left. They run toward the right edge with no inset
                                    // there.
                                    linearLayout9.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                             ResLoader.getDim(0d, "dp"),
                                                             ResLoader.getDim(0d, "dp"),
                                                             ResLoader.getDim(0d, "dp"));
                                    {
                                        TextView textView10 = new TextView(mContext, null);
                                        {
                                            // R.id.bankName is the first of three labels found by
                                            // id. None of the labels has a weight, so each is only
                                            // as wide as its text. They follow one another from
                                            // the left in the order bank name, card type, card
                                            // number.
                                            textView10.setId(R.id.bankName);
                                            // CENTER_VERTICAL works together with the MATCH_PARENT
                                            // height below. Together they centre the single text
                                            // line within the row's full editor_h height.
                                            textView10.setGravity(Gravity.CENTER_VERTICAL);
                                            textView10.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                                            textView10.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        {
                                            // An 8dp right margin on each label keeps it apart
                                            // from the next. On the last label, the card number,
                                            // this margin simply falls at the row's end.
                                            linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(8d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"));
                                        }
                                        linearLayout9.addView(textView10, linearLayoutParam);
                                    }
                                    {
                                        TextView textView11 = new TextView(mContext, null);
                                        {
                                            // R.id.cardType sits between the bank name and the
                                            // card number. It is styled exactly like them.
                                            textView11.setId(R.id.cardType);
                                            textView11.setGravity(Gravity.CENTER_VERTICAL);
                                            textView11.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                                            textView11.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        {
                                            linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(8d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"));
                                        }
                                        linearLayout9.addView(textView11, linearLayoutParam);
                                    }
                                    {
                                        TextView textView12 = new TextView(mContext, null);
                                        {
                                            // R.id.cardNo is the last label in the row. Being
                                            // last, it is the one pushed furthest right when the
                                            // other two texts are long.
                                            textView12.setId(R.id.cardNo);
                                            textView12.setGravity(Gravity.CENTER_VERTICAL);
                                            textView12.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                                            textView12.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        {
                                            linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(8d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"));
                                        }
                                        linearLayout9.addView(textView12, linearLayoutParam);
                                    }
                                }
                                // The row is editor_h tall, the same height as the input rows
                                // below, so the page keeps one row height throughout. Its 8dp top
                                // margin opens a new group after the amount line.
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(R.dimen.editor_h));
                                {
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(linearLayout9, linearLayoutParam);
                            }

                            // 信用卡
                            {
                                LinearLayout linearLayout13 = new LinearLayout(mContext, null);
                                {
                                    // MacroInputMoreView shows it for the cards that need valid date
                                    // and CVN2.
                                    linearLayout13.setId(R.id.sdk_step2_view_layout_credit_ll);
                                    linearLayout13.setOrientation(LinearLayout.VERTICAL);
                                    // Starts GONE, so neither its two rows nor the 8dp and 1dp
                                    // margins inside it take any space until it is made visible.
                                    // INVISIBLE would still reserve that space and leave an empty
                                    // gap in the form.
                                    linearLayout13.setVisibility(View.GONE);
                                    {
                                        // Valid-date row. It splits its width by weight between an
                                        // input (weight 8) and a clear icon (weight 1).
                                        LinearLayout linearLayout14 = new LinearLayout(mContext, null);
                                        {
                                            linearLayout14.setBackgroundColor(ResLoader.getColor(R.color.white));
                                            linearLayout14.setOrientation(LinearLayout.HORIZONTAL);
                                            linearLayout14.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                                      ResLoader.getDim(0d, "dp"),
                                                                      ResLoader.getDim(0d, "dp"),
                                                                      ResLoader.getDim(0d, "dp"));
                                            {
                                                EditText editText15 = new EditText(mContext, null);
                                                {
                                                    // R.id.sdk_step2_view_validtime_et is the handle for
                                                    // reading the entered valid date.
                                                    editText15.setId(R.id.sdk_step2_view_validtime_et);
                                                    editText15.setGravity(Gravity.CENTER_VERTICAL);
                                                    // TYPE_CLASS_NUMBER brings up a numeric keyboard.
                                                    // That fits the hint, which asks for month and year
                                                    // typed as digits without the slash.
                                                    editText15.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                                                    // Passing null removes the EditText's default
                                                    // background. Only the white row shows behind the
                                                    // field, so the row itself looks like the input box.
                                                    editText15.setBackgroundDrawable(null);
                                                    editText15.setTextColor(ResLoader.getColor(R.color.input_txt_color));
                                                    editText15.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                                                    // Single line: the text scrolls sideways instead of
                                                    // wrapping. The field therefore never asks for more
                                                    // than one line inside the fixed editor_h row.
                                                    editText15.setSingleLine(true);
                                                    editText15.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                                    editText15.setHint("有效期，如03/13就输入0313");
                                                }
                                                // Width 0dp with a weight lets LinearLayout share
                                                // the row's free width by weight. With the icon's
                                                // weight of 1, this field gets 8/9 of it. For
                                                // example, 369px left after padding gives 328px to
                                                // the field and 41px to the icon.
                                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                                {
                                                    linearLayoutParam.weight = 8;
                                                }
                                                linearLayout14.addView(editText15, linearLayoutParam);
                                            }
                                            {
                                                ImageView imageView16 = new ImageView(mContext, null);
                                                {
                                                    // INVISIBLE rather than GONE, so the icon keeps its
                                                    // 1/9 share of the row while hidden. The input
                                                    // therefore does not change width when the icon is
                                                    // shown. All five clear icons on this page start
                                                    // this way.
                                                    imageView16.setVisibility(View.INVISIBLE);
                                                    // R.id.sdk_step2_view_layout_validtime_img is the
                                                    // handle for showing or hiding this icon and
                                                    // reacting to it.
                                                    imageView16.setId(R.id.sdk_step2_view_layout_validtime_img);
                                                    imageView16.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
                                                    // CENTER_INSIDE scales the cancel drawable down only
                                                    // when it is larger than its cell, never up. The
                                                    // icon stays centred and undistorted in the narrow
                                                    // weighted slot.
                                                    imageView16.setScaleType(ScaleType.CENTER_INSIDE);
                                                }
                                                // Width 0dp with weight 1 takes the remaining ninth
                                                // of the row. MATCH_PARENT height makes the cell as
                                                // tall as the row, so the scale type centres the
                                                // icon vertically.
                                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                            ViewGroup.LayoutParams.MATCH_PARENT);
                                                {
                                                    linearLayoutParam.weight = 1;
                                                }
                                                linearLayout14.addView(imageView16, linearLayoutParam);
                                            }
                                        }
                                        // Each row in the credit block is editor_h tall. This
                                        // first one has an 8dp top margin, which separates the
                                        // block from the card summary when it is visible.
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                                    ResLoader.getDim(R.dimen.editor_h));
                                        {
                                            linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(8d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"));
                                        }
                                        linearLayout13.addView(linearLayout14, linearLayoutParam);
                                    }
                                    {
                                        // CVN2 row, built the same way as the valid-date row: an
                                        // input and a clear icon in an 8 to 1 weight split.
                                        LinearLayout linearLayout17 = new LinearLayout(mContext, null);
                                        {
                                            linearLayout17.setBackgroundColor(ResLoader.getColor(R.color.white));
                                            linearLayout17.setOrientation(LinearLayout.HORIZONTAL);
                                            linearLayout17.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                                      ResLoader.getDim(0d, "dp"),
                                                                      ResLoader.getDim(0d, "dp"),
                                                                      ResLoader.getDim(0d, "dp"));
                                            {
                                                EditText editText18 = new EditText(mContext, null);
                                                {
                                                    // R.id.sdk_step2_view_cvn_et is the handle for
                                                    // reading the CVN2 digits. Its hint describes them
                                                    // as the last three digits on the card's back.
                                                    editText18.setId(R.id.sdk_step2_view_cvn_et);
                                                    editText18.setGravity(Gravity.CENTER_VERTICAL);
                                                    editText18.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                                                    editText18.setBackgroundDrawable(null);
                                                    editText18.setTextColor(ResLoader.getColor(R.color.input_txt_color));
                                                    editText18.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                                                    editText18.setSingleLine(true);
                                                    editText18.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                                    editText18.setHint("CVN2，卡背面末三位");
                                                }
                                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                                {
                                                    linearLayoutParam.weight = 8;
                                                }
                                                linearLayout17.addView(editText18, linearLayoutParam);
                                            }
                                            {
                                                ImageView imageView19 = new ImageView(mContext, null);
                                                {
                                                    imageView19.setVisibility(View.INVISIBLE);
                                                    // R.id.sdk_step2_view_layout_cvn_img is the handle
                                                    // for the CVN2 row's clear icon.
                                                    imageView19.setId(R.id.sdk_step2_view_layout_cvn_img);
                                                    imageView19.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
                                                    imageView19.setScaleType(ScaleType.CENTER_INSIDE);
                                                }
                                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                            ViewGroup.LayoutParams.MATCH_PARENT);
                                                {
                                                    linearLayoutParam.weight = 1;
                                                }
                                                linearLayout17.addView(imageView19, linearLayoutParam);
                                            }
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                                    ResLoader.getDim(R.dimen.editor_h));
                                        {
                                            // Only a 1dp top margin here. The bg2 background shows
                                            // as a thin line between the date and CVN2 rows, which
                                            // joins them visually as one group.
                                            linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(1d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"),
                                                                         ResLoader.getDim(0d, "dp"));
                                        }
                                        linearLayout13.addView(linearLayout17, linearLayoutParam);
                                    }
                                }
                                // WRAP_CONTENT height: when visible the block is as tall as its
                                // two rows plus their margins, and when GONE it takes no height.
                                // It has no margin of its own, since its first row carries the 8dp
                                // gap.
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                {
                                }
                                linearLayout5.addView(linearLayout13, linearLayoutParam);
                            }

                            // 持卡人
                            {
                                // Holder-name row. It opens the holder group of three rows: name,
                                // id number and mobile.
                                LinearLayout linearLayout20 = new LinearLayout(mContext, null);
                                {
                                    linearLayout20.setBackgroundColor(ResLoader.getColor(R.color.white));
                                    linearLayout20.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout20.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"));
                                    {
                                        EditText editText21 = new EditText(mContext, null);
                                        {
                                            // R.id.sdk_step2_view_realname_et is the handle for
                                            // reading the holder's name.
                                            editText21.setId(R.id.sdk_step2_view_realname_et);
                                            editText21.setGravity(Gravity.CENTER_VERTICAL);
                                            // TYPE_CLASS_TEXT gives the plain text keyboard that a
                                            // name needs, unlike the numeric fields above.
                                            editText21.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                                            editText21.setBackgroundDrawable(null);
                                            editText21.setTextColor(ResLoader.getColor(R.color.input_txt_color));
                                            editText21.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                                            editText21.setSingleLine(true);
                                            editText21.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                            editText21.setHint("持卡人姓名");
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                        {
                                            linearLayoutParam.weight = 8;
                                        }
                                        linearLayout20.addView(editText21, linearLayoutParam);
                                    }
                                    {
                                        ImageView imageView22 = new ImageView(mContext, null);
                                        {
                                            imageView22.setVisibility(View.INVISIBLE);
                                            // R.id.sdk_step2_view_layout_nameclear_img is the
                                            // handle for the name row's clear icon.
                                            imageView22.setId(R.id.sdk_step2_view_layout_nameclear_img);
                                            imageView22.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
                                            imageView22.setScaleType(ScaleType.CENTER_INSIDE);
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        {
                                            linearLayoutParam.weight = 1;
                                        }
                                        linearLayout20.addView(imageView22, linearLayoutParam);
                                    }
                                }
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(R.dimen.editor_h));
                                {
                                    // The 8dp top margin starts the holder group. The id number
                                    // and mobile rows below use 1dp margins, so the three rows
                                    // read as one block.
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(linearLayout20, linearLayoutParam);
                            }

                            {
                                // Id-number row, the same input-and-icon structure as the name
                                // row.
                                LinearLayout linearLayout23 = new LinearLayout(mContext, null);
                                {
                                    linearLayout23.setBackgroundColor(ResLoader.getColor(R.color.white));
                                    linearLayout23.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout23.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"));
                                    {
                                        EditText editText24 = new EditText(mContext, null);
                                        {
                                            // The input uses the short id R.id.idcard, while its
                                            // clear icon uses the long sdk_step2_view_layout_
                                            // prefix. Lookups must use each exact name as set
                                            // here.
                                            editText24.setId(R.id.idcard);
                                            editText24.setGravity(Gravity.CENTER_VERTICAL);
                                            // TYPE_CLASS_TEXT rather than a number class, so the
                                            // keyboard offers letters as well as digits for this
                                            // field.
                                            editText24.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                                            editText24.setBackgroundDrawable(null);
                                            editText24.setTextColor(ResLoader.getColor(R.color.input_txt_color));
                                            editText24.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                                            editText24.setSingleLine(true);
                                            editText24.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                            editText24.setHint("身份证号码");
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                        {
                                            // The same 8 to 1 split as every other input row.
                                            // Field widths stay aligned down the page as long as
                                            // these weights match.
                                            linearLayoutParam.weight = 8;
                                        }
                                        linearLayout23.addView(editText24, linearLayoutParam);
                                    }
                                    {
                                        ImageView imageView25 = new ImageView(mContext, null);
                                        {
                                            imageView25.setVisibility(View.INVISIBLE);
                                            // R.id.sdk_step2_view_layout_clear_idcard_img is the
                                            // handle for the id-number row's clear icon.
                                            imageView25.setId(R.id.sdk_step2_view_layout_clear_idcard_img);
                                            imageView25.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
                                            imageView25.setScaleType(ScaleType.CENTER_INSIDE);
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        {
                                            linearLayoutParam.weight = 1;
                                        }
                                        linearLayout23.addView(imageView25, linearLayoutParam);
                                    }
                                }
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(R.dimen.editor_h));
                                {
                                    // A 1dp top margin draws a thin bg2 line between the name and
                                    // id rows within the holder group.
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(1d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(linearLayout23, linearLayoutParam);
                            }

                            {
                                // Mobile row: the last row of the holder group.
                                LinearLayout linearLayout26 = new LinearLayout(mContext, null);
                                {
                                    linearLayout26.setBackgroundColor(ResLoader.getColor(R.color.white));
                                    linearLayout26.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout26.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"));
                                    {
                                        EditText editText27 = new EditText(mContext, null);
                                        {
                                            // R.id.mobile is the handle for reading the number.
                                            // The hint asks for the mobile number the bank has on
                                            // file for the card.
                                            editText27.setId(R.id.mobile);
                                            editText27.setGravity(Gravity.CENTER_VERTICAL);
                                            // TYPE_CLASS_PHONE brings up a phone-number keypad
                                            // rather than the plain number pad used for the date
                                            // and CVN2.
                                            editText27.setInputType(EditorInfo.TYPE_CLASS_PHONE);
                                            editText27.setBackgroundDrawable(null);
                                            editText27.setTextColor(ResLoader.getColor(R.color.input_txt_color));
                                            editText27.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                                            editText27.setSingleLine(true);
                                            editText27.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                            editText27.setHint("银行预留手机号");
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                        {
                                            linearLayoutParam.weight = 8;
                                        }
                                        linearLayout26.addView(editText27, linearLayoutParam);
                                    }
                                    {
                                        ImageView imageView28 = new ImageView(mContext, null);
                                        {
                                            imageView28.setVisibility(View.INVISIBLE);
                                            // Although its id ends in _btn, this is an ImageView
                                            // like the other clear icons, and it is built and
                                            // hidden the same way.
                                            imageView28.setId(R.id.sdk_step2_view_layout_clear_phoneno_btn);
                                            imageView28.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
                                            imageView28.setScaleType(ScaleType.CENTER_INSIDE);
                                        }
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        {
                                            linearLayoutParam.weight = 1;
                                        }
                                        linearLayout26.addView(imageView28, linearLayoutParam);
                                    }
                                }
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(R.dimen.editor_h));
                                {
                                    // Another 1dp top margin, closing the holder group with a thin
                                    // line above this row.
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(1d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(linearLayout26, linearLayoutParam);
                            }

                            // 验证码
                            {
                                // SMS-code row. Unlike the other input rows, it pairs the input
                                // with a send-code control instead of a clear icon, so it has no
                                // clear icon at all.
                                LinearLayout linearLayout29 = new LinearLayout(mContext, null);
                                {
                                    linearLayout29.setBackgroundColor(ResLoader.getColor(R.color.white));
                                    linearLayout29.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout29.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"),
                                                              ResLoader.getDim(0d, "dp"));
                                    {
                                        EditText editText30 = new EditText(mContext, null);
                                        {
                                            // R.id.sdk_step2_view_layout_captcha_et is the handle
                                            // for reading the entered code. TYPE_CLASS_NUMBER
                                            // below gives it a numeric keyboard.
                                            editText30.setId(R.id.sdk_step2_view_layout_captcha_et);
                                            editText30.setGravity(Gravity.CENTER_VERTICAL);
                                            editText30.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                                            editText30.setBackgroundDrawable(null);
                                            editText30.setTextColor(ResLoader.getColor(R.color.input_txt_color));
                                            editText30.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                                            editText30.setSingleLine(true);
                                            editText30.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                            editText30.setHint("请输入验证码");
                                        }
                                        // Weight 6 against the control's 4 splits the row 60 to
                                        // 40. For example, a row with 300px free width gives 180px
                                        // to the input and 120px to the control.
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                        {
                                            linearLayoutParam.weight = 6;
                                        }
                                        linearLayout29.addView(editText30, linearLayoutParam);
                                    }
                                    {
                                        TextView textView31 = new TextView(mContext, null);
                                        {
                                            // Gravity CENTER centres the label both ways in its
                                            // cell, so the control reads as a button although it
                                            // is a TextView.
                                            textView31.setGravity(Gravity.CENTER);
                                            // R.id.sdk_step2_view_layout_var_btn is the handle for
                                            // the send-code control. No click handling is set
                                            // here, so it does nothing until something attaches it
                                            // through this id.
                                            textView31.setId(R.id.sdk_step2_view_layout_var_btn);
                                            // The btn_bg colour fills the whole 40% cell, because
                                            // the cell's height is MATCH_PARENT.
                                            textView31.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
                                            textView31.setTextColor(ResLoader.getColor(R.color.white));
                                            textView31.setText("获取验证码");
                                            textView31.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                                        }
                                        // Width 0dp with weight 4 takes the 40% share described
                                        // above. MATCH_PARENT height fills the row.
                                        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"),
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        {
                                            linearLayoutParam.weight = 4;
                                        }
                                        linearLayout29.addView(textView31, linearLayoutParam);
                                    }
                                }
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(R.dimen.editor_h));
                                {
                                    // The 8dp top margin sets the code row apart from the holder
                                    // group above.
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"));
                                }
                                linearLayout5.addView(linearLayout29, linearLayoutParam);
                            }

                            {
                                // Confirm-payment button at the bottom of the form. It scrolls
                                // with the rows rather than staying pinned to the screen.
                                Button button32 = new Button(mContext, null);
                                {
                                    // R.id.nextStep is the handle for the button. Only the text
                                    // colour and size are set, so its background comes from the
                                    // Context's default Button style.
                                    button32.setId(R.id.nextStep);
                                    button32.setTextColor(ResLoader.getColor(R.color.white));
                                    button32.setText("确认付款");
                                    button32.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
                                }
                                // Full width of the column and input_next_h tall, so the button
                                // spans the same width as the rows above it.
                                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(R.dimen.input_next_h));
                                {
                                    // The top margin is input_support_next rather than the 8dp
                                    // used elsewhere. The bottom margin of page_left_right_margin
                                    // leaves space below the button at the end of the scroll.
                                    linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(R.dimen.input_support_next),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(R.dimen.page_left_right_margin));
                                }
                                linearLayout5.addView(button32, linearLayoutParam);
                            }
                        }
                        // ScrollView extends FrameLayout, which is why its child takes
                        // FrameLayout.LayoutParams. WRAP_CONTENT height lets the column grow
                        // taller than the visible area, and that extra height is what the
                        // ScrollView scrolls through.
                        FrameLayout.LayoutParams frameLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                 ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                        }
                        scrollView4.addView(linearLayout5, frameLayoutParam);
                    }
                }
                // Height 0dp with weight 1 in the vertical root gives the ScrollView all the
                // height left below the title bar. For example, a 1920px tall root with a 144px
                // title gives the ScrollView 1776px, and the form scrolls within that.
                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                            ResLoader.getDim(0d, "dp"));
                {
                    linearLayoutParam.weight = 1;
                }
                linearLayout.addView(scrollView4, linearLayoutParam);
            }
        }
        // Returns the root, whose only two children are the title bar and the ScrollView. Every id
        // above can be found from it.
        return linearLayout;
    }

}
