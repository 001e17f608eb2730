/*
 * Hosts MyWalletFragment in the fl_wallet container and finishes on back.
 */
package com.allatia.yaqi.ui.wallet;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;

public class WalletActivity extends BaseActivity {
	@Override
	protected int getLayout() {
		return R.layout.activity_wallet;
	}

	@Override
	protected void initEventAndData() {
		loadFragment();
	}

	/**
	 * 初始化
	 */
	private void loadFragment() {
		// Built with the constructor, so it gets no arguments Bundle.
		MyWalletFragment myWalletFragment = new MyWalletFragment();
		loadRootFragment(R.id.fl_wallet, myWalletFragment, false, false);
	}

	@Override
	public void onBackPressedSupport() {
		// Finishes directly; the fragment's own back handler also finishes this activity.
		this.finish();
	}

}
