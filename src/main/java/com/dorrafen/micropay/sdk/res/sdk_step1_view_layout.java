/*
 * Builds in code a payment screen: a title bar with a back button, an order summary card, a bank
 * card number input row, a hint row with a supported-bank-list label, a next button and a footer.
 * No XML is inflated. The single method creates each view with a null attribute set and styles it
 * with colors, dimensions, drawables and strings fetched through ResLoader. It then attaches each
 * view to its parent with freshly built layout params. Views that need to be reached later get ids
 * from R.id, so the returned tree can be searched with findViewById. The class keeps no fields and
 * attaches no listeners.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Has no fields, so an instance only acts as a factory, and each createView call returns a new,
 * independent view tree.
 */
public class sdk_step1_view_layout {
    /**
     * Assembles the screen top to bottom inside one vertical LinearLayout, so children appear in
     * the order they are added. The nested braces only scope local names, which lets each block
     * reuse names such as textView and linearLayoutParam without clashing. Every view is
     * constructed from mContext.
     */
    public View createView(Context mContext) {

        // Root container. Its background color shows through wherever children leave space
        // uncovered, such as the margins around the order card.
        LinearLayout linearLayout = new LinearLayout(mContext, null);
        {
            // Each color, dimension, drawable and string in this method is fetched through
            // ResLoader. It is looked up either by an R id or, for some dimensions, by a numeric
            // amount with a "dp" unit string.
            linearLayout.setBackgroundColor(ResLoader.getColor(R.color.bg2));
            // Vertical orientation stacks the title bar, order card, card row, hint row, button
            // and footer in the order they are added below.
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // title
            {
                // Title bar. A RelativeLayout lets the back button pin to the left while the title
                // centers on the bar independently of it.
                RelativeLayout relativeLayout = new RelativeLayout(mContext, null);
                {
                    relativeLayout.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));

                    // Horizontal padding keeps the back button off the screen edge. The vertical
                    // padding is the 0 dp value, leaving the bar's height to the fixed title_h in
                    // its layout params.
                    relativeLayout.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                              ResLoader.getDim(0d, "dp"),
                                              ResLoader.getDim(R.dimen.page_left_right_margin),
                                              ResLoader.getDim(0d, "dp"));
                    {
                        ImageButton imageButton0 = new ImageButton(mContext, null);
                        {
                            // The back id is what lets this button be found with findViewById, so
                            // a click action can be attached to it.
                            imageButton0.setId(R.id.back);
                            // The icon is set as the background, so it is drawn to fill the
                            // button's fixed size given in the layout params below.
                            imageButton0.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
                            imageButton0.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        }
                        // Width and height come from the title_back_w and title_back_h dimensions,
                        // so the tappable area does not depend on the icon's intrinsic size.
                        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(ResLoader
                                                                                                                  .getDim(R.dimen.title_back_w),
                                                                                                           ResLoader
                                                                                                                  .getDim(R.dimen.title_back_h));
                        {
                            // ALIGN_PARENT_LEFT together with CENTER_VERTICAL places the button at
                            // the start of the bar, midway between its top and bottom.
                            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            relativeLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
                        }
                        relativeLayout.addView(imageButton0, relativeLayoutParam);
                    }

                    {
                        TextView textView = new TextView(mContext, null);
                        {
                            // 0xffffffff is opaque white in ARGB form, with the alpha byte first.
                            textView.setTextColor(0xffffffff);
                            textView.setText("收银台-易极付");
                            // large_txt_size is also used for the amount and the next button, so
                            // these three texts share one size.
                            textView.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

                        }
                        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                           android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                            // CENTER_IN_PARENT centers the title on the whole bar, not on the
                            // space to the right of the back button, so the title stays centered
                            // on the screen.
                            relativeLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                            ;
                        }
                        relativeLayout.addView(textView, relativeLayoutParam);
                    }
                }
                // Full width with a fixed title_h height makes the title bar a constant-height
                // strip whatever its content.
                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                            ResLoader.getDim(R.dimen.title_h));
                {
                }
                // Added as the root's first child, so the title bar stays at the top.
                linearLayout.addView(relativeLayout, linearLayoutParam);
            }

            // 订单信息
            {

                // Order card: a vertical white panel. Its trade_banner id lets the whole summary
                // be found as one unit.
                LinearLayout verticalLinearLayout = new LinearLayout(mContext, null);
                {
                    verticalLinearLayout.setId(R.id.trade_banner);
                    verticalLinearLayout.setBackgroundColor(ResLoader.getColor(R.color.white));
                    verticalLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    // Equal padding on all four sides insets the card's contents by
                    // page_left_right_margin from the card's own white edge.
                    verticalLinearLayout.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                    ResLoader.getDim(R.dimen.page_left_right_margin),
                                                    ResLoader.getDim(R.dimen.page_left_right_margin),
                                                    ResLoader.getDim(R.dimen.page_left_right_margin));

                    {

                        // 订单信息 label
                        {

                            // Section heading for the order information. It uses the green accent
                            // color that the amount and the links also use.
                            TextView tradeInfoTextView = new TextView(mContext, null);
                            {
                                tradeInfoTextView.setTextColor(ResLoader.getColor(R.color.green_txt_color));
                                tradeInfoTextView.setText("订单信息");

                            }
                            LinearLayout.LayoutParams linearLayoutTradeInfoParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                 android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                            {
                            }
                            verticalLinearLayout.addView(tradeInfoTextView, linearLayoutTradeInfoParam);
                        }

                        {
                            // Divider: a plain View whose 1 dp height and gray_light background
                            // draw a thin rule. The 8 dp margins above and below separate it from
                            // the heading and the order number row.
                            View line = new View(mContext, null);
                            {
                                line.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
                            }
                            LinearLayout.LayoutParams linearLayoutLineParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(1d, "dp"));
                            {
                                linearLayoutLineParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"));
                            }
                            verticalLinearLayout.addView(line, linearLayoutLineParam);

                        }

                        {
                            // Order number row. LinearLayout is horizontal by default, so the
                            // label and value sit side by side without calling setOrientation.
                            LinearLayout horizontalLinearLayout = new LinearLayout(mContext, null);
                            {
                                {
                                    TextView textView = new TextView(mContext, null);
                                    {
                                        textView.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
                                        // The two trailing spaces in the label create the gap
                                        // before the value, in place of a margin.
                                        textView.setText("订单编号:  ");

                                    }
                                    LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                                    {
                                    }
                                    horizontalLinearLayout.addView(textView, linearLayoutParam);
                                }

                                {
                                    TextView textView = new TextView(mContext, null);
                                    {
                                        // The tradeNo id identifies the view that holds the order
                                        // number. The text set here shows until some holder of the
                                        // view changes it.
                                        textView.setId(R.id.tradeNo);
                                        textView.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
                                        textView.setText("12345678");

                                    }
                                    LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                                    {
                                    }
                                    horizontalLinearLayout.addView(textView, linearLayoutParam);
                                }

                            }
                            // Full width with wrapped height keeps the row one text line tall
                            // across the card's inner width.
                            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

                            verticalLinearLayout.addView(horizontalLinearLayout, linearLayoutParam);

                        }

                        // mark
                        {

                            // Description line. Despite its local name, its id is sellerName, and
                            // that id is the one findViewById must use to reach it.
                            TextView accountTypeTextView = new TextView(mContext, null);
                            {
                                accountTypeTextView.setId(R.id.sellerName);
                                accountTypeTextView.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                                accountTypeTextView
                                        .setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");

                            }
                            // A MATCH_PARENT width bounds the text to the card, so a long
                            // description wraps onto more lines. The 8 dp top margin separates it
                            // from the order number row.
                            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                            {
                                linearLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                             ResLoader.getDim(8d, "dp"),
                                                             ResLoader.getDim(0d, "dp"),
                                                             ResLoader.getDim(0d, "dp"));

                            }
                            verticalLinearLayout.addView(accountTypeTextView, linearLayoutParam);

                        }

                        {
                            // Second divider, with the same 1 dp height and 8 dp spacing, between
                            // the description and the amount row.
                            View line = new View(mContext, null);
                            {
                                line.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
                            }
                            LinearLayout.LayoutParams linearLayoutLineParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                            ResLoader.getDim(1d, "dp"));
                            {
                                linearLayoutLineParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"),
                                                                 ResLoader.getDim(0d, "dp"),
                                                                 ResLoader.getDim(8d, "dp"));
                            }
                            verticalLinearLayout.addView(line, linearLayoutLineParam);

                        }

                        {
                            LinearLayout horizontalLinearLayout = new LinearLayout(mContext, null);
                            {
                                // Gravity.RIGHT pushes the label and the amount, both
                                // wrap-content, to the card's right edge together, with the label
                                // directly left of the amount.
                                horizontalLinearLayout.setGravity(Gravity.RIGHT);

                                {
                                    TextView textView = new TextView(mContext, null);
                                    {
                                        textView.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
                                        textView.setText("实付金额:  ");

                                    }
                                    LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                                    {
                                    }
                                    horizontalLinearLayout.addView(textView, linearLayoutParam);
                                }

                                {
                                    TextView textView = new TextView(mContext, null);
                                    {
                                        // The tradeAmount id reaches the amount view. The ￥ sign
                                        // is part of the text itself, so any text that replaces it
                                        // must carry its own currency sign if one should show.
                                        textView.setId(R.id.tradeAmount);
                                        textView.setTextColor(ResLoader.getColor(R.color.green_txt_color));
                                        textView.setText("￥1000.00");
                                        textView.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

                                    }
                                    LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                                    {
                                    }
                                    horizontalLinearLayout.addView(textView, linearLayoutParam);
                                }

                            }
                            // The row must be full width for Gravity.RIGHT to have room to move
                            // its children. With WRAP_CONTENT the row would be only as wide as its
                            // two texts.
                            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

                            verticalLinearLayout.addView(horizontalLinearLayout, linearLayoutParam);

                        }

                    }
                    // Margins of page_left_right_margin on every side inset the card from the
                    // screen edges and from the title bar, exposing the root's bg2 color around
                    // it.
                    LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    {
                        linearLayoutParam.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                     ResLoader.getDim(R.dimen.page_left_right_margin),
                                                     ResLoader.getDim(R.dimen.page_left_right_margin),
                                                     ResLoader.getDim(R.dimen.page_left_right_margin));
                    }
                    // The card becomes the root's second child, directly under the title bar.
                    linearLayout.addView(verticalLinearLayout, linearLayoutParam);
                }

            }

            // 银行卡号
            {
                // Card number row: a white horizontal strip holding a label, an input field and a
                // clear icon, with the width split among them by weight.
                LinearLayout linearLayoutCardNO = new LinearLayout(mContext, null);
                {
                    linearLayoutCardNO.setBackgroundColor(ResLoader.getColor(R.color.white));
                    linearLayoutCardNO.setOrientation(LinearLayout.HORIZONTAL);

                    {
                        TextView textViewleft = new TextView(mContext, null);
                        {
                            // CENTER_VERTICAL, together with the MATCH_PARENT height below,
                            // centers the label text within the row's editor_h height.
                            textViewleft.setGravity(Gravity.CENTER_VERTICAL);
                            textViewleft.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
                            textViewleft.setText("银行卡号");
                            textViewleft.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                                    ResLoader.getDim(0d, "dp"),
                                                    ResLoader.getDim(0d, "dp"),
                                                    ResLoader.getDim(0d, "dp"));
                            textViewleft.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

                        }
                        // Width 0 plus a weight means space is shared by ratio. The three children
                        // have weights 3, 8 and 1, a total of 12, so this label gets 3/12 of the
                        // row. For example, in a 360 px row the label gets 90 px, the input 240 px
                        // and the icon 30 px.
                        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d,
                                                                                                               "dp"),
                                                                                              ViewGroup.LayoutParams.MATCH_PARENT);
                        {
                            linearParam.weight = 3f;

                        }
                        linearLayoutCardNO.addView(textViewleft, linearParam);
                    }

                    {
                        EditText editText = new EditText(mContext, null);
                        {
                            editText.setGravity(Gravity.CENTER_VERTICAL);// 纵向对齐
                            // The cardNo id lets the typed number be read back through
                            // findViewById.
                            editText.setId(R.id.cardNo);
                            // IME_ACTION_NEXT puts a Next action on the soft keyboard.
                            // TYPE_CLASS_NUMBER asks for a numeric keyboard.
                            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                            // A null background removes the default EditText frame, so the field
                            // blends into the white row.
                            editText.setBackgroundDrawable(null);
                            editText.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                            editText.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                            // Single-line mode stops Enter from adding line breaks, which keeps
                            // the field one text row tall inside the fixed editor_h row.
                            editText.setSingleLine(true);
                            editText.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                            editText.setHint("请输入银行卡卡号");
                        }
                        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d,
                                                                                                               "dp"),
                                                                                              ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                            // Weight 8 of 12 gives the input two thirds of the row width. Its
                            // height wraps its content rather than filling the row.
                            linearParam.weight = 8;

                        }
                        linearLayoutCardNO.addView(editText, linearParam);

                    }

                    {
                        ImageView imageView = new ImageView(mContext, null);
                        {
                            // INVISIBLE, unlike GONE, keeps the icon's weighted slot in the
                            // layout, so showing the icon later does not resize the input field.
                            imageView.setVisibility(View.INVISIBLE);
                            imageView.setId(R.id.sdk_step1_view_layout_clear_btn);
                            imageView.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
                            // CENTER_INSIDE scales the cancel drawable down only if it exceeds its
                            // slot; otherwise it draws the drawable at its own size, centered.
                            imageView.setScaleType(ScaleType.CENTER_INSIDE);

                        }
                        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ResLoader.getDim(0d,
                                                                                                               "dp"),
                                                                                              ViewGroup.LayoutParams.MATCH_PARENT);
                        {
                            linearParam.weight = 1;
                        }
                        linearLayoutCardNO.addView(imageView, linearParam);

                    }

                }

                // The fixed editor_h height sets the row's height. Left and right margins equal
                // the order card's, so the card and this row share the same side edges.
                LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                      ResLoader
                                                                                              .getDim(R.dimen.editor_h));
                {
                    linearParam.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
                                           ResLoader.getDim(0d, "dp"),
                                           ResLoader.getDim(R.dimen.page_left_right_margin),
                                           ResLoader.getDim(0d, "dp"));
                }
                // Third child of the root, placed below the order card with no top margin.
                linearLayout.addView(linearLayoutCardNO, linearParam);

            }

            {
                // Hint row under the card input. It has no background, so the root color shows,
                // and its padding lines its texts up with the card row's edges.
                RelativeLayout relativeLayout = new RelativeLayout(mContext, null);
                {
                    relativeLayout.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                              ResLoader.getDim(0d, "dp"),
                                              ResLoader.getDim(R.dimen.page_left_right_margin),
                                              ResLoader.getDim(0d, "dp"));

                    {
                        TextView supportTxtView = new TextView(mContext, null);
                        {
                            // supportTxt starts empty and red, so nothing shows at the left of the
                            // row until text is assigned through this id.
                            supportTxtView.setId(R.id.supportTxt);
                            supportTxtView.setBackgroundDrawable(null);
                            supportTxtView.setTextColor(ResLoader.getColor(R.color.Red));
                            supportTxtView.setText("");
                            supportTxtView.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

                        }
                        RelativeLayout.LayoutParams linearParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                   ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                            linearParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            linearParam.addRule(RelativeLayout.CENTER_VERTICAL);
                        }
                        relativeLayout.addView(supportTxtView, linearParam);

                    }

                    {
                        // setClickable makes the label respond to touch. This method attaches no
                        // listener, so the supportBankList id is how one can be reached.
                        TextView supportBankListTextView = new TextView(mContext, null);
                        {
                            supportBankListTextView.setId(R.id.supportBankList);
                            supportBankListTextView.setTextColor(ResLoader.getColor(R.color.green_txt_color));
                            supportBankListTextView.setText("银行支持列表");
                            supportBankListTextView.setClickable(true);
                            supportBankListTextView.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

                        }
                        RelativeLayout.LayoutParams relLinearParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                      ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                            // Right-aligned and vertically centered, this label sits opposite
                            // supportTxt in the same row.
                            relLinearParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            relLinearParam.addRule(RelativeLayout.CENTER_VERTICAL);
                        }
                        relativeLayout.addView(supportBankListTextView, relLinearParam);

                    }

                }

                LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                      ViewGroup.LayoutParams.WRAP_CONTENT);
                {
                    // A top margin of page_left_right_margin separates the hint row from the card
                    // row. There is no side margin because the row's padding already supplies the
                    // inset.
                    linearParam.setMargins(ResLoader.getDim(0d, "dp"),
                                           ResLoader.getDim(R.dimen.page_left_right_margin),
                                           ResLoader.getDim(0d, "dp"),
                                           ResLoader.getDim(0d, "dp"));
                }
                linearLayout.addView(relativeLayout, linearParam);

            }

            {
                Button button = new Button(mContext, null);
                {
                    // The nextStep id lets the button be found to give it a click action.
                    // setBackgroundColor replaces the default button background with the flat
                    // btn_bg color.
                    button.setId(R.id.nextStep);
                    button.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
                    button.setTextColor(ResLoader.getColor(R.color.white));
                    button.setText("下一步");
                    button.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

                }
                // The button spans the full width between the page margins, with the fixed height
                // input_next_h.
                LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                      ResLoader
                                                                                              .getDim(R.dimen.input_next_h));
                {
                    // input_support_next sets the gap between the hint row and the button. The
                    // side margins match the rows above, so the edges line up.
                    linearParam.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
                                           ResLoader.getDim(R.dimen.input_support_next),
                                           ResLoader.getDim(R.dimen.page_left_right_margin),
                                           ResLoader.getDim(0d, "dp"));
                }
                linearLayout.addView(button, linearParam);
            }

            {

                // Footer area. MATCH_PARENT height as the root's last child makes it fill the
                // height left below the button, so its bottom-aligned child rests near the bottom
                // of the screen.
                RelativeLayout relativeLayout = new RelativeLayout(mContext, null);
                {

                    {
                        // Shows the copy_right string resource. Full width plus CENTER_HORIZONTAL
                        // gravity centers the text across the screen.
                        TextView retsetPwdTextView = new TextView(mContext, null);
                        {
                            retsetPwdTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                            retsetPwdTextView.setId(R.id.sdk_step1_view_layout_info);
                            retsetPwdTextView.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
                            retsetPwdTextView.setText(ResLoader.getString(R.string.copy_right));
                            retsetPwdTextView.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

                        }
                        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                          android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                            // ALIGN_PARENT_BOTTOM pins the text to the footer's bottom. The
                            // input_trips_bottom_margin bottom margin lifts it off the edge.
                            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            relativeLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                           ResLoader.getDim(0d, "dp"),
                                                           ResLoader.getDim(0d, "dp"),
                                                           ResLoader.getDim(R.dimen.input_trips_bottom_margin));
                        }
                        relativeLayout.addView(retsetPwdTextView, relativeLayoutParam);

                    }

                    {
                        // Green link-style text for choosing another payment method. The 6 dp
                        // padding on every side makes its touch area larger than the glyphs.
                        TextView otherPayTypeTextView = new TextView(mContext, null);
                        {
                            otherPayTypeTextView.setId(R.id.sdk_step1_view_layout_changeway_tv);
                            otherPayTypeTextView.setTextColor(ResLoader.getColor(R.color.green_txt_color));
                            otherPayTypeTextView.setText("选择其他支付方式");
                            otherPayTypeTextView.setPadding(ResLoader.getDim(6d, "dp"),
                                                            ResLoader.getDim(6d, "dp"),
                                                            ResLoader.getDim(6d, "dp"),
                                                            ResLoader.getDim(6d, "dp"));
                            otherPayTypeTextView.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

                        }
                        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                                          android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            relativeLayoutParam.setMargins(ResLoader.getDim(0d, "dp"),
                                                           ResLoader.getDim(24d, "dp"),
                                                           ResLoader.getDim(R.dimen.page_left_right_margin),
                                                           ResLoader.getDim(12d, "dp"));
                        }
                        relativeLayout.addView(otherPayTypeTextView, relativeLayoutParam);

                    }

                }
                LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Added last, so this area gets the height that all earlier children leave over.
                linearLayout.addView(relativeLayout, linearParam);

            }

        }
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                    android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The root is returned without layout params of its own, so the container it is added to
        // supplies them.
        return linearLayout;
    }

}
