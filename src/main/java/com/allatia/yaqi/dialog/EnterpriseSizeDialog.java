/*
 * Shows a bottom sheet dialog listing six fixed employee-count ranges in a three-column grid,
 * where tapping a range marks it as selected and the close icon dismisses the dialog. onCreate
 * sizes and docks the window first, then initView builds the grid, then initListener wires the
 * close icon; initListener must run after initView because it uses the view that initView looks
 * up.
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
import com.allatia.yaqi.ui.enterpriseSize.adapter.EnterpriseSizeAdapter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  选择企业规模
 */
public class EnterpriseSizeDialog extends AppCompatDialog {

    private KdImageView ivClose;

    public EnterpriseSizeDialog(@NonNull Context context) {
        super(context, R.style.FromBottom);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_enterprise_size);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sizes are in design units scaled by KdScreenAdapter: 750 wide by 374 high, docked at the
        // bottom.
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
        KdRecyclerView recyclerView = findViewById(R.id.dialog_enterprise_size_recycler_view);
        ivClose = findViewById(R.id.dialog_enterprise_size_iv_close);
        // Three columns turn the six ranges into two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        List<String> list = new ArrayList<>();
        list.add("1-10");
        list.add("11-50");
        list.add("51-100");
        list.add("101-500");
        list.add("501-1000");
        list.add("1000以上");

        EnterpriseSizeAdapter adapter = new EnterpriseSizeAdapter(R.layout.item_enterprise_size,list);
        recyclerView.setAdapter(adapter);
        // The selection lives in the adapter: setPos stores the tapped index, and the full refresh
        // redraws every cell against the new index. The choice is not passed outside the dialog.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setPos(position);
            adapter.notifyDataSetChanged();
        });
    }


}
