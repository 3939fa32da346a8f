/*
 * Second design step of the order flow. It loads a basemap and shows it in a framed image with
 * title, description, quantity and price. On confirm it adds an order to the repository before
 * moving to the review step. onResume rebinds views and starts the image load. setupFrame then
 * fills the frame and text views and posts PRODUCT_DESIGN2_INIT_READY on "rx_event_order_process".
 * Direction events on that tag either complete the step, which creates the order and presents
 * ProcessCartSetReviewProcedure, or dismiss it.
 */
package hx520.auction.content.display.process;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.zenlator.loopbackdataclip.rmodel.Order;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.order_base;
import hx520.auction.core.cell;
import hx520.auction.main.OrderProcess;

public class ProcessCartAddItem extends order_base {
    private Unbinder unbinder;
    @BindView(R.id.present_item)
    EditFrameImageView mFrame;
    @BindView(R.id._lex_progress_load)
    ImageView _lex_progress_load;
    @BindView(R.id.display_text)
    TextView display_text;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(com.facebook.R.id.title)
    TextView mTitle;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.area_as_whole)
    RelativeLayout mArea;

    @BindView(R.id.description)
    TextView mDescription;

    /**
     * Set in setupFrame and read by updatePrice, updateDescription and createOrder, so confirming
     * relies on setupFrame having run first.
     */
    private LocalBasemap basemap;

    @Override
    public void onSuccess(LocalBasemap object) {
        LocalBasemap loaded = (LocalBasemap) object;
        showBasemap(loaded);
    }

    @Override
    public void onError(Throwable throwable, int status) {

    }

    public static ProcessCartAddItem newInstance(Bundle args) {
        ProcessCartAddItem fragment = new ProcessCartAddItem();
        // Marks this as the last step, step 2, in the caller's bundle, which is shared onward and
        // must be non-null.
        args.putBoolean("order_process_isLast", true);
        args.putInt("order_process_step", 2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupFrame(LocalBasemap basemap, Bitmap bitmap) {
        super.setupFrame(basemap, bitmap);
        // The frame is filled only while views are bound. Otherwise nothing is shown and the ready
        // event is not posted.
        if (mFrame != null) {
            mFrame.setImageBitmap(bitmap);
            mFrame.applyFrame(frameData);
            mFrame.setContentSize(basemap.getWidth(),basemap.getHeight());
            // The hanging x is 50 plus half the scaled bitmap width. For example, a 400-wide
            // bitmap at total scale 0.5 gives cx = 50 + 400 * 0.5 / 2 = 150.
            final float cx = 50f + (bitmap.getWidth() * mFrame.getTotalScale() / 2f);
            mFrame.setHangingPosition(cx, center.y);
            mFrame.setLabelColor(ContextCompat.getColor(getContext(), R.color.amber_400));
            mFrame.setLabelEnabled(true);
            // Stored before the two update calls below, because both read this field.
            this.basemap = basemap;
            updateDescription();
            updatePrice();
            RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.PRODUCT_DESIGN2_INIT_READY);
        }
    }

    private void updatePrice() {
        String label = getString(R.string.label_quantity);
        // Quantity is fixed at x1, matching the single unit createOrder saves.
        mCount.setText(label + ": " + "x1");
        //product_Type
        StringBuilder priceString = new StringBuilder();
        // Product type 1001 shows the license price and 1005 the base price. Any other type leaves
        // the price text empty.
        if (getArguments().getInt(Order.PRODUCT_TYPE) == 1001)
            priceString.append(cell.formatCurrency(basemap.getCurrency(), basemap.getLicense_price()));
        else if (getArguments().getInt(Order.PRODUCT_TYPE) == 1005)
            priceString.append(cell.formatCurrency(basemap.getCurrency(), basemap.getBaseprice()));
        mPrice.setText(priceString.toString());
    }

    private void updateDescription() {
        //art_name
        String artName = basemap.getArt_name();
        //year
        String year = String.valueOf(basemap.getYear());
        //topic
        String topic = TextFormatter.formatTopic(basemap.getTopic());
        String medium = TextFormatter.formatCategory(basemap.getCat());
        // The dimension text comes from the frame's layout bundle. It is the same
        // "order.dimension.meta" value that createOrder saves as the order description.
        String sleaveinfo = mFrame.getLayoutInfo().getString("order.dimension.meta");
        mTitle.setText(basemap.getArt_name());
        // Format is name(year) followed by topic, medium and dimension text, each separated by a
        // single space.
        mDescription.setText(artName
                + "(" + year + ") " + topic + " " + medium + " " + sleaveinfo
        );
    }

    public void showBasemap(LocalBasemap loaded) {
        loadBasemapImage(loaded);
        fadeOutView(mArea);
    }

    private void createOrder() {
        // A new Order is built and saved only when addOrIncrementOrder returns true. Otherwise
        // this method does nothing more.
        if (orderRepo.addOrIncrementOrder(basemap.getBasemap_uuid(), getArguments().getInt(Order.PRODUCT_TYPE))) {
            Order newOrder = new Order();
            Bundle layoutInfo = mFrame.getLayoutInfo();
            newOrder.setStock_uuid(basemap.getBasemap_uuid());
            newOrder.setDisplay_cm_content_h(basemap.getHeight());
            newOrder.setDisplay_cm_content_w(basemap.getWidth());
            newOrder.setInner_whitespace_stroke_width(layoutInfo.getFloat("image_meta.frame_spc"));
            newOrder.setOuter_border_stroke_width(layoutInfo.getFloat("image_meta.frame_width"));
            newOrder.setInner_whitespace_color(layoutInfo.getInt("image_meta.frame_spc_color"));
            newOrder.setOuter_border_color(layoutInfo.getInt("image_meta.frame_color"));
            newOrder.setOrderDescription(layoutInfo.getString("order.dimension.meta"));

            // For a product type other than 1001 or 1005, no unit price is set on the order.
            if (getArguments().getInt(Order.PRODUCT_TYPE) == 1001)
                newOrder.setTotal_price_per_unit(basemap.getLicense_price());
            else if (getArguments().getInt(Order.PRODUCT_TYPE) == 1005)
                newOrder.setTotal_price_per_unit(basemap.getBaseprice());
            // A null basemap currency is saved as "USD".
            newOrder.setCurrency(basemap.getCurrency() == null ? "USD" : basemap.getCurrency());
            newOrder.setTitle(basemap.getArt_name());
            newOrder.setIn_quantity(1);
            newOrder.setOrder_product_type(getArguments().getInt(Order.PRODUCT_TYPE));//key, type[1001=license,1005=BuyNow]
            orderRepo.saveOrder(newOrder);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_order_design2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }


    @Override
    public void onPause() {
        RxBus.get().unregister(this);
        unbinder.unbind();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().register(this);
        // Views are bound again on each resume because onPause unbinds them. This must precede
        // startLoadingAnimation, which uses the bound views.
        unbinder = ButterKnife.bind(this, getView());
        startLoadingAnimation(_lex_progress_load, display_text);
        reloadBasemap();
    }

    @Override
    protected void onSetupComplete() {
        createOrder();
        presentFragment(ProcessCartSetReviewProcedure.newInstance(getArguments()));
    }

    @Subscribe(
            tags = {
                    @Tag("rx_event_order_process")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onStepChange(Bundle bundle) {
        int direction = bundle.getInt("order_process_direction", 0);

        // Direction 1 completes the step and -1 dismisses. A missing direction reads as 0 and is
        // ignored.
        if (direction == 1)
            onSetupComplete();

        else if (direction == -1)
            onDismiss();
    }
}
