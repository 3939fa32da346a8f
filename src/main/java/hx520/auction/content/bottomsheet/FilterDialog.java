/*
 * Bottom-sheet filter menu that shows one of seven string lists in a single recycler view, chosen
 * by level. Level 0 is the root, and its first five rows open levels 3, 1, 4, 5 and 6. Level 1
 * leads on to level 2, and a pick in levels 2 to 6 refreshes the title from filterEvent and
 * returns to root. showLevel swaps the list, moves the sheet and records the level together. The
 * level survives recreation through Icepick, and setupDialog must have set sheetBehavior and the
 * views before any showLevel call.
 */
package hx520.auction.content.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.adapter.SimpleStringList;
import hx520.auction.core.ItemTouchAdapter;
import hx520.auction.core.cell;
import hx520.auction.core.event.FilterEvent;

import icepick.Icepick;
import icepick.State;

import java.util.Iterator;
import java.util.Map;

public class FilterDialog extends BottomSheetDialogFragment {
    private BottomSheetBehavior sheetBehavior;
    /**
     * Current menu depth, 0 to 6. Icepick saves and restores it, and the sheet callback, the item
     * handler and the back button all read it.
     */
    @State
    int level = 0;

    /**
     * One list per level. setupViews shows levelZeroList only when it is non-null, and showLevel
     * hands the matching list to swapAdapter.
     */
    protected SimpleStringList levelZeroList;
    protected SimpleStringList levelOneList;
    protected SimpleStringList levelTwoList;
    protected SimpleStringList levelThreeList;
    protected SimpleStringList levelFourList;
    protected SimpleStringList levelFiveList;
    protected SimpleStringList levelSixList;

    protected UltimateRecyclerView recyclerView;
    protected ProgressBar loadingCircle;
    protected ImageButton mback;
    protected TextView titleDisplay;
    protected ImageButton applyButton;

