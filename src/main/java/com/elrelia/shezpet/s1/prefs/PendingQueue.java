package com.elrelia.shezpet.s1.prefs;

import java.util.ArrayList;

import com.elrelia.shezpet.s1.data.StatChange;

public final class PendingQueue {

	/** Singleton */
	private static final PendingQueue instance;

	/** Requested items so far */
	private ArrayList<StatChange> items = new ArrayList<StatChange>();

	static {
		// A QueueInitializer is constructed before the singleton on class load.
		new QueueInitializer();
		instance = new PendingQueue();
	}

	/** Singleton getter */
	public static PendingQueue getInstance() {
		return instance;
	}

	/** Add an item */
	public final void add(StatChange item) {
		items.add(item);
	}

	/**
	 * Take the next item or null if the list is empty
	 */
	public final StatChange takeNext() {
		StatChange item = null;
		if (items.size() != 0) {
			item = items.get(0);
			items.remove(0);
		}
		return item;
	}

	/**
	 * Size of the list
	 */
	public final int size() {
		return items.size();
	}
}
