/*
 * Checks what ResLoader returns under Robolectric: dimensions at mdpi and hdpi, a colour, a
 * string, a bitmap and a state-list drawable, and how unknown ids fail. Each test calls
 * ResLoader.init with the application before any lookup.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules by which JarResourceHandler serves the screens' resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest {

    @Test
    @Config(qualifiers = "mdpi")
    public void dimensionsScaleDpButNotSpAndPickTheClassByDensity() {
        ResLoader.init(RuntimeEnvironment.getApplication());
        assertEquals(61, ResLoader.getDim(R.dimen.title_h));
        // The text size, in sp, is not scaled.
        assertEquals(14, ResLoader.getDim(R.dimen.middium_txt_size));
        assertEquals(25, ResLoader.getDim(R.dimen.title_back_h));
        try {
            // Passing an explicit value with the unit px is refused with IllegalArgumentException.
            ResLoader.getDim(3, "px");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void hdpiTakesTheFirstDimensionClass() {
        ResLoader.init(RuntimeEnvironment.getApplication());
        // title_back_h changes from 25 at mdpi to 30 here, not to 37, so it does not follow the
        // 1.5 scale.
        assertEquals(30, ResLoader.getDim(R.dimen.title_back_h));
        // 91 fits title_h's 61 at mdpi scaled by 1.5 with the fraction dropped (61 × 1.5 = 91.5).
        assertEquals(91, ResLoader.getDim(R.dimen.title_h));
    }

    @Test
    public void coloursStringsAndDrawables() {
        ResLoader.init(RuntimeEnvironment.getApplication());
        // 0xffffffff is opaque white as an ARGB int.
        assertEquals(0xffffffff, ResLoader.getColor(R.color.white));
        assertTrue(ResLoader.getString(R.string.sms_trip).contains("%s"));
        assertTrue(ResLoader.getDrawable(R.drawable.sdk_back_ico) instanceof BitmapDrawable);
        StateListDrawable box = (StateListDrawable) ResLoader.getDrawable(R.drawable.sdk_checkbox_selectors);
        // The bitmap for the checked state is captured before the state is reset to empty, and the
        // two states must give different bitmaps.
        box.setState(new int[]{android.R.attr.state_checked});
        BitmapDrawable checked = (BitmapDrawable) box.getCurrent();
        box.setState(new int[]{});
        assertNotNull(checked);
        assertTrue(checked != box.getCurrent());
    }

    @Test
    public void unknownIdsAreRefused() {
        ResLoader.init(RuntimeEnvironment.getApplication());
        // An unknown id gives null for a drawable, but a colour or a layout lookup throws.
        assertNull(ResLoader.getDrawable(0x7f000000));
        try {
            ResLoader.getColor(0x7f000000);
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            ResLoader.getLayout(0x7f000000);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
