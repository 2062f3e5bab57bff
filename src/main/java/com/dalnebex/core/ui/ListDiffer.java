package com.dalnebex.core.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds an adapter's rows. submitList compares the new list with the current one using
 * itemCallback and dispatches the differences to updateCallback at once, on the calling thread
 * (which should be the main thread), so getItem and getItemCount already reflect the new list when
 * the callback runs.
 */
public class ListDiffer<T> {

    private final ListUpdateCallback updateCallback;

    private final DiffUtil.ItemCallback<T> itemCallback;

    private List<T> currentList = Collections.emptyList();

    public ListDiffer(@NonNull ListUpdateCallback updateCallback, @NonNull DiffUtil.ItemCallback<T> itemCallback) {
        this.updateCallback = updateCallback;
        this.itemCallback = itemCallback;
    }

    /**
     * Shows newList (null counts as empty). The list is copied, so later changes to the caller's
     * list do not show until it is submitted again. Returns true when any row was inserted,
     * removed, moved or changed.
     */
    public boolean submitList(@Nullable List<T> newList) {
        final List<T> oldList = currentList;
        final List<T> next = newList == null || newList.isEmpty()
                ? Collections.<T>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(newList));

        if (oldList.isEmpty() && next.isEmpty()) {
            currentList = next;
            return false;
        }
        if (oldList.isEmpty()) {
            currentList = next;
            updateCallback.onInserted(0, next.size());
            return true;
        }
        if (next.isEmpty()) {
            currentList = next;
            updateCallback.onRemoved(0, oldList.size());
            return true;
        }

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = next.get(newItemPosition);
                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }
                return itemCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = next.get(newItemPosition);
                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }
                return itemCallback.areContentsTheSame(oldItem, newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = next.get(newItemPosition);
                if (oldItem == null || newItem == null) {
                    return null;
                }
                return itemCallback.getChangePayload(oldItem, newItem);
            }
        });

        currentList = next;
        CountingCallback counting = new CountingCallback(updateCallback);
        result.dispatchUpdatesTo(counting);
        return counting.updates > 0;
    }

    /**
     * The row at position of the current list; throws IndexOutOfBoundsException outside it.
     */
    public T getItem(int position) {
        return currentList.get(position);
    }

    public int getItemCount() {
        return currentList.size();
    }

    private static final class CountingCallback implements ListUpdateCallback {
        private final ListUpdateCallback delegate;
        int updates;

        CountingCallback(ListUpdateCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onInserted(int position, int count) {
            updates++;
            delegate.onInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            updates++;
            delegate.onRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            updates++;
            delegate.onMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            updates++;
            delegate.onChanged(position, count, payload);
        }
    }
}
