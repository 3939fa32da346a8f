/*
 * Shows one basemap article inside a root fragment, with a toolbar of icon actions and a corner
 * label. The launching intent carries the basemap key plus a mode: 1 for an article, 2 for a
 * preview. initViews points a basemap repository at that key and registers its callbacks before
 * starting the loads. When the cached basemap arrives, the call-to-action button, the toolbar
 * actions, the 4K tag and the label are set up from it. The two flags are saved across recreation
 * through the generated Icepick class, alongside the toolbar's own state.
 */
package hx520.auction.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import au.com.dardle.widget.LabelLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Audience;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.model.Words.issue;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.hkm.ui.bts.circle.buyBt;
import com.brasavel.callbacks.CRUDListener;
import com.brasavel.callbacks.ObjectCallback;
import com.zyntauri.gogallery.R;

import hx520.auction.content.bottomsheet.InfoBrowser;
import hx520.auction.content.bottomsheet.NetworkGraph;
import hx520.auction.content.display.Single_basemap;
import hx520.auction.content.sharings.defaultNavBase;
import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.core.Utilities;
import hx520.auction.ui.appbarbehavior.NoDragAppBarLayoutBehave;
import hx520.auction.ui.toolbar.V5.ActionBarEvent;
import hx520.auction.ui.toolbar.V5.BeastBar;
import hx520.auction.ui.toolbar.V5.buttonBuilder;
import hx520.auction.ui.toolbar.V5.buttonWrapper;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;

import xyz.hanks.library.SmallBang;

public class SingleArticleView extends defaultNavBase {
	private Single_basemap singleBasemap;
	public static String TAG = "singitemview";
	private BeastBar toolbar;
	public static String layoutKey = "layout";
	public static String titleTagKey = "title_tag";
	public static String htmlErrorKey = "HTMLERROR";
	private static String graphTag = "NetworkGraph.SlideUp.Info";
	public static String singleItemModeKey = "single_item_mode";
	private SmallBang smallBang;
	private String basemap_uuid;
	@BindView(R.id.additional_feature)
	ImageView mAdditionalFeature;
	@BindView(R.id.showInfo)
	buyBt mCallToAction;
	private BasemapRepository basemapRepository;
	private MetaWordRespository metaWordRepository;
	@BindView(R.id.label_layout)
	LabelLayout mLabelside;
	@State
	boolean isBookmarked;
	@State
	boolean isZoomedEnabled;

	/**
	 * Mode 1 makes updateLabel fall back to the prepared-arts label when the article is not
	 * recent.
	 */
	public static Intent createArticleIntent(@NonNull String basemapId, Context context) {
		Intent intent = new Intent(context, SingleArticleView.class);
		intent.putExtras(ArgBundles.newBasemapKeyBundle(basemapId));
		intent.putExtra(singleItemModeKey, 1);
		return intent;
	}

	/**
	 * Mode 2 always gives the preview label, whatever the basemap's date.
	 */
	public static Intent createPreviewIntent(@NonNull String basemapId, Context context) {
		Intent intent = new Intent(context, SingleArticleView.class);
		intent.putExtras(ArgBundles.newBasemapKeyBundle(basemapId));
		intent.putExtra(singleItemModeKey, 2);
		return intent;
	}


	@Override
	protected int getContentLayoutId() {
		return R.layout.single_view_article;
	}

	@Override
	protected Single_basemap createRootFragment() {
		// The fragment gets every intent extra, including the basemap key and the mode, and the
		// reference is kept in singleBasemap.
		singleBasemap = Single_basemap.newInstance(getIntent().getExtras());
		return singleBasemap;
	}

	/**
	 * Chooses a filled icon when the repository reports a bookmark and an outline icon when it
	 * does not.
	 */
	protected int getBookmarkIcon() {
		return basemapRepository.isBookmarked2() ?
			R.drawable.ic_bookmark_black_24dp :
			R.drawable.ic_bookmark_border_black_24dp;
	}

	/**
	 * The checks run in order and the first match wins: a preview shows the preview label even if
	 * new; otherwise a date within the last month shows new arrival; otherwise mode 1 shows
	 * prepared arts; anything else hides the label. A missing mode reads as 0, so an older article
	 * with no mode is hidden.
	 */
	protected void updateLabel() {
		if(getIntent().getExtras().getInt(SingleArticleView.singleItemModeKey) == 2)
			mLabelside.setLabelText(getString(R.string.button_preview));
		else if(Utilities.isWithinLastMonth(basemapRepository.getCachedBasemap().getDate()))
			mLabelside.setLabelText(getString(R.string.label_new_arrival));
		else if(getIntent().getExtras().getInt(SingleArticleView.singleItemModeKey) == 1)
			mLabelside.setLabelText(getString(R.string.button_prepared_arts));
		else
			mLabelside.setVisibility(View.GONE);
	}

