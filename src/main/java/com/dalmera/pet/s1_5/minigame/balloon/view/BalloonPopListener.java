/*
 * Callback Stage invokes on every touch-down, whether or not a balloon was hit.
 */
package com.dalmera.pet.s1_5.minigame.balloon.view;

public interface BalloonPopListener
{
	void onBalloonPopped();
}
