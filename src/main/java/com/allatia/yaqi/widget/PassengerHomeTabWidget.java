/*
 * Shows three ride-type tabs (windmill, special car, express train), each paired with an underline
 * view, and hands the switching between them to a TitleSwitchContract. The constructor inflates
 * the layout, builds the contract from the three tab/underline pairs, then attaches click handlers
 * that need both the views and the contract. A tap calls the matching switch on the contract and
 * then reports the tab's index to the registered listener. The public switch methods only go
 * through the contract.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.passengerHome.TitleSwitchContract;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 乘客首页模块布局
 **/
public class PassengerHomeTabWidget extends KdLinearLayout {
    private View rootView;
    private KdTextView tvWindmill;
    private KdTextView tvSpecialCar;
    private KdTextView tvExpressTrain;
    private TitleSwitchContract titleSwitchContract;
    private OnSelectTabListener onSelectTabListener;

    public PassengerHomeTabWidget(Context context) {
        this(context,null);
    }

    public PassengerHomeTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PassengerHomeTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
        initView();
        initListener();
    }

    private void initListener() {
        // Indices reported to the listener follow list order in initView(): 0 is windmill, 1 is
        // special car and 2 is express train. The contract is switched before the listener is
        // told, and the listener may be null.
        tvWindmill.setOnClickListener(v->{
            titleSwitchContract.switchWindmill();
            if (onSelectTabListener != null){
                onSelectTabListener.onSelectTabListener(0);
            }
        });

        tvSpecialCar.setOnClickListener(v->{
            titleSwitchContract.switchSpecialCar();
            if (onSelectTabListener != null){
                onSelectTabListener.onSelectTabListener(1);
            }
        });

        tvExpressTrain.setOnClickListener(v->{
            titleSwitchContract.switchExpressTrain();
            if (onSelectTabListener != null){
                onSelectTabListener.onSelectTabListener(2);
            }
        });
    }

    private void initView() {
        if (rootView == null){
            return;
        }

        tvWindmill = rootView.findViewById(R.id.layout_passenger_home_tab_tv_windmill);
        tvSpecialCar = rootView.findViewById(R.id.layout_passenger_home_tab_tv_special_car);
        tvExpressTrain = rootView.findViewById(R.id.layout_passenger_home_tab_tv_express_train);
        KdView vLineOne = rootView.findViewById(R.id.layout_passenger_home_tab_v_line_1);
        KdView vLineTwo = rootView.findViewById(R.id.layout_passenger_home_tab_v_line_2);
        KdView vLineThree = rootView.findViewById(R.id.layout_passenger_home_tab_v_line_3);

        // Pairs are added in tab order, each text view with its own underline view.
        List<TitleSwitchContract.TitleSwitchInner> list = new ArrayList<>();
        TitleSwitchContract.TitleSwitchInner title1 = new TitleSwitchContract.TitleSwitchInner(tvWindmill, vLineOne);
        TitleSwitchContract.TitleSwitchInner title2 = new TitleSwitchContract.TitleSwitchInner(tvSpecialCar, vLineTwo);
        TitleSwitchContract.TitleSwitchInner title3 = new TitleSwitchContract.TitleSwitchInner(tvExpressTrain, vLineThree);
        list.add(title1);
        list.add(title2);
        list.add(title3);
        titleSwitchContract = new TitleSwitchContract(list);
    }

    private void initLayout(Context context) {
        // attachToRoot is true, so rootView is this view and initView() finds the children through
        // it.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_passenger_home_tab, this, true);
    }

    /**
     * 设置选择tab监听
     */
    public void setOnSelectTabListener(OnSelectTabListener onSelectTabListener) {
        this.onSelectTabListener = onSelectTabListener;
    }

    /**
     * Receives the tapped tab's index, 0 to 2.
     */
    public interface OnSelectTabListener{
        void onSelectTabListener(int index);
    }

    /**
     * Unlike a tap, this does not notify onSelectTabListener; the null check covers the case where
     * initView() returned early.
     */
    public void switchWindmill(){
        if (titleSwitchContract != null){
            titleSwitchContract.switchWindmill();
        }
    }

    /**
     * Same as switchWindmill(): switches through the contract without calling the listener.
     */
    public void switchExpressTrain() {
        if (titleSwitchContract != null){
            titleSwitchContract.switchExpressTrain();
        }
    }
}
