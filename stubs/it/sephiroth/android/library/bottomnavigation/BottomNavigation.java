// Stand-in for Material-BottomNavigation 1.0.x (it.sephiroth.android.library.bottomnavigation),
// which is not served: a bar that inflates a menu resource into one button per item (icon and
// title), keeps the selected index and tells its listener when an item is selected or reselected.
package it.sephiroth.android.library.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.IdRes;
import android.support.annotation.MenuRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigation extends FrameLayout {

    public interface OnMenuItemSelectionListener {
        void onMenuItemSelect(@IdRes int itemId, int position);

        void onMenuItemReselect(@IdRes int itemId, int position);
    }

    private static final int ACTIVE_COLOR = 0xFFFFFFFF;
    private static final int INACTIVE_COLOR = 0x99FFFFFF;

    private final LinearLayout itemsLayout;
    private final List<View> itemViews = new ArrayList<>();
    private final List<Integer> itemIds = new ArrayList<>();
    private OnMenuItemSelectionListener listener;
    private int selectedIndex;

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one button per item of the menu resource; the first item starts selected. */
    public void setMenuItems(@MenuRes int menuResId) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuResId, menu);
        itemsLayout.removeAllViews();
        itemViews.clear();
        itemIds.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            View view = createItemView(item, itemViews.size());
            itemViews.add(view);
            itemIds.add(item.getItemId());
            itemsLayout.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectedIndex = itemViews.isEmpty() ? -1 : 0;
        updateItemStates();
    }

    private View createItemView(MenuItem item, final int index) {
        Context context = getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setId(item.getItemId());
        view.setEnabled(item.isEnabled());
        view.setClickable(true);
        view.setContentDescription(item.getTitle());
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getIcon());
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        view.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        view.addView(title, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(index);
            }
        });
        return view;
    }

    private void onItemClicked(int index) {
        if (index == selectedIndex) {
            if (listener != null) {
                listener.onMenuItemReselect(itemIds.get(index), index);
            }
        } else {
            setSelectedIndex(index, true);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemSelectionListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the item at index; the listener hears of it when the selection changes. */
    public void setSelectedIndex(int index, boolean animate) {
        if (index < 0 || index >= itemViews.size() || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        updateItemStates();
        if (listener != null) {
            listener.onMenuItemSelect(itemIds.get(index), index);
        }
    }

    /** Puts a view (e.g. a blur or colour layer) behind the item buttons, filling the bar. */
    public void addBackgroundView(View background) {
        addView(background, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void updateItemStates() {
        for (int i = 0; i < itemViews.size(); i++) {
            LinearLayout view = (LinearLayout) itemViews.get(i);
            boolean selected = i == selectedIndex;
            view.setSelected(selected);
            int color = selected ? ACTIVE_COLOR : INACTIVE_COLOR;
            ((ImageView) view.getChildAt(0)).setImageTintList(ColorStateList.valueOf(color));
            ((TextView) view.getChildAt(1)).setTextColor(color);
        }
    }
}
