/*
 * Builds the content of a loading dialog in code and returns that root unattached. The content is
 * a spinner above a message, centred horizontally in a vertical LinearLayout on a transparent
 * background.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

  public class sdk_customprogressdialog {

    public View createView(Context mContext) {

      ViewGroup.LayoutParams  mLayoutParams;

      LinearLayout mLinearLayout00 = new LinearLayout(mContext,  null);
      mLinearLayout00.setGravity(Gravity.CENTER_HORIZONTAL);
      // A transparent background means only the spinner and the message draw anything in this
      // view.
      mLinearLayout00.setBackgroundColor(ResLoader.getColor(R.color.transparent));
      mLinearLayout00.setOrientation(LinearLayout.VERTICAL);

      // A default-style ProgressBar, placed 10 dp below the top by its margins.
      ProgressBar mProgressBar01 = new ProgressBar(mContext,  null);

      LinearLayout.LayoutParams mProgressBar01_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      mProgressBar01_lp.setMargins(
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(10,"dp"),
              ResLoader.getDim(0,"dp"),
              ResLoader.getDim(0,"dp")
      );
      mLinearLayout00.addView(mProgressBar01,mProgressBar01_lp);

      TextView mTextView02 = new TextView(mContext,  null);
      // Message view, located through R.id.id_tv_loadingmsg so callers can replace the fixed text.
      // The 10 dp side and bottom margins keep the text off the edges of the root.
      mTextView02.setId(R.id.id_tv_loadingmsg);
      mTextView02.setTextColor(ResLoader.getColor(R.color.white));
      mTextView02.setText("请稍候");
      mTextView02.setTextSize(ResLoader.getDim(20,"sp"));

      LinearLayout.LayoutParams mTextView02_lp = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      mTextView02_lp.setMargins(
              ResLoader.getDim(10,"dp"),
              ResLoader.getDim(15,"dp"),
              ResLoader.getDim(10,"dp"),
              ResLoader.getDim(10,"dp")
      );
      mLinearLayout00.addView(mTextView02,mTextView02_lp);

    mLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    );

      return mLinearLayout00;
    }
  }
