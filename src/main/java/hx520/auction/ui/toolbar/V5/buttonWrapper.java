/*
 * No-op listener: a search press does nothing, and a back press returns false.
 */
package hx520.auction.ui.toolbar.V5;

public class buttonWrapper implements BeastBar.onButtonPressListener {
	public buttonWrapper() {
	}

	@Override
	public void onSearchPressed() {
	}

	@Override
	public boolean onBackPressed(int id) {
		return false;
	}
}
