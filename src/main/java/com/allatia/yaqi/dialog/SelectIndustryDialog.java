/*
 * Shows a bottom sheet dialog with six fixed range labels in a three-column grid; tapping a label
 * marks it selected inside the adapter, and the close icon dismisses the dialog. onCreate sizes
 * and docks the window, then initView builds the grid before initListener wires the close icon
 * that initView looked up.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.industry.adapter.SelectIndustryAdapter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择所在行业
 */
public class SelectIndustryDialog extends AppCompatDialog {

    private KdImageView ivClose;

    public SelectIndustryDialog(@NonNull Context context) {
        super(context, R.style.FromBottom);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_industry);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 750 by 374 design units, scaled by KdScreenAdapter and docked to the bottom edge.
        lp.width = KdScreenAdapter.getInstance().scaleX(750);
        lp.height = KdScreenAdapter.getInstance().scaleY(374);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        initView();
        initListener();
    }

    private void initListener() {
        ivClose.setOnClickListener(v ->{
            dismiss();
        });
    }

    private void initView() {
        KdRecyclerView recyclerView = findViewById(R.id.dialog_select_industry_recycler_view);
        ivClose = findViewById(R.id.dialog_select_industry_iv_close);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The labels are the same count ranges as in the enterprise-size dialog, shown here
        // through SelectIndustryAdapter and its own item layout.
        List<String> list = new ArrayList<>();
        list.add("1-10");
        list.add("11-50");
        list.add("51-100");
        list.add("101-500");
        list.add("501-1000");
        list.add("1000以上");

        SelectIndustryAdapter adapter = new SelectIndustryAdapter(R.layout.item_select_industry,list);
        recyclerView.setAdapter(adapter);
        // setPos records the tapped index in the adapter, and the full refresh redraws every cell
        // against it. Nothing is passed back to the caller.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setPos(position);
            adapter.notifyDataSetChanged();
        });
    }


}
