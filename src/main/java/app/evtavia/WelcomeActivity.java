/*
 * Swipeable intro screen. onCreate adds one indicator dot per flipper page, and touch events go to
 * a GestureDetector. onFling moves one page left or right and tracks the page in currentPage. The
 * current page's dot is filled, the rest are outlined, and the start button shows only on the last
 * page.
 */
package app.evtavia;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ViewFlipper;

public class WelcomeActivity extends Activity implements OnGestureListener {
	private Button startButton;
	private LinearLayout indicatorLayout;
	private ViewFlipper flipper;
	/**
	 * Zero-based index of the shown flipper child, kept in step with showNext and showPrevious.
	 */
	private int currentPage=0;
	private GestureDetector gestureDetector; 
	@Override
     public void onCreate(Bundle savedInstanceState) {
         // Must run before setContentView, or the window feature request throws.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         super.onCreate(savedInstanceState);
         setContentView(R.layout.welcome);
         gestureDetector = new GestureDetector(this);
        
         flipper=(ViewFlipper) findViewById(R.id.flipper);
         startButton=(Button) findViewById(R.id.start);
         // With a single page the button stays hidden, because no fling can reach a new page.
         startButton.setVisibility(View.GONE);
         startButton.setOnClickListener(new WelcomeContinueClickListener(this));
         indicatorLayout = (LinearLayout) findViewById(R.id.LL_indicator);
         
         
         // Each dot is an empty layout with a 2 px margin, and only its background is visible.
         for (int i=0; i<flipper.getChildCount(); i++) {
        	 LinearLayout iLayout=new LinearLayout(this);
        	 LinearLayout.LayoutParams laypar = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        	 laypar.setMargins(2, 2, 2, 2);
        	 iLayout.setLayoutParams(laypar);
        	 
        	 
        	 iLayout.setBackgroundResource(R.drawable.shape_circle_border);
        	 indicatorLayout.addView(iLayout);
         }    
         updateIndicator(0);
	}





	 /**
	  * Loops over every dot, so the dot that was filled before is reset to an outline.
	  */
	 private void updateIndicator(int page) {
     	for (int i=0; i<indicatorLayout.getChildCount(); i++) {
     		View iLayout = indicatorLayout.getChildAt(i);
     		if (i==page) {

     			iLayout.setBackgroundResource(R.drawable.shape_circle_fill);

     		}
     		else {

     			iLayout.setBackgroundResource(R.drawable.shape_circle_border);
     		}
     	}
         
     }


	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		boolean result = false;
		
		// A forward swipe needs the start x more than 10 px to the right of the end x, and
		// velocity is not checked. For example, 300 to 200 moves forward, while 300 to 295 is
		// ignored.
		if (e1.getX()>e2.getX()+10) {
			if (currentPage<(flipper.getChildCount()-1)) {
				
				flipper.setInAnimation(getApplicationContext(), R.anim.push_left_in);
				flipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
				flipper.setPersistentDrawingCache(ViewFlipper.PERSISTENT_ALL_CACHES);
				flipper.setFlipInterval(1000);
				flipper.showNext();
				currentPage++;
				// With three pages, a fling from page 1 to page 2 reaches the last index and shows
				// the button.
				if (currentPage==(flipper.getChildCount()-1)) startButton.setVisibility(View.VISIBLE);
				else startButton.setVisibility(View.GONE);
				
				updateIndicator(currentPage);
			}
			
			 // Any swipe past the 10 px threshold is reported as handled, even at an edge where no
			 // page moves.
			 result = true;
		}
		else if (e1.getX()+10<e2.getX()) {
			if (currentPage>0) {
				flipper.setInAnimation(getApplicationContext(), R.anim.push_right_in);
				flipper.setOutAnimation(getApplicationContext(), R.anim.push_right_out);
				flipper.setPersistentDrawingCache(ViewFlipper.PERSISTENT_ALL_CACHES);
				flipper.setFlipInterval(1000);
				flipper.showPrevious();
				currentPage--;
				// After a backward step currentPage is always below the last index, so this branch
				// always hides the button.
				if (currentPage==(flipper.getChildCount()-1)) startButton.setVisibility(View.VISIBLE);
				else startButton.setVisibility(View.GONE);
				
				updateIndicator(currentPage);
			}
			 result = true;
		}
		
		
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch on the activity passes through the detector, which is what calls onFling.
		return gestureDetector.onTouchEvent(event);
	}




}
