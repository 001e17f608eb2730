/*
 * Two-state selector inflated from view_choose_toggle, with the states STATE_NOW and
 * STATE_RESERVE. Tapping the reserve text selects the reserve state; updateState acts only when
 * the state actually changes, restyling the reserve text and then notifying the listener, if one
 * is set.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.yaqi.R;

public class ChooseToggleButton extends LinearLayout {
    public static final int STATE_NOW=0;
    public static final int STATE_RESERVE=1;
    private Context mContext;
    private TextView mTvNow,mTvReserve;
    /**
     * Starts at -1, which matches neither state, so the constructor's first updateState call is
     * never skipped.
     */
    private int nowState=-1;
    private OnChooseChangeLisenter mOnChooseChangeLisenter;
    public ChooseToggleButton(Context context) {
        this(context,null);
    }

    public ChooseToggleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChooseToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        inflate(context, R.layout.view_choose_toggle,this);
        mTvReserve=findViewById(R.id.tv_choose_reserve);
        mTvReserve.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateState(STATE_RESERVE);
            }
        });
        // This runs before any listener can be set, so the initial now state is applied without an
        // onChooseNow callback.
        updateState(STATE_NOW);
    }

    public void updateState(int state){
        // Repeating the current state does nothing, so listeners are notified only on a real
        // change.
        if(state!=nowState){
            nowState=state;
            if(state==STATE_RESERVE){
                onReserve();
            }else{
                onNow();
            }
        }
    }

    public int getNowState(){
        return nowState;
    }

    private void onNow(){
        // Resource id 0 removes the background, undoing the selected drawable set in onReserve.
        mTvReserve.setBackgroundResource(0);
        mTvReserve.setTextColor(getColor(R.color.text_black));
        if(mOnChooseChangeLisenter!=null){
            mOnChooseChangeLisenter.onChooseNow();
        }
    }

    private void onReserve(){
        mTvReserve.setBackgroundResource(R.drawable.bg_toggle_selected);
        // The text colour is the same in both states; only the background shows which state is
        // selected.
        mTvReserve.setTextColor(getColor(R.color.text_black));
        if(mOnChooseChangeLisenter!=null){
            mOnChooseChangeLisenter.onChooseReserve();
        }
    }

    public interface OnChooseChangeLisenter{
        void onChooseNow();
        void onChooseReserve();
    }

    public void setOnChooseChangeLisenter(OnChooseChangeLisenter onChooseChangeLisenter){
        mOnChooseChangeLisenter=onChooseChangeLisenter;
    }

    private int getColor(int id){
        return ContextCompat.getColor(mContext,id);
    }
}
