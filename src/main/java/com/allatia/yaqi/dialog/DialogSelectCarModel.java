/*
 * Shows a bottom-docked dialog with three cards, windmill, special car and express train, each
 * with a certification icon, and reports a card tap to that card's listener as an integer code.
 * setData passes in the three role beans. Each show method picks the icon from its bean's status
 * and keeps the bean, and the special car and express train beans are also written out as JSON.
 * Each card's click handler later reads its stored bean, the bean's incoming flag and
 * DriverRoleUtil's current type to choose the code. Views are bound in onCreate, so setData needs
 * onCreate to have run first.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverCacheDataUtil;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.mine.bean.DriverTypeData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.SharePreferenceManager;

/**
 * 选择车型
 */
public class DialogSelectCarModel extends AppCompatDialog {
    private KdImageView ivWindmillAuthenticate;     //风车认证状态
    private KdImageView ivSpecialCarAuthenticate;   //专车认证状态
    private KdImageView ivExpressTrainAuthenticate; //快车认证状态
    private KdImageView ivClose;
    private CardView windmillCardView;              //车模块
    private CardView expressTrainCardView;          //快车模块
    private CardView specialCarCardView;            //专车模块

    /**
     * The listeners are optional; a card tap with no listener set does nothing at all, not even
     * the toast.
     */
    private OnSelectSpecialCarlListener onSelectSpecialCarlListener;
    private OnSelectExpressTrainListener onSelectExpressTrainListener;  //快车
    private OnSelectWindmillListener onSelectWindmillListener;        //车
    /**
     * The three beans stay null until setData supplies a non-null one, and a null bean makes that
     * card's click handler report code 2.
     */
    private DriverTypeData.DatasBean.DriverBean driverBean;             //专车
    private DriverTypeData.DatasBean.MotormanBean motormanBean;       //快车
    private DriverTypeData.DatasBean.FreedriverBean freeDriverBean;     //车

