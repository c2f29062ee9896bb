// Stand-in for hongyang's TagFlowLayout: shows an adapter's tags in a FlowLayout with one choice;
// a click selects a tag (the previous one is unselected after) or unselects the chosen one, then
// the click listener runs.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<Object> adapter;
    private OnTagClickListener listener;
    private int selected = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter<?> tagAdapter) {
        adapter = (TagAdapter<Object>) tagAdapter;
        selected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            int position = i;
            tag.setOnClickListener(v -> click(position, v));
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    private void click(int position, View view) {
        int previous = selected;
        if (previous == position) {
            selected = -1;
            adapter.unSelected(position, view);
        } else {
            selected = position;
            adapter.onSelected(position, view);
            if (previous >= 0) adapter.unSelected(previous, getChildAt(previous));
        }
        if (listener != null) listener.onTagClick(view, position, this);
    }
}
