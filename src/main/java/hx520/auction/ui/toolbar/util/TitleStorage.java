package hx520.auction.ui.toolbar.util;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The stack of titles a toolbar has shown, so that going back can show the previous one again. It
 * survives instance state through onSaveInstanceState and onRestoreInstanceState.
 */
public class TitleStorage {
    private static final String KEY_TITLES = "BB_TITLE_STORAGE";
    private final ArrayList<String> titles = new ArrayList<>();

    public void push(String title) {
        titles.add(title);
    }

    /**
     * Removes the current title and returns the one now on top, i.e. the previous title. Returns
     * null when nothing is left.
     */
    public String pop() {
        if (!titles.isEmpty()) {
            titles.remove(titles.size() - 1);
        }
        return peek();
    }

    /**
     * The current title, or null when the stack is empty.
     */
    public String peek() {
        return titles.isEmpty() ? null : titles.get(titles.size() - 1);
    }

    public int size() {
        return titles.size();
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putStringArrayList(KEY_TITLES, new ArrayList<>(titles));
    }

    public void onRestoreInstanceState(Bundle bundle) {
        ArrayList<String> saved = bundle.getStringArrayList(KEY_TITLES);
        if (saved != null) {
            titles.clear();
            titles.addAll(saved);
        }
    }
}
