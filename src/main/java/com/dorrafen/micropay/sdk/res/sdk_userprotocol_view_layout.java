/*
 * Builds the user-protocol screen in code: a vertical root with the same title bar as the
 * supported-bank layout (back button with id back, centered title) above a WebView with id
 * webView. The root goes back to the caller, which can reach the WebView by that id. No page is
 * loaded and no WebView setting is changed here, so whoever uses the returned view decides the
 * content.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_userprotocol_view_layout{
    /**
     * Silences the deprecation warning from setBackgroundDrawable, used for the back icon.
     */
    @SuppressWarnings("deprecation")
    public View createView(Context mContext) {
        LinearLayout rootLay = new LinearLayout(mContext,null);
        LinearLayout.LayoutParams rootLayPams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLay.setBackgroundColor(ResLoader.getColor(R.color.white));
        rootLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout titleLay = new RelativeLayout(mContext,null);
        LinearLayout.LayoutParams titleLayPams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
        titleLay.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        // Side padding of one page margin keeps the back button off the left edge. Zero vertical
        // padding lets the children center on the full title_h height.
        titleLay.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0f, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0f, "dp"));
        ImageButton backImgBtn = new ImageButton(mContext,null);
        RelativeLayout.LayoutParams backImgBtnPams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
        backImgBtn.setId(R.id.back);
        backImgBtn.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
        backImgBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backImgBtnPams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The back button is pinned left and vertically centered, while the title uses
        // CENTER_IN_PARENT, so the title stays centered in the bar whatever the button's width.
        backImgBtnPams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLay.addView(backImgBtn,backImgBtnPams);
        TextView textView8 = new TextView(mContext,null);
        RelativeLayout.LayoutParams textView8Pams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView8.setTextColor(Color.WHITE);
        textView8.setText("收银台-易极付");
        // getDim gives the sp text size unscaled, and setTextSize reads it as sp.
        textView8.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        textView8Pams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLay.addView(textView8,textView8Pams);
        rootLay.addView(titleLay,titleLayPams);
        WebView webView15 = new WebView(mContext,null);
        // As the root's last child, a WebView with MATCH_PARENT height takes all the space below
        // the title bar.
        LinearLayout.LayoutParams webView15Pams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView15.setId(R.id.webView);
        rootLay.addView(webView15,webView15Pams);
        return rootLay;
    }
}
