/*
 * First design step of the order flow. It loads a basemap into a framed preview with a horizontal
 * list of frame choices, then hands off to ProcessCartAddItem. onResume registers on the
 * "rx_event_order_process" bus tag and starts loading. setupFrame fills the preview, builds the
 * frame list and posts PRODUCT_DESIGN_INIT_READY. Direction events on the tag either present the
 * next step or dismiss. A successful basemap load also presents the next step directly, passing
 * the same arguments bundle.
 */
package hx520.auction.content.display.process;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mikhaellophes.frameImageView.T2D.EditFrameImageView;
import com.mindorks.placeholderview.SmoothLinearLayoutManager;
import com.zyntauri.gogallery.R;

import hx520.auction.content.manager.adapter.RframeSelect;
import hx520.auction.content.sharings.order_base;
import hx520.auction.main.OrderProcess;

public class ProcessCartInit extends order_base {
    private Unbinder unbinder;
    /**
     * Created anew, together with the adapter, on every setupFrame call and attached to the
     * recycler view there.
     */
    private SmoothLinearLayoutManager layoutManager;
    private RframeSelect adapter;

    @BindView(R.id._lex_progress_load)
    ImageView _lex_progress_load;
    @BindView(R.id.display_text)
    TextView display_text;
    @BindView(R.id.present_item)
    EditFrameImageView mFrame;
    @BindView(R.id.chooses)
    RecyclerView mRecyclerView;
    @BindView(R.id.area_as_whole)
    RelativeLayout mArea;

    @Override
    public void onSuccess(LocalBasemap object) {
        LocalBasemap loaded = (LocalBasemap) object;
        onBasemapReady(loaded);
    }

    @Override
    public void onError(Throwable throwable, int status) {

    }

    /**
     * Fades out the loading area and presents ProcessCartAddItem with this fragment's arguments.
     * It runs on each successful load.
     */
    public void onBasemapReady(LocalBasemap basemap) {
        fadeOutView(mArea);
        presentFragment(ProcessCartAddItem.newInstance(getArguments()));
    }

    @Override
    protected void setupFrame(LocalBasemap basemap, Bitmap bitmap) {
        super.setupFrame(basemap, bitmap);
        // Both views must still be bound. After onDestroyView unbinds them, a late frame is ignored and
        // PRODUCT_DESIGN_INIT_READY is not posted.
        if (mFrame != null && mRecyclerView != null) {
            mFrame.setImageBitmap(bitmap);
            mFrame.applyFrame(frameData);
            // The frame hangs at the shared center point. The next step instead shifts x by half
            // the scaled bitmap width.
            final float cX = center.x;
            final float cY = center.y;
            mFrame.setHangingPosition(cX, cY);


            layoutManager = new SmoothLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Built with false as its first argument and the frame selections from galleria.
            // Clicks are reported to clickListener.
            adapter = new RframeSelect(
                    false,
                    galleria.getFrameSelectionRepo().getSelections(),
                    getContext(),
                    clickListener
            );
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setSaveEnabled(true);
            mRecyclerView.setClipToPadding(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
            RxBus.get().post("rx_event_order_process", OrderProcess.PEvent.PRODUCT_DESIGN_INIT_READY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_order_design1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder created here is released only in onDestroyView, so views stay bound across
        // pause and resume.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().register(this);
        startLoadingAnimation(_lex_progress_load, display_text);
        reloadBasemap();
    }


    @Override
    public void onPause() {
        RxBus.get().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * A click forwards only the position to the adapter's onSelected.
     */
    private final RframeSelect.clickerListener clickListener = new RframeSelect.clickerListener() {
        @Override
        public void onFrameClick(int position, int width, int widthSpace, int color, int borderColor) {
            adapter.onSelected(position);
        }
    };

    @Override
    protected void onSetupComplete() {
        // The next step is presented before the base class completion runs.
        presentFragment(ProcessCartAddItem.newInstance(getArguments()));
        super.onSetupComplete();
    }

    @Subscribe(
            tags = {
                    @Tag("rx_event_order_process")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onStepChange(Bundle bundle) {
        // Only 1 and -1 act. A missing direction is 0 and is ignored.
        int direction = bundle.getInt("order_process_direction", 0);

        if (direction == 1)
            onSetupComplete();

        else if (direction == -1)
            onDismiss();
    }
}
