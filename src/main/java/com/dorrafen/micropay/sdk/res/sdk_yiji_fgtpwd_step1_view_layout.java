package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_yiji_fgtpwd_step1_view_layout {
    /**
     * Each call builds a new, separate view tree from the given context, so nothing is shared
     * between calls. The root is returned without layout params, which leaves sizing to whatever
     * container it is added to.
     */
    public View createView(Context mContext)
    {
        LinearLayout rootLayout = new LinearLayout(mContext, null);

            rootLayout.setBackgroundColor(ResLoader.getColor(R.color.bg2));
            rootLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout titleLayout = new LinearLayout(mContext, null);
            titleLayout.setId(R.id.title);
            titleLayout.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
            titleLayout.setOrientation(LinearLayout.VERTICAL);

            // A RelativeLayout sits inside the title LinearLayout so the back button can be pinned
            // left while the title stays centered across the full width, whatever the button's
            // size.
            RelativeLayout rltitles = new RelativeLayout(mContext, null);
            rltitles.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));

            // Literal sizes go through getDim(value, "dp") and resource sizes through
            // getDim(R.dimen...), so both come out as the int pixel values that setPadding
            // expects.
            rltitles.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                ResLoader.getDim(0.0, "dp"),
                                ResLoader.getDim(R.dimen.page_left_right_margin),
                                ResLoader.getDim(0.0, "dp"));

                ImageButton back = new ImageButton(mContext, null);
                back.setId(R.id.back);
                // The back icon is the button's background, not its image, so it fills the
                // title_back_w by title_back_h box set below.
                back.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
                back.setScaleType(ImageView.ScaleType.FIT_CENTER);

                RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(
                    ResLoader.getDim(R.dimen.title_back_w),
                    ResLoader.getDim(R.dimen.title_back_h));
                    backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    rltitles.addView(back, backLayoutParams);

                TextView title = new TextView(mContext, null);
                title.setTextColor(0xffffffff);
                title.setText("收银台-示例钱包");
                title.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

                RelativeLayout.LayoutParams titleLayoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // CENTER_IN_PARENT centers the title against the whole bar, not the space
                    // beside the back button, so a long title can run under the button.
                    titleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                rltitles.addView(title, titleLayoutParams);


            // The inner bar and the outer title container both use title_h as their height, so the
            // bar fills its container exactly.
            LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.title_h));
                titleLayout.addView(rltitles, layoutParams);

            LinearLayout.LayoutParams titleBarLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
            rootLayout.addView(titleLayout, titleBarLayoutParams);

            LinearLayout toppanel = new LinearLayout(mContext, null);
            toppanel.setId(R.id.toppanel);
            toppanel.setOrientation(LinearLayout.VERTICAL);

                // The banner centers its one hint text both ways inside a trade_banner_h tall
                // strip.
                LinearLayout banner = new LinearLayout(mContext, null);
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(ResLoader.getColor(R.color.banner_bg_color));
                banner.setOrientation(LinearLayout.HORIZONTAL);

                    TextView txt = new TextView(mContext, null);
                    txt.setId(R.id.smstrip);
                    txt.setTextColor(ResLoader.getColor(R.color.green_txt_color));
                    txt.setText(ResLoader.getString(R.string.sms_trip));
                    txt.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"));
                    txt.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

                    LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    banner.addView(txt, txtLayoutParams);

                LinearLayout.LayoutParams bannerLayoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.trade_banner_h));
                toppanel.addView(banner, bannerLayoutParams);

                View line = new View(mContext, null);
                line.setBackgroundColor(ResLoader.getColor(R.color.line_color));
                // A 1dp tall, full-width view with the line color acts as a divider between the
                // banner and the input row.
                LinearLayout.LayoutParams lineLayoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                toppanel.addView(line, lineLayoutParams);

                LinearLayout smslayout = new LinearLayout(mContext, null);
                smslayout.setOrientation(LinearLayout.HORIZONTAL);
                smslayout.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                                     ResLoader.getDim(0.0, "dp"),
                                     ResLoader.getDim(R.dimen.page_left_right_margin),
                                     ResLoader.getDim(0.0, "dp"));

                    EditText smscode = new EditText(mContext, null);
                    // The key listener accepts only the ten digit characters. TYPE_CLASS_NUMBER
                    // also asks for a numeric keyboard, so pasted or typed letters are rejected.
                    smscode.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    smscode.setId(R.id.smscode);
                    // With single-line mode, the keyboard's action key shows "next" in place of a
                    // newline key.
                    smscode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    smscode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    smscode.setBackgroundColor(ResLoader.getColor(R.color.white));
                    smscode.setHintTextColor(ResLoader.getColor(R.color.hint_color));
                    smscode.setSingleLine(true);
                    // Only left padding is set, so the text starts sms_input_padding in from the
                    // field's white edge.
                    smscode.setPadding(ResLoader.getDim(R.dimen.sms_input_padding), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                    smscode.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                    smscode.setHint("填写验证码");
                    // Width 0 with weight 1 gives the field all the row width left after the
                    // button's wrap-content width and its 10dp left margin. For example, in a
                    // 360px row with a 110px button and a 10dp margin, the field gets what
                    // remains.
                    LinearLayout.LayoutParams smscodeLayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
                    smscodeLayoutParams.weight = 1.0f;
                    smslayout.addView(smscode, smscodeLayoutParams);

                    // This button keeps the resend id and asks for a code. Its 10dp padding on
                    // every side, along with MATCH_PARENT height, sets its size within the
                    // input_sms_h row.
                    Button getCodeButton = new Button(mContext, null);
                    getCodeButton.setId(R.id.resend);
                    getCodeButton.setBackgroundColor(ResLoader.getColor(R.color.sms_color));
                    getCodeButton.setTextColor(ResLoader.getColor(R.color.white));
                    getCodeButton.setText("获取验证码");
                    getCodeButton.setSingleLine(true);
                    getCodeButton.setPadding(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0,"dp"));
                    getCodeButton.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

                    LinearLayout.LayoutParams getCodeButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    getCodeButtonLayoutParams.setMargins(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                    smslayout.addView(getCodeButton, getCodeButtonLayoutParams);

                LinearLayout.LayoutParams smslayoutLayoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.input_sms_h));
                // The top margin banner_sms_margin separates the input row from the divider, and
                // the row's height is fixed at input_sms_h.
                smslayoutLayoutParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.banner_sms_margin), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                toppanel.addView(smslayout, smslayoutLayoutParams);

                Button nextStepButton = new Button(mContext, null);
                nextStepButton.setId(R.id.nextStep);
                nextStepButton.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
                nextStepButton.setTextColor(ResLoader.getColor(R.color.white));
                nextStepButton.setText("下一步");
                nextStepButton.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

                LinearLayout.LayoutParams nextStepLayoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.input_next_h));
                // Side margins match page_left_right_margin, so the button's edges line up with
                // the padded input row above it.
                nextStepLayoutParams.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.sms_next_top_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"));
                toppanel.addView(nextStepButton, nextStepLayoutParams);

            // WRAP_CONTENT height keeps the top panel only as tall as the sum of its children's
            // heights and margins.
            LinearLayout.LayoutParams toppanelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rootLayout.addView(toppanel, toppanelLayoutParams);

            TextView copyTxt = new TextView(mContext, null);
            copyTxt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            copyTxt.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
            copyTxt.setText(ResLoader.getString(R.string.copy_right));
            copyTxt.setPadding(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.input_trips_bottom_margin));
            copyTxt.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

                // As the last child of a vertical LinearLayout, MATCH_PARENT height takes all the
                // space left below the top panel. Any view added after it would get no room.
                LinearLayout.LayoutParams copyTxtLayoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                copyTxtLayoutParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.input_trips_bottom_margin), ResLoader.getDim(0.0, "dp"),ResLoader.getDim(0.0, "dp"));
                rootLayout.addView(copyTxt, copyTxtLayoutParams);

        LinearLayout.LayoutParams rootLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        return rootLayout;
    }
}
