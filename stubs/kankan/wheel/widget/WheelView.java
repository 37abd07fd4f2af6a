// Stand-in for the wheel picker library: written for this app from its callers (the date pickers).
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.a.c;

/**
 * A vertical wheel: draws the visible items centred on the current one, which sits on a band.
 * A vertical drag moves the current item by one per item height (upward = next item).
 */
public class WheelView extends View {
	private static final int FALLBACK_ITEM_DP = 40;

	private c adapter;
	private int visibleItems = 5;
	private boolean cyclic;
	private int currentItem;
	private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollListeners = new ArrayList<OnWheelScrollListener>();
	private final List<View> rowViews = new ArrayList<View>();
	private final Paint bandPaint = new Paint();

	private float downY;
	private int dragStartItem;
	private boolean dragging;
	private int dragOffset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bandPaint.setColor(0x553399FF);
	}

	/** Sets how many items show. */
	public void a(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	/** Sets whether the wheel wraps around. */
	public void a(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	/** Sets the adapter; the current item is kept within its items. */
	public void a(c adapter) {
		this.adapter = adapter;
		currentItem = clamp(currentItem);
		requestLayout();
		invalidate();
	}

	/** Sets the current item, kept within the adapter's items; tells the changed listeners. */
	public void a(int index, boolean animated) {
		// The animated argument is ignored here, so the wheel jumps at once to the new item,
		// whereas the wheel library scrolls to it when animated is true.
		int old = currentItem;
		currentItem = clamp(index);
		if (currentItem != old) {
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changedListeners)) {
				l.onChanged(this, old, currentItem);
			}
		}
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void a(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void a(OnWheelScrollListener listener) {
		scrollListeners.add(listener);
	}

	private int count() {
		return adapter == null ? 0 : adapter.count();
	}

	private int clamp(int index) {
		return Math.max(0, Math.min(index, count() - 1));
	}

	private View row(int slot, int index) {
		while (rowViews.size() <= slot) {
			rowViews.add(null);
		}
		View v = adapter.itemView(index, rowViews.get(slot), null);
		rowViews.set(slot, v);
		return v;
	}

	private int itemHeight() {
		int h = 0;
		if (count() > 0) {
			View v = row(0, currentItem);
			v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			h = v.getMeasuredHeight();
		}
		if (h <= 0) {
			h = (int) (FALLBACK_ITEM_DP * getResources().getDisplayMetrics().density + 0.5f);
		}
		return h;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = 0;
		if (count() > 0) {
			View v = row(0, currentItem);
			v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			w = v.getMeasuredWidth();
		}
		setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(visibleItems * itemHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = count();
		if (n == 0) {
			return;
		}
		int h = itemHeight();
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int centreTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
		canvas.drawRect(0, centreTop, getWidth(), centreTop + h, bandPaint);
		int half = visibleItems / 2 + 1;
		int slot = 0;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % n) + n) % n;
			} else if (index < 0 || index >= n) {
				continue;
			}
			View v = row(slot++, index);
			v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
			v.layout(0, 0, w, h);
			canvas.save();
			canvas.translate(getPaddingLeft(), centreTop + i * h - dragOffset);
			v.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (count() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragStartItem = currentItem;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = downY - event.getY();
			if (!dragging && dy != 0) {
				dragging = true;
				for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollListeners)) {
					l.onScrollingStarted(this);
				}
			}
			if (dragging) {
				int h = itemHeight();
				int steps = (int) (dy / h);
				int target = dragStartItem + steps;
				if (cyclic) {
					target = ((target % count()) + count()) % count();
				}
				a(target, false);
				// Past either end of a non-cyclic wheel the strip stays put.
				dragOffset = currentItem == target ? (int) dy - steps * h : 0;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release the strip snaps straight back to the item the drag reached, with no
			// fling, whereas the wheel library keeps scrolling after a fling and then settles on
			// an item.
			dragOffset = 0;
			invalidate();
			if (dragging) {
				dragging = false;
				for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollListeners)) {
					l.onScrollingFinished(this);
				}
			}
			return true;
		default:
			return true;
		}
	}
}
