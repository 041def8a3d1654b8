/*
 * Wraps a RecyclerView, an expand button and a collapse button around a CollapsibleAdapter. init()
 * attaches the adapter, listens to its data changes and collapses it. From then on, each button
 * click and each count change reruns updateButtons, which reads the adapter's total and collapsed
 * counts and its isCollapsed flag. init() must run before either button is clicked, since both
 * clicks go through the adapter field.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.databinding.CollapsibleAdapterViewBinding;

/**
 * A list that can fold to the first items of its CollapsibleAdapter. The expand button shows how
 * many items are hidden; the collapse button folds the list again. Neither shows while nothing
 * is hidden.
 */
public class CollapsibleAdapterView extends RelativeLayout {

    private final CollapsibleAdapterViewBinding binding;
    /**
     * Null until init() runs; setCollapsed and updateButtons both dereference it.
     */
    private CollapsibleAdapter<?> adapter;

    public CollapsibleAdapterView(Context context) {
        this(context, null);
    }

    public CollapsibleAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CollapsibleAdapterViewBinding.inflate(LayoutInflater.from(context), this);
        binding.expandButton.setOnClickListener(v -> setCollapsed(false));
        binding.collapseButton.setOnClickListener(v -> setCollapsed(true));
    }

    /**
     * Starts collapsed.
     */
    public void init(RecyclerView.LayoutManager layoutManager, CollapsibleAdapter<?> adapter) {
        this.adapter = adapter;
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        // Only count changes move the hidden number, so inserts, removals and full changes refresh
        // the buttons; per-item changes and moves leave the count alone and are not watched.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateButtons();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateButtons();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateButtons();
            }
        });
        setCollapsed(true);
    }

    private void setCollapsed(boolean collapsed) {
        adapter.setCollapsed(collapsed);
        updateButtons();
    }

    private void updateButtons() {
        // With 7 items and a collapse count of 3, hidden is 4: while collapsed the expand button
        // reads "+4", and while expanded only the collapse button shows.
        int hidden = adapter.getTotalItemCount() - adapter.getCollapseCount();
        binding.expandButton.setText("+" + hidden);
        binding.expandButton.setVisibility(adapter.isCollapsed && hidden > 0 ? VISIBLE : GONE);
        binding.collapseButton.setVisibility(!adapter.isCollapsed && hidden > 0 ? VISIBLE : GONE);
    }
}
