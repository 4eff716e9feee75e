/*
 * Runs a window-cleaning mini game view. addSpot scatters smudge items at random points, tags each
 * with the cell it falls in on a two-column, three-row grid, and draws them all with one shared
 * bitmap over the animated window. A tap starts the four-frame cleaning animation for the cell
 * under the finger. onDraw advances a frame every fifth draw, and on the last frame it removes
 * every spot in that cell and adds it to the score. takeScore reads and resets the score, and
 * frames only move when the view is redrawn.
 */
package com.dalmera.pet.s1_5.minigame.glass.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1_5.minigame.glass.model.GlassSpot;

import java.util.ArrayList;
import java.util.Arrays;

public class Stage extends ImageView {

	/** 物块变形矩阵*/
	private Matrix matrix = null;
	/** 画笔*/
	private Paint paint = null;
	/** 蒙子位图*/
	private Bitmap bitmap = null;	
	private Point size = null;//窗口宽高 
	/** 窗口待机动画帧*/
	private final int[] idleFrames = {
			Drawables.window_bg_1,
			Drawables.window_bg_2,
			Drawables.window_bg_3,
			Drawables.window_bg_4
	};
	/** 清理左上动画帧*/
	private final int[] frames1 = {
			Drawables.window_bg_1_1,
			Drawables.window_bg_1_2,
			Drawables.window_bg_1_3,
			Drawables.window_bg_1_4
	};

	/** 清理右上动画帧*/
	private final int[] frames2 = {
			Drawables.window_bg_2_1,
			Drawables.window_bg_2_2,
			Drawables.window_bg_2_3,
			Drawables.window_bg_2_4
	};

	/** 清理左中动画帧*/
	private final int[] frames3 = {
			Drawables.window_bg_3_1,
			Drawables.window_bg_3_2,
			Drawables.window_bg_3_3,
			Drawables.window_bg_3_4
	};

	/** 清理右中动画帧*/
	private final int[] frames4 = {
			Drawables.window_bg_4_1,
			Drawables.window_bg_4_2,
			Drawables.window_bg_4_3,
			Drawables.window_bg_4_4
	};
	/** 清理左下动画帧*/
	private final int[] frames5 = {
			Drawables.window_bg_5_1,
			Drawables.window_bg_5_2,
			Drawables.window_bg_5_3,
			Drawables.window_bg_5_4
	};
	/** 清理右下动画帧*/
	private final int[] frames6 = {
			Drawables.window_bg_6_1,
			Drawables.window_bg_6_2,
			Drawables.window_bg_6_3,
			Drawables.window_bg_6_4
	};

	/** 清理动画帧组数组*/
	private final Object[] frameSets = {
			frames1,
			frames2,
			frames3,
			frames4,
			frames5,
			frames6
	};
	/** 位置KEY */
	private final ArrayList hitCodes = new ArrayList(
			Arrays.asList("11",
			"21",
			"12",
			"22",
			"13",
			"23"
			));

	/** 物品按位置保存 */
	private ArrayList spots = new ArrayList();
	/** 当前得分 */
	private int score = 0;
	/** 更新Tick */
	private int tick = 0;
	/** 当前帧 */
	private int frameIndex = 0;
	/** 当前动画 */
	private int activeSet = -1;

	/**
	 * 构造函数
	 */
	public Stage(Context context,AttributeSet attrs){
		super(context, attrs);
		this.init();
	}

