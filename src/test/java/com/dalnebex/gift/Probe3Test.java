package com.dalnebex.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.gift.StoreLocatorActivity;
import com.dalnebex.modules.main.FragmentContainerActivity;
import com.dalnebex.modules.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Probe3Test {
    @Test
    public void probe() {
        TestSupport.Account me = TestSupport.newAccount("gm");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        Activity w = Robolectric.buildActivity(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        w.findViewById(R.id.lyoutLocator).performClick();
        Intent next = shadowOf(w).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras());
        Activity a = Robolectric.buildActivity(FragmentContainerActivity.class, next).setup().get();
        Screen.waitFor("merchants", () -> { RecyclerView r = a.findViewById(R.id.recycler_view); return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0; });
        Screen.idleFor(300);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        System.out.println("LIST " + list.getAdapter().getItemCount() + " " + Screen.texts(a.getWindow().getDecorView()));
        ((androidx.appcompat.widget.SearchView) a.findViewById(R.id.search_view)).setQuery("books", false);
        Screen.idleFor(300);
        System.out.println("SEARCH " + list.getAdapter().getItemCount() + " " + Screen.texts(list));
        Screen.layoutRows(list);
        list.getChildAt(0).performClick();
        Screen.idleFor(300);
        View d = Screen.dialogView();
        System.out.println("DETAIL " + (d == null ? null : Screen.texts(d)));
        ((androidx.appcompat.widget.SearchView) a.findViewById(R.id.search_view)).setQuery("", false);
        a.findViewById(R.id.filter_config_button).performClick();
        Screen.idleFor(500);
        System.out.println("FILTER " + Screen.texts(a.getWindow().getDecorView()));
        try {
            a.findViewById(R.id.map_view_selector).performClick();
            Screen.idleFor(1000);
            System.out.println("MAP " + Screen.texts(a.getWindow().getDecorView()));
            a.findViewById(R.id.ok_button).performClick();
            Screen.idleFor(500);
            System.out.println("MAP2 " + Screen.texts(a.getWindow().getDecorView()));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            Activity s = Robolectric.buildActivity(StoreLocatorActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreLocatorActivity.class)).setup().get();
            Screen.idleFor(3000);
            System.out.println("STORE " + Screen.texts(s.getWindow().getDecorView()));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