	/**
	 * Replaces the whole button set each time it is called. The buttons are, in order: separator,
	 * network graph, issue report, bookmark and frame view.
	 */
	private void setupActionButtons() {
		ActionBarEvent action = new ActionBarEvent();
		buttonBuilder ops = action.newBuilder();
		ops.addSeparator();
		ops.addIconButton(new Runnable() {
			@Override
			public void run() {
				NetworkGraph networkGraph = NetworkGraph.newInstance(getIntent().getExtras());
				networkGraph.setBasemapRepo(basemapRepository);
				networkGraph.show(getSupportFragmentManager(), graphTag);
			}
		}, R.drawable.ic_explore_24dp);
		ops.addIconButton(new Runnable() {
			@Override
			public void run() {
				showIssueDialog();
			}
		}, R.drawable.ic_report);
		ops.addIconButton(new Runnable() {
			@Override
			public void run() {
				if(basemapRepository.isBookmarked2())
					basemapRepository.removeBookmark();
				else
					basemapRepository.addBookmark();
				// The buttons are rebuilt so that getBookmarkIcon is read again after the toggle.
				setupActionButtons();
			}
		}, getBookmarkIcon());
		ops.addIconButton(new Runnable() {
			@Override
			public void run() {
				// Opens the frame view with request code 9058; onActivityResult only reacts to
				// 8483.
				startActivityForResult(ARFrame.createDisplayMode1Intent(basemap_uuid,
					getApplicationContext()),
					9058);
				overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
			}
		}, R.drawable.ic_frame_hands);
		toolbar.setButtons(action.getBuilder());
	}

