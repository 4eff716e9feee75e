/*
 * Draws a viewfinder overlay that wanders around the middle of a displayed image and reports how
 * far it currently sits from that middle. The first setImageResource call builds the viewfinder
 * bitmap and fixes the center from the view's current size. Each call then drops the viewfinder at
 * a random offset from the center. Each onDraw moves the position one pixel per axis towards a
 * target; on arrival, moveTarget picks a new target near the current spot, pulled back towards the
 * center. Raising the level widens the random offsets, so the viewfinder wanders further.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalmera.pet.s1.resources.Drawables;

public class Stage
  extends ImageView
{
  /**
   * The offset range grows by 5 per level: level 1 allows offsets up to 35, level 2 up to 40.
   */
  private int level = 1;
  /**
   * center, target and position stay null until the first setImageResource call, so getDistance
   * must not run before it.
   */
  private Point center = null;
  private Point target = null;
  private Point position = null;
  private Matrix matrix = null;
  private Paint paint = null;
  private Bitmap bitmap = null;
  /**
   * Set once the viewfinder is built; until then onDraw draws only the image.
   */
  private boolean active = false;
  
  public Stage(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public Stage(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  private void moveTarget(boolean restart)
  {
    // With restart, the viewfinder jumps straight to a random spot around the center and a redraw
    // is requested; the old target is kept, so onDraw then walks towards it.
    if (restart)
    {
      this.position = randomOffset();
      this.position.x += this.center.x;
      this.position.y += this.center.y;
      invalidate();
      return;
    }
    // The new target is a random step from the current position, then pulled halfway to the
    // center. Example: center.x 100, position.x 120 and offset 30 give 150, and the pull gives 150
    // - 25 = 125.
    this.target = randomOffset();
    this.target.x = (this.position.x + this.target.x);
    this.target.y = (this.position.y + this.target.y);
    // Pull the new target halfway back towards the center
    if (this.target.x < this.center.x)
    {
      this.target.x += (this.center.x - this.target.x) / 2;
    }
    else
    {
      this.target.x -= (this.target.x - this.center.x) / 2;
    }
    if (this.target.y < this.center.y)
    {
      this.target.y += (this.center.y - this.target.y) / 2;
    }
    else
    {
      this.target.y -= (this.target.y - this.center.y) / 2;
    }
  }
  
  /**
   * Each component is 1 + floor(random * (30 + 5 * level)), so at level 1 it lies in 1..35. Even
   * values are negated, so 12 becomes -12 while 7 stays 7.
   */
  private Point randomOffset()
  {
    Point offset = new Point((int)(1.0D + Math.random() * (30 + 5 * this.level)), (int)(1.0D + Math.random() * (30 + 5 * this.level)));
    if (offset.x % 2 == 0) {
      offset.x *= -1;
    }
    if (offset.y % 2 == 0) {
      offset.y *= -1;
    }
    return offset;
  }
  
  public final int getDistance()
  {
    // Manhattan distance: position (110, 95) against center (100, 100) gives 10 + 5 = 15.
    return Math.abs(this.position.x - this.center.x) + Math.abs(this.position.y - this.center.y);
  }
  
  public final void increaseLevel()
  {
    this.level = (1 + this.level);
  }
  
  public final void recycleBitmap()
  {
    // The cast assumes the displayed drawable is a BitmapDrawable; only that image's bitmap is
    // recycled, not the viewfinder bitmap.
    if (getDrawable() != null) {
      ((BitmapDrawable)getDrawable()).getBitmap().recycle();
    }
  }
  
  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if (this.active)
    {
      canvas.save();
      // Once the viewfinder has reached its target on both axes, a fresh target is chosen before
      // this frame's step.
      if ((this.target.x == this.position.x) && (this.target.y == this.position.y)) {
        moveTarget(false);
      }
      // Each axis moves at most one pixel per draw, so a target 20 pixels away takes 20 draws to
      // reach.
      if (this.position.x > this.target.x) {
        this.position.x = (-1 + this.position.x);
      } else if (this.position.x < this.target.x) {
        this.position.x = (1 + this.position.x);
      }
      if (this.position.y > this.target.y) {
        this.position.y = (-1 + this.position.y);
      } else if (this.position.y < this.target.y) {
        this.position.y = (1 + this.position.y);
      }
      // The translation puts the viewfinder's top-left corner at position, over the image that
      // super.onDraw drew.
      this.matrix.setTranslate(this.position.x, this.position.y);
      canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
      canvas.restore();
    }
  }
  
  @Override
  public void setImageResource(int resId)
  {
    super.setImageResource(resId);
    // Only the first call builds the viewfinder; later calls just reposition it.
    if (this.center == null)
    {
      Drawable viewfinder = getResources().getDrawable(Drawables.paparazzo_viewfinder);
      // Renders the viewfinder drawable at its minimum size into an ARGB bitmap so onDraw can draw
      // it through a matrix.
      this.bitmap = Bitmap.createBitmap(viewfinder.getMinimumWidth(), viewfinder.getMinimumHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(this.bitmap);
      viewfinder.setBounds(0, 0, viewfinder.getMinimumWidth(), viewfinder.getMinimumHeight());
      viewfinder.draw(canvas);
      this.matrix = new Matrix();
      this.paint = new Paint();
      // Uses the view's current width and height, so the view should already be laid out. A
      // 400x300 view with a 100x100 viewfinder gives center (150, 100).
      this.center = new Point((getWidth() - this.bitmap.getWidth()) / 2, (getHeight() - this.bitmap.getHeight()) / 2);
      this.position = new Point(this.center);
      this.target = new Point(this.center);
      this.active = true;
    }
    moveTarget(true);
  }
}
