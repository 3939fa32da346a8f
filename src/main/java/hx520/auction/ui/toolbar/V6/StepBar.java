/*
 * Binds a step bar layout of two text buttons and a title to click callbacks, and styles them from
 * a Builder. Use create: it stores the Builder and then looks up the views, and the listener
 * wiring reads that Builder. A bar made with the bare constructor therefore has null views and a
 * null builder. Each button click passes currentStep to the onButtonPressListener given to
 * setListener, if one is set.
 */
package hx520.auction.ui.toolbar.V6;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.DimenRes;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zyntauri.gogallery.R;

import hx520.auction.ui.toolbar.util.TitleStorage;

public class StepBar {
	private Builder builder;
	private View view;
	private Context mContext;
	private TextView titleView, button1, button2;
	private onButtonPressListener listener;

	private TitleStorage titleStorage;

	private Point tempSize = new Point();

	public static class Builder {
		private String title;
		private int textSizeRes = 0;
		private int offsetRes = 0;
		private int weight = 1;
		private int iconRes = -1, colorRes = -1;
		/**
		 * Defaults are first button shown, title kept and no TitleStorage; a textSizeRes of 0
		 * means no text size override.
		 */
		private boolean showFirstButton = true, hideTitle = false, useTitleStorage = false;

		public Builder setTextSizeRes(@DimenRes int sizeRes) {
			this.textSizeRes = sizeRes;
			return this;
		}
		
		/**
		 * Marks the title as hidden, which makes setupListeners clear the title view's text when
		 * the bar is created.
		 */
		public Builder clearTitle() {
			hideTitle = true;
			title = "";
			return this;
		}
	}

	private int currentStep = 0;

	public StepBar(View v) {
		super();
		this.view = v;
		mContext = v.getContext();
	}

	public static StepBar create(View view, Builder builder) {
		StepBar bar = new StepBar(view);
		bar.builder = builder;
		bar.findViews();
		return bar;
	}

	private void findViews() {
		button1 = (TextView) view.findViewById(R.id.stepbar_bt1);
		button2 = (TextView) view.findViewById(R.id.stepbar_bt2);
		titleView = (TextView) view.findViewById(R.id.stepbar_title);
		setupListeners();
	}

	public void setListener(onButtonPressListener listener) {
		this.listener = listener;
	}

	/**
	 * Runs once from findViews, after the view lookups it depends on; a click with no listener set
	 * does nothing.
	 */
	private void setupListeners() {
		
		if(builder.useTitleStorage)
		{
			titleStorage = new TitleStorage();
			
		}
		
		button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					if(listener.onFirstButtonPress(currentStep))
					{
						
					}
				}
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					if( listener.onSecondButtonPress(currentStep))
					{
						
					}
				}
			}
		});

		// A resource id of 0 counts as unset. The dimension is resolved to whole pixels and
		// applied with COMPLEX_UNIT_PX, so it is not scaled twice, and all three views get the
		// same size.
		if (builder.textSizeRes > 0) {
			((TextView) button1).setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mContext.getResources().getDimensionPixelSize(builder.textSizeRes));
			((TextView) button2).setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mContext.getResources().getDimensionPixelSize(builder.textSizeRes));
			((TextView) titleView).setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mContext.getResources().getDimensionPixelSize(builder.textSizeRes));
		}

		if (builder.hideTitle) {
			titleView.setText("");
		}
	}

	/**
	 * INVISIBLE rather than GONE, so the hidden button still keeps its layout space.
	 */
	public void setSecondButtonVisible(boolean b) {
		button2.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
	}



	public interface onButtonPressListener {
		boolean onFirstButtonPress(int id);

		boolean onSecondButtonPress(int id);

	}
}
