// Stand-in for the SuspensionIndexBar library (not served here): draws a title bar above the first
// item of each group (items with the same suspension tag) and keeps the current group's title
// pinned at the top of the list, pushed up by the next one.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textPaddingLeft;
    private List<? extends BaseIndexPinyinBean> mDatas;
    private int mTitleHeight;
    private int colorTitleBg = 0xFFEFEFEF;
    private int colorTitleFont = 0xFF000000;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = Math.round(30 * density);
        textPaddingLeft = Math.round(10 * density);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        colorTitleBg = color;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        colorTitleFont = color;
        return this;
    }

    /** Number of list rows before the first data item. */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    private BaseIndexPinyinBean itemAt(int dataPos) {
        return mDatas != null && dataPos >= 0 && dataPos < mDatas.size() ? mDatas.get(dataPos) : null;
    }

    /** True when the item at dataPos opens a group and so gets a title above it. */
    private boolean startsGroup(int dataPos) {
        BaseIndexPinyinBean bean = itemAt(dataPos);
        if (bean == null || !bean.isShowSuspension() || bean.getSuspensionTag() == null) return false;
        BaseIndexPinyinBean prev = itemAt(dataPos - 1);
        return prev == null || !bean.getSuspensionTag().equals(prev.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view) - headerViewCount;
        outRect.set(0, startsGroup(pos) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child) - headerViewCount;
            if (!startsGroup(pos)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getTop() - lp.topMargin;
            drawTitle(c, parent, bottom - mTitleHeight, itemAt(pos).getSuspensionTag());
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With any other layout manager this stub just draws no pinned title, whereas the library
        // casts to LinearLayoutManager without checking first.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        BaseIndexPinyinBean bean = itemAt(first - headerViewCount);
        if (bean == null || !bean.isShowSuspension() || bean.getSuspensionTag() == null) return;
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        int top = parent.getPaddingTop();
        if (holder != null && startsGroup(first + 1 - headerViewCount)
                && holder.itemView.getBottom() < top + mTitleHeight) {
            top = holder.itemView.getBottom() - mTitleHeight; // the next group's title pushes this one up
        }
        drawTitle(c, parent, top, bean.getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        paint.setColor(colorTitleBg);
        c.drawRect(left, top, right, top + mTitleHeight, paint);
        paint.setColor(colorTitleFont);
        Paint.FontMetrics fm = paint.getFontMetrics();
        c.drawText(title, left + textPaddingLeft, top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2, paint);
    }
}
