package hx520.auction.ui.toolbar.V5;

import android.support.annotation.DrawableRes;

import com.pelrolix.navigationfragment.fragments.NavigationFragment;

import java.lang.ref.WeakReference;

/**
 * Holds the button set for one action bar. Each create method or newBuilder call drops the
 * previous builder and all of its items.
 */
public final class ActionBarEvent {
	public static int requestCode = 100;
	/**
	 * Held weakly so this event does not keep the fragment alive.
	 */
	private WeakReference<NavigationFragment> fragmentRef;

	private int selectedId = -1;
	private buttonBuilder builder = null;
	private boolean isVisible = false;
	private boolean isEnabled = false;

	public ActionBarEvent() {
	}

	public void setFragment(NavigationFragment fragment) {
		fragmentRef = new WeakReference<>(fragment);
	}

	/**
	 * Replaces the builder with a new one holding a single button with the
	 * given icon.
	 *
	 * @param runnable
	 *            onclick listener for this button.
	 */
	public final void createIconButton(Runnable runnable,
			@DrawableRes int iconRes) {
		builder = new buttonBuilder();
		builder.addIconButton(runnable, iconRes);
	}

	/**
	 * Replaces the builder with a new one holding a single button with the
	 * default icon.
	 *
	 * @param runnable
	 *            onclick listener for this button.
	 */
	public final void createButton(Runnable runnable) {
		builder = new buttonBuilder();
		builder.addButton(runnable);
	}

	public final buttonBuilder newBuilder() {
		builder = new buttonBuilder();
		return builder;
	}

	/**
	 * Null until one of the create methods or newBuilder has run.
	 */
	public final buttonBuilder getBuilder() {
		return builder;
	}

}
