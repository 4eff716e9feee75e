/*
 * Animates this image view by swapping in bitmaps decoded from PNG files under a directory on
 * external storage. It moves one frame forward on every fifteenth onDraw call. The playback loops:
 * the nine-frame charm sequence, then one of three two-frame groups picked at random, then the
 * charm sequence again. activeGroup and frameIndex hold the position between draws, so the
 * animation advances only as often as the view is redrawn.
 */
package com.dalmera.pet.s1_5.minigame.rps.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.util.FileUtils;

import java.io.IOException;

public class Stage extends ImageView {

	/**
	 * Path prefix that ends in a slash, so each frame file name is appended to it directly.
	 */
	private static final String baseDir;

	private final String[] charmFrames = new String[] { baseDir + "charm_1.png",
			baseDir + "charm_2.png",
			baseDir + "charm_3.png",
			baseDir + "charm_4.png",
			baseDir + "charm_5.png",
			baseDir + "charm_6.png",
			baseDir + "charm_7.png",
			baseDir + "charm_8.png",
			baseDir + "charm_9.png",
	};

	private final String[] evenCharmFrames = new String[] { baseDir + "charm_2.png",
			baseDir + "charm_4.png",
			baseDir + "charm_6.png",
			baseDir + "charm_8.png",
			baseDir + "charm_2.png",
			baseDir + "charm_4.png",
			baseDir + "charm_6.png",
			baseDir + "charm_8.png",
	};

	private final String[] oddCharmFrames = new String[] { baseDir + "charm_1.png",
			baseDir + "charm_3.png",
			baseDir + "charm_5.png",
			baseDir + "charm_7.png",
			baseDir + "charm_1.png",
			baseDir + "charm_3.png",
			baseDir + "charm_5.png",
			baseDir + "charm_7.png",
	};

	private final String[] leftFrames = new String[] { baseDir + "charm_left_1.png",
			baseDir + "charm_left_2.png",
	};

	private final String[] middleFrames = new String[] { baseDir + "charm_middle_1.png",
			baseDir + "charm_middle_2.png",
	};

	private final String[] rightFrames = new String[] { baseDir + "charm_right_1.png",
			baseDir + "charm_right_2.png",
	};

	private Matrix matrix = null;

	private int frameTick = 0, frameIndex = 0, activeGroup = -1;

	private boolean introDone = false;

	private final Object[] frameGroups = new Object[] { leftFrames, middleFrames, rightFrames };

	public Stage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (matrix == null)
			matrix = new Matrix();
	}

	public Stage(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (matrix == null)
			matrix = new Matrix();
	}

	private String[] introFrames;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		if (frameTick == Integer.MAX_VALUE)
			frameTick = 0;
		++frameTick;
		// advance the animation by one frame every 15 draws
		if (frameTick % 15 == 0) {
			// The index is incremented before it is used. A reset to -1 therefore makes the next
			// frame index 0. Because frameIndex starts at 0, the first charm pass reads
			// charmFrames[1], charm_2, first.
			++frameIndex;
			if (activeGroup == -1) {
				if (introFrames != null) {
					try {
						byte[] buffer = FileUtils.readBytes(introFrames[frameIndex]);
						setImageBitmap(BitmapFactory.decodeByteArray(buffer, 0, buffer.length));
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (frameIndex == introFrames.length - 1) {
						frameIndex = -1;
						introDone = true;
						introFrames = null;
					}
				} else {
					try {
						byte[] buffer = FileUtils.readBytes(charmFrames[frameIndex]);
						setImageBitmap(BitmapFactory.decodeByteArray(buffer, 0, buffer.length));
					} catch (IOException e) {
						e.printStackTrace();
					}
					// After charm_9 at index 8 the group phase begins. A later full charm pass
					// takes 9 × 15 = 135 draws.
					if (frameIndex == charmFrames.length - 1) {
						frameIndex = -1;
						// pick one of the left / middle / right groups at random
						activeGroup = (int) (Math.random() * 3);
					}
				}
			} else {
				// Declared outside the try so the length check below can read it. A failed read
				// leaves the current bitmap in place, but the index still advances.
				String[] currentGroup = null;
				try {
					// activeGroup is 0, 1 or 2 here, since the random value times 3 lies in [0, 3)
					// and the cast floors it. For example, 0.7 gives 2.1, so rightFrames. The
					// elements are String arrays stored as Object, hence the cast.
					currentGroup = (String[]) frameGroups[activeGroup];
					byte[] buffer = FileUtils.readBytes(currentGroup[frameIndex]);
					setImageBitmap(BitmapFactory.decodeByteArray(buffer, 0, buffer.length));
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (frameIndex == currentGroup.length - 1) {
					frameIndex = -1;
					activeGroup = -1;
				}
			}
		}
		canvas.restore();
	}

	static {
		// Although placed last, this runs when the class is initialized, before any instance field
		// initializer reads baseDir.
		baseDir = Environment.getExternalStorageDirectory().getPath() + "/data/com.elrelia.pocket/s1/";
	}

}
