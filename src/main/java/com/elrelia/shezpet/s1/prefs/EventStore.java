package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.Promotion;
import com.elrelia.shezpet.s1.data.RandomEventInfo;
import com.elrelia.shezpet.s1.data.Version;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.xmldata.ContentFetcher;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * Events waiting on the stage: a level-up not shown yet (with the story event of that level), a
 * date movie for a level reached, and now and then a random event.
 */
public final class EventStore {
	static final String PREFS = "eventDataTitle";
	/** A random event is drawn at most once in this time. */
	static final long RANDOM_EVENT_INTERVAL = 10 * 60 * 1000L;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * The next level reached and not shown yet, or null. title and url (the message) come from the
	 * story event of that level; width and height hold its event code and summary its gift code.
	 * A level without a story event gives width 0.
	 */
	public static Promotion getPromotion(Context context) {
		// shownLevel is the last level handed out; it is 0 when nothing has been shown.
		int shown = prefs(context).getInt("shownLevel", 0);
		if (shown >= LevelStore.getLevel(context)) {
			return null;
		}
		// One level per call. With shownLevel 2 and level 4, this call returns level 3, the next
		// returns level 4, then null.
		int level = shown + 1;
		// Recorded before parsing, so a level counts as shown even when the catalog fails or has
		// no matching item.
		prefs(context).edit().putInt("shownLevel", level).commit();

		Promotion promotion = new Promotion();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(ContentFetcher.forRegion(Region.getRegion()).getStoryEventsXml()));
			Promotion item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				// Each item tag starts a new object and later tags fill it. A matching item is
				// therefore still filled by the fields that follow its level tag.
				if (name.equals("item")) {
					item = new Promotion();
				} else if (name.equals("level")) {
					if (Integer.parseInt(parser.nextText().trim()) == level) {
						// When several items match, the last one in the catalog is kept.
						promotion = item;
					}
				} else if (name.equals("event")) {
					item.height = Integer.parseInt(parser.nextText().trim());
					item.width = item.height;
				} else if (name.equals("gift_code")) {
					item.giftCode = parser.nextText().trim();
				} else if (name.equals("title")) {
					item.title = parser.nextText();
				} else if (name.equals("msg")) {
					item.message = parser.nextText();
				}
			}
		} catch (Exception e) {
			// a broken catalog leaves a plain level-up
		}
		return promotion;
	}

	/**
	 * The first date movie whose level is reached and that was not offered yet, or null. name is
	 * the movie code and code its level.
	 */
	public static Version getVersion(Context context) {
		// datesOffered counts the movie entries already offered, in file order.
		int offered = prefs(context).getInt("datesOffered", 0);
		int level = LevelStore.getLevel(context);
		try {
			XmlPullParser parser = context.getResources().getXml(R.xml.movie_date);
			int index = 0;
			String movie = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("movie")) {
					movie = parser.nextText();
				} else if (parser.getName().equals("level") && index++ == offered) {
					int movieLevel = Integer.parseInt(parser.nextText());
					// Returns without advancing, so no later entry is offered until this level is
					// reached, even if the later entry's level is lower.
					if (movieLevel > level) {
						return null;
					}
					prefs(context).edit().putInt("datesOffered", offered + 1).commit();
					Version version = new Version();
					version.name = movie;
					version.code = movieLevel;
					return version;
				}
			}
		} catch (Exception e) {
			// no date movie
		}
		return null;
	}

	/**
	 * The ranges of the random events, at most once in ten minutes, else null.
	 */
	public static RandomEventInfo getRandomEvent(Context context) {
		long now = System.currentTimeMillis();
		// A stored time later than now gives a negative gap, which also returns null.
		if (now - prefs(context).getLong("randomEventTime", 0) < RANDOM_EVENT_INTERVAL) {
			return null;
		}
		// Stored before returning, so the next ten minutes return null whether or not this event
		// is used.
		prefs(context).edit().putLong("randomEventTime", now).commit();
		RandomEventInfo info = new RandomEventInfo();
		info.base = 41;
		info.secretRange = 10;
		info.trainRange = 10;
		info.starRange = 10;
		info.clubRange = 10;
		info.ballRange = 10;
		return info;
	}

	/** A new game: every event can come again. */
	public static void clear(Context context) {
		// Removes shownLevel, datesOffered and randomEventTime, so promotions and date movies
		// start again from the first.
		prefs(context).edit().clear().commit();
	}
}
