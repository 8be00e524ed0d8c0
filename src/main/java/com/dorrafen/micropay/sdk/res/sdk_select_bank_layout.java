/*
 * Creates a bare vertical LinearLayout and returns it with no children, so any rows it should show
 * must be added by code holding the returned view.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class sdk_select_bank_layout
{
  public View createView(Context mContext)
  {
    LinearLayout mLinearLayout00 = new LinearLayout(mContext, null);
    mLinearLayout00.setOrientation(LinearLayout.VERTICAL);

    LinearLayout.LayoutParams mLinearLayout00_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

    return mLinearLayout00;
  }
}
