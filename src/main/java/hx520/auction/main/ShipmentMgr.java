/*
 * Lets the user edit the shipping width, height, depth and weight of one basemap, whose key comes
 * from the launching intent, and save them with a patch request. onViewsReady binds the views,
 * builds the repositories and points the basemap repository at that key. onFreshStart then loads
 * the cached basemap, which fills the four buttons and fields. The pickers overwrite the fields
 * one at a time, and the save button sends all four values together. A successful save closes the
 * screen; a failed or refused save leaves it open.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.ContractRepos;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.brasavel.callbacks.ObjectCallback;
import com.zyntauri.gogallery.R;

import hx520.auction.content.sharings.SimpleActivity;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.core.cell;
import hx520.auction.ui.Buttons.GearButton;
import hx520.auction.ui.dialogs.DecisionDialog;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import java.util.HashMap;

public class ShipmentMgr extends SimpleActivity {
	@BindView(R.id._weight)
	Button button_weight;
	@BindView(R.id._w)
	Button button_w;
	@BindView(R.id._d)
	Button button_d;
	@BindView(R.id._h)
	Button button_h;
	@BindView(R.id.button_save_initial)
	GearButton gearbutton;
	private BeastBar toolbar;
	Unbinder unbinder;
	private String basemap_uuid;
	private ContractRepos contractRepos;
	private BasemapRepository basemapRepository;
	/**
	 * -1 marks a value that is not set yet. update refuses to send while any of the four measures
	 * is zero or below.
	 */
	private int shippingWidth = -1, shippingHeight = -1, shippingDepth = -1, shippingWeight = -1;
	private int shippingExtra = -1;
	private MetaWordRespository metaWordRepository;


	/**
	 * The key bundle is copied into a new Bundle before it is attached; onViewsReady reads the
	 * same key back with ArgBundles.getBasemapKey.
	 */
	public static Intent createIntent(@NonNull String buuid, Context context) {
		Intent intent = new Intent(context, ShipmentMgr.class);
		intent.putExtras(new Bundle(ArgBundles.newBasemapKeyBundle(buuid)));
		return intent;
	}

	/**
	 * Only sends a patch when all four values are positive. Otherwise it just clears the spinners
	 * that the save click and the toolbar turned on, so the user can pick again.
	 */
	private void update() {
		//validate input
		boolean valid = shippingWidth > 0 && shippingHeight > 0 && shippingDepth > 0 && shippingWeight > 0;
		// The map is filled before the check but is only used on the valid branch. Its keys are
		// dotted paths into the basemap's shipping data.
		HashMap<String, Object> w_w = new HashMap<>();
		w_w.put("shipping.width", shippingWidth);
		w_w.put("shipping.height", shippingHeight);
		w_w.put("shipping.depth", shippingDepth);
		w_w.put("shipping.weight", shippingWeight);
		if(!valid) {
			gearbutton.setProgressEnabled(false);
			toolbar.setLoading(false);
		} else {
			toolbar.setLoading(true);
			basemapRepository.patchBasemap(w_w, new ObjectCallback(){
				@Override
				public void onSuccess(Object instance) {
					// Casts the generic result and passes it to onSaved, which is declared on the
					// same anonymous callback.
					this.onSaved((Basemap) instance);
				}
				public void onSaved(Basemap basemap){
					toolbar.setLoading(false);
					gearbutton.setProgressEnabled(false);
					// The screen closes only after the server accepts the patch.
					finish();
				}
				@Override
				public void onError(Throwable error, int statusCode) {
					toolbar.setLoading(false);
					gearbutton.setProgressEnabled(false);
				}
			});
		}
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.singleshipmentcfg;
	}

	/**
	 * Shows each stored measure on its button and also copies it into the fields, so saving
	 * without touching a picker resends the loaded values.
	 */
	private void showBasemap(@Nullable LocalBasemap basemap) {
		button_d.setText(cell.formatCm(basemap.getShip_depth()));
		button_w.setText(cell.formatCm(basemap.getShip_width()));
		button_h.setText(cell.formatCm(basemap.getShip_height()));
		button_weight.setText(cell.formatKg(basemap.getShip_weight()));
		shippingDepth = basemap.getShip_depth();
		shippingWidth = basemap.getShip_width();
		shippingHeight = basemap.getShip_height();
		shippingWeight = basemap.getShip_weight();
	}


	private void setupToolbar() {
		toolbar = BeastBar.attach(this, getToolbarById(R.id.lylib_toolbar),
			ComSetup.backToolbar());
		toolbar.setTitle(getString(R.string.sold_status));
		toolbar.setOnBackListener(new buttonWrapper() {
			@Override
			public boolean onBackPressed(int viewId) {
				finish();
				return true;
			}
		});
		ActionBarEvent bactionevent = new ActionBarEvent();
		bactionevent.newBuilder().addSeparator();
		toolbar.setButtons(bactionevent.getBuilder());
		// The spinner started here stays on until the basemap load in onFreshStart reports success
		// or failure.
		toolbar.setLoading(true);
	}

	@Override
	protected void onViewsReady() {
		// unbinder is kept so onDestroy can release these bindings.
		unbinder = ButterKnife.bind(this);
		basemap_uuid = ArgBundles.getBasemapKey(getIntent().getExtras());
		GalleriaB16 galleria = AppInstance.createApiClient();
		basemapRepository = galleria.getBasemapRepository();
		metaWordRepository = galleria.getMetaWordRepository();
		contractRepos = galleria.getContractRepos();
		// The repository must know the basemap id before onFreshStart calls loadCachedBasemap and
		// before update patches.
		basemapRepository.setId(basemap_uuid);
		setupToolbar();
		bindClickById(R.id._w);
		bindClickById(R.id._d);
		bindClickById(R.id._h);
		bindClickById(R.id._weight);
		bindGearButton(gearbutton, R.string.button_save_config);
	}

	@Override
	protected void onButtonClicked(int id) {
		switch (id) {
		// Progress is switched on before update; update switches it back off at once if a value is
		// missing.
		case R.id.button_save_initial:
			gearbutton.setProgressEnabled(true);
			update();
			break;
		case R.id._w:
			// Each dimension picker writes its chosen value straight into the matching field.
			// Nothing is sent until the save button is pressed.
			makeIntPicker("cm", "cm", 5, 1000, button_w, new onDialogNumberIntChanged() {
				@Override
				public void update(int val) {
					shippingWidth = val;
				}
			}).show();
			break;
		case R.id._h:
			makeIntPicker("cm", "cm", 5, 1000, button_h, new onDialogNumberIntChanged() {
				@Override
				public void update(int val) {
					shippingHeight = val;
				}
			}).show();
			break;
		case R.id._d:
			makeIntPicker("cm", "cm", 5, 1000, button_d, new onDialogNumberIntChanged() {
				@Override
				public void update(int val) {
					shippingDepth = val;
				}
			}).show();
			break;
		case R.id._weight:
			makeFloatPicker("kg", "kg", 0, 100, button_weight, new onDialogFloatChange() {
				@Override
				public void onFloatChanged(float val) {
					// The chosen kilograms are scaled by 1000 and truncated: 2.5 becomes 2500, and
					// 0.0004 becomes 0, which update then refuses as unset.
					shippingWeight = (int) (val * 1000);
				}
			}).show();
			break;
		}
	}

	@Override
	protected void onFreshStart() {
		toolbar.setLoading(true);
		basemapRepository.setLocalBasemapCallback(new ObjectCallback() {
			@Override
			public void onSuccess(Object o) {
				this.onLoaded((LocalBasemap) o);
			}
			public void onLoaded(LocalBasemap basemap) {
				showBasemap(basemap);
				toolbar.setLoading(false);
			}
			@Override
			public void onError(Throwable error, int statusCode) {
				toolbar.setLoading(false);
			}
		});
		basemapRepository.loadCachedBasemap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static listener held by DecisionDialog, then drops the view bindings made in
		// onViewsReady.
		DecisionDialog.clearListener();
		unbinder.unbind();
	}
}
