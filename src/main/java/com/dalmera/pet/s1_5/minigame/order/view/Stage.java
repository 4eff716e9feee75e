/*
 * Horizontally scrolling band of all order item drawables that reports which item the user tapped.
 * The constructor composes every item into one wide bitmap. Each onDraw moves the band three
 * pixels unless paused and draws two copies side by side so it loops. onTouchEvent records the x
 * of a release at or below the band, and the next onDraw turns that x into an item index that
 * takeSelectedIndex hands out once.
 */
package com.dalmera.pet.s1_5.minigame.order.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dalmera.pet.s1_5.minigame.order.selection.OrderSelector;

public class Stage extends ImageView {

    /**
     * Width of one item plus a 10-pixel gap; each item occupies one slot in the strip.
     */
    private int slotWidth = -1;
    private int scrollOffset = 0;
    private int baseY = -1;
    private int stripWidth = -1;

    private int touchX = -1;
    private int selectedIndex = -1;

    private boolean touchPending = false;
    private boolean paused = false;

    private Matrix matrix = null;
    private Paint paint = null;
    private Bitmap strip = null;
    private Bitmap reverseStrip = null;

    public Stage(Context context, AttributeSet attrs) {
        super(context, attrs);

        buildStrip();
    }

    public Stage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        buildStrip();
    }

    private void buildStrip() {

        matrix = new Matrix();
        paint = new Paint();

        // Item i is placed at x = slotWidth × i, so a slot number maps straight back to an index
        // in orderItemIds.
        final int[] items = OrderSelector.orderItemIds;
        final int itemCount = items.length;

        // compose strip with all the items
        // to make endless scrolling routine easier

        Bitmap temp = BitmapFactory.decodeResource(getResources(), items[0]);
        // The strip's height and slot width come from the first item, so every item is laid out as
        // if it had that item's size.
        slotWidth = (temp.getWidth() + 10);
        stripWidth = slotWidth * itemCount;
        
        strip = Bitmap.createBitmap(stripWidth, temp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(strip);

        // Each pass draws the bitmap decoded in the previous pass, then decodes the next one and
        // moves the matrix; the last item is drawn after the loop.
        for (int i = 1; i < itemCount; i++) {

            canvas.drawBitmap(temp, matrix, paint);

            temp = BitmapFactory.decodeResource(getResources(), items[i]);
            matrix.setTranslate(slotWidth * i, 0);
        }
        canvas.drawBitmap(temp, matrix, paint);
        
        reverseStrip = Bitmap.createBitmap(strip);
    }

    public final void reset() {

        selectedIndex = -1;
        scrollOffset = 0;
        touchX = -1;
        touchPending = false;
    }
    
    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Returns the tapped index once and resets it to -1, so each tap is used by a single caller;
     * -1 means no tap yet.
     */
    public final int takeSelectedIndex() {

        int index = selectedIndex;
        selectedIndex = -1;
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.save();

        if(!paused){
            scrollOffset += 3;
        }
        if(scrollOffset == Integer.MAX_VALUE){
            scrollOffset = 0;
        }

        if (baseY == -1) {

            // Computed on the first draw, when the view has been laid out and getHeight is known.
            baseY = getHeight() - slotWidth + 10;
        }

        // pass 1
        int tempScroll = (stripWidth - stripWidth) - scrollOffset;
        // Wraps back by whole strip widths. With slots of 100 the strip is 800 wide, so an offset
        // of 803 gives -803, then -3, and scrollOffset restarts at 0.
        while ((tempScroll * -1) >= stripWidth) {

            tempScroll += stripWidth;
            
            scrollOffset = 0;
        }

        matrix.setTranslate(tempScroll, baseY);
        canvas.drawBitmap(reverseStrip, matrix, paint);

        // pass 2
        matrix.setTranslate(stripWidth - scrollOffset, baseY);
        canvas.drawBitmap(strip, matrix, paint);

        if (touchPending) {

            // mark whichever one is in the place the user clicked
            touchPending = false;
            // Adds the scrolled distance to the tap x and divides by the slot width: a tap at 250
            // with tempScroll −300 gives 550 / 100 = 5. The loop below folds results past eight
            // back, so 950 gives 9, then 1.
            selectedIndex = ((touchX + (tempScroll * -1)) / slotWidth);

            while (selectedIndex >= 8) {
                selectedIndex -= 8;
            }

        }

        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {

            int touchY = (int) event.getY();
            // Only releases inside the band, at or below baseY, count as taps.
            if (touchY >= baseY) {

                touchPending = true;
                touchX = (int) event.getX();
            }
        }

        return super.onTouchEvent(event);
    }

}
