/*
 * Bottom-sheet dialog that shows a single list and closes as soon as any row is tapped.
 * setupDialog inflates the layout, setupViews builds the toolbar and recycler view, and only then
 * is the sheet behavior found and given a callback. level tracks depth for the back button: at 1
 * back closes the dialog, and at 2 it swaps rootList back in. Icepick keeps level across
 * recreation, but restoring it does not change the shown list.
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

import icepick.Icepick;
import icepick.State;

public class FilterMyFavoritGirls extends BottomSheetDialogFragment {
    private BottomSheetBehavior sheetBehavior;
    /**
     * Starts at 1, the root. The back button acts only on 1 and 2, so it does nothing at any other
     * value.
     */
    @State
    int level = 1;

    /**
     * List swapped back in when back is pressed at level 2.
     */
    protected SimpleStringList rootList;


    protected UltimateRecyclerView recyclerView;
    protected ProgressBar loadingCircle;
    protected ImageButton mback;
    protected TextView titleDisplay;

    /**
     * Dragging the sheet hidden closes the dialog, and each full expansion resets the peek height
     * to filter_start at any level.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setPeekHeight(getResources().getDimensionPixelOffset(R.dimen.filter_start));
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The position is ignored, so a tap on any row closes the dialog.
     */
    private void onItemSelected(int position) {
        dismiss();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // level goes into the bundle before the superclass saves the rest of the fragment state.
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Only the field is restored. Unlike FilterDialog, the recycler view is not updated here,
        // so the shown list does not follow a restored level.
        Icepick.restoreInstanceState(this, savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }
    private void onPreInit() {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View root = View.inflate(getContext(), R.layout.jaz_lis, null);
        root.setBackgroundResource(R.drawable.color_gradient_rightv3);
        dialog.setContentView(root);
        setupViews(root);
        // The cast throws ClassCastException unless the root's parent has CoordinatorLayout
        // params. Without a BottomSheetBehavior, sheetBehavior stays null and the callback is
        // never set.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) root.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            sheetBehavior = (BottomSheetBehavior) behavior;
            sheetBehavior.setBottomSheetCallback(sheetCallback);
        }
    }

    private View createToolbar(View parentView) {
        View toolbarView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.filter_toolbar, null, false);
        mback = (ImageButton) toolbarView.findViewById(R.id.ios_back_button);
        titleDisplay = (TextView) toolbarView.findViewById(R.id.title_display_line);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level 2 returns to root by resetting level and swapping in rootList directly,
                // which removes and recycles the old rows.
                if (level == 1) {
                    dismiss();
                } else if (level == 2) {
                    level = 1;
                    recyclerView.swapAdapter(rootList, true);
                }
            }
        });
        return toolbarView;
    }

    protected final void setupLayoutManager() {
        // Vertical, non-reversed list; the method is final, so subclasses keep this layout
        // manager.
        ScrollSmoothLineaerLayoutManager layoutManager = new ScrollSmoothLineaerLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false, 300);
        recyclerView.setLayoutManager(layoutManager);
    }



    private ItemTouchAdapter createTouchAdapter(UltimateRecyclerView recyclerView) {
        // Taps go to onItemSelected; long presses are ignored.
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
    protected void setupViews(View parentView) {
        onPreInit();
        RelativeLayout toolbarContainer = (RelativeLayout) parentView.findViewById(R.id.top_view);
        // The toolbar container spans the full width with a fixed height from
        // filter_toolbar_height.
        toolbarContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.filter_toolbar_height)));
        toolbarContainer.addView(createToolbar(parentView));

        recyclerView = (UltimateRecyclerView) parentView.findViewById(R.id.lylib_list_uv);
        recyclerView.setHasFixedSize(false);
        // The list's own view state is not saved across recreation.
        recyclerView.setSaveEnabled(false);
        setupLayoutManager();
        // Unlike FilterDialog, this uses the one-argument divider helper with no color given.
        recyclerView.addItemDecoration(cell.dividerDecoration(getActivity()));
        recyclerView.addOnItemTouchListener(this.createTouchAdapter(recyclerView));
        loadingCircle = (ProgressBar) parentView.findViewById(R.id.lylib_ui_loading_circle);
        // The spinner fades out and is set to GONE once the fade ends, so it no longer takes
        // layout space.
        loadingCircle.animate().alpha(0F).withEndAction(new Runnable() {
            @Override
            public void run() {
                loadingCircle.setVisibility(View.GONE);
            }
        });
        if (rootList != null) {
        }
    }
}
