/*
 * Collects toolbar entries as BeastBar.itemMenu objects, kept in the order the add methods are
 * called. Each add method builds one fresh itemMenu and configures it through itemMenu setters.
 * Where a Runnable is given, the method attaches it as the click action, then appends the item and
 * returns this builder so calls can be chained. getItems hands out the live list, so items added
 * later also appear in a list already fetched. ActionBarEvent replaces its builder, and so all
 * earlier items, on each createButton, createIconButton or newBuilder call.
 */
package hx520.auction.ui.toolbar.V5;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.widget.CompoundButton;

import com.zyntauri.gogallery.R;

import java.util.ArrayList;

/**
 * with this, the actionbar can be assembled from many kinds of button.
 */

public class buttonBuilder {
	private ArrayList<BeastBar.itemMenu> items = new ArrayList<>();

	public buttonBuilder() {
	}

	public ArrayList<BeastBar.itemMenu> getItems() {
		return items;
	}

	/**
	 * Icon button that uses R.drawable.ic_correct_black_24dp as the default icon.
	 */
	public buttonBuilder addButton(Runnable runnable) {
		return this.addIconButton(runnable, R.drawable.ic_correct_black_24dp);
	}

	/**
	 * Both apply methods add the same plain text button, titled R.string.apply.
	 */
	public buttonBuilder addApplyButton(Runnable runnable) {
		return addTextButton(R.string.apply, runnable);
	}

	public buttonBuilder addApplyTextButton(Runnable runnable) {
		return addTextButton(R.string.apply, runnable);
	}

	public buttonBuilder addIconButton(Runnable runnable,
			@DrawableRes int iconRes) {
		BeastBar.itemMenu m = new BeastBar.itemMenu();
		m.setIcon(iconRes);
		m.setOnClick(runnable);
		items.add(m);
		return this;
	}

	public buttonBuilder addStyledItem(@DimenRes int btnW,
			@DrawableRes int icon, @ColorRes int badgeColor,
			@StringRes int title, @DimenRes int offset) {
		BeastBar.itemMenu m = new BeastBar.itemMenu();
		m.setIcon(icon);
		m.setBadgeWithWidth(badgeColor, title, offset);
		items.add(m);
		return this;
	}

	/**
	 * Sets no click action; the entry is configured only by setLoaderType.
	 */
	public buttonBuilder addSeparator() {
		BeastBar.itemMenu m = new BeastBar.itemMenu();
		m.setLoaderType();
		items.add(m);
		return this;
	}

	public buttonBuilder addTitledButton(@StringRes int titile,
			@ColorRes int backgroundColor, Runnable runnable) {
		BeastBar.itemMenu m = new BeastBar.itemMenu();
		m.setBorderedTextButton(titile, backgroundColor);
		m.setOnClick(runnable);
		items.add(m);
		return this;
	}

	public buttonBuilder addTextButton(@StringRes int titile,
			Runnable runnable) {
		BeastBar.itemMenu m = new BeastBar.itemMenu();
		m.setText2(titile);
		m.setOnClick(runnable);
		items.add(m);
		return this;
	}

	public buttonBuilder addCheckableButton(@StringRes int title,
			@ColorRes int accentColor,
			CompoundButton.OnCheckedChangeListener listener) {
		BeastBar.itemMenu m = new BeastBar.itemMenu();
		m.setSwitch(accentColor, title, listener);
		items.add(m);
		return this;
	}
}
