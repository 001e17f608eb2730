/*
 * Gives registered EditTexts an in-app letter-and-digit keyboard in place of the system one. The
 * constructor inflates the layout, builds the key rows and leaves the container hidden. Focus or a
 * click on a registered field calls show, which records that field as mCurrent, hides any soft
 * keyboard, makes the container visible and scrolls rootView up by any overlap. onKey edits
 * mCurrent's text at its selection. The shift key rebuilds the rows, and the DONE key clears focus
 * and calls hide.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * In-app keyboard for password fields (letters and digits), used instead of the system input
 * method. It is placed in keyboardContainer (from keyboardLayoutId; keys go into the view
 * keyboardViewId when that is a ViewGroup) and shows while a registered EditText has focus;
 * rootView is scrolled so the field stays above the keyboard.
 */
public class SafeKeyboard {

    /**
     * Key rows from top to bottom; the last row also gets SHIFT at its start and DELETE at its
     * end.
     */
    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private static final String SHIFT = "⇧";
    private static final String DELETE = "⌫";
    private static final String DONE = "完成";

    private final Context mContext;
    private final LinearLayout mContainer;
    private final View mRootView;
    private final LinearLayout mKeys;
    /**
     * The field that keystrokes go to; it is null while the keyboard is hidden, and key presses
     * other than SHIFT and DONE then do nothing.
     */
    private EditText mCurrent;
    private boolean mUpperCase;

    public SafeKeyboard(Context context, LinearLayout keyboardContainer, int keyboardLayoutId,
                        int keyboardViewId, View rootView) {
        mContext = context;
        mContainer = keyboardContainer;
        mRootView = rootView;
        // Inflated without attaching; it is attached below only when it holds a ViewGroup that can
        // take the keys.
        View layout = LayoutInflater.from(context).inflate(keyboardLayoutId, keyboardContainer, false);
        View keyView = layout.findViewById(keyboardViewId);
        mKeys = new LinearLayout(context);
        mKeys.setOrientation(LinearLayout.VERTICAL);
        mKeys.setBackgroundColor(Color.parseColor("#E8E8E8"));
        // If keyboardViewId does not name a ViewGroup, the inflated layout is dropped and only the
        // bare key panel goes into the container.
        if (keyView instanceof ViewGroup) {
            ((ViewGroup) keyView).addView(mKeys);
            keyboardContainer.addView(layout);
        } else {
            keyboardContainer.addView(mKeys);
        }
        buildKeys();
        keyboardContainer.setVisibility(View.GONE);
    }

    /**
     * Registers an EditText (editTextId is its view id); it then uses this keyboard instead of
     * the system one.
     */
    public void putEditText(int editTextId, EditText editText) {
        // Stops the system keyboard from opening on focus, so only this keyboard appears.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show((EditText) v);
            } else if (v == mCurrent) {
                hide();
            }
        });
        // Also shows on click, so a tap on a field that already has focus reopens a keyboard
        // closed by DONE.
        editText.setOnClickListener(v -> show((EditText) v));
    }

    private void show(EditText editText) {
        mCurrent = editText;
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        mContainer.setVisibility(View.VISIBLE);
        // Measured after the next layout pass so that the container's newly visible position is
        // known.
        mContainer.post(() -> {
            if (mRootView == null || mCurrent == null) {
                return;
            }
            int[] field = new int[2];
            int[] keyboard = new int[2];
            mCurrent.getLocationOnScreen(field);
            mContainer.getLocationOnScreen(keyboard);
            // Screen y of the field's bottom minus the keyboard's top: a field from 1500 to 1600
            // over a keyboard starting at 1400 gives 200, and rootView scrolls by 200; a field
            // above the keyboard gives 0 or less, and nothing moves.
            int overlap = field[1] + mCurrent.getHeight() - keyboard[1];
            if (overlap > 0) {
                mRootView.scrollBy(0, overlap);
            }
        });
    }

    private void hide() {
        mContainer.setVisibility(View.GONE);
        if (mRootView != null) {
            // Resets any scroll added by show, along with any offset rootView had before.
            mRootView.scrollTo(0, 0);
        }
        mCurrent = null;
    }

    private void buildKeys() {
        mKeys.removeAllViews();
        for (int r = 0; r < ROWS.length; r++) {
            LinearLayout row = newRow();
            // Only the bottom letter row gets the extra keys, making it 9 keys against the 10 of
            // the first two rows.
            if (r == ROWS.length - 1) {
                addKey(row, SHIFT);
            }
            for (char c : ROWS[r].toCharArray()) {
                addKey(row, String.valueOf(mUpperCase ? Character.toUpperCase(c) : c));
            }
            if (r == ROWS.length - 1) {
                addKey(row, DELETE);
            }
        }
        // DONE sits alone in its own row after the letter rows.
        addKey(newRow(), DONE);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        mKeys.addView(row);
        return row;
    }

    private void addKey(LinearLayout row, String label) {
        Button key = new Button(mContext);
        key.setText(label);
        key.setAllCaps(false);
        key.setPadding(0, 0, 0, 0);
        key.setOnClickListener(v -> onKey(label));
        // Zero width with a weight, so the keys in a row share its width equally; DONE gets weight
        // 10 but, being alone, fills its row either way.
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                DONE.equals(label) ? 10 : 1));
    }

    private void onKey(String label) {
        if (SHIFT.equals(label)) {
            // The rows are rebuilt in the other case; digits are unchanged because toUpperCase
            // leaves them as they are.
            mUpperCase = !mUpperCase;
            buildKeys();
            return;
        }
        if (DONE.equals(label)) {
            if (mCurrent != null) {
                // Clearing focus fires the field's listener, which hides the keyboard; hide is
                // also called directly for the case where the listener does not run.
                mCurrent.clearFocus();
            }
            hide();
            return;
        }
        if (mCurrent == null) {
            return;
        }
        Editable text = mCurrent.getText();
        // Start and end are ordered so that a backwards selection from 5 to 3 edits 3 to 5, and
        // clamped at 0 because a field without a selection can report -1.
        int start = Math.max(0, Math.min(mCurrent.getSelectionStart(), mCurrent.getSelectionEnd()));
        int end = Math.max(0, Math.max(mCurrent.getSelectionStart(), mCurrent.getSelectionEnd()));
        if (DELETE.equals(label)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                // With no selection, removes the one character before the cursor; at position 0
                // nothing happens. Typed keys replace any selected text, or insert at the cursor
                // when start equals end.
                text.delete(start - 1, start);
            }
        } else {
            text.replace(start, end, label);
        }
    }
}