    public DialogSelectCarModel(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_car_model);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height are fixed values passed through KdScreenAdapter scaling, and the
        // gravity docks the window to the bottom of the screen.
        lp.width = KdScreenAdapter.getInstance().scaleX(750);
        lp.height = KdScreenAdapter.getInstance().scaleY(460);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // initView must run first, because initUIAdapter and initListener dereference the card
        // views it looks up and would throw a NullPointerException otherwise.
        initView();
        initUIAdapter();
        initListener();
    }

    private void initUIAdapter() {
        KdScreenAdapter.getInstance().scaleView(expressTrainCardView,218, 280);
        KdScreenAdapter.getInstance().scaleView(specialCarCardView,218, 280, 18, 0);
        KdScreenAdapter.getInstance().scaleView(windmillCardView,218, 280, 18, 0);
    }

    private void initListener() {
        windmillCardView.setOnClickListener(v -> {
            if (onSelectWindmillListener != null) {
                if (freeDriverBean == null) {
                    onSelectWindmillListener.onSelectWindmillListener(2);
                } else {
                    if ("Y".equals(freeDriverBean.getStatus())) {
                        if ("YES".equals(freeDriverBean.getIncoming())) {
                            onSelectWindmillListener.onSelectWindmillListener(1);
                        } else {
                            // The role type that yields 5 differs per card: 3 here, 1 for the
                            // special car and 2 for the express train.
                            if (DriverRoleUtil.getInstance().getType() == 0){
                                onSelectWindmillListener.onSelectWindmillListener(1);
                            } else if (DriverRoleUtil.getInstance().getType() == 3) {
                                onSelectWindmillListener.onSelectWindmillListener(5);
                            }else {
                                ToastUtil.showToast("暂不能切换");
                            }

                        }
                    } else if ("N".equals(freeDriverBean.getStatus())) {
                        onSelectWindmillListener.onSelectWindmillListener(3);
                    } else if ("I".equals(freeDriverBean.getStatus())) {
                        onSelectWindmillListener.onSelectWindmillListener(4);
                    }
                }
            }
        });

        // Same decision tree as the windmill card, but it reads driverBean and yields 5 only for
        // role type 1. Example: status N reports 3 whatever the incoming flag or role type.
        specialCarCardView.setOnClickListener(v -> {
            if (onSelectSpecialCarlListener != null) {
                if (driverBean == null) {
                    onSelectSpecialCarlListener.onSelectSpecialCarlListener(2);
                } else {
                    if ("Y".equals(driverBean.getStatus())) {
                        if ("YES".equals(driverBean.getIncoming())) {
                            onSelectSpecialCarlListener.onSelectSpecialCarlListener(1);
                        } else {
                            if (DriverRoleUtil.getInstance().getType() == 0){
                                onSelectSpecialCarlListener.onSelectSpecialCarlListener(1);
                            } else if (DriverRoleUtil.getInstance().getType() == 1) {
                                onSelectSpecialCarlListener.onSelectSpecialCarlListener(5);
                            }else {
                                ToastUtil.showToast("暂不能切换");
                            }
                        }
                    } else if ("N".equals(driverBean.getStatus())) {
                        onSelectSpecialCarlListener.onSelectSpecialCarlListener(3);
                    } else if ("I".equals(driverBean.getStatus())) {
                        onSelectSpecialCarlListener.onSelectSpecialCarlListener(4);
                    }
                }
            }
        });

        // Same decision tree again on motormanBean, with role type 2 giving 5. Status Y with
        // incoming YES reports 1 without reading the role type.
        expressTrainCardView.setOnClickListener(v -> {
            if (onSelectExpressTrainListener != null) {
                if (motormanBean == null) {
                    onSelectExpressTrainListener.onSelectExpressTrainListener(2);
                } else {
                    if ("Y".equals(motormanBean.getStatus())) {
                        if ("YES".equals(motormanBean.getIncoming())) {
                            onSelectExpressTrainListener.onSelectExpressTrainListener(1);
                        } else {
                            if (DriverRoleUtil.getInstance().getType() == 0){
                                onSelectExpressTrainListener.onSelectExpressTrainListener(1);
                            } else if (DriverRoleUtil.getInstance().getType() == 2) {
                                onSelectExpressTrainListener.onSelectExpressTrainListener(5);
                            }else {
                                ToastUtil.showToast("暂不能切换");
                            }
                        }
                    } else if ("N".equals(motormanBean.getStatus())) {
                        onSelectExpressTrainListener.onSelectExpressTrainListener(3);
                    } else if ("I".equals(motormanBean.getStatus())) {
                        onSelectExpressTrainListener.onSelectExpressTrainListener(4);
                    }
                }
            }
        });

        ivClose.setOnClickListener(v -> dismiss());
    }

    private void initView() {
        ivWindmillAuthenticate = findViewById(R.id.dialog_select_car_model_iv_windmill_authenticate);
        ivSpecialCarAuthenticate = findViewById(R.id.dialog_select_car_model_iv_special_car_authenticate);
        ivExpressTrainAuthenticate = findViewById(R.id.dialog_select_car_model_iv_express_train_authenticate);
        ivClose = findViewById(R.id.dialog_select_car_model_iv_close);
        windmillCardView = findViewById(R.id.dialog_select_car_model_windmill_card_view);
        expressTrainCardView = findViewById(R.id.dialog_select_car_model_express_train_card_view);
        specialCarCardView = findViewById(R.id.dialog_select_car_model_special_car_card_view);
    }

    private void showExpressTrainAuthenticate(DriverTypeData.DatasBean.MotormanBean motormanBean) {
        if (motormanBean == null) {
            ivExpressTrainAuthenticate.setImageResource(R.drawable.car_not_certified);
        } else {
            this.motormanBean = motormanBean;
            String json = FastJsonUtil.toJsonString(motormanBean);
            // The preference copy is written only for non-empty JSON, but DriverCacheDataUtil on
            // the next line receives the JSON even when it is empty.
            if (!(TextUtils.isEmpty(json))) SharePreferenceManager.getInstance().setExpressTrainJson(json);

            DriverCacheDataUtil.getInstance().setExpressTrainJson(json);
            String status = motormanBean.getStatus();
            if ("A".equals(status)) {
                ivExpressTrainAuthenticate.setImageResource(R.drawable.car_pngunder_review);
            } else if ("N".equals(status)) {
                ivExpressTrainAuthenticate.setImageResource(R.drawable.fail_to_certified);
            } else if ("I".equals(status)) {
                ivExpressTrainAuthenticate.setImageResource(R.drawable.car_not_certified);
            }
        }
    }

    /**
     * Mirrors showExpressTrainAuthenticate for the special car icon, storing driverBean and
     * writing its JSON through the special-car setters.
     */
    private void showSpecialCarAuthenticate(DriverTypeData.DatasBean.DriverBean driverBean) {
        if (driverBean == null) {
            ivSpecialCarAuthenticate.setImageResource(R.drawable.car_not_certified);
        } else {
            this.driverBean = driverBean;
            String json = FastJsonUtil.toJsonString(driverBean);
            if (!(TextUtils.isEmpty(json))) SharePreferenceManager.getInstance().setSpecialCarJson(json);
            DriverCacheDataUtil.getInstance().setSpecialCarJson(json);
            String status = driverBean.getStatus();
            if ("A".equals(status)) {
                ivSpecialCarAuthenticate.setImageResource(R.drawable.car_pngunder_review);
            } else if ("N".equals(status)) {
                ivSpecialCarAuthenticate.setImageResource(R.drawable.fail_to_certified);
            } else if ("I".equals(status)) {
                ivSpecialCarAuthenticate.setImageResource(R.drawable.car_not_certified);
            }
        }
    }

    /**
     * Uses the same icon mapping for the windmill card, but the bean is only stored, not turned
     * into JSON or written to either cache.
     */
    private void showFreeDriverAuthenticate(DriverTypeData.DatasBean.FreedriverBean freeDriverBean) {
        if (freeDriverBean == null) {
            ivWindmillAuthenticate.setImageResource(R.drawable.car_not_certified);
        } else {
            this.freeDriverBean = freeDriverBean;
            if ("A".equals(freeDriverBean.getStatus())) {
                ivWindmillAuthenticate.setImageResource(R.drawable.car_pngunder_review);
            } else if ("N".equals(freeDriverBean.getStatus())) {
                ivWindmillAuthenticate.setImageResource(R.drawable.fail_to_certified);
            } else if ("I".equals(freeDriverBean.getStatus())) {
                ivWindmillAuthenticate.setImageResource(R.drawable.car_not_certified);
            }
        }
    }

    /**
     * A null argument changes nothing. Otherwise each of the three beans goes to its show method,
     * so a role missing from the data gets the not-certified icon. Call this after onCreate, since
     * the image views are null before initView.
     */
    public void setData(DriverTypeData.DatasBean datasBean) {
        if (datasBean == null) return;

        DriverTypeData.DatasBean.FreedriverBean freeDriverBean = datasBean.getFreedriver();
        DriverTypeData.DatasBean.DriverBean driverObj = datasBean.getDriver();
        DriverTypeData.DatasBean.MotormanBean motormanObj = datasBean.getMotorman();

        showFreeDriverAuthenticate(freeDriverBean);
        showSpecialCarAuthenticate(driverObj);
        showExpressTrainAuthenticate(motormanObj);
    }

    public void setOnSelectSpecialCarlListener(OnSelectSpecialCarlListener onSelectSpecialCarlListener) {
        this.onSelectSpecialCarlListener = onSelectSpecialCarlListener;
    }

    public void setOnSelectExpressTrainListener(OnSelectExpressTrainListener onSelectExpressTrainListener) {
        this.onSelectExpressTrainListener = onSelectExpressTrainListener;
    }

    public void setOnSelectWindmillListener(OnSelectWindmillListener onSelectWindmillListener) {
        this.onSelectWindmillListener = onSelectWindmillListener;
    }

    /**
     * Each of the three listener interfaces receives the code, from 1 to 5, chosen by its card's
     * click handler.
     */
    public interface OnSelectSpecialCarlListener {
        void onSelectSpecialCarlListener(int type);
    }

    public interface OnSelectExpressTrainListener {
        void onSelectExpressTrainListener(int type);
    }

    public interface OnSelectWindmillListener {
        void onSelectWindmillListener(int type);
    }
}
