/*
 * Custom image view that shows a chosen set of drawables stacked in a vertical column. setItems
 * decodes each resource id into a bitmap, works out a horizontally centred origin and a row step
 * from the view size, and requests a redraw. onDraw then paints the bitmaps from top to bottom.
 */
package com.dalmera.pet.s1_5.minigame.order.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class OrderList extends ImageView {

    private Matrix matrix = null;
    private Paint paint = null;
    
    private ArrayList bitmaps = new ArrayList();
    
    private Point origin;

    public OrderList(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        if(matrix == null){
            matrix = new Matrix();
        }
        if(paint == null){
            paint = new Paint();
        }
    }

    public OrderList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        if(matrix == null){
            matrix = new Matrix();
        }
        if(paint == null){
            paint = new Paint();
        }
    }

    /**
     * Must run after layout, since the origin uses getWidth and getHeight; sizes come from the
     * last decoded bitmap, so all items are laid out as if they were that size.
     */
    public final void setItems(Integer[] ids){

        bitmaps.clear();
        
        Bitmap bitmap = null;
        
        for(Integer i : ids){
            
            bitmap = BitmapFactory.decodeResource(getResources(), i.intValue());
            bitmaps.add(bitmap);
        }
        
        origin = new Point();
        origin.x = (getWidth() - bitmap.getWidth()) / 2;
        // origin.y is the vertical step between rows: the spare height split by three, plus one
        // bitmap height. With a view 600 tall and bitmaps 100 tall, (600 − 300) / 3 + 100 = 200.
        origin.y = ((getHeight() - (bitmap.getHeight() * 3)) / 3) + bitmap.getHeight();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        
        canvas.save();
        
        // Until setItems runs the list is empty, so origin, still null, is never read here.
        int size = bitmaps.size();
        for(int i=0; i < size; i++){
            
            // Row i is drawn at y = step × i + 10; with a step of 200 the rows sit at 10, 210 and
            // 410.
            matrix.setTranslate(origin.x, (origin.y * i) + 10);
            canvas.drawBitmap((Bitmap)bitmaps.get(i), matrix, paint);
        }
        
        canvas.restore();
    }
}
