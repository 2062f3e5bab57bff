/*
 * Robolectric tests of browsing the gift store. openStore signs in a fresh account, builds
 * GiftActivity and waits for the voucher list. Each test then works the search box, a spinner, the
 * layout buttons or a row, and checks the adapter's items or the shown views. leaveStore destroys
 * the activity after every test. names() reads voucher names from the GiftListAdapter, so filter
 * checks compare the list's data rather than rendered text.
 */
package com.dalnebex.gift;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.modules.gift.GiftListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Open the gift store and browse it: search, filter, grid or list, voucher detail. */
@RunWith(RobolectricTestRunner.class)
public class GiftStoreTest {
    /**
     * Set in openStore before every test and used by leaveStore for teardown.
     */
    private ActivityController<GiftActivity> controller;
    private GiftActivity store;
    /**
     * The store's voucher list. Its adapter is read through getAdapter() at each use, and waits
     * check for it being non-null.
     */
    private RecyclerView list;

    @After
    public void leaveStore() {
        // Destroys the activity after every test so the next test builds a new store.
        controller.pause().stop().destroy();
    }

    @Before
    public void openStore() {
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), TestSupport.newAccount("gs"));
        controller = Robolectric.buildActivity(GiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)).setup();
        store = controller.get();
        list = store.findViewById(R.id.base_recycler_view);
        // Every test starts only once the list has an adapter with at least one voucher.
        Screen.waitFor("the voucher list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /**
     * Collects names in adapter position order. The cast fails if the list holds any other adapter
     * type.
     */
    private List<String> names() {
        GiftListAdapter adapter = (GiftListAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(adapter.getItem(i).getName());
        return out;
    }

    @Test
    public void storeShowsTheAustralianCatalogue() {
        List<String> names = names();
        // 5 is the full unfiltered count; the New Zealand voucher must be absent from it.
        assertEquals(5, names.size());
        assertTrue(names.contains("Harbour Cafe gift card"));
        assertFalse("a New Zealand voucher", names.contains("Kiwi Kitchen dinner voucher"));
        assertTrue(Screen.shows(store, "$25.00"));
    }

    @Test
    public void searchAndCategoryNarrowTheList() {
        SearchView search = store.findViewById(R.id.box_search);
        // With submit false only the query text changes, and the wait shows the list narrowing on
        // that alone.
        search.setQuery("gift card", false);
        Screen.waitFor("the search", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Harbour Cafe gift card"), names());

        // Clearing the query must bring back all 5 vouchers before the category filter is tried.
        search.setQuery("", false);
        Screen.waitFor("the cleared search", () -> list.getAdapter().getItemCount() == 5);

        Spinner category = store.findViewById(R.id.spinnerCategory);
        Screen.waitFor("the categories", () -> category.getAdapter() != null && category.getAdapter().getCount() > 1);
        int books = -1;
        // Finds Books & Music by its text rather than a fixed position, so the order of the
        // spinner entries does not matter.
        for (int i = 0; i < category.getAdapter().getCount(); i++) if ("Books & Music".equals(category.getAdapter().getItem(i))) books = i;
        category.setSelection(books);
        Screen.waitFor("the category filter", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Laneway Books voucher"), names());
    }

    @Test
    public void aStateWithoutVouchersShowsAnEmptyList() {
        Spinner states = store.findViewById(R.id.spinnerStates);
        Screen.waitFor("the states", () -> states.getAdapter() != null && states.getAdapter().getCount() > 1);
        // Position 0 is the default state; position 1 is expected to have no vouchers.
        states.setSelection(1);
        Screen.waitFor("the state's empty list", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void listAndGridButtonsSwitchTheLayout() {
        // The store opens in grid layout; btn_list and btn_grid swap the layout manager each way.
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        store.findViewById(R.id.btn_list).performClick();
        Screen.idleFor(200);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        store.findViewById(R.id.btn_grid).performClick();
        Screen.idleFor(200);
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    @Test
    public void anotherCountryIsNotOfferedYet() {
        Spinner country = store.findViewById(R.id.spinnerCountry);
        Screen.waitFor("the countries", () -> country.getAdapter() != null);
        // Choosing position 2 shows the coming-soon dialog, and its OK button puts the spinner
        // back to position 0.
        country.setSelection(2);
        Screen.idleFor(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.shows(dialog.getWindow().getDecorView(), "We are coming soon..."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleFor(200);
        assertEquals(0, country.getSelectedItemPosition());
    }

    @Test
    public void voucherDetailShowsMerchantAndAmounts() {
        SearchView search = store.findViewById(R.id.box_search);
        search.setQuery("gift card", false);
        Screen.waitFor("the search", () -> list.getAdapter().getItemCount() == 1);
        // The single search result is tapped; its detail opens in a dialog, read through
        // Screen.dialogView().
        Screen.tapRow(list, 0);
        View detail = Screen.dialogView();
        assertEquals("Harbour Cafe", ((TextView) detail.findViewById(R.id.txt_merchant)).getText().toString());
        Spinner amounts = detail.findViewById(R.id.spinner);
        // Three amounts, compared as spinner strings, from 10.00 at the first position to 50.00 at
        // the last.
        assertEquals(3, amounts.getAdapter().getCount());
        assertEquals("10.00", amounts.getAdapter().getItem(0));
        assertEquals("50.00", amounts.getAdapter().getItem(2));
        assertTrue(Screen.shows(detail, "Buy this for a friend"));
    }
}
