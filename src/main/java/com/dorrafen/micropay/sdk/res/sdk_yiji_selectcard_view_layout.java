package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Holds no fields, so one instance can build any number of trees, and the method can be called on
 * any instance.
 */
public class sdk_yiji_selectcard_view_layout {
	/**
	 * mContext is only passed to the view constructors; every resource lookup goes through
	 * ResLoader, so ResLoader must already be able to serve these R ids before this runs.
	 */
	public View createView(Context mContext) {
		// The null AttributeSet means no XML attributes or styles apply, so every look the views
		// have is set explicitly below or is the platform default.
		LinearLayout root = new LinearLayout(mContext, null);

		root.setBackgroundColor(ResLoader.getColor(R.color.bg2));
		root.setOrientation(LinearLayout.VERTICAL);

		// The bar's height is fixed by title_h, and its side padding reuses page_left_right_margin
		// so the back icon lines up with the cards below.
		RelativeLayout titleLayout = new RelativeLayout(mContext, null);
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.title_h));
		int rootPadding = ResLoader.getDim(R.dimen.page_left_right_margin);
		titleLayout.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		titleLayout.setPadding(rootPadding, ResLoader.getDim(0, "dp"), rootPadding,
				ResLoader.getDim(0, "dp"));

		ImageButton backButton = new ImageButton(mContext, null);
		RelativeLayout.LayoutParams backButtonLayoutParams = new RelativeLayout.LayoutParams(
				ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
		// The back icon is pinned to the left edge and centred vertically within the fixed-height
		// bar.
		backButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// The back id lets a caller look the button up and attach the back action; nothing here
		// sets a click listener.
		backButton.setId(R.id.back);
		backButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
		backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		titleLayout.addView(backButton, backButtonLayoutParams);

		TextView titleText = new TextView(mContext, null);
		RelativeLayout.LayoutParams titleTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the title on the whole bar, not on the space right of the back
		// icon, so a long title can run under the icon.
		titleTextLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		titleText.setTextColor(Color.WHITE);
		titleText.setText("收银台-易极付");
		titleText.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		titleLayout.addView(titleText, titleTextLayoutParams);
		// Each root child is added after it is fully built, and the order of these addView calls
		// is the vertical order on screen.
		root.addView(titleLayout, titleLayoutParams);
		// ORDER LAYOUT------------------------------
		LinearLayout orderLayout = new LinearLayout(mContext, null);
		// trade_banner names the whole order card, so it can be found or hidden as one unit.
		orderLayout.setId(R.id.trade_banner);
		orderLayout.setBackgroundColor(ResLoader.getColor(R.color.white));
		orderLayout.setOrientation(LinearLayout.VERTICAL);
		// Padding is the same page margin on all four sides, so every row inside the card is inset
		// equally.
		orderLayout.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin));
		{
			TextView orderEditLabel = new TextView(mContext, null);
			LinearLayout.LayoutParams orderEditLabelLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			orderEditLabel.setTextColor(ResLoader.getColor(R.color.green_txt_color));
			orderEditLabel.setText("订单信息");

			orderLayout.addView(orderEditLabel, orderEditLabelLayoutParams);
		}

		{
			// ORDER DIV
			View orderDivView = new View(mContext, null);
			// A divider is a plain 1dp-high view stretched across the card, with 8dp margins above
			// and below to separate the sections.
			LinearLayout.LayoutParams orderDivViewLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
			orderDivViewLayoutParams.setMargins(ResLoader.getDim(0, "dp"),
					ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"),
					ResLoader.getDim(8, "dp"));

			orderDivView.setBackgroundColor(ResLoader.getColor(R.color.gray_light));

			orderLayout.addView(orderDivView, orderDivViewLayoutParams);
		}

		{// 订单编号
			LinearLayout tradeNoLayout = new LinearLayout(mContext, null);
			LinearLayout.LayoutParams tradeNoLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView tradeLabel = new TextView(mContext, null);
			LinearLayout.LayoutParams tradeLabelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// This colour is a raw ARGB int: alpha 0x38 (56 of 255, about 22%) over black, so the
			// label draws as faint grey without a colour resource.
			tradeLabel.setTextColor(0x38000000);
			tradeLabel.setText("订单编号:  ");
			tradeNoLayout.addView(tradeLabel, tradeLabelParams);

			TextView tradeNo = new TextView(mContext, null);
			// The tradeNo id exposes the value TextView; the text set below is what shows until
			// code using this id replaces it.
			tradeNo.setId(R.id.tradeNo);
			LinearLayout.LayoutParams tradeNoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			tradeNo.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
			tradeNo.setText("12345678");
			tradeNoLayout.addView(tradeNo, tradeNoParams);

			orderLayout.addView(tradeNoLayout, tradeNoLayoutParams);
		}

		TextView sellerName = new TextView(mContext, null);
		LinearLayout.LayoutParams sellerNameLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only the top margin is set (8dp), which separates the description from the trade-number
		// row above.
		sellerNameLayoutParams.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"));

		// The sellerName id exposes this text for the same lookup-and-fill use as tradeNo.
		sellerName.setId(R.id.sellerName);
		sellerName.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		sellerName
				.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
		orderLayout.addView(sellerName, sellerNameLayoutParams);

		{
			// ORDER DIV2
			View orderDivView = new View(mContext, null);
			// This block repeats the first divider; the braces scope the local names so the same
			// variable names can be reused without clashing.
			LinearLayout.LayoutParams orderDivViewLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
			orderDivViewLayoutParams.setMargins(ResLoader.getDim(0, "dp"),
					ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"),
					ResLoader.getDim(8, "dp"));

			orderDivView.setBackgroundColor(ResLoader.getColor(R.color.gray_light));

			orderLayout.addView(orderDivView, orderDivViewLayoutParams);
		}

		{// 订单金额
			LinearLayout tradeAmountLayout = new LinearLayout(mContext, null);
			LinearLayout.LayoutParams tradeAmountLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The row is MATCH_PARENT wide, so RIGHT gravity pushes the label and the amount
			// together against the card's right edge.
			tradeAmountLayout.setGravity(Gravity.RIGHT);

			TextView tradeAmountLabel = new TextView(mContext, null);
			LinearLayout.LayoutParams tradeAmountLabelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			tradeAmountLabel.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
			tradeAmountLabel.setText("实付金额:  ");
			tradeAmountLayout.addView(tradeAmountLabel, tradeAmountLabelParams);

			TextView tradeAmount = new TextView(mContext, null);
			// The tradeAmount id is the handle for updating the shown amount.
			tradeAmount.setId(R.id.tradeAmount);
			LinearLayout.LayoutParams tradeAmountParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			tradeAmount.setTextColor(ResLoader.getColor(R.color.green_txt_color));
			tradeAmount.setText("￥1000.00");
			// The amount uses the same large text size as the title so it stands out from the
			// smaller label beside it.
			tradeAmount.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
			tradeAmountLayout.addView(tradeAmount, tradeAmountParams);

			orderLayout.addView(tradeAmountLayout, tradeAmountLayoutParams);
		}

		LinearLayout.LayoutParams orderLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The bottom margin is zero; the gap below the card comes from the top margin that the
		// cardholder row sets on itself.
		orderLayoutParams.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));

		root.addView(orderLayout, orderLayoutParams);

		// BankHolder
		{// 卡持有人

			LinearLayout cardHolder = new LinearLayout(mContext, null);
			cardHolder.setGravity(Gravity.CENTER_VERTICAL);
			cardHolder.setBackgroundColor(ResLoader.getColor(R.color.white));
			cardHolder.setOrientation(LinearLayout.HORIZONTAL);
			// Only right padding is set here; the label supplies its own left padding, so the
			// row's left inset lives on the label.
			cardHolder.setPadding(ResLoader.getDim(0, "dp"),
					ResLoader.getDim(0, "dp"),
					ResLoader.getDim(R.dimen.page_left_right_margin),
					ResLoader.getDim(0, "dp"));

			TextView BankCardLabel = new TextView(mContext, null);
			LinearLayout.LayoutParams BankCardLabelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			BankCardLabel.setGravity(Gravity.CENTER_VERTICAL);
			BankCardLabel.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
			BankCardLabel.setText("持卡人      ");
			BankCardLabel.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"),
					ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
			BankCardLabel.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
			cardHolder.addView(BankCardLabel, BankCardLabelParams);

			RelativeLayout realNameLayout = new RelativeLayout(mContext, null);
			// A zero width plus a weight makes this container take all width left after the label
			// and the 20dp icon; it is the only weighted child, so 9 behaves like any positive
			// weight and pushes the icon to the right edge.
			LinearLayout.LayoutParams realNameLayoutParams = new LinearLayout.LayoutParams(
					ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
			realNameLayoutParams.weight = 9;

			{
				TextView realName = new TextView(mContext, null);
				RelativeLayout.LayoutParams realNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The left margin bankname_cardtype_margin sets the gap between the fixed label
				// and the name.
				realNameParams.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin),
						ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(0, "dp"));

				// realName is created empty with no colour set, so it shows the default text
				// colour until a caller fills it through this id.
				realName.setId(R.id.realName);
				realName.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
				realNameLayout.addView(realName, realNameParams);
			}
			cardHolder.addView(realNameLayout, realNameLayoutParams);

			ImageView tip_icon = new ImageView(mContext, null);
			LinearLayout.LayoutParams tipIconParams = new LinearLayout.LayoutParams(
					ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));

			// btn_tip is set on an ImageView, not a Button, so any tap handling has to be attached
			// by whoever looks up this id.
			tip_icon.setId(R.id.btn_tip);
			tip_icon.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_tip));
			cardHolder.addView(tip_icon, tipIconParams);

			{
				// The cardholder row has a fixed editor_h height and page-margin margins on all
				// sides; its bottom margin is the only gap above the bank row, which adds no top
				// margin.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(R.dimen.editor_h));
				layoutParams.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
						ResLoader.getDim(R.dimen.page_left_right_margin),
						ResLoader.getDim(R.dimen.page_left_right_margin),
						ResLoader.getDim(R.dimen.page_left_right_margin));

				root.addView(cardHolder, layoutParams);
			}
		}

		{// 银行卡及卡号

			LinearLayout bankCardNo = new LinearLayout(mContext, null);
			bankCardNo.setGravity(Gravity.CENTER_VERTICAL);
			// selectedBank is set on the whole row, including the arrow, so one lookup covers the
			// full tap area.
			bankCardNo.setId(R.id.selectedBank);
			bankCardNo.setBackgroundColor(ResLoader.getColor(R.color.white));
			bankCardNo.setOrientation(LinearLayout.HORIZONTAL);
			bankCardNo.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
					ResLoader.getDim(0, "dp"),
					ResLoader.getDim(R.dimen.page_left_right_margin),
					ResLoader.getDim(0, "dp"));
			RelativeLayout bankAndCardLayout = new RelativeLayout(mContext, null);
			LinearLayout.LayoutParams BankAndCardLayoutParams = new LinearLayout.LayoutParams(
					ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
			// This uses the same zero-width, single-weight pattern as the cardholder row, giving
			// the texts the free width and pinning the arrow image to the right.
			BankAndCardLayoutParams.weight = 9;

			{
				TextView bankName = new TextView(mContext, null);
				RelativeLayout.LayoutParams bankNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				bankName.setId(R.id.bankName);
				bankName.setTextColor(ResLoader.getColor(R.color.input_txt_color));
				bankName.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
				bankAndCardLayout.addView(bankName, bankNameParams);
			}

			{
				TextView cardType = new TextView(mContext, null);
				RelativeLayout.LayoutParams cardTypeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The texts chain left to right: bankName, then cardType RIGHT_OF it, then cardNo
				// RIGHT_OF cardType. Each rule depends on the anchor's id matching the value set
				// on that view here.
				cardTypeParams.addRule(RelativeLayout.RIGHT_OF, R.id.bankName);
				// The fractional 8.5dp gap separates the bank name from the card type; cardNo gets
				// no margin and sits flush against the card type.
				cardTypeParams.setMargins(ResLoader.getDim(8.5, "dp"),
						ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(0, "dp"));

				cardType.setId(R.id.cardType);
				cardType.setTextColor(ResLoader.getColor(R.color.input_txt_color));
				cardType.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
				bankAndCardLayout.addView(cardType, cardTypeParams);
			}

			{
				TextView cardNo = new TextView(mContext, null);
				RelativeLayout.LayoutParams cardNoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				cardNoParams.addRule(RelativeLayout.RIGHT_OF, R.id.cardType);

				cardNo.setId(R.id.cardNo);
				cardNo.setTextColor(ResLoader.getColor(R.color.input_txt_color));
				cardNo.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
				bankAndCardLayout.addView(cardNo, cardNoParams);
			}

			bankCardNo.addView(bankAndCardLayout, BankAndCardLayoutParams);

			ImageView imageView = new ImageView(mContext, null);
			LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
					ResLoader.getDim(20, "dp"), ResLoader.getDim(30, "dp"));

			imageView.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_select_bank));
			bankCardNo.addView(imageView, imageViewParams);

			{
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
				// Side margins match the other cards, and the top and bottom margins are zero, so
				// the next button's 36dp top margin sets the gap below.
				layoutParams
						.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
								ResLoader.getDim(0, "dp"),
								ResLoader.getDim(R.dimen.page_left_right_margin),
								ResLoader.getDim(0, "dp"));

				root.addView(bankCardNo, layoutParams);
			}

		}

		// next--------------------------------
		Button next = new Button(mContext, null);
		// The button fills the width inside the page margins at the fixed input_next_h height.
		LinearLayout.LayoutParams nextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.input_next_h));

		next.setId(R.id.nextStep);
		next.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
		next.setTextColor(ResLoader.getColor(R.color.white));
		next.setText("下一步");
		next.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		nextLayoutParams.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(36, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
		root.addView(next, nextLayoutParams);

		// choose_oter_way--------------------------------
		TextView choose_other_way_tv = new TextView(mContext, null);
		LinearLayout.LayoutParams other_way_Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		choose_other_way_tv.setVisibility(View.GONE);
		choose_other_way_tv.setId(R.id.sdk_yiji_selectcard_view_choose_other_way_tv);
		choose_other_way_tv.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		choose_other_way_tv.setText("选择其他支付方式");
		choose_other_way_tv.setPadding(ResLoader.getDim(6, "dp"),
				ResLoader.getDim(6, "dp"), ResLoader.getDim(6, "dp"),
				ResLoader.getDim(6, "dp"));
		choose_other_way_tv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		// This sets layout gravity, which places the whole TextView at the right of the vertical
		// root, unlike setGravity, which only aligns text inside a view.
		other_way_Param.gravity = Gravity.RIGHT;
		other_way_Param.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(24, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(12, "dp"));
		root.addView(choose_other_way_tv, other_way_Param);

		// copyright--------------------------------
		TextView compyright = new TextView(mContext, null);
		// As the last child and MATCH_PARENT tall, the footer gets whatever height the root has
		// left after the views above. With bottom gravity its text lands near the bottom of the
		// screen, and anything added after it would get no room.
		LinearLayout.LayoutParams compyrightLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		compyright.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		compyright.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
		compyright.setText(ResLoader.getString(R.string.copy_right));
		compyright.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		compyrightLayoutParams.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.input_trips_bottom_margin));
		root.addView(compyright, compyrightLayoutParams);

		LinearLayout.LayoutParams rootViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// The root is returned without layout params, so the container it is added to decides its
		// size.
		return root;

	}
}
