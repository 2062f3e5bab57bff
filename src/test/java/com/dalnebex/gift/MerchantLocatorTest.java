/*
 * Robolectric tests of the merchant locator. openFromTheWallet signs in a fresh account, opens the
 * wallet and taps its locator entry. It then builds FragmentContainerActivity from the intent the
 * wallet started and waits for the merchant list. Tests search, filter by state, recreate the
 * activity, switch to the map or open the older StoreLocatorActivity, and check shown text through
 * Screen. locator and list are looked up again after recreate(), because the old activity's views
 * are gone.
 */
package com.dalnebex.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.gift.StoreLocatorActivity;
import com.dalnebex.modules.main.FragmentContainerActivity;
import com.dalnebex.modules.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchants near me (list, search, filters, map, details, from the wallet) and the older store locator. */
@RunWith(RobolectricTestRunner.class)
public class MerchantLocatorTest {
    /**
     * Kept so the filter test can call recreate() on the same activity.
     */
    private org.robolectric.android.controller.ActivityController<FragmentContainerActivity> controller;
    private Activity locator;
    private RecyclerView list;

    @Before
    public void openFromTheWallet() {
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), TestSupport.newAccount("gl"));
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        wallet.findViewById(R.id.lyoutLocator).performClick();
        // Robolectric records the started intent instead of launching it; the locator is then
        // built from that same intent.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(FragmentContainerActivity.class, next).setup();
        locator = controller.get();
        // list is assigned inside the wait because recycler_view may not exist yet, and && skips
        // getAdapter while it is null.
        Screen.waitFor("the merchants", () -> (list = locator.findViewById(R.id.recycler_view)) != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void listsSearchesAndShowsMerchantDetails() {
        // Four merchants before any search or filter.
        assertEquals("Australian merchants", 4, list.getAdapter().getItemCount());
        ((SearchView) locator.findViewById(R.id.search_view)).setQuery("degraves", false);
        Screen.waitFor("the search", () -> list.getAdapter().getItemCount() == 1);
        // Rows are laid out first, because getChildAt(0) below needs a child view to click.
        Screen.layoutRows(list);
        assertTrue(Screen.shows(list, "Laneway Books"));
        list.getChildAt(0).performClick();
        View detail = Screen.dialogView();
        assertTrue(Screen.shows(detail, "+61 3 9000 0303"));
        // Monday is expected to read Closed and Thursday an opening to closing range.
        assertEquals("Closed", ((TextView) detail.findViewById(R.id.tvOpeningHoursMonday)).getText().toString());
        assertEquals("10:00 - 20:00", ((TextView) detail.findViewById(R.id.tvOpeningHoursThurs)).getText().toString());
    }

    @Test
    public void stateFilterKeepsThatStatesMerchants() {
        locator.findViewById(R.id.filter_config_button).performClick();
        Screen.waitFor("the filters", () -> Screen.shows(locator, "Queensland"));
        // Clicks every radio button whose text is Queensland; contentEquals compares the
        // CharSequence text directly.
        for (View v : Screen.find(locator.getWindow().getDecorView(), RadioButton.class)) {
            if ("Queensland".contentEquals(((RadioButton) v).getText())) v.performClick();
        }
        Screen.idleFor(200);
        // The choice takes effect only when ok_button is pressed.
        locator.findViewById(R.id.ok_button).performClick();
        Screen.waitFor("the state filter", () -> list.getAdapter().getItemCount() == 1);
        Screen.layoutRows(list);
        assertTrue(Screen.shows(list, "Riverside Day Spa"));
        // The applied state shows as QLD in the location_filter view.
        assertTrue(Screen.shows(locator.findViewById(R.id.location_filter), "QLD"));
    }

    /** An unsaved choice outlives a rotation, and the filters open again on the applied choice. */
    @Test
    public void filterChoiceOutlivesARotationAndShowsWhenOpenedAgain() {
        locator.findViewById(R.id.filter_config_button).performClick();
        Screen.waitFor("the filters", () -> Screen.shows(locator, "Queensland"));
        // The choice is made but not yet applied before the rotation.
        queensland().performClick();
        Screen.idleFor(200);
        // recreate() destroys and rebuilds the activity, so locator is reassigned and queensland()
        // searches the new window; the filter panel is expected open again with the choice kept.
        locator = controller.recreate().get();
        Screen.waitFor("the filters", () -> Screen.shows(locator, "Queensland"));
        assertTrue(queensland().isChecked());
        locator.findViewById(R.id.ok_button).performClick();
        // list is fetched again, because the earlier RecyclerView belonged to the destroyed
        // activity.
        Screen.waitFor("the state filter", () -> (list = locator.findViewById(R.id.recycler_view)) != null && list.getAdapter().getItemCount() == 1);

        locator.findViewById(R.id.filter_config_button).performClick();
        Screen.waitFor("the filters", () -> Screen.shows(locator, "Queensland"));
        // Opened again after applying, the panel starts on the applied choice.
        assertTrue(queensland().isChecked());
    }

    /**
     * Returns the first Queensland option in the whole window, or fails the test with an
     * AssertionError when none is shown.
     */
    private RadioButton queensland() {
        for (View v : Screen.find(locator.getWindow().getDecorView(), RadioButton.class)) {
            if ("Queensland".contentEquals(((RadioButton) v).getText())) return (RadioButton) v;
        }
        throw new AssertionError("no Queensland option");
    }

    @Test
    public void mapShowsAMarkerPerMerchantAndOpensItsDetails() {
        locator.findViewById(R.id.map_view_selector).performClick();
        // A one-slot array lets the lambda store the container, since a lambda can only read
        // effectively final locals.
        ViewGroup[] map = new ViewGroup[1];
        Screen.waitFor("the markers", () -> (map[0] = locator.findViewById(R.id.map_fragment_container)) != null && Screen.shows(map[0], "Harbour Cafe"));
        // Marker text holds the merchant's name, a line break, then its category.
        assertTrue(Screen.shows(map[0], "Bondi Surf Co\nFashion"));
        for (View v : Screen.find(map[0], TextView.class)) {
            // Matched with startsWith, because the marker's text carries the category after the
            // name.
            if (((TextView) v).getText().toString().startsWith("Riverside Day Spa")) v.performClick();
        }
        Screen.idleFor(200);
        assertTrue(Screen.shows(Screen.dialogView(), "Riverside Day Spa"));
    }

    @Test
    public void olderStoreLocatorListsMerchantsOfTheFirstState() {
        // The older locator is built directly and is expected to open on the first state's
        // merchants.
        org.robolectric.android.controller.ActivityController<StoreLocatorActivity> c = Robolectric.buildActivity(StoreLocatorActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreLocatorActivity.class)).setup();
        Activity store = c.get();
        Screen.waitFor("the merchants", () -> Screen.shows(store, "Bondi Surf Co"));
        assertTrue(Screen.shows(store, "Gift store"));
        c.pause().stop().destroy(); // the history fragment is one shared instance: free it for the next host
    }
}
