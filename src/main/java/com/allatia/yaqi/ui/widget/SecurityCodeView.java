/*
 * Shows a six-digit code as a row of bordered boxes, with a transparent, cursorless number field
 * laid over them that takes the typing. Each text change goes through a TextWatcher into
 * onCodeChanged, which redraws every box from the field's text. It then compares the new length
 * with the text it saw last, to tell a deletion from new input. The listener set by
 * setInputCompleteListener hears about deletions and about a full code. showKeyMap focuses the
 * field and asks for the soft keyboard, and hideKeyMap dismisses it.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Verification-code input: six boxes over an invisible number field that takes the typing.
 * Filling the last box calls inputComplete(); deleting calls deleteContent(true).
 */
public class SecurityCodeView extends RelativeLayout {

    /**
     * Called only from onCodeChanged and only while a listener is set; deleteContent always
     * receives true.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    private static final int CODE_LENGTH = 6;

    /**
     * Holds the real code; the boxes are just a view of its text.
     */
    private final EditText mEditText;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private InputCompleteListener mListener;
    /**
     * Starts empty, so the first digit typed counts as input rather than a deletion.
     */
    private String mLastCode = "";

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp sizes to pixels: boxes are 44 dp square with 4 dp side margins, so at
        // density 3 each box is 132 px wide. The cast truncates, so at density 1.5 the border
        // stroke is 1 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (44 * density), (int) (44 * density));
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at six characters, so a full code is exactly six digits
        // and further typing is dropped.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setCursorVisible(false);
        // With no background, transparent text and no cursor, only the boxes show, yet the field
        // still gets touches and focus.
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        // Added after the row with no position rules, so it sits on top of the boxes at the same
        // 44 dp height and taps on the boxes land on the field.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
    }

    /**
     * Box i shows character i or is cleared. For example, "1234" after "12345" is a deletion and
     * calls deleteContent(true), "123456" after "12345" calls inputComplete(), and "123" after
     * "12" calls nothing.
     */
    private void onCodeChanged(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        boolean deleted = code.length() < mLastCode.length();
        // Updated before the listener check, so deletion detection stays correct even while no
        // listener is set.
        mLastCode = code;
        if (mListener == null) {
            return;
        }
        // A deletion is reported in place of completion. A same-length change at six digits, such
        // as replacing a selected digit, is not a deletion, so it calls inputComplete() again.
        if (deleted) {
            mListener.deleteContent(true);
        } else if (code.length() == CODE_LENGTH) {
            mListener.inputComplete();
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    /**
     * Focus comes first so the keyboard targets the hidden field; nothing happens if the system
     * service is unavailable.
     */
    public void showKeyMap() {
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyMap() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
