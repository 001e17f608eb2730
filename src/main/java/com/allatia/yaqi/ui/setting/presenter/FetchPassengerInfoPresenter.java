/*
 * Passes a passenger-info request from the settings fragment to FetchPassengerInfoEngine, which is
 * built with this presenter. The result comes back in responsePassengerData. The fragment is
 * reached only through a weak reference, which unBindView clears and nulls.
 */
package com.allatia.yaqi.ui.setting.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.setting.contract.FetchPassengerInfoContract;
import com.allatia.yaqi.ui.setting.engine.FetchPassengerInfoEngine;
import com.allatia.yaqi.ui.setting.fragment.MySettingFragment;

import java.lang.ref.WeakReference;

public class FetchPassengerInfoPresenter implements FetchPassengerInfoContract.PV {
    private WeakReference<MySettingFragment> vWeakReference;//V层弱引用
    private FetchPassengerInfoEngine model;//M层实现

    public FetchPassengerInfoPresenter(MySettingFragment view) {
        vWeakReference = new WeakReference<>(view);//绑定V层
        model = new FetchPassengerInfoEngine(this);
    }

    /**
     * Unbinding drops only the view link; model is kept, so requestPassengerInfo still reaches the
     * engine afterwards.
     */
    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();//清除M层与V层绑定关系，清除弱引用
            vWeakReference = null;
            System.gc();
        }
    }

    /**
     * 向服务器请求数据 M
     */
    @Override
    public void requestPassengerInfo(String tenantId, String userId, String personId) {
        if(model!=null)model.requestPassengerInfo(personId,tenantId,userId);
    }

    /**
     * 服务器请求返回 V
     */
    @Override
    public void responsePassengerData(boolean isSuccess,BaseBean baseBean) {
        // Returns early once unBindView has run.
        if(vWeakReference==null) return;
        MySettingFragment view = vWeakReference.get();
        if(view!=null){
            view.getActivity();
        }
    }
}
