/*
 * A ViewPager that can refuse every touch, which blocks swiping between pages while setCurrentItem
 * still changes them.
 */
package com.brideno.video.anakoffline2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipes can be turned off. setCurrentItem still changes pages.
 */
public class CustomViewPager extends ViewPager {

	public enum SwipeDirection { all, none }

	private SwipeDirection direction = SwipeDirection.all;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With none set, the && short-circuits, so ViewPager never sees the event and returning
		// false lets the touch go elsewhere; onInterceptTouchEvent below follows the same rule.
		return direction != SwipeDirection.none && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return direction != SwipeDirection.none && super.onInterceptTouchEvent(event);
	}

	public void setAllowedSwipeDirection(SwipeDirection direction) {
		this.direction = direction;
	}
}
