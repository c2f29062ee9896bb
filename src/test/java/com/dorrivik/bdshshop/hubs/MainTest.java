/*
 * Logs a shop in, starts the main screen through HomeTest.start and checks that it opens on the
 * home page. It then clicks every button of the rgTab bar and checks that the matching fragment is
 * shown. The fragment for a tab is found in the support fragment manager by mTabHost's current
 * tag.
 */
package com.dorrivik.bdshshop.hubs;

import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.TestApp.waiting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.main.CarFra;
import com.dorrivik.bdshshop.ui.fragment.main.HomeFra;
import com.dorrivik.bdshshop.ui.fragment.main.HomeOrderFra;
import com.dorrivik.bdshshop.ui.fragment.main.MineFra;
import com.dorrivik.bdshshop.ui.fragment.main.QuanZiFra;
import com.dorrivik.bdshshop.ui.fragment.main.ShoppingFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start after login: MainActivity on the home tab; each tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startOpensTheHomeTabAndEveryTabSwitches() {
        loginShop("1");
        MainActivity main = HomeTest.start().get();
        // The pages are listed in the same order as the children of rgTab, so pages[i] is the
        // fragment expected after clicking child i.
        Class<?>[] pages = {HomeFra.class, HomeOrderFra.class, ShoppingFra.class, CarFra.class, QuanZiFra.class, MineFra.class};
        assertEquals(pages[0], main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag()).getClass());
        RadioGroup bar = main.findViewById(R.id.rgTab);
        // Walks from the last tab down to the first so the loop ends on the home tab, which the
        // assertion after the loop relies on.
        for (int i = pages.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            // Waits until TestApp.waiting() turns false, so the page chosen by the click has been
            // created before it is looked up.
            until(() -> !waiting());
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag());
            assertEquals(pages[i], page.getClass());
            assertTrue(page.getView().isShown());
        }
        assertEquals(0, main.mTabHost.getCurrentTab());
    }
}
