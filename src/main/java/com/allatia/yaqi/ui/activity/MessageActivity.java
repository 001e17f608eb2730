/*
 * Shows a message centre with two tabs, talk and news, switched inside the fl_message container.
 * initEventAndData first calls loadFragment, which shows a TalkFagment as the starting page, then
 * wires both tab rows to setTabSelection. Each switch hides whichever of talkFagment and
 * newsFragment exist, then shows the chosen one or adds it the first time. Hidden fragments stay
 * attached, so they keep their state.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.ui.fragment.NewsFragment;
import com.allatia.yaqi.ui.fragment.TalkFagment;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;

    @BindView(R.id.ll_talk)
    LinearLayout llTalk;
    @BindView(R.id.tv_talk)
    TextView tvTalk;

    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;

    /**
     * Stays null until the news tab is first chosen. The NewsFragment put into mFragments is a
     * different instance, so that first switch adds a new one.
     */
    private NewsFragment newsFragment;
    /**
     * Filled by loadFragment; the null check keeps an existing list, but each call adds two more
     * entries.
     */
    private ArrayList<BaseFragment> mFragments;
    private TalkFagment talkFagment;



    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initEventAndData() {
        loadFragment();
        tvTitleName.setText("消息中心");
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row is wired to its own tab switch here.
                setTabSelection(0);
            }
        });
        llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelection(1);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields such as llTalk and flMessage that initEventAndData wires.
        ButterKnife.bind(this);
    }

    private void loadFragment() {
        if(mFragments==null){
            mFragments=new ArrayList<>();
        }
        // talkFagment is assigned here, so setTabSelection(0) later takes its show branch rather
        // than adding a second copy.
        talkFagment = new TalkFagment();
        mFragments.add(talkFagment);
        mFragments.add(new NewsFragment());

        loadRootFragment(R.id.fl_message,talkFagment,false,false);

    }

    private void setTabSelection(int position){
        //获取fragment管理器 并开启事物
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        //隐藏所有的fragment
        hideFragment(ft);
        // Example: the first tap on news hides talkFagment and adds a NewsFragment, and a later
        // tap on talk hides both and shows talkFagment. Any position other than 0 or 1 only hides.
        switch (position){
            case 0:
                if(talkFagment==null){
                    talkFagment=new TalkFagment();
                    ft.add(R.id.fl_message,talkFagment);
                }else{
                    //如果不为空则是显示当前fragment
                    ft.show(talkFagment);
                }

                break;
            case 1:
                if(newsFragment==null){
                    newsFragment=new NewsFragment();
                    ft.add(R.id.fl_message,newsFragment);
                }else {
                    //如果不为空则是显示当前fragment
                    ft.show(newsFragment);
                }
                break;
        }
        // The hide, show and add steps take effect together when the transaction is committed.
        ft.commit();//提交设置
    }

    /**
     * Hides each tab fragment that exists and skips null ones, so the first switch works before
     * newsFragment has been created.
     */
    private void hideFragment(FragmentTransaction ft) {
        //如果Fragment不为空，设置隐藏
        if(newsFragment!=null){
            ft.hide(newsFragment);
        }
        if(talkFagment!=null){
            ft.hide(talkFagment);
        }

    }


}
