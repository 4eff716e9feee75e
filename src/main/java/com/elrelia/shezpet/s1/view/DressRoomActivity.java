/*
 * Lists dress-up items in a horizontal gallery, lets the player open items they own and buy items
 * that are still locked. onCreate parses the region's dress-up XML into the items list, passes it
 * to ItemAdapter, attaches the gallery listeners, then sets the buy-all button from MenuLockStore.
 * Clicking an owned item stores its key in DressStore and starts DressUpActivity for a result.
 * When that returns, the activity asks the base class to check downloads, and onNoDownloadNeeded
 * closes the room. Each purchase goes through a confirmation dialog whose buttons are handled by
 * separate listener classes that receive this activity.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.Analytics;
import com.common.util.NumberFormatter;
import com.common.util.DeviceChecker;
import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.data.StatChange;
import com.elrelia.shezpet.s1.data.ShopItem;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.DressStore;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.xmldata.ContentFetcher;
import com.elrelia.shezpet.xmldata.MovieListSource;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.view.adapter.ItemAdapter;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DressRoomActivity extends BaseActivity implements View.OnClickListener {

	private Gallery gallery = null;
	View placeholderView = null;
	/**
	 * Filled once in onCreate and shared by the adapter, the buy-all visibility check and the
	 * buy-all totals.
	 */
	ArrayList<ShopItem> items = null;
	ItemAdapter adapter = null;
	ImageButton buyAllButton = null;
	/**
	 * Created together with the instance and attached to the gallery in onCreate; each gets this
	 * activity as its argument.
	 */
	AdapterView.OnItemClickListener itemClickListener = new DressRoomItemClickListener(this);
	AdapterView.OnItemSelectedListener itemSelectedListener = new DressRoomItemSelectedListener(this);
	View.OnTouchListener touchListener = new DressRoomTouchListener(this);	

	// Stores the value for the given category (1-9) and returns it as a pair
	static StatChange applyCategoryValue(DressRoomActivity activity, int category, int value) {
		switch (category) {
		case 1:
			ConditionStore.addTried(activity, value);
			break;
		case 2:
			ConditionStore.addHunger(activity, value);
			break;
		case 3:
			ConditionStore.addBoring(activity, value);
			break;
		case 4:
			ConditionStore.addDirty(activity, value);
			break;
		case 5:
			ConditionStore.addValueSmart(activity, value);
			break;
		case 6:
			ConditionStore.addValueSexy(activity, value);
			break;
		case 7:
			ConditionStore.addValuePure(activity, value);
			break;
		case 8:
			ConditionStore.addValueCute(activity, value);
			break;
		case 9:
			ConditionStore.addMood(activity, value);
			break;
		// A category outside 1 to 9 stores nothing, yet the StatChange below is still built, so
		// category 12 with value 5 returns category 12 and amount 5.
		default:
			break;
		}
		StatChange result = new StatChange();
		result.category = category;
		result.amount = value;
		return result;
	}

	private void updateBuyAllButton() {

		// Hidden first, so an empty list or a list with every item unlocked leaves the button
		// invisible; it is only shown again below.
		buyAllButton.setVisibility(View.INVISIBLE);
		
		// The button is shown while any item is still locked
		int unStatus = 0;
		for (int i = 0, n = items.size(); i < n; i++) {
			ShopItem app = items.get(i);
			String dressCode = app.key;
			// An item counts as unlocked when MenuLockStore finds its key; an index of -1 means
			// the key was not found.
			boolean unlocked = (MenuLockStore.indexOfDressCode(DressRoomActivity.this, dressCode) != -1);
			if (!unlocked) {
				unStatus++;
			}
		}
		if (unStatus > 0) {
			buyAllButton.setVisibility(View.VISIBLE);
		}
	}

	// Opens an owned item, or checks level and cash before offering to buy it
	static void handleItemClick(DressRoomActivity activity, ShopItem item) {
		boolean canBuy = false;
		// Index -1 means the item is still locked; any other index skips straight to opening it.
		if (MenuLockStore.indexOfDressCode(activity, item.key) == -1) {
			// Level is checked before cash, so a level-3 player clicking a level-5 item sees the
			// level notice even without enough cash. Only when both checks pass does canBuy become
			// true and the confirm dialog appear.
			if (LevelStore.getLevel(activity) < item.level) {
				AlertDialogBuilder idb = new AlertDialogBuilder(activity);
				idb.setTitleText(activity.getApplication().getString(R.string.msg_50));
				idb.setMessage(activity.getString(R.string.level) + activity.getString(R.string.buy_msg_fin_f));
				idb.setPositiveButton(R.drawable.style_subpage_btn_ok, new DressRoomNoticeDismissListener(activity));
				idb.create().show();
			} else if (CashStore.getCash(activity) < item.cash) {
				activity.showPurchaseHintDialog();
			} else {
				canBuy = true;
			}
			if (canBuy) {
				AlertDialogBuilder idb = new AlertDialogBuilder(activity);
				idb.setTitleText(activity.getString(R.string.buy_msg_title));
				// The price goes through NumberFormatter, and the HTML string is reduced to plain
				// text before it reaches the dialog.
				idb.setMessage(Html.fromHtml(item.title + activity.getString(R.string.buy_msg_front)
						+ NumberFormatter.format(item.cash) + activity.getString(R.string.cash)
						+ activity.getString(R.string.buy_msg_back)).toString());
				// The purchase itself is left to DressRoomBuyListener, which receives the item;
				// this dialog changes no stored state.
				idb.setPositiveButton(R.drawable.style_subpage_btn_yes, new DressRoomBuyListener(activity, item));
				idb.setNegativeButton(R.drawable.style_subpage_btn_no, new DressRoomCloseListener(activity));
				idb.create().show();
			}
		} else {
			// The key is saved before the launch, so it is already stored when DressUpActivity
			// starts; onActivityResult reacts to any request code, not only 1.
			DressStore.saveDressCode(activity, item.key);
			activity.startActivityForResult(new Intent(activity, DressUpActivity.class), 1);
		}
	}

	static void showMessageDialog(DressRoomActivity activity, String message) {
		AlertDialogBuilder idb = new AlertDialogBuilder(activity);
		idb.setTitleText(activity.getString(R.string.msg_50));
		idb.setMessage(message);
		// Shows the message under the same title string as the other notices, with one OK button
		// handled by DressRoomMessageOkListener.
		idb.setPositiveButton(R.drawable.style_subpage_btn_ok, new DressRoomMessageOkListener(activity));
		idb.create().show();
	}

	/**
	 * Called from handleItemClick when cash falls short. Yes goes to DressRoomStoreListener and No
	 * goes to DressRoomCancelListener.
	 */
	final void showPurchaseHintDialog() {
		AlertDialogBuilder idb = new AlertDialogBuilder(DressRoomActivity.this);
		idb.setTitleText(getString(R.string.msg_50));

		String hintText = getString(R.string.msg_48);
		idb.setMessage(Html.fromHtml(hintText).toString());

		idb.setPositiveButton(R.drawable.style_subpage_btn_yes, new DressRoomStoreListener(this));

		idb.setNegativeButton(R.drawable.style_subpage_btn_no, new DressRoomCancelListener(this));
		
		// The third button is added only when RegionFlags allows the current region; everywhere
		// else the dialog has just Yes and No.
		if (RegionFlags.isAllowedRegion()) {
			idb.setNeutralButton(new DressRoomAdDismissListener(this));
		}
		idb.create().show();
	}

	@Override
	protected final void onNoDownloadNeeded() {
		// BaseActivity hook; here it simply ends the room.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Runs for every request code and result code, so any return to this room starts a
		// download check against the XML resource that MovieListSource gives for index 4 in the
		// current region.
		checkDownloads(MovieListSource.forRegionCode(Region.getRegion()).getXmlResId(4));
	}

	@Override
	public void onClick(View v) {
		SoundManager tst = SoundManager.getInstance();
		// The click sound plays for every clicked view, including ids that no case below handles.
		tst.playSound(this, R.raw.click);		
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;

		case R.id.btnAllBuy:
			int cost = 0;
			int goldCost = 0;
			// Totals cover every entry in items whatever its lock state, and the keys are appended
			// in list order.
			int qty = items.size();
			String dressCodes = "";
			for (int i = 0; i < qty; i++) {
				cost += items.get(i).cash;
				goldCost += items.get(i).gold;
				dressCodes += items.get(i).key;
			}
			// Buying everything at once gives a 20% discount
			cost = cost - (int)(cost * 0.2);
			String message = "";
			// A positive cash total is quoted in cash. For example, 999 becomes 999 - (int)199.8 =
			// 800, because the cast truncates the discount. Only a zero or negative cash total
			// quotes gold, discounted the same way.
			if (cost > 0) {
				message = getString(R.string.buy_all_msg_front) + cost + getString(R.string.cash) + getString(R.string.buy_msg_back);
			}
			else {
				goldCost = goldCost - (int)(goldCost * 0.2);
				message = getString(R.string.buy_all_msg_front) + goldCost + getString(R.string.gold) + getString(R.string.buy_msg_back);
			}
			AlertDialogBuilder idb = new AlertDialogBuilder(DressRoomActivity.this);
			idb.setTitleText(getString(R.string.buy_all_title));

			idb.setMessage(Html.fromHtml(message).toString());

			final int finalCost = cost;
			final String itemCodes = dressCodes;

			// DressRoomBuyAllListener receives the discounted cash figure and the appended keys;
			// this dialog itself changes nothing.
			idb.setPositiveButton(R.drawable.style_subpage_btn_yes, new DressRoomBuyAllListener(this, finalCost, itemCodes));
			idb.setNegativeButton(R.drawable.style_subpage_btn_no, new DressRoomDismissListener(this));

			idb.create().show();
			break;

		default:
			break;
		}
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dress_room);
		Analytics.trackScreen(this, "MAIN/STGAGE/DRESS_ROOM");
		gallery = (Gallery) findViewById(R.id.gallery);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		buyAllButton = (ImageButton) findViewById(R.id.btnAllBuy);
		buyAllButton.setOnClickListener(this);
		
		TextView titleText = (TextView) findViewById(R.id.txtTitle);

		titleText.setText(getString(R.string.dressup_title));

        	
		// The list is created before parsing, so the adapter always gets a list, even when parsing
		// throws at once.
		items = new ArrayList<ShopItem>();
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			ContentFetcher fetcher = ContentFetcher.forRegion(Region.getRegion());
			parser.setInput(new StringReader(fetcher.getDressupItemsXml()));
			ShopItem itemInfo = null;
			// Each field tag is read with nextText, which leaves the parser on that field's end
			// tag; the following next() skips it, so only the item end tag reaches the END_TAG
			// branch.
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					if (parser.getName().equals("item")) {
						// A new ShopItem starts at each item tag. A field tag that comes before
						// any item tag finds itemInfo null and ends parsing through the catch.
						itemInfo = new ShopItem();
					}
					if (parser.getName().equals("title")) {
						itemInfo.title = parser.nextText();
					}
					if (parser.getName().equals("msg")) {
						itemInfo.message = parser.nextText();
					}
					if (parser.getName().equals("key")) {
						itemInfo.key = parser.nextText();
					}
					if (parser.getName().equals("thumb")) {
						itemInfo.thumb = parser.nextText();
					}
					if (parser.getName().equals("level")) {
						// Numeric fields use Integer.parseInt, so non-numeric text throws and
						// stops parsing; items completed before that point stay in the list.
						itemInfo.level = Integer.parseInt(parser.nextText());
					}
					if (parser.getName().equals("categoryOne")) {
						itemInfo.categoryOne = Integer.parseInt(parser.nextText());
					}
					if (parser.getName().equals("categoryTwo")) {
						itemInfo.categoryTwo = Integer.parseInt(parser.nextText());
					}
					if (parser.getName().equals("valueOne")) {
						itemInfo.valueOne = Integer.parseInt(parser.nextText());
					}
					if (parser.getName().equals("valueTwo")) {
						itemInfo.valueTwo = Integer.parseInt(parser.nextText());
					}
					if (parser.getName().equals("cash")) {
						itemInfo.cash = Integer.parseInt(parser.nextText());
					}
					if (parser.getName().equals("gold")) {
						itemInfo.gold = Integer.parseInt(parser.nextText());
					}
					if (parser.getName().equals("newArrival")) {
						// Any value above 0 marks a new arrival: 1 or 2 gives true, 0 or -1 gives
						// false.
						itemInfo.newArrival = Integer.parseInt(parser.nextText()) > 0;
					}
				} else if (parser.getEventType() == XmlPullParser.END_TAG) {
					if (parser.getName().equals("item")) {
						// Items are only added at their closing tag, so an item cut off before its
						// end tag is dropped.
						items.add(itemInfo);
					}
				}

				parser.next();
			}
		} catch (Throwable e1) {
			// Any Throwable is logged and not rethrown; the gallery is still built from the items
			// added so far.
			Log.e("ROOEX", e1.getMessage());
		}
			
		adapter = new ItemAdapter(DressRoomActivity.this, R.layout.adapter_dress, items);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(itemClickListener);
		gallery.setOnItemSelectedListener(itemSelectedListener);
		gallery.setOnTouchListener(touchListener);
		// Runs after the list is complete, because the button state is computed from it.
		updateBuyAllButton();			
	}

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Analytics.activityStop(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		// Checked on every focus gain; on a blocked device a toast is shown and the room closes.
		if (hasFocus && DeviceChecker.isBlocked()) {
			Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	

}
