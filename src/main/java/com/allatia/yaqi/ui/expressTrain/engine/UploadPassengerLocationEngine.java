/*
 * Uploads the passenger's location parameters through RequestManager and reports the outcome to
 * the owning UploadPassengerLocationPresenter. Success passes the generic BaseBean response on.
 * Failure discards the exception and only signals that the upload failed.
 */
package com.allatia.yaqi.ui.expressTrain.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.expressTrain.contract.UploadPassengerLocationContract;
import com.allatia.yaqi.ui.expressTrain.presenter.UploadPassengerLocationPresenter;

import java.util.Map;

/***
 * 上传乘客定位
 */
public class UploadPassengerLocationEngine implements UploadPassengerLocationContract.M{

    private UploadPassengerLocationPresenter presenter;

    public UploadPassengerLocationEngine(UploadPassengerLocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void uploadPassengerLocation(Map<String, Object> params) {

        // Each call starts a separate request, and nothing here stops overlapping uploads if the
        // caller sends them in quick succession.
        RequestManager.addMemberLocationInformation(true, params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if(presenter != null){
                    presenter.responsePassengerLocationData(result);
                }
            }

            @Override
            public void onFail(Exception error) {
                // The error is discarded here, so a retry decision can only be made from the bare
                // failure signal.
                if(presenter != null){
                    presenter.responsePassengerLocationFail();
                }
            }
        });
    }
}
