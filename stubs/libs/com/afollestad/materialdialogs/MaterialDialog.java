// Stand-in for Material Dialogs 0.9 (its POM needs the unserved android.support libraries): the 0.9 Builder API on top of android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A dialog configured through {@link Builder}: title, content text, a progress spinner, a list
 * of items (plain or single choice), a scrolling custom layout and positive / negative buttons. Button
 * callbacks are read from the builder when a button is pressed, so callbacks set on
 * {@link #getBuilder()} after building still apply. Pressing a button or picking a plain item
 * dismisses the dialog.
 */
public class MaterialDialog extends AlertDialog {

    /** A plain list item was picked. */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /**
     * A single-choice item was chosen: called when the positive button is pressed (or on the
     * click itself when the dialog has no positive button). Return true to accept the choice.
     */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** A dialog button was pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected boolean cancelable = true;
        protected boolean progress;
        protected List<CharSequence> items;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected int selectedIndex = -1;
        protected int customViewRes;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** A spinner beside the content (the app asks only for an indeterminate one). */
        public Builder progress(boolean indeterminate, int max) {
            // Both arguments are ignored here and the dialog always gets an indeterminate spinner,
            // whereas Material Dialogs shows a horizontal bar counting up to max when
            // indeterminate is false.
            this.progress = true;
            return this;
        }

        public Builder items(int itemsRes) {
            return items(context.getResources().getTextArray(itemsRes));
        }

        public Builder items(Collection<? extends CharSequence> collection) {
            this.items = collection == null ? null : new ArrayList<CharSequence>(collection);
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>();
            if (items != null) {
                Collections.addAll(this.items, items);
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            this.listCallbackSingleChoice = null;
            return this;
        }

        /** selectedIndex is the item checked at first, or -1 for none. */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            this.listCallback = null;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        /** Inflates the layout into the dialog inside a ScrollView (the app always asks for one). */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // wrapInScrollView is ignored and the layout is always placed in a ScrollView, unlike
            // Material Dialogs, which wraps it only when the flag is true.
            this.customViewRes = layoutRes;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    protected final Builder builder;
    private final LinearLayout root;
    private ListView listView;
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        Context context = builder.context;
        int pad = dp(context, 24);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, dp(context, 16), pad, 0);

        if (builder.progress) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            row.addView(progressBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (builder.content != null) {
                TextView text = contentView(context, builder.content);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = pad;
                row.addView(text, lp);
            }
            root.addView(row, matchWrap());
        } else if (builder.content != null) {
            root.addView(contentView(context, builder.content), matchWrap());
        }

        if (builder.items != null) {
            listView = new ListView(context);
            boolean single = builder.listCallbackSingleChoice != null;
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context,
                    single ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                    builder.items);
            listView.setAdapter(adapter);
            if (single) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                if (selectedIndex >= 0 && selectedIndex < builder.items.size()) {
                    listView.setItemChecked(selectedIndex, true);
                } else {
                    selectedIndex = -1;
                }
            }
            listView.setOnItemClickListener((parent, itemView, position, id) -> onItemClicked(itemView, position));
            root.addView(listView, matchWrap());
        }

        if (builder.customViewRes != 0) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(LayoutInflater.from(context).inflate(builder.customViewRes, scroll, false));
            root.addView(scroll, matchWrap());
        }

        setView(root);
        if (builder.title != null) {
            setTitle(builder.title);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.positiveText != null) {
            // AlertDialog closes the dialog after this listener returns, so a button press always
            // dismisses here, whereas Material Dialogs leaves that to its autoDismiss setting,
            // which this builder does not offer.
            setButton(DialogInterface.BUTTON_POSITIVE, builder.positiveText,
                    (d, w) -> onButtonPressed(DialogAction.POSITIVE));
        }
        if (builder.negativeText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, builder.negativeText,
                    (d, w) -> onButtonPressed(DialogAction.NEGATIVE));
        }
    }

    public final Builder getBuilder() {
        return builder;
    }

    /** The dialog's content view; custom-view children are found through it. */
    public final View getView() {
        return root;
    }

    private void onItemClicked(View itemView, int position) {
        CharSequence text = builder.items.get(position);
        if (builder.listCallbackSingleChoice != null) {
            selectedIndex = position;
            listView.setItemChecked(position, true);
            if (builder.positiveText == null) {
                if (builder.listCallbackSingleChoice.onSelection(this, itemView, position, text)) {
                    dismiss();
                }
            }
        } else {
            if (builder.listCallback != null) {
                builder.listCallback.onSelection(this, itemView, position, text);
            }
            dismiss();
        }
    }

    private void onButtonPressed(DialogAction action) {
        if (action == DialogAction.POSITIVE && builder.listCallbackSingleChoice != null
                && selectedIndex >= 0 && selectedIndex < builder.items.size()) {
            View itemView = listView.getChildAt(selectedIndex - listView.getFirstVisiblePosition());
            builder.listCallbackSingleChoice.onSelection(this, itemView != null ? itemView : listView,
                    selectedIndex, builder.items.get(selectedIndex));
        }
        SingleButtonCallback callback = action == DialogAction.POSITIVE
                ? builder.onPositiveCallback : builder.onNegativeCallback;
        if (callback != null) {
            callback.onClick(this, action);
        }
    }

    private static TextView contentView(Context context, CharSequence content) {
        TextView text = new TextView(context);
        text.setText(content);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setPadding(0, 0, 0, dp(context, 16));
        return text;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
