/*
 * Holds one static checkbox selector, built from two drawable names and two state sets with the
 * same arguments as the one in sdk_selectors.
 */
package com.dorrafen.micropay.sdk.res;

import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_selector 
{
  public static final ResLoader.Selector sdk_checkbox_selectors  =  new ResLoader.Selector(
    new String[] { 
        "sdk_check_2x" , 
        "sdk_check_x" 
    }, new int[] { android.R.attr.state_checked }, new int[] {  });
}
