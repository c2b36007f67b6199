// Stand-in for the WizardPager library, written from this project's calls.
package com.tech.freak.wizardpager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One plain bar per page; the pages up to the current one in another colour. A tap selects the
 * page under it.
 */
public class StepPagerStrip extends View {
    private int mPageCount;
    private int mCurrentPage;
    private OnPageSelectedListener mOnPageSelectedListener;
    private Paint mPagePaint = new Paint();
    private Paint mSelectedPaint = new Paint();

    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both bar colours are fixed here, whereas the library's strip reads its tab colours from
        // its own colour resources.
        mPagePaint.setColor(Color.LTGRAY);
        mSelectedPaint.setColor(Color.rgb(0x33, 0x99, 0xCC));
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        mOnPageSelectedListener = onPageSelectedListener;
    }

    public void setPageCount(int count) {
        mPageCount = count;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageCount == 0) {
            return;
        }
        float width = (float) getWidth() / mPageCount;
        float gap = 4;
        for (int i = 0; i < mPageCount; i++) {
            canvas.drawRect(i * width, 0, (i + 1) * width - gap, getHeight(),
                    i <= mCurrentPage ? mSelectedPaint : mPagePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int position = (int) (event.getX() * mPageCount / getWidth());
            mOnPageSelectedListener.onPageStripSelected(Math.min(position, mPageCount - 1));
        }
        return true;
    }

    public interface OnPageSelectedListener {
        void onPageStripSelected(int position);
    }
}
