package com.dalmera.pet.s1_5.minigame.glass.model;

import android.graphics.Point;

public final class GlassSpot {
	/** 在View中的位置 */
	private Point position;
	/** 网格ID(左上角为11、右下角为23) */
	private String key;

	/**
	 * 
	 * @param p 初始位置
	 * @param key 网格中所在位置
	 */
	public GlassSpot(Point p,String key) {
		// The point is copied in, so later changes to the caller's Point do not move this spot.
		this.position = new Point(p);
		this.key = key;

	}

	/**
	 * 获取当前位置
	 * @return 当前位置
	 */
	public final Point getPosition() {
		// Returns a copy; callers cannot move the stored position through it.
		return new Point(position);
	}

	/**
	 * 获取所在网格ID
	 */
	public final String getKey() {
		return key;
	}

}
