/*
 * Builds the search box in code inside the constructor: a rounded inner row holds a hidden logo
 * text, the edit field and the voice image. The styled attributes searchHint and showVoice are
 * read once at construction. Two listeners on the edit field turn every text change and each
 * search action into SearchListener calls, so a listener set later hears only events after it is
 * set.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;

/**
 * A rounded search box: the text field, and a voice button on its right when showVoice is set. The
 * listener hears every change of the text (isEnter false) and the search key (isEnter true).
 */
public class CustomSearchView extends LinearLayout {
    private final LinearLayout rootView;
    private final EditText editView;
    private final ImageView voiceView;
    private SearchListener listener;

    public interface SearchListener {
        void onQueryChanged(String searchWord, boolean isEnter);
    }

    public CustomSearchView(Context context) {
        this(context, null);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is read for the hint and for showVoice, then recycled; it must not be
        // used after a.recycle().
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // The outer view gets 8dp padding at the sides and 4dp at top and bottom; the inner row
        // gets 8dp at the sides.
        setPadding(padding, padding / 2, padding, padding / 2);
        rootView = new LinearLayout(context);
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        rootView.setPadding(padding, 0, padding, 0);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF2F2F2);
        // The corner radius is twice the 8dp padding, which gives a 16dp pill-shaped box.
        box.setCornerRadius(padding * 2);
        rootView.setBackground(box);
        editView = new EditText(context);
        editView.setBackground(null);
        editView.setSingleLine();
        editView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        CharSequence hint = a.getText(R.styleable.CustomSearchView_searchHint);
        // Without a searchHint attribute, the shared public_search_hint string is used.
        editView.setHint(hint != null ? hint : context.getString(R.string.public_search_hint));
        editView.setId(R.id.search_edit);
        // The logo starts hidden. Callers can find it by search_logo and give it text, and it then
        // shows only while the field is empty.
        TextView logo = new TextView(context);
        logo.setId(R.id.search_logo);
        logo.setVisibility(GONE);
        rootView.addView(logo);
        // A weight of 1 with a width of 0 gives the field all the row's width that the logo and
        // voice icon leave.
        rootView.addView(editView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        voiceView = new ImageView(context);
        voiceView.setVisibility(a.getBoolean(R.styleable.CustomSearchView_showVoice, false) ? VISIBLE : GONE);
        // The voice icon is a 24dp square; with showVoice false it is GONE and takes no room.
        rootView.addView(voiceView, new LayoutParams(padding * 3, padding * 3));
        a.recycle();
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The logo shows only when the field is empty and the logo has text of its own.
                logo.setVisibility(s.length() == 0 && logo.getText().length() > 0 ? VISIBLE : GONE);
                if (listener != null) {
                    // This also fires for text set from code, so setSearchInputText reports a
                    // change with isEnter false.
                    listener.onQueryChanged(s.toString(), false);
                }
            }
        });
        editView.setOnEditorActionListener((v, actionId, event) -> {
            // A submit counts when the keyboard sends its search action, or when a hardware Enter
            // key sends its key-down event.
            boolean enter = actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (enter && listener != null) {
                listener.onQueryChanged(editView.getText().toString(), true);
            }
            // Returning true only for a submit leaves every other action to the default handling.
            return enter;
        });
    }

    public void setCustomSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setSearchHintText(CharSequence hint) {
        editView.setHint(hint);
    }

    /** Centres the hint (and the text) in the box. */
    public void setSearchHintTextCenter() {
        editView.setGravity(Gravity.CENTER);
    }

    public void setSearchInputText(CharSequence text) {
        editView.setText(text);
        // The cursor is moved to the end of the new text.
        editView.setSelection(editView.getText().length());
    }

    public EditText getSearchEditView() {
        return editView;
    }

    public LinearLayout getSearchRootView() {
        return rootView;
    }

    public ImageView getVoiceView() {
        return voiceView;
    }
}
