// Stand-in for the tag layout library (co.hkm.soltag), which is not served: a ViewGroup that lays
// its tags out in wrapping rows, selects them by its mode and reports clicks to one listener.
package co.hkm.soltag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends ViewGroup {

    private final int spacing;
    private int normalStyle;
    private int activeStyle;
    private LayouMode mode = LayouMode.DEFAULT;
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    /** The style of tags that are not selected. */
    public void setTheme(int style) {
        this.normalStyle = style;
        for (int i = 0; i < getChildCount(); i++) {
            TagView tag = (TagView) getChildAt(i);
            if (!tag.isTagSelected()) {
                tag.applyStyle(style);
            }
        }
    }

    /** The style of selected tags. */
    public void setThemeOnActive(int style) {
        this.activeStyle = style;
        for (int i = 0; i < getChildCount(); i++) {
            TagView tag = (TagView) getChildAt(i);
            if (tag.isTagSelected()) {
                tag.applyStyle(style);
            }
        }
    }

    /** The selection mode; a change clears the selection. */
    public void setMode(LayouMode mode) {
        this.mode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setTagSelected(false, normalStyle);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** Removes all tags. */
    public void removeAllTags() {
        removeAllViews();
    }

    public void setTags(String... tags) {
        setTags(tags == null ? new ArrayList<String>() : Arrays.asList(tags));
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addTag(tags.get(i), i);
        }
    }

    private void addTag(final String text, final int position) {
        final TagView tag = new TagView(getContext(), text);
        tag.applyStyle(normalStyle);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(tag);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(position, text);
                }
            }
        });
        tag.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagLongClick(position, text);
                }
                return true;
            }
        });
        addView(tag);
    }

    private void toggle(TagView clicked) {
        if (mode == LayouMode.SINGLE_CHOICE) {
            for (int i = 0; i < getChildCount(); i++) {
                TagView tag = (TagView) getChildAt(i);
                boolean select = tag == clicked;
                if (tag.isTagSelected() != select) {
                    tag.setTagSelected(select, select ? activeStyle : normalStyle);
                }
            }
        } else if (mode == LayouMode.MULTIPLE_CHOICE) {
            boolean select = !clicked.isTagSelected();
            clicked.setTagSelected(select, select ? activeStyle : normalStyle);
        }
    }

    /** The texts of the selected tags, in tag order. */
    public ArrayList<String> getSelectedItems() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            TagView tag = (TagView) getChildAt(i);
            if (tag.isTagSelected()) {
                selected.add(tag.getText().toString());
            }
        }
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, Math.min(maxWidth, 100000)), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int contentHeight = getChildCount() == 0 ? 0 : y + rowHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
