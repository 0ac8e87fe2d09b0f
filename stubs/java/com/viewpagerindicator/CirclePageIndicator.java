// Stand-in for CirclePageIndicator of Jake Wharton's ViewPagerIndicator (com.viewpagerindicator:library),
// which the registry serves only as a 2012 source apklib built on the support-library ViewPager, not
// androidx. Only the members the app calls: setViewPager, setRadius, setOnPageChangeListener.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Draws one circle per page of the pager, filled for the current page and outlined for the others. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float mRadius;
  private ViewPager mViewPager;
  private ViewPager.OnPageChangeListener mListener;
  private int mCurrentPage;

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    mRadius = 3 * density;
    mFill.setColor(0xFFFFFFFF);
    mStroke.setStyle(Paint.Style.STROKE);
    mStroke.setStrokeWidth(density);
    mStroke.setColor(0xFFFFFFFF);
  }

  public void setViewPager(ViewPager view) {
    if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
    mViewPager = view;
    mViewPager.addOnPageChangeListener(this);
    mCurrentPage = view.getCurrentItem();
    invalidate();
  }

  public void setRadius(float radius) {
    mRadius = radius;
    invalidate();
  }

  /** The listener hears the pager's page changes through this indicator. */
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    mListener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mViewPager == null || mViewPager.getAdapter() == null) return;
    int count = mViewPager.getAdapter().getCount();
    if (count == 0) return;
    float gap = mRadius * 3;
    float x = (getWidth() - gap * (count - 1)) / 2f;
    float y = getHeight() / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(x + i * gap, y, mRadius, i == mCurrentPage ? mFill : mStroke);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (mListener != null) mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    mCurrentPage = position;
    invalidate();
    if (mListener != null) mListener.onPageSelected(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (mListener != null) mListener.onPageScrollStateChanged(state);
  }
}
