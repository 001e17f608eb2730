/*
 * Drives an order evaluation panel that already lives in a layout: contentView slides up over a
 * background view that fades in, and both are only shown or hidden, never added or removed. On
 * construction it asks the server for the order's existing evaluation; if one exists, the form is
 * filled in and locked. Either way, the list of selectable tags is fetched next and shown in a
 * two-column grid. Commit sends the star level, the text and the chosen tags joined with commas,
 * and a successful commit closes the panel. mContext is cast to BaseActivity for every request and
 * for closing, so it must be one.
 */
package com.allatia.yaqi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.EvaInfoBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaDialog {
    private static final int FROM_HOME = 0;
    private static final int FROM_LIST = 1;
    /**
     * Tags the user has ticked, kept in the order they were ticked. It stays null until the first
     * tag tap, and commit treats null as no tags.
     */
    private List<String> checkedItems;
    private EvaAdapter evaAdapter;
    /**
     * Tags of an already saved evaluation, split from its comma-joined form. It is null when there
     * is no saved evaluation or when the saved one had no tags.
     */
    private String[] evas;
    /**
     * Tag labels from the server, null until getEvaList succeeds. The adapter is only set after
     * this is filled, so getItemCount and binding never read it while it is null.
     */
    private List<String> items;
    private Button mBtnCommit;
    private EditText mEtContent;
    private ImageButton mIbClose;
    private OnEvaSucListener mOnEvaSucListener;
    private RecyclerView mRvEva;
    private StarBar mSbStar;
    /**
     * Set only when the server returns an existing evaluation. Together with evas it picks the
     * adapter's binding mode.
     */
    private boolean hasEva = false;
    private Context mContext;
    private String mSn;
    private final View mBg;
    private View mContentView;
    private int from;
    private BaseFragment mFragment;

    public interface OnEvaSucListener {
        void onEvaSuc();
    }

    /**
     * initView starts the network chain at once, so the panel begins loading as soon as it is
     * built. contentView must already carry layout params, because they are read below to stretch
     * it to the full screen width.
     */
    public EvaDialog(Context context, View contentView, View background, String sn, int from, BaseFragment fragment) {
        this.mContext = context;
        this.mSn = sn;
        this.mBg = background;
        this.mContentView = contentView;
        this.from = from;
        this.mFragment = fragment;
        initView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = this.mContext.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
    }

    public void setOnEvaSucListener(OnEvaSucListener onEvaSucListener) {
        this.mOnEvaSucListener = onEvaSucListener;
    }

    /**
     * Binds the panel's child views by id, wires the close and commit buttons, and starts
     * getEvaInfo, which then triggers getEvaList.
     */
    private void initView(View view) {
        this.mSbStar = (StarBar) view.findViewById(R.id.sb_eva_star);
        this.mEtContent = (EditText) view.findViewById(R.id.et_eva_content);
        this.mBtnCommit = (Button) view.findViewById(R.id.btn_eva_commit);
        this.mIbClose = (ImageButton) view.findViewById(R.id.ib_eva_close);
        this.mRvEva = (RecyclerView) view.findViewById(R.id.rv_eva);
        TextView tvFeeDetail = (TextView) view.findViewById(R.id.tv_eva_fee_detail);
        this.mRvEva.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        this.mIbClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the same animated dismiss as a successful commit, so a
                // registered OnEvaSucListener fires on a plain close too.
                EvaDialog.this.dismiss((BaseActivity) EvaDialog.this.mContext);
            }
        });
        getEvaInfo();
        this.mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
                String memberId = userInfo.memberId;
                String token = userInfo.token;
                String content = EvaDialog.this.mEtContent.getText().toString().trim();
                // The cast drops any fraction, so a mark of 3.5 is sent as 3. A mark under 1
                // becomes 0 and is rejected before any request is made.
                int starLevel = (int) EvaDialog.this.mSbStar.getStarMark();
                if (starLevel == 0) {
                    ToastUtils.showShort(EvaDialog.this.mContext.getString(R.string.no_star));
                    return;
                }
                // Joins the ticked tags with commas in tick order: ["A","B"] becomes "A,B". A null
                // or empty list gives "".
                StringBuilder orderComment = new StringBuilder();
                if (EvaDialog.this.checkedItems != null) {
                    for (String commentItem : EvaDialog.this.checkedItems) {
                        if (orderComment.length() == 0) {
                            orderComment.append(commentItem);
                        } else {
                            orderComment.append("," + commentItem);
                        }
                    }
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("sn", EvaDialog.this.mSn);
                params.put("memberId", memberId);
                params.put("content", content);
                params.put("starLevel", "" + starLevel);
                params.put("orderComment", orderComment.toString());
                params.put("token", token);
                LogUtils.d(params.toString());
                // Threading comes from the activity's setThread transformer. On success the panel
                // only closes; server and network errors are toasted and the panel stays open with
                // its input intact.
                RetrofitFactory.getInstance().API().commitEva(params).compose(((BaseActivity) EvaDialog.this.mContext).setThread()).subscribe(new BaseObserver(EvaDialog.this.mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        EvaDialog.this.dismiss();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        LogUtils.d(e.getMessage());
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        ToastUtils.showShort(t.getMsg());
                    }
                });
            }
        });
    }

    /**
     * Fetches the tag labels with an empty parameter map; a failure is ignored and leaves the grid
     * empty. A fresh adapter reads evas and hasEva while binding, so getEvaInfo must set both
     * before it calls this.
     */
    private void getEvaList() {
        HashMap<String, String> list = new HashMap<>();
        RetrofitFactory.getInstance().API().getEvaList(list).compose(((BaseActivity) this.mContext).setThread()).subscribe(new BaseObserver<List<String>>(this.mContext) {
            @Override
            protected void onSuccess(HttpResult<List<String>> t) throws Exception {
                EvaDialog.this.items = t.getData();
                EvaDialog.this.mRvEva.setAdapter(new EvaAdapter());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }
        });
    }

    private void getEvaInfo() {
        // The request combines the map from getParams with this order's sn, sent as orderSn.
        HashMap<String, String> params = RetrofitFactory.getParams(true, "memberId");
        params.put("orderSn", this.mSn);
        RetrofitFactory.getInstance().API().getEvaInfo(params).compose(((BaseActivity) this.mContext).setThread()).subscribe(new BaseObserver<EvaInfoBean>(this.mContext, false, true) {
            @Override
            protected void onSuccess(HttpResult<EvaInfoBean> t) throws Exception {
                EvaInfoBean evaInfo = t.getData();
                EvaDialog.this.mEtContent.setText(evaInfo.content);
                EvaDialog.this.mSbStar.setStarMark(evaInfo.starLevel);
                if (!TextUtils.isEmpty(evaInfo.orderComment)) {
                    EvaDialog.this.evas = evaInfo.orderComment.split(",");
                }
                // Locks the form: the commit button is disabled, the stars stop taking touches,
                // and the text field can no longer take focus.
                EvaDialog.this.mBtnCommit.setEnabled(false);
                EvaDialog.this.mBtnCommit.setText("已评价");
                EvaDialog.this.mBtnCommit.setBackgroundResource(R.drawable.bg_corner_gray);
                EvaDialog.this.mSbStar.setCanTouch(false);
                EvaDialog.this.mEtContent.setFocusable(false);
                EvaDialog.this.mEtContent.setFocusableInTouchMode(false);
                EvaDialog.this.hasEva = true;
                // Called only after evas and hasEva are set, so the grid binds in read-only mode.
                EvaDialog.this.getEvaList();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }

            @Override
            protected void onCodeError(HttpResult<EvaInfoBean> t) throws Exception {
                // 400: the order has no evaluation yet
                if (t.getCode().equals("400")) {
                    // Other codes and network failures stop without loading tags, so the grid
                    // stays empty in those cases.
                    EvaDialog.this.getEvaList();
                }
            }
        });
    }

    /**
     * Replaces the built-in commit handler entirely, so the commit request set up in initView no
     * longer runs.
     */
    public void setBtnCommitListener(View.OnClickListener listener) {
        this.mBtnCommit.setOnClickListener(listener);
    }

    public void show() {
        if (this.mContentView != null) {
            this.mContentView.setVisibility(View.VISIBLE);
            this.mBg.setVisibility(View.VISIBLE);
            View view = this.mContentView;
            // The panel starts one measured height below its resting place and slides to 0 while
            // the background fades in over the same 300 ms. If the view has not been measured yet,
            // the height is 0 and the panel simply appears.
            ObjectAnimator oaIn = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0f);
            ObjectAnimator oaBgIn = ObjectAnimator.ofFloat(this.mBg, "alpha", 0.0f, 1.0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300L);
            set.setInterpolator(new DecelerateInterpolator());
            set.playTogether(oaBgIn, oaIn);
            set.start();
        }
    }

    public void dismiss() {
        dismiss(null);
    }

    /**
     * Slides the panel down by its measured height while fading out the background, then hides
     * both views when the animation ends.
     */
    public void dismiss(BaseActivity activity) {
        if (this.mContentView != null) {
            View view = this.mContentView;
            ObjectAnimator oaOut = ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.getMeasuredHeight());
            ObjectAnimator oaBgOut = ObjectAnimator.ofFloat(this.mBg, "alpha", 1.0f, 0.0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300L);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // INVISIBLE, so both views keep their layout space.
                    EvaDialog.this.mContentView.setVisibility(View.INVISIBLE);
                    EvaDialog.this.mBg.setVisibility(View.INVISIBLE);
                    // The listener is cleared after it fires, so it runs at most once per
                    // setOnEvaSucListener call, even if dismiss runs again.
                    if (EvaDialog.this.mOnEvaSucListener != null) {
                        EvaDialog.this.mOnEvaSucListener.onEvaSuc();
                        EvaDialog.this.mOnEvaSucListener = null;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            set.playTogether(oaOut, oaBgOut);
            set.start();
        }
    }

    /**
     * Holds the CheckedTextView for one tag row; it is looked up once for each inflated row.
     */
    class EvaHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView mTvItem;

        public EvaHolder(View itemView) {
            super(itemView);
            this.mTvItem = (CheckedTextView) itemView.findViewById(R.id.tv_item_eva);
        }
    }

    class EvaAdapter extends RecyclerView.Adapter {
        EvaAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(EvaDialog.this.mContext).inflate(R.layout.item_rv_eva, parent, false);
            return new EvaHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            EvaHolder evaHolder = (EvaHolder) holder;
            final CheckedTextView tvItem = evaHolder.mTvItem;
            tvItem.setText(EvaDialog.this.items.get(position));
            if (EvaDialog.this.evas == null) {
                if (!EvaDialog.this.hasEva) {
                    tvItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvItem.toggle();
                            if (EvaDialog.this.checkedItems == null) {
                                // The list is created on the first tap, so an untouched grid
                                // leaves it null.
                                EvaDialog.this.checkedItems = new ArrayList();
                            }
                            if (tvItem.isChecked()) {
                                EvaDialog.this.checkedItems.add(EvaDialog.this.items.get(position));
                            } else {
                                EvaDialog.this.checkedItems.remove(EvaDialog.this.items.get(position));
                            }
                        }
                    });
                    return;
                }
                return;
            }
            // Cleared first because recycled rows may carry an earlier check state. For example,
            // evas ["A","C"] with items ["A","B","C"] checks rows 0 and 2.
            tvItem.setChecked(false);
            for (int i = 0; i < EvaDialog.this.evas.length; i++) {
                if (EvaDialog.this.evas[i].equals(EvaDialog.this.items.get(position))) {
                    tvItem.setChecked(true);
                }
            }
            tvItem.setClickable(false);
            tvItem.setEnabled(false);
        }

        @Override
        public int getItemCount() {
            return EvaDialog.this.items.size();
        }
    }
}
