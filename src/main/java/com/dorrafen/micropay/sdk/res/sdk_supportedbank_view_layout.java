/*
 * Builds the supported-bank screen as a view tree in code and returns its root from createView.
 * Top to bottom, the tree holds a title bar with a back button and a centered title, a bar with
 * two equal tabs (each a label over a hidden underline), a thin divider, a list, and a hidden
 * empty-state text. Sizes, colors and the back icon all come from ResLoader lookups of R ids. The
 * views a caller may need get R.id values so it can reach them with findViewById. No listeners or
 * adapters are set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_supportedbank_view_layout{
    /**
     * Silences the deprecation warning that setBackgroundDrawable raises for the back button.
     */
    @SuppressWarnings("deprecation")
    public View createView(Context mContext) {
        // Sections are appended to this vertical root with addView, so the order of those calls is
        // the top-to-bottom order on screen.
        LinearLayout rootLay = new LinearLayout(mContext,null);
        LinearLayout.LayoutParams rootLayPams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLay.setBackgroundColor(ResLoader.getColor(R.color.white));
        rootLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout titleLay = new RelativeLayout(mContext,null);
        LinearLayout.LayoutParams titleLayPams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
        titleLay.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        // Side padding of one page margin keeps the back button that far in from the left edge.
        // Zero vertical padding lets the button and the title center on the full title_h height.
        titleLay.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0f, "dp"));
        ImageButton backImgBtn = new ImageButton(mContext,null);
        RelativeLayout.LayoutParams backImgBtnPams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
        backImgBtn.setId(R.id.back);
        backImgBtn.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
        backImgBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backImgBtnPams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backImgBtnPams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLay.addView(backImgBtn,backImgBtnPams);
        TextView textView8 = new TextView(mContext,null);
        RelativeLayout.LayoutParams textView8Pams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView8.setTextColor(Color.WHITE);
        textView8.setText("收银台-易极付");
        // getDim gives the sp text size unscaled, and setTextSize reads it as sp by default.
        textView8.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        textView8Pams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLay.addView(textView8,textView8Pams);
        rootLay.addView(titleLay,titleLayPams);
        LinearLayout insterBarLay = new LinearLayout(mContext,null);
        LinearLayout.LayoutParams insterBarLayPams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        insterBarLay.setOrientation(LinearLayout.HORIZONTAL);
        // Page-margin padding above and below the tabs, and none at the sides, so the two tabs
        // split the whole screen width.
        insterBarLay.setPadding(ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin));
        LinearLayout debitLay = new LinearLayout(mContext,null);
        // Zero width with weight 1, matched by the nor tab, splits the bar's width equally: on a
        // 360dp-wide screen each tab gets 180dp and centers its 80dp inner column.
        LinearLayout.LayoutParams debitLayPams = new LinearLayout.LayoutParams(ResLoader.getDim(0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        debitLayPams.weight=1;
        debitLay.setGravity(Gravity.CENTER);
        debitLay.setId(R.id.deb);
        LinearLayout linearLayout14 = new LinearLayout(mContext,null);
        // A fixed 80dp column holds the label over its underline, so the underline's MATCH_PARENT
        // width spans 80dp and not the whole tab.
        LinearLayout.LayoutParams linearLayout14Pams = new LinearLayout.LayoutParams(ResLoader.getDim(80f, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout14.setGravity(Gravity.CENTER);
        linearLayout14.setOrientation(LinearLayout.VERTICAL);
        TextView textView15 = new TextView(mContext,null);
        LinearLayout.LayoutParams textView15Pams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView15.setId(R.id.deb_txt);
        textView15.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        textView15.setText("储蓄卡");
        // getDim(15, "sp") gives 15 unscaled, which setTextSize reads as sp.
        textView15.setTextSize(ResLoader.getDim(15f, "sp"));
        linearLayout14.addView(textView15,textView15Pams);
        View debLine = new View(mContext,null);
        LinearLayout.LayoutParams debLinePams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(3f, "dp"));
        debLinePams.setMargins(ResLoader.getDim(0f, "dp"), ResLoader.getDim(10f, "dp"), ResLoader.getDim(0f, "dp"), ResLoader.getDim(0f, "dp"));
        // INVISIBLE rather than GONE keeps the 3dp line and its 10dp top margin in the layout, so
        // showing an underline later does not change the tab bar's height or move the list.
        debLine.setVisibility(View.INVISIBLE);
        debLine.setId(R.id.deb_line);
        debLine.setBackgroundColor(ResLoader.getColor(R.color.hint_color));
        linearLayout14.addView(debLine,debLinePams);
        debitLay.addView(linearLayout14,linearLayout14Pams);
        insterBarLay.addView(debitLay,debitLayPams);
        LinearLayout norLay = new LinearLayout(mContext,null);
        LinearLayout.LayoutParams norLayPams = new LinearLayout.LayoutParams(ResLoader.getDim(0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        norLayPams.weight=1;
        norLay.setGravity(Gravity.CENTER);
        // This tab's container id is nor, while its label and underline use cdt ids, so lookups
        // must use the ids exactly as set here.
        norLay.setId(R.id.nor);
        LinearLayout linearLayout21 = new LinearLayout(mContext,null);
        LinearLayout.LayoutParams linearLayout21Pams = new LinearLayout.LayoutParams(ResLoader.getDim(80f, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout21.setGravity(Gravity.CENTER);
        linearLayout21.setOrientation(LinearLayout.VERTICAL);
        TextView textView22 = new TextView(mContext,null);
        LinearLayout.LayoutParams textView22Pams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView22.setId(R.id.cdt_txt);
        textView22.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        textView22.setText("信用卡");
        textView22.setTextSize(ResLoader.getDim(15f, "sp"));
        linearLayout21.addView(textView22,textView22Pams);
        View norLine = new View(mContext,null);
        LinearLayout.LayoutParams norLinePams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(3f, "dp"));
        norLinePams.setMargins(ResLoader.getDim(0f, "dp"), ResLoader.getDim(10f, "dp"), ResLoader.getDim(0f, "dp"), ResLoader.getDim(0f, "dp"));
        norLine.setVisibility(View.INVISIBLE);
        norLine.setId(R.id.cdt_line);
        norLine.setBackgroundColor(ResLoader.getColor(R.color.hint_color));
        linearLayout21.addView(norLine,norLinePams);
        norLay.addView(linearLayout21,linearLayout21Pams);
        insterBarLay.addView(norLay,norLayPams);
        rootLay.addView(insterBarLay,insterBarLayPams);
        View line = new View(mContext,null);
        LinearLayout.LayoutParams linePams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1f, "dp"));
        // A 1dp divider between the tab bar and the list, inset on both sides by the page margin,
        // unlike the tab bar, which spans the full width.
        linePams.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0f, "dp"));
        line.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
        rootLay.addView(line,linePams);
        ListView listView28 = new ListView(mContext,null);
        // MATCH_PARENT height in the vertical root lets the list take the space left below the
        // divider.
        LinearLayout.LayoutParams listView28Pams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listView28.setId(R.id.bankList);
        rootLay.addView(listView28,listView28Pams);
        // Empty-state text with id cdt_no_data, GONE by default so it takes no space until shown.
        TextView no_data = new TextView(mContext,null);
        LinearLayout.LayoutParams no_dataPams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Layout gravity centers this view horizontally in the root column, while setGravity
        // centers the text inside the view's own bounds.
        no_dataPams.gravity=Gravity.CENTER;
        no_data.setGravity(Gravity.CENTER);
        no_data.setVisibility(View.GONE);
        no_data.setId(R.id.cdt_no_data);
        // ARGB literal: alpha 0x87 (135 of 255, about 53%) over black gives translucent dark text.
        no_data.setTextColor(0x87000000);
        no_data.setText("暂无数据");
        no_data.setTextSize(ResLoader.getDim(24f, "sp"));
        rootLay.addView(no_data,no_dataPams);
        return rootLay;
    }
}
