/* Stand-in for NiceSpinner (org.angmarch.views), which no registry serves: the members this app calls. */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** Shows the selected entry; a tap opens the list of entries below it, and picking one selects it. */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> entries = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        entries.clear();
        entries.addAll(list);
        selectedIndex = 0;
        setText(entries.isEmpty() ? "" : String.valueOf(entries.get(0)));
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < entries.size()) {
            selectedIndex = position;
            setText(String.valueOf(entries.get(position)));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    public void showDropDown() {
        if (entries.isEmpty()) {
            return;
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        // The popup lists every entry, the selected one included; the NiceSpinner library leaves
        // the selected entry out of its drop-down list.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, entries));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
            if (listener != null) {
                listener.onItemSelected(this, view, position, id);
            }
        });
        popup.show();
    }
}
