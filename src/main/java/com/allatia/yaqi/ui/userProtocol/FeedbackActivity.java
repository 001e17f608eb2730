/*
 * Displays the activity_feed_back layout and loads a NewFeedbackFragment as the root fragment of
 * its content container, passing false for both flags.
 */
package com.allatia.yaqi.ui.userProtocol;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;

/**
 * des: 用户协议
 */

public class FeedbackActivity extends BaseActivity{

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initEventAndData() {
        NewFeedbackFragment newFeedbackFragment = new NewFeedbackFragment();
        loadRootFragment(R.id.activity_feed_back_fl_content, newFeedbackFragment,false,false);
    }
}
