// Stand-in for MaterialSearchBar (com.mancj.materialsearchbar, not served by any registry): a search bar with a
// navigation button, a placeholder shown while closed, a text field shown while open and a list of the last
// suggestions under it. The child views carry the ids the app looks up (mt_nav, mt_placeholder, mt_text,
// mt_suggestions), found by name in the app's resources.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialSearchBar extends LinearLayout {
    /**
     * Nothing here ever reports BUTTON_SPEECH, because this bar has no speech button; the
     * library's speech button reports this code to onButtonClicked.
     */
    public static final int BUTTON_SPEECH = 1;
    public static final int BUTTON_NAVIGATION = 2;
    public static final int BUTTON_BACK = 3;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final ImageView navButton;
    private final TextView placeholder;
    private final EditText searchEdit;
    private final LinearLayout suggestionsList;
    private OnSearchActionListener listener;
    private SuggestionsAdapter.OnItemViewClickListener suggestionsClickListener;
    private List lastSuggestions = new ArrayList();
    private boolean suggestionsEnabled = true;
    private boolean searchOpen;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageView(context);
        navButton.setId(idFor("mt_nav"));
        navButton.setImageResource(android.R.drawable.ic_menu_revert);
        navButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchOpen) {
                    if (listener != null) {
                        listener.onButtonClicked(BUTTON_BACK);
                    }
                    closeSearch();
                } else if (listener != null) {
                    listener.onButtonClicked(BUTTON_NAVIGATION);
                }
            }
        });
        bar.addView(navButton);
        placeholder = new TextView(context);
        placeholder.setId(idFor("mt_placeholder"));
        placeholder.setSingleLine();
        placeholder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        bar.addView(placeholder, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        searchEdit = new EditText(context);
        searchEdit.setId(idFor("mt_text"));
        searchEdit.setSingleLine();
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setVisibility(GONE);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (listener != null) {
                    listener.onSearchConfirmed(searchEdit.getText());
                }
                return true;
            }
        });
        bar.addView(searchEdit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        suggestionsList = new LinearLayout(context);
        suggestionsList.setId(idFor("mt_suggestions"));
        suggestionsList.setOrientation(VERTICAL);
        suggestionsList.setVisibility(GONE);
        addView(suggestionsList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int idFor(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void setSuggestionsClickListener(SuggestionsAdapter.OnItemViewClickListener listener) {
        this.suggestionsClickListener = listener;
    }

    public void setSuggestionsEnabled(boolean enabled) {
        this.suggestionsEnabled = enabled;
        showSuggestions();
    }

    public List getLastSuggestions() {
        return lastSuggestions;
    }

    public void setLastSuggestions(List suggestions) {
        this.lastSuggestions = suggestions != null ? suggestions : new ArrayList();
        suggestionsList.removeAllViews();
        for (int i = 0; i < lastSuggestions.size(); i++) {
            final int position = i;
            final TextView item = new TextView(getContext());
            item.setText(String.valueOf(lastSuggestions.get(i)));
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (suggestionsClickListener != null) {
                        // Only clicks are reported, so OnItemDeleteListener is never called here,
                        // unlike the library, whose default suggestion rows carry a delete icon
                        // that reports it.
                        suggestionsClickListener.OnItemClickListener(position, item);
                    }
                }
            });
            suggestionsList.addView(item);
        }
        showSuggestions();
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEdit.addTextChangedListener(watcher);
    }

    public void setText(String text) {
        searchEdit.setText(text);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    public void setPlaceHolder(CharSequence text) {
        placeholder.setText(text);
    }

    public boolean isSearchOpened() {
        return searchOpen;
    }

    /** Shows the text field (focused, keyboard up) in place of the placeholder. */
    public void openSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        placeholder.setVisibility(GONE);
        searchEdit.setVisibility(VISIBLE);
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEdit, 0);
        }
        showSuggestions();
        if (listener != null) {
            listener.onSearchStateChanged(true);
        }
    }

    /** Hides the text field and the suggestions and shows the placeholder again. */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        searchEdit.setVisibility(GONE);
        placeholder.setVisibility(VISIBLE);
        suggestionsList.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        if (listener != null) {
            listener.onSearchStateChanged(false);
        }
    }

    private void showSuggestions() {
        suggestionsList.setVisibility(searchOpen && suggestionsEnabled && !lastSuggestions.isEmpty() ? VISIBLE : GONE);
    }
}