	/**
	 * 构造函数
	 */
	public Stage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
	}
	/**
	 * Builds the key as a column digit then a row digit using integer division, so Math.ceil
	 * changes nothing. For example, on a 480x900 view, x=300 gives 300/240+1=2 and y=400 gives
	 * 400/300+1=2, so the key is "22", which is index 3 in hitCodes. The view must be laid out at
	 * least 2 wide and 3 high, or the division is by zero.
	 */
	private String codeAt(int x,int y){
		if(size==null){
			size = new Point(getWidth(), getHeight());
		}
		String key = "";
		key += (int) Math.ceil(x / (getWidth() / 2)+1);
		key += (int) Math.ceil(y / (getHeight() / 3)+1);
		return key;
	}
	/**
	 * 初始化绘图数据
	 */
	private void init() {
		matrix = new Matrix();
		paint = new Paint();
		// Renders the item drawable once, at its minimum size, into a bitmap that onDraw stamps at
		// every spot.
		Drawable drawable=this.getResources().getDrawable(Drawables.window_item);
		bitmap =Bitmap.createBitmap(drawable.getMinimumWidth(),
				drawable.getMinimumHeight(),
                Bitmap.Config.ARGB_8888); 
        	//由之前作成的drawable创建一个Bitmap
        Canvas canvas =new Canvas(bitmap) ;
       drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable.draw(canvas);
	}


	/**
	 * 添加一项物品
	 */
	public final void addSpot() {
		if(size==null){
			size = new Point(getWidth(), getHeight());
		}
		// Picks a uniform random point, then nudges it away from the grid seams and edges so the
		// item sits clearly inside one cell.
		Point spot = new Point(
				(int)(Math.random() * getWidth()),
				(int)(Math.random() * getHeight()));
		if (spot.y < 100) {
			spot.y = 100;
		}

		// Pushes x out of a band of 15% of half the width around the midline, or else out of the
		// last 10% at the right edge. For example, with width 480, tmp is 240 and the band is ±36,
		// so x=250 moves to 286.
		int tmp = getWidth() / 2;
		if (Math.abs(spot.x - tmp) < (tmp * 0.15)) {
			if (spot.x < tmp) {
				spot.x -= tmp * 0.15;
			} else {
				spot.x += tmp * 0.15;
			}
		} else 

			if (Math.abs(spot.x - getWidth()) < (getWidth() * 0.1)) {
				spot.x -= getWidth() * 0.1;
			}

		// The same 15% push applies around 32.5% and 67.8% of the height and near the bottom, each
		// band scaled by its own reference. For example, height 900 gives tmp 292 and a band of
		// about ±43.8.
		tmp = (int) (getHeight() * 0.325);
		if (Math.abs(spot.y - tmp) < (tmp * 0.15)) {
			if (spot.y < tmp) {
				spot.y -= tmp * 0.15;
			} else {
				spot.y += tmp * 0.15;
			}
		} 

		tmp = (int) (getHeight() * 0.678);
		if (Math.abs(spot.y - tmp) < (tmp * 0.15)) {
			if (spot.y < tmp) {
				spot.y -= tmp * 0.15;
			} else {
				spot.y += tmp * 0.15;
			}
		} 

		tmp = getHeight();
		if (Math.abs(spot.y - tmp) < (tmp * 0.15)) {
			if (spot.y < tmp) {
				spot.y -= tmp * 0.15;
			} else {
				spot.y += tmp * 0.15;
			}
		} 
			spots.add(new GlassSpot(spot,codeAt(spot.x,spot.y)));
	}
	/**
	 * 获取位置重复物品数量
	 *
	 * @return 重复数量
	 */
	public final int countDuplicates() {
		// Counts the spots whose key has already been seen, that is, the items beyond the first in
		// each cell; keys 11, 22, 11, 11 give 2.
		int cnt = 0;
		ArrayList seenKeys=new ArrayList();
		for(int i =0;i<spots.size();i++){
			String temp=((GlassSpot)spots.get(i)).getKey();
			if(seenKeys.indexOf(temp)==-1){
				seenKeys.add(temp);
			}else{
				cnt++;
			}
		}
		return cnt;
	}

	/**取得当前得分，并归0 */
	public final int takeScore() {
		int ret = score;
		score = 0;
		return ret;
	}


	/** 
	 * 绘制控件
	 *
	 * @param canvas 画布 
	 * 
	 */ 
	@Override
	protected void onDraw(Canvas canvas) {
		// 画背景
		super.onDraw(canvas);
		canvas.save();



		// Wraps the counter before the increment could overflow and disturb the modulo-5 test.
		if (tick == Integer.MAX_VALUE) {
			tick = 0;
		}

		//按时钟计数，5帧一换位图
		tick++;
		// When the fourth frame is passed, any cleaning animation ends and the view returns to the
		// idle loop. A tap sets frameIndex to -1, so the next advance lands on 0 and plays the
		// sound.
		if ((tick %5) == 0) {
			frameIndex++;
			if (frameIndex>=idleFrames.length) {
				frameIndex=0;
				activeSet = -1;
			}
			//空闲中
			if (activeSet==-1){
				setImageResource(idleFrames[frameIndex]);;
			} else {					
				if(frameIndex==0){
				//动画开始时发声
				SoundManager.getInstance().playSound(this.getContext(), Raw.glass_hand);
				}
				//播放动画
				setImageResource(((int[])frameSets[activeSet])[frameIndex]);;
			}
		}

		//完成动画，结算物品得分

		if (activeSet!=-1) {
			// This runs on every draw, not only on frame changes, so spots in the active cell are
			// removed for as long as the last frame shows. hitCodes and frameSets share one order,
			// so the indexOf result matches activeSet.
			if(frameIndex==((int[])frameSets[activeSet]).length-1){
				for (int i = 0; i <spots.size() ; i++) {
					if (activeSet == hitCodes.indexOf(((GlassSpot)spots.get(i)).getKey())) {
						spots.remove(i);
						score++;
						Log.e("ROOEX","score : " + score);
						// Steps back after a removal so that the element shifted into slot i is
						// not skipped.
						i -= 1;
					}
				}
			}
		}






		for (int i = 0; i < spots.size(); i++) {		
			//画物品
			matrix.setTranslate( 
					((GlassSpot) spots.get(i)).getPosition().x - bitmap.getWidth() / 2, 
					((GlassSpot) spots.get(i)).getPosition().y - bitmap.getHeight() / 2);
			canvas.drawBitmap(bitmap, matrix, paint);		
		}

		canvas.restore();
	}

	/** 
	 * 控件触摸事件
	 *
	 * @param event 触摸事件 
	 * 
	 * @return 父类的处理结果
	 */ 
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:			
			//在特定区域内点击开始播放对应清理动画
			activeSet = hitCodes.indexOf(
					codeAt((int)event.getX(),(int)event.getY()));	
			// Restarts the frames so the chosen animation begins at frame 0, even if another was
			// already playing; an unknown cell gives activeSet -1, which stays idle.
			frameIndex=-1;
			break;
		}		
		return super.onTouchEvent(event);
	}
}