    /**
     * Dragging the sheet hidden closes the dialog. When the sheet fully expands at level 1 or 2,
     * the peek height is reset to filter_start or filter_full, so a later collapse stops at that
     * height.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED && level == 1) {
                sheetBehavior.setPeekHeight(getResources().getDimensionPixelOffset(R.dimen.filter_start));
            }

            if (newState == BottomSheetBehavior.STATE_EXPANDED && level == 2) {
                sheetBehavior.setPeekHeight(getResources().getDimensionPixelOffset(R.dimen.filter_full));
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
    private int[] infoStringIds = {
            com.camerasurfacegr.R.string.description_info,
            R.string.yourcountry,
            R.string.yourlanguage
    };
    /**
     * Collects the chosen filter values; updateTitle reads them back to build the toolbar title.
     */
    private FilterEvent filterEvent = new FilterEvent();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // level is written before the superclass saves, so it lands in the bundle with the rest of
        // the fragment's state.
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        // The list and sheet are reapplied only when there was saved state and setupDialog has
        // already set both the recycler view and the sheet behavior; otherwise showLevel would
        // throw on a null field.
        if (savedInstanceState != null && recyclerView != null && sheetBehavior != null) {
            showLevel(level);
        }
        super.onViewStateRestored(savedInstanceState);
    }
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View root = View.inflate(getContext(), R.layout.jaz_lis, null);
        root.setBackgroundResource(R.drawable.color_gradient_rightv3);
        dialog.setContentView(root);
        setupViews(root);
        // The cast throws ClassCastException unless the root's parent has CoordinatorLayout
        // params. If its behavior is not a BottomSheetBehavior, sheetBehavior stays null and later
        // showLevel calls throw NullPointerException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) root.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            sheetBehavior = (BottomSheetBehavior) behavior;
            sheetBehavior.setBottomSheetCallback(sheetCallback);
        }
    }

    private ItemTouchAdapter createTouchAdapter(UltimateRecyclerView recyclerView) {
        // Each tap is passed on by its adapter position; long presses are ignored.
        ItemTouchAdapter itemTouchListener = new ItemTouchAdapter(recyclerView, new ItemTouchAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                onItemSelected(position);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View childView, int position) {

            }
        });
        itemTouchListener.setSuppressHeaderClick(false);
        return itemTouchListener;
    }

    /**
     * Trace: at level 0, tapping row 1 opens level 1, and any row there opens level 2. Tapping row
     * 4 in level 2 then stores that row's text as the district, refreshes the title and returns to
     * level 0. Root rows past position 4 do nothing.
     */
    private void onItemSelected(int position) {
        if (level == 1) {
            showLevel(2);
        } else if (level == 2) {
            onLevelTwoSelected(position);
            showLevel(0);
        } else if (level == 0) {
            switch (position) {
                case 0:
                    showLevel(3);
                    break;

                case 1:
                    showLevel(1);
                    break;

                case 2:
                    showLevel(4);
                    break;

                case 3:
                    showLevel(5);
                    break;

                case 4:
                    showLevel(6);
                    break;
            }
        } else if (level == 3) {
            onLevelThreeSelected(position);
            showLevel(0);
        } else if (level == 4) {
            onLevelFourSelected(position);
            showLevel(0);
        } else if (level == 5) {
            onLevelFiveSelected(position);
            showLevel(0);
        } else if (level == 6) {
            onLevelSixSelected(position);
            showLevel(0);
        }
    }
    /**
     * The parameter shadows the field, which is updated only at the end. Level 0 collapses the
     * sheet and every other known level expands it, and swapAdapter with true also removes and
     * recycles the old rows. A value outside 0 to 6 changes neither the sheet nor the list but is
     * still stored, and back then goes to root.
     */
    private void showLevel(int level) {
        switch (level) {
            case 0: // root level
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                recyclerView.swapAdapter(levelZeroList, true);
                break;

            case 1:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recyclerView.swapAdapter(levelOneList, true);
                break;

            case 2:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recyclerView.swapAdapter(levelTwoList, true);
                break;

            case 3:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recyclerView.swapAdapter(levelThreeList, true);
                break;

            case 4:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recyclerView.swapAdapter(levelFourList, true);
                break;

            case 5:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recyclerView.swapAdapter(levelFiveList, true);
                break;

            case 6:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recyclerView.swapAdapter(levelSixList, true);
                break;
        }
        this.level = level;
    }
    /**
     * From root, back closes the dialog. From level 2 it steps to level 1, and from every other
     * level, 1 and 3 to 6 included, it goes to root.
     */
    private void handleBack() {
        switch (level) {
            case 0:
                dismiss();
                break;

            case 1:
                showLevel(0);
                break;

            case 2:
                showLevel(1);
                break;

            default:
                showLevel(0);
                break;
        }
    }
    private void onLevelFourSelected(int position) {
        updateTitle();
    }
    private void onLevelTwoSelected(int position) {
        // The district text is read from the level-two list at the tapped position before the list
        // is swapped back to root.
        String district = levelTwoList.getText(position);
        filterEvent.setLocationDistrict(district);
        updateTitle();
    }
    private void onLevelThreeSelected(int position) {
        updateTitle();
    }
    private void onLevelFiveSelected(int position) {
        updateTitle();
    }
    private void onLevelSixSelected(int position) {
        updateTitle();
    }
    private String formatEntry(String entry) {
        return null;
    }
    /**
     * Joins every filter value with ", " between entries, in the map's iteration order, and a key
     * equal to features, ignoring case, goes through formatEntry first. E.g. two values A and B
     * give "A, B", and no values give an empty title.
     */
    private void updateTitle() {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = filterEvent.getParams().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry.getKey().equalsIgnoreCase("features")) {
                sb.append(formatEntry(entry.getValue()));
            } else {
                sb.append(entry.getValue());
            }
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        titleDisplay.setText(sb.toString());
    }
    private void onApply() {

    }
    private void onPreInit() {

    }
    protected final void setupLayoutManager() {
        ScrollSmoothLineaerLayoutManager layoutManager = new ScrollSmoothLineaerLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false, 300);
        recyclerView.setLayoutManager(layoutManager);
    }
    private View createToolbar(View parentView) {
        View toolbarView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.filter_toolbar, null, false);
        mback = (ImageButton) toolbarView.findViewById(R.id.ios_back_button);
        titleDisplay = (TextView) toolbarView.findViewById(R.id.title_display_line);
        applyButton = (ImageButton) toolbarView.findViewById(R.id.search_apply);

        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onApply();
            }
        });
        return toolbarView;
    }
    private void setupToolbar(View parentView) {
        RelativeLayout toolbarContainer = (RelativeLayout) parentView.findViewById(R.id.top_view);
        // The container spans the full width with a fixed height from filter_toolbar_height before
        // the toolbar is added.
        toolbarContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.filter_toolbar_height)));
        toolbarContainer.addView(createToolbar(parentView));
    }

    protected void setupViews(View parentView) {
        onPreInit();
        // The toolbar is built first, so titleDisplay and the back and apply buttons exist before
        // any list row can be tapped.
        setupToolbar(parentView);
        recyclerView = (UltimateRecyclerView) parentView.findViewById(R.id.lylib_list_uv);
        recyclerView.setHasFixedSize(false);
        // The list's own view state is not saved; only level is carried across recreation.
        recyclerView.setSaveEnabled(false);
        setupLayoutManager();
        recyclerView.addItemDecoration(cell.dividerDecoration(getActivity(), R.color.gold_divider));
        recyclerView.addOnItemTouchListener(this.createTouchAdapter(recyclerView));
        loadingCircle = (ProgressBar) parentView.findViewById(R.id.lylib_ui_loading_circle);
        // The spinner fades to transparent and is then set to GONE when the fade ends.
        loadingCircle.animate().alpha(0F).withEndAction(new Runnable() {
            @Override
            public void run() {
                loadingCircle.setVisibility(View.GONE);
            }
        });
        // setAdapter is used instead of showLevel because sheetBehavior is still null here;
        // setupDialog assigns it only after setupViews returns.
        if (levelZeroList != null) {
            level = 0;
            recyclerView.setAdapter(levelZeroList);
        }
    }
}
