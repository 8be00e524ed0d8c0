/*
 * Declares three static ResLoader.Selector constants. Each is built from two drawable names and
 * two state sets: one holding android.R.attr.state_checked and one empty, which in Android state
 * matching fits any state.
 */
package com.dorrafen.micropay.sdk.res;

import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_selectors 
{
  public static final ResLoader.Selector sdk_checkbox_selectors  =  new ResLoader.Selector(
    new String[] { 
        "sdk_check_2x" , 
        "sdk_check_x" 
    }, new int[] { android.R.attr.state_checked }, new int[] {  });
    
  public static final ResLoader.Selector sdk_confirm_selectors  =  new ResLoader.Selector(
    new String[] { 
        "sdk_confirm_true" , 
        "sdk_confirm_false" 
    }, new int[] { android.R.attr.state_checked }, new int[] {  });
    
  /**
   * Both names are the same, so the same drawable is used whichever state set applies.
   */
  public static final ResLoader.Selector sdk_edittext_selectors  =  new ResLoader.Selector(
    new String[] { 
        "sdk_edittext_shape" , 
        "sdk_edittext_shape" 
    }, new int[] { android.R.attr.state_checked }, new int[] {  });

}