	private void setupToolbar() {
		toolbar = BeastBar.attach(this,
			findToolbar(R.id.lylib_toolbar),
			ComSetup.toolbarWithIcon(getBookmarkIcon()));
		AppBarLayout appbar = (AppBarLayout) findViewById(R.id.lylib_appbar);
		// The cast requires the app bar to sit directly inside a CoordinatorLayout; the new
		// behaviour is set on its layout params.
		CoordinatorLayout.LayoutParams appbarteleinNoDragging =
			(CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
		appbarteleinNoDragging.setBehavior(new NoDragAppBarLayoutBehave());
	}

	private void setupToolbarListener() {
		// Without a toolbar, no back listener is installed.
		if(toolbar != null)
			toolbar.setOnBackListener(new buttonWrapper() {
				@Override
				public boolean onBackPressed(int viewId) {
					finish();
					return false;
				}
			});
	}
	@Override
	protected void initViews() {
		super.initViews();
		ButterKnife.bind(this);
		basemap_uuid = ArgBundles.getBasemapKey(getIntent().getExtras());
		final GalleriaB16 galleria = AppInstance.createApiClient();
		//Repositories
		basemapRepository = galleria.getBasemapRepository();
		// The id is set before the graph sheet, the callbacks and the loads below use the
		// repository.
		basemapRepository.setId(basemap_uuid);
		// A graph sheet that the framework recreated, as on a rotation, gets the repository the
		// explore button hands to a new one.
		NetworkGraph openGraph = (NetworkGraph) getSupportFragmentManager().findFragmentByTag(graphTag);
		if (openGraph != null) openGraph.setBasemapRepo(basemapRepository);
		metaWordRepository = galleria.getMetaWordRepository();
		// Every outcome of a meta-word request, including a plain message, turns off the toolbar
		// spinner.
		metaWordRepository.setListener(new CRUDListener() {
			@Override
			public void onError() {
				toolbar.setLoading(false);
			}

			@Override
			public void onSuccess() {
				toolbar.setLoading(false);
			}

			@Override
			public void onMessage(String text) {
				toolbar.setLoading(false);
			}
		});
		//ui
		setupToolbar();
		setupToolbarListener();
		//events
		basemapRepository.setLocalBasemapCallback(new ObjectCallback() {
			@Override
			public void onSuccess(Object o) {
				this.onBasemapLoaded((LocalBasemap) o);
			}
			public void onBasemapLoaded(final LocalBasemap basemap) {
				// The click handler captures this loaded basemap, so the info sheet always shows
				// the data from the latest load.
				mCallToAction.setOnClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						InfoBrowser infoBrowser = InfoBrowser.newInstance(getIntent().getExtras());
						infoBrowser.setBasemap(basemap, galleria);
						infoBrowser.show(getSupportFragmentManager(), "InfoBrowser.SlideUp.Info");
					}
				});
				// The flag is set before the buttons and banner are built. The flag is also saved
				// with the instance state.
				isZoomedEnabled = basemap.isEnabled_full_hd();
				setupActionButtons();
				//update banner
				//before updateLabel function updates the label anouncing the arrival
				if(isZoomedEnabled) {
					mAdditionalFeature.setBackground(ContextCompat.getDrawable(SingleArticleView.this,
						R.drawable.ic_4k_tag));
				}
				updateLabel();
			}

			@Override
			public void onError(Throwable error, int statusCode) {
				// A failed load is only logged; the screen keeps its empty views.
				Log.d("notwork", error.getLocalizedMessage());
			}
		});
		basemapRepository.setAudienceUpdate(new BasemapRepository.audience_update() {
			@Override
			public void onAudiencesUpdated(List<Audience> audiences) {

			}
		});
		// Both calls come after their callbacks are registered, so results are not missed even if
		// they arrive at once.
		basemapRepository.syncAudiences();
		basemapRepository.loadCachedBasemap();
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes isBookmarked and isZoomedEnabled through the generated Icepick class; the toolbar
		// stores its own state in the same bundle.
		Icepick.saveInstanceState(this, outState);
		toolbar.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Icepick.restoreInstanceState(this, savedInstanceState);
		// toolbar is used straight after super.onCreate, so setupToolbar must already have run
		// during that call.
		toolbar.onRestoreInstanceState(savedInstanceState);
		smallBang = SmallBang.attach2Window(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public static void startPreviewById(Activity activity, String basemapId) {
		activity.startActivity(SingleArticleView.createPreviewIntent(basemapId, activity));
		activity.overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
	}

	public static void startArticleById(Activity activity, String basemapId) {
		activity.startActivity(SingleArticleView.createArticleIntent(basemapId, activity));
		activity.overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
	}

	/**
	 * Same as startArticleById but takes the id from a server-side basemap model.
	 */
	public static void startArticle(Activity activity, Basemap basemap) {
		activity.startActivity(SingleArticleView.createArticleIntent(basemap.id, activity));
		activity.overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
	}

	/**
	 * Same as startArticleById but takes the id from a locally stored basemap.
	 */
	public static void startLocalArticle(Activity activity, LocalBasemap basemap) {
		activity.startActivity(SingleArticleView.createArticleIntent(basemap.getBasemap_uuid(), activity));
		activity.overridePendingTransition(R.anim.activity_in, R.anim.no_animation);
	}

	/**
	 * Builds two lists that match by index, the localized labels and their flags, and shows them
	 * as a multi-choice dialog. With no issues defined, it returns without showing a dialog.
	 */
	private void showIssueDialog() {
		List<String> menuchoices = new ArrayList<>();
		final List<Integer> flags = new ArrayList<>();
		for(issue iss : this.metaWordRepository.getIssues()) {
			menuchoices.add(MetaWordRespository.localize(iss.errorCause));
			flags.add(iss.flag);
		}
		if(flags.size() == 0)
			return;
		final CharSequence[] items = menuchoices.toArray(new CharSequence[menuchoices.size()]);
		// Tracks the ticks by position. The listener keeps the array in step with the dialog, and
		// the OK handler reads it.
		final boolean[] checked = new boolean[menuchoices.size()];
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				checked[which] = isChecked;
			}
		});
		// The dialog cannot be dismissed by touching outside, so only OK or Cancel closes it.
		builder.setCancelable(false);
		builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Maps ticked positions back to flags: with flags [4, 7, 9] and the first and
				// third ticked, it submits [4, 9]. With nothing ticked, an empty list is still
				// submitted.
				ArrayList<Integer> chosenFlags = new ArrayList<>();
				for(int x = 0; x < checked.length; x++)
					if(checked[x])
						chosenFlags.add(flags.get(x));
				metaWordRepository.submitReport(chosenFlags, basemap_uuid);
				dialogInterface.dismiss();
			}
		});
		builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The activity closes itself only when a launch with request code 8483 returns RESULT_OK.
		if(requestCode == 8483)
			if(resultCode == Activity.RESULT_OK)
				finish();
	}
}
