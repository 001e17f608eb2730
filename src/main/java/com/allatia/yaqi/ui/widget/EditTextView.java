/*
 * Label that turns into an editor when tapped: a TextView and an EditText inflated from
 * ll_edit_text_view share the layout, and only one is visible at a time. Tapping the label copies
 * its text into the editor and focuses it; when focus is lost, the editor is hidden and a
 * non-empty edit is copied back to the label. setText and getText work on the label, so text being
 * edited is seen by getText only after focus has left the editor.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.utils.NoMultiClickListener;

public class EditTextView  extends RelativeLayout {
    private TextView mTextView;
    private EditText mEditText;

    public EditTextView(Context context) {
        this(context,null);
    }

    public EditTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.ll_edit_text_view,this);
        mTextView=findViewById(R.id.tv_edit_text_view);
        mEditText=findViewById(R.id.et_edit_text_view);
        mTextView.setVisibility(VISIBLE);
        // INVISIBLE keeps the editor's space in the layout, so switching between label and editor
        // does not shift the surrounding views.
        mEditText.setVisibility(INVISIBLE);
        mTextView.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                mEditText.setVisibility(VISIBLE);
                mTextView.setVisibility(INVISIBLE);
                mEditText.setText(mTextView.getText());
                // Focusing the editor right away means leaving it later triggers the focus
                // listener that commits the edit.
                mEditText.requestFocus();
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    mEditText.setVisibility(INVISIBLE);
                    mTextView.setVisibility(VISIBLE);
                    Editable text = mEditText.getText();
                    // Empty input leaves the previous label text in place, so the label cannot be
                    // cleared by editing.
                    if(!TextUtils.isEmpty(text)){
                        mTextView.setText(text);
                    }
                }
            }
        });
    }

    public void setText(CharSequence charS){
        mTextView.setText(charS);
    }

    public String getText(){
        return mTextView.getText().toString();
    }

    public void setInputType(int inputType){
        // Applies only to the editor; the label shows the committed text as it is.
        mEditText.setInputType(inputType);
    }

    @Override
    public void clearFocus(){
        // Redirected to the editor so that, while an edit is open, clearing focus hides the editor
        // and commits its text through the focus listener.
        mEditText.clearFocus();
    }
}
