/*
 * Connects a ProSearch screen to the views of its inflated layout. The constructor looks up each
 * view by resource id under the given root and stores it directly in a field of the target. unbind
 * later drops each of those references and the target itself. The two calls form a pair: one
 * binding per screen instance, with unbind called once when the views go away. Because the fields
 * are written directly, each one must stay non-private on ProSearch and keep a type matching the
 * view in the layout.
 */
package hx520.auction.main;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.hkm.soltag.TagContainerLayout;

import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.crystal.crystalrangeseekbar.widgets.PriceTagSeekBar;
import com.quinny898.library.persistentsearch.SearchBox;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zyntauri.gogallery.R;

public final class ProSearch_ViewBinding implements Unbinder {
  private ProSearch target;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested class.
   * The quoted text names the field in that error message, so renaming a field means renaming its
   * text too. Binding stops at the first failing lookup, leaving the fields before it set and
   * those after it unset.
   */
  @UiThread
  public ProSearch_ViewBinding(ProSearch target, View source) {
    this.target = target;

    target.mback = Utils.findRequiredViewAsType(source, R.id.rl3891125, "field 'mback'", ImageButton.class);
    target.removeCategoryButton = Utils.findRequiredViewAsType(source, R.id.remove_lb_1, "field 'removeCategoryButton'", ImageButton.class);
    target.removeThemeButton = Utils.findRequiredViewAsType(source, R.id.remove_lb_2, "field 'removeThemeButton'", ImageButton.class);
    target.removeShapeButton = Utils.findRequiredViewAsType(source, R.id.remove_lb_3, "field 'removeShapeButton'", ImageButton.class);
    target.removeMaterialButton = Utils.findRequiredViewAsType(source, R.id.remove_lb_4, "field 'removeMaterialButton'", ImageButton.class);
    target.mSearchComponent = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mSearchComponent'", SearchBox.class);
    // The label ids and remove-button ids share a numeric suffix per filter: 1 is category, 2
    // theme, 3 shape and 4 material. That is why material reads label_now_4 while shape, on the
    // next line, reads label_now_3.
    target.mSecDisCate = Utils.findRequiredViewAsType(source, R.id.label_now_1, "field 'mSecDisCate'", TextView.class);
    target.mSecDisTheme = Utils.findRequiredViewAsType(source, R.id.label_now_2, "field 'mSecDisTheme'", TextView.class);
    target.mSecDisMaterial = Utils.findRequiredViewAsType(source, R.id.label_now_4, "field 'mSecDisMaterial'", TextView.class);
    target.mSecDisShape = Utils.findRequiredViewAsType(source, R.id.label_now_3, "field 'mSecDisShape'", TextView.class);
    target.mPriceRange = Utils.findRequiredViewAsType(source, R.id.label_price_range, "field 'mPriceRange'", TextView.class);
    target.mSearchInit = Utils.findRequiredViewAsType(source, R.id.button_search_init, "field 'mSearchInit'", Button.class);
    target.mSectionHotSearch = Utils.findRequiredViewAsType(source, R.id.section_hot_search, "field 'mSectionHotSearch'", RelativeLayout.class);
    // The view under progress_bar_save is a RelativeLayout, not a ProgressBar, so the field type
    // follows the layout rather than the id.
    target.mProgressSearch = Utils.findRequiredViewAsType(source, R.id.progress_bar_save, "field 'mProgressSearch'", RelativeLayout.class);
    target.mhotsuggestion = Utils.findRequiredViewAsType(source, R.id.tag_hot_search, "field 'mhotsuggestion'", TagContainerLayout.class);
    target.mFilterCate = Utils.findRequiredViewAsType(source, R.id.tag_filter_cate, "field 'mFilterCate'", TagContainerLayout.class);
    target.mFilterTheme = Utils.findRequiredViewAsType(source, R.id.tag_filter_theme, "field 'mFilterTheme'", TagContainerLayout.class);
    target.mFilterMaterial = Utils.findRequiredViewAsType(source, R.id.tag_filter_material, "field 'mFilterMaterial'", TagContainerLayout.class);
    target.mFilterShape = Utils.findRequiredViewAsType(source, R.id.tag_filter_shape, "field 'mFilterShape'", TagContainerLayout.class);
    target.mhotsearchprogress = Utils.findRequiredViewAsType(source, R.id.load_hot_search, "field 'mhotsearchprogress'", ProgressBar.class);
    target.mPriceTagSeekBar = Utils.findRequiredViewAsType(source, R.id.price_tag_range, "field 'mPriceTagSeekBar'", PriceTagSeekBar.class);
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.search_advance_slider, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_app, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mtotal_search_start = Utils.findRequiredViewAsType(source, R.id.total_search_start, "field 'mtotal_search_start'", RelativeLayout.class);
    target.mFlippableStackView = Utils.findRequiredViewAsType(source, R.id.flipping_display, "field 'mFlippableStackView'", FlippableStackView.class);
    // This is the one lookup without a type check, so mDragView is held as a plain View.
    target.mDragView = Utils.findRequiredView(source, R.id.dragView, "field 'mDragView'");
    target._lex_progress_load = Utils.findRequiredViewAsType(source, R.id._lex_progress_load, "field '_lex_progress_load'", ImageView.class);
    target.display_text = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'display_text'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area_as_whole, "field 'mArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProSearch target = this.target;
    // The target reference is cleared before the fields, so a second unbind hits this null check
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the ProSearch object may still live;
    // any ProSearch code that touches these fields afterwards sees null.
    target.mback = null;
    target.removeCategoryButton = null;
    target.removeThemeButton = null;
    target.removeShapeButton = null;
    target.removeMaterialButton = null;
    target.mSearchComponent = null;
    target.mSecDisCate = null;
    target.mSecDisTheme = null;
    target.mSecDisMaterial = null;
    target.mSecDisShape = null;
    target.mPriceRange = null;
    target.mSearchInit = null;
    target.mSectionHotSearch = null;
    target.mProgressSearch = null;
    target.mhotsuggestion = null;
    target.mFilterCate = null;
    target.mFilterTheme = null;
    target.mFilterMaterial = null;
    target.mFilterShape = null;
    target.mhotsearchprogress = null;
    target.mPriceTagSeekBar = null;
    target.mSlidingUpPanelLayout = null;
    target.mNestedScrollView = null;
    target.mtotal_search_start = null;
    target.mFlippableStackView = null;
    target.mDragView = null;
    target._lex_progress_load = null;
    target.display_text = null;
    target.mArea = null;
  }
}
