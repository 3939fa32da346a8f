/*
 * Draws a record's audience as a pattern of connected nodes in a bottom sheet. ConnectPatternView
 * works out the node positions and calls back through OnDrawCircle. The callbacks place circular
 * ImageViews and TextView labels as children of the panel FrameLayout at the given coordinates,
 * loading images through Glide. setBasemapRepo must be called before setupDialog. resources and
 * glideManager are assigned before setupGraph because the callbacks use them. The view bindings
 * are released in onDestroyView.
 */
package hx520.auction.content.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldetec.asia.lib.connectpattern.ConnectPatternView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.model.Audience;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.zyntauri.gogallery.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelClass;

@ParcelClass(LocalBasemap.class)
public class NetworkGraph extends BottomSheetDialogFragment {
    @BindView(R.id.connect_nodes) public ConnectPatternView connects;
    @BindView(R.id.connect_table) public FrameLayout panel;
    private Unbinder unbinder;

    /**
     * Supplies the audience list read in setupGraph; it has to be set before the dialog is built.
     */
    private BasemapRepository basemapRepo;
    private RequestManager glideManager;
    private Resources resources;
    private BottomSheetBehavior sheetBehavior;

    /**
     * Clears the sheet container's default background; any exception, such as the view not being
     * found, leaves it as it was.
     */
    private void makeBackgroundTransparent(Dialog dialog){
        try {
            dialog.getWindow().findViewById(com.hkmui.ccdesign.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch(Exception e){
        }
    }

    /**
     * The bundle is only stored as the fragment arguments; nothing in this class reads it.
     */
    public static NetworkGraph newInstance(Bundle bundle) {
        NetworkGraph networkGraph = new NetworkGraph();
        ArrayList<String> interestSelected = new ArrayList<>();

        networkGraph.setArguments(bundle);

        return networkGraph;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.single_view_network, null);

        contentView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(contentView);
        // Here the background is cleared after setContentView has placed the content in the sheet
        // container.
        makeBackgroundTransparent(dialog);
        unbinder = ButterKnife.bind(this, contentView);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {

            sheetBehavior = (BottomSheetBehavior) behavior;

            sheetBehavior.setPeekHeight(getResources().getDimensionPixelOffset(R.dimen.filter_start));
            sheetBehavior.setBottomSheetCallback(sheetCallback);
        }

        // Both are assigned before setupGraph, because the drawing callbacks may run while
        // setupCircleAdvance is still executing.
        this.resources = getContext().getResources();
        this.glideManager = Glide.with(getContext());

        setupGraph();
    }

    private void setupGraph() {
        // The pattern view is disabled before it is filled, and the nodes are laid out from the
        // audience list.
        connects.setEnabled(false);
        List<Audience> list = basemapRepo.getAudiences();

        // The callback is registered before setupCircleAdvance so that node drawing during setup
        // reaches the panel.
        connects.setOnDrawCircle(new ConnectPatternView.OnDrawCircle() {
            @Override
            public void drawCircleLabel(int left, int top, int i, String name) {
                addNodeLabel(left, top, i, name);
            }

            @Override
            public void drawPlainCircle(int left, int top, int radius) {
                // A plain node is tagged "-" and shows the yellow node drawable cut into a circle.
                ImageView imageView = addNodeImage(radius, "-", left, top);
                RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(resources, loadBitmap(getContext(), R.drawable.node_yellow));
                d.setCircular(true);
                imageView.setImageDrawable(d);
            }

            @Override
            public void drawCircleText(int left, int top, String text, int radius) {
                // The text is used as Glide's load source and as the view tag; the yellow node
                // shows until the bitmap arrives, and setResource swaps the square bitmap for a
                // circular drawable.
                final ImageView imageView = addNodeImage(radius, text, left, top);

                glideManager
                        .load(text)
                        .asBitmap()
                        .placeholder(R.drawable.node_yellow)
                        .skipMemoryCache(false)
                        .centerCrop()
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(resources, resource);
                                d.setCircular(true);
                                imageView.setImageDrawable(d);
                            }
                        });
            }

            @Override
            public void clearAll() {
                // Removes every overlay view so a redraw does not stack new nodes on the old ones.
                panel.removeAllViews();
            }
        });
        connects.setupCircleAdvance(list);
    }

    private void addNodeLabel(int left, int top, int i, String name) {
        final TextView tv = new TextView(getContext());
        tv.setText(name);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // Labels are 50×20 dp, and the index i shifts each label right by whole label widths; at
        // density 2 with left 100 and i 2, leftMargin is 100 - 2 + 2×100 = 298 px.
        int nodeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        int nodeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(nodeWidth, nodeHeight);
        flp.leftMargin = left - 2 + (nodeWidth * i);
        flp.topMargin = top - 2;
        panel.addView(tv, flp);
    }

    private ImageView addNodeImage(int radius, String tag, int left, int top) {
        ImageView imageView = new ImageView(getContext());
        // The radius is read as dp, so radius 10 at density 2 gives a 40×40 px image; left and top
        // are used as pixel margins, offset by 2.
        int nodeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius * 2, getResources().getDisplayMetrics());
        int nodeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius * 2, getResources().getDisplayMetrics());
        imageView.setTag(tag);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(nodeWidth, nodeHeight);
        flp.leftMargin = left - 2;
        flp.topMargin = top - 2;
        panel.addView(imageView, flp);
        return imageView;
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap; a drawable with no
     * intrinsic size (-1) makes createBitmap throw. Before Lollipop it is wrapped and mutated
     * first.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            // Dismisses the fragment once the sheet is dragged fully hidden.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    public void setBasemapRepo(BasemapRepository basemapRepo) {
        this.basemapRepo = basemapRepo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is cleared after unbinding, so a repeated onDestroyView cannot unbind twice
        // and throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
