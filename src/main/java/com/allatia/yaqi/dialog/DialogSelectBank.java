/*
 * Bottom dialog listing banks for the user to pick from. onCreate sizes the window through
 * KdScreenAdapter, and initView sets up the RecyclerView's divider and linear layout before any
 * data arrives. setData then builds a BankListAdapter over the given records and sends item taps
 * to the optional OnItemClickListener with the bank's name and sort value.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.BankListData;
import com.allatia.yaqi.ui.adapter.BankListAdapter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * @func 选择银行的dialog
 */
public class DialogSelectBank extends AppCompatDialog {

    private KdRecyclerView recyclerView;

    public DialogSelectBank(Context context) {
        super(context, R.style.NewLimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_bank);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(750);
        lp.height = KdScreenAdapter.getInstance().scaleY(550);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initListener() {

    }

    private void initView() {
        recyclerView = findViewById(R.id.dialog_select_bank_recycler_view);
        // Each divider is one scaled unit tall, with a scaled inset of 10 on the left and 0 on the
        // right.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ResourceUtil.getColor(getContext(),R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(10),0)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 设置参数
     */
    public void setData(List<BankListData.DatasBean.RecordsBean> list){
        // Null or empty lists return early and leave any earlier adapter and rows in place.
        // recyclerView must already be bound, so call this after the dialog is shown.
        if (null == list || list.isEmpty()){
            return;
        }
        // Each call builds a fresh adapter and replaces the previous one rather than updating it.
        BankListAdapter adapter = new BankListAdapter(R.layout.item_select_bank, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onItemClickListener != null){
                // Looks up the record in the list captured by this setData call, so the position
                // indexes the same list the adapter shows; a null record is skipped with no
                // callback.
                BankListData.DatasBean.RecordsBean recordsBean = list.get(position);
                if (recordsBean != null){
                    // Selecting a bank does not dismiss the dialog; the listener must do so if
                    // needed.
                    onItemClickListener.onItemClick(recordsBean.getBankName(), recordsBean.getSort());
                }
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String bankName, int sort);
    }

}
