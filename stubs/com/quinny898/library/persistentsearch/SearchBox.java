// Stand-in for PersistentSearch's SearchBox (com.quinny898.library.persistentsearch, HKM fork), which
// is not served: a search bar with a menu button, a logo text that opens the search when tapped, an
// EditText for the search text, and extra buttons that stay hidden until showExtraButtons() shows them.
// The listener hears when the search opens and closes (the text field gains and loses focus), each
// text change, the keyboard's search action, and a picked suggestion.
package com.quinny898.library.persistentsearch;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchBox extends LinearLayout {

    public interface SearchListener {
        /** The search was opened. */
        void onSearchOpened();

        /** The search text changed. */
        void onSearchTermChanged(String text);

        /** The search was closed. */
        void onSearchClosed();

        /** A suggestion was picked. */
        void onResultClick(SearchResult result);

        /** The search was submitted (keyboard search action). */
        void onSearch(String text);
    }

    public interface MenuListener {
        /** The menu button was tapped. */
        void onMenuClick();
    }

    private final ImageButton menuButton;
    private final TextView logo;
    private final EditText searchField;
    private final LinearLayout extraButtons;
    private SearchListener searchListener;
    private MenuListener menuListener;
    private Activity voiceActivity;
    private boolean searchOpen;

    public SearchBox(Context context) {
        this(context, null);
    }

    public SearchBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());

        menuButton = new ImageButton(context);
        menuButton.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        menuButton.setBackgroundColor(0);
        menuButton.setContentDescription("menu");
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onMenuClick();
                }
            }
        });
        addView(menuButton, new LayoutParams(buttonSize, buttonSize));

        logo = new TextView(context);
        logo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        logo.setGravity(Gravity.CENTER_VERTICAL);
        logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        addView(logo, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setVisibility(GONE);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchListener != null) {
                    searchListener.onSearchTermChanged(s.toString());
                }
            }
        });
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (searchListener != null) {
                        searchListener.onSearch(getSearchText());
                    }
                    return true;
                }
                return false;
            }
        });
        searchField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    openSearch();
                } else {
                    closeSearch();
                }
            }
        });
        addView(searchField, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        extraButtons = new LinearLayout(context);
        extraButtons.setOrientation(HORIZONTAL);
        extraButtons.setVisibility(GONE);
        addView(extraButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, buttonSize));
    }

    public void setLogoText(String text) {
        logo.setText(text);
    }

    public String getSearchText() {
        return searchField.getText().toString();
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void setMenuListener(MenuListener listener) {
        menuListener = listener;
    }

    /**
     * Enables voice input for the given activity. No speech recogniser is wired to this bar, so the
     * activity is only kept and typing stays the way to enter a search.
     */
    public void enableVoiceRecognition(Activity activity) {
        voiceActivity = activity;
    }

    /** Adds a button, hidden with the other extra buttons until showExtraButtons() shows them. */
    public void addExtraButton(@DrawableRes int icon, OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(0);
        button.setOnClickListener(listener);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        extraButtons.addView(button, new LayoutParams(size, size));
    }

    /** Shows the extra buttons. */
    public void showExtraButtons() {
        extraButtons.setVisibility(VISIBLE);
    }

    /** Hides the extra buttons. */
    public void hideExtraButtons() {
        extraButtons.setVisibility(GONE);
    }

    private void openSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        logo.setVisibility(GONE);
        searchField.setVisibility(VISIBLE);
        searchField.requestFocus();
        if (searchListener != null) {
            searchListener.onSearchOpened();
        }
    }

    private void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        if (searchField.getText().length() == 0) {
            searchField.setVisibility(GONE);
            logo.setVisibility(VISIBLE);
        }
        if (searchListener != null) {
            searchListener.onSearchClosed();
        }
    }
}
