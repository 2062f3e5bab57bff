// Stand-in for the Zendesk Support SDK (not served): the screen listing the current identity's help-desk requests (none can be filed here).
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

/**
 * Lists the requests of the identity set on Zendesk.INSTANCE, as Support reports them.
 * Needs a manifest entry.
 */
public class RequestListActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, RequestListActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public void show(Context context) {
            context.startActivity(intent(context));
        }
    }

    private TextView header;
    private TextView empty;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("My requests");
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        header = new TextView(this);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        empty = new TextView(this);
        empty.setText("You have no requests yet.");
        empty.setPadding(0, pad, 0, 0);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Identity identity = Zendesk.INSTANCE.getIdentity();
        String who;
        if (identity instanceof AnonymousIdentity && ((AnonymousIdentity) identity).getName() != null) {
            who = ((AnonymousIdentity) identity).getName();
        } else if (identity != null) {
            who = "Anonymous";
        } else {
            who = "No identity set";
        }
        header.setText(Support.INSTANCE.isInitialized() ? "Requests of " + who : "Help centre is not set up");
        // Support.getRequestSubjects always returns an empty list here, so the empty text always
        // shows, while the Zendesk SDK's screen loads the identity's requests from the help-desk
        // server.
        List<String> subjects = Support.INSTANCE.getRequestSubjects();
        adapter.clear();
        adapter.addAll(subjects);
        adapter.notifyDataSetChanged();
        empty.setVisibility(subjects.isEmpty() ? TextView.VISIBLE : TextView.GONE);
    }
}
