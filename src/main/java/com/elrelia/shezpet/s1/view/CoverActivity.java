/*
 * Shows a popup whose behavior depends on the "mode" extra, with the "cash" and "gold" extras
 * giving its cost. If both costs are zero, only OK is shown; otherwise Yes and No are shown. Yes
 * checks the cash or gold store, spends the cost, then shows a result, plays a video, runs a
 * multi-round gamble or starts an in-app purchase. If the balance is short, a store dialog is
 * shown instead. A completed purchase ends in onPurchaseComplete, which cures the pet's conditions
 * and sends an invoice request. onCreate also loads the product list from region XML and starts
 * IabHelper setup.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.net.HttpRequestTask;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.NumberFormatter;
import com.common.util.SoundManager;
import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.api.InvoiceRequest;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.data.MovieProduct;
import com.elrelia.shezpet.s1.http.ExitHelper;
import com.elrelia.shezpet.s1.iap.IAPKTActivity;
import com.elrelia.shezpet.s1.iap.IAPLGActivity;
import com.elrelia.shezpet.s1.iap.ProductCode;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SecretMovieStore;
import com.elrelia.shezpet.xmldata.ContentFetcher;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CoverActivity extends BaseActivity implements View.OnClickListener {
	// this is the possibility that each round will succeed
	private final int[] chanceTable = { 100, 80, 25, 10, 5, 3, 1 };
	/**
	 * Gold payout per reached round, the same length as chanceTable; updateRoundText reads index
	 * round-1, and No reads index round after decrementing it.
	 */
	private final int[] goldPrices = { 1000, 5000, 10000, 50000, 100000,
			500000, 1000000 };
	private TextView titleText = null;
	private TextView msgText = null;
	private ImageView titleImage = null;
	private ImageView okButton = null;
	private ImageView yesButton = null;
	private ImageView noButton = null;
	/**
	 * -1 when the intent has no mode; it then matches no case, so Yes does nothing and OK just
	 * closes.
	 */
	private int mode = -1;
	private int cashCost = 0;
	private int goldCost = 0;
	/**
	 * Current round of the mode 4 game, 0 before the first paid roll; playRound never raises it
	 * past chanceTable.length-1.
	 */
	private int round = 0;
	IabHelper iabHelper;
	/**
	 * First parsed product, or null if loading failed; mode 7 and onPurchaseComplete both read it.
	 */
	MovieProduct product = null;
	ArrayList<MovieProduct> products = null;

	QueryInventoryFinishedListener queryInventoryListener = new CoverInventoryListener(this);

	OnIabPurchaseFinishedListener purchaseFinishedListener = new CoverPurchaseListener(this);
	OnConsumeFinishedListener consumeFinishedListener = new CoverConsumeListener(this);
	CoverMessageHandler	invoiceHandler = new CoverMessageHandler(this);


	/**
	 * Reuses and clears the list, so calling this again does not leave duplicates. Builds one
	 * MovieProduct per item element, fills its fields from child tags and adds it when the item
	 * closes.
	 */
	void loadProducts() {
		if (this.products == null) {
			this.products = new ArrayList<MovieProduct>();
		} else {
			this.products.clear();
		}
		// 解析xml
		XmlPullParserFactory factory;
		XmlPullParser xpp = null;

		try {
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			ContentFetcher fetcher = ContentFetcher.forRegion(Region.getRegion());
			
			xpp.setInput(new StringReader(fetcher.getReviveProductXml()));
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}

		try {
			MovieProduct prod = null;
			while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
				if(xpp.getEventType()==XmlPullParser.START_TAG) {
					// A child tag met before any item would leave prod null and throw, which also
					// ends parsing with product null.
					if (xpp.getName().equals("item")) {
						prod = new MovieProduct();
					}

					if(xpp.getName().equals("title")) {
						// nextText leaves the parser on the matching end tag, so the next() at the
						// end of the loop steps past it.
						prod.title = xpp.nextText();
					}
					if(xpp.getName().equals("inAppId")) {
						prod.inAppId = xpp.nextText();
					}
					if(xpp.getName().equals("inAppIdSKT")) {
						prod.inAppIdSKT = xpp.nextText();
					}
					if(xpp.getName().equals("inAppIdKT")) {
						prod.inAppIdKT = xpp.nextText();
					}
					if(xpp.getName().equals("inAppIdLG")) {
						prod.inAppIdLG = xpp.nextText();
					}
					if(xpp.getName().equals("inAppIdTTP")) {
						prod.inAppIdTTP = xpp.nextText();
					}
					if(xpp.getName().equals("real")) {
						prod.real = xpp.nextText();
					}
				} else if(xpp.getEventType()==XmlPullParser.END_TAG) {
					if (xpp.getName().equals("item")) {
						products.add(prod);
					}
				}
				xpp.next();
			}
			// Only the first item is used; an empty list makes get(0) throw, which sets product to
			// null.
			product = products.get(0);
		} catch (Throwable t) {
			Log.e("ROOEX","ERROR");
			product = null;
		}
	}

	/**
	 * which selects the gold or the cash message and is passed on to the positive-button listener.
	 * The neutral button is added only where RegionFlags allows it.
	 */
	private void showPurchaseDialog(int which) {
		AlertDialogBuilder alert = new AlertDialogBuilder(this);

		alert.setTitleText(getString(R.string.msg_50));
		if (which == R.id.txtGold) {
			alert.setMessage(Html.fromHtml((getString(R.string.msg_47)))
					.toString());
		} else {
			alert.setMessage(Html.fromHtml((getString(R.string.msg_48)))
					.toString());
		}

		alert.setPositiveButton(R.drawable.style_subpage_btn_yes,
				new CoverStoreDialogListener(this, which));
		alert.setNegativeButton(R.drawable.style_subpage_btn_no,
				new CoverStoreDeclineListener(this));

		if (RegionFlags.isAllowedRegion()) {
			alert.setNeutralButton(new CoverRetryListener(this));
		}

		alert.create().show();
	}

	void onPurchaseComplete(MovieProduct product) {
		ConditionStore.cure(this);

		// A finishing activity cannot show a dialog, so a toast on the application context carries
		// the same title and message.
		if (!isFinishing()) {
			AlertDialogBuilder alert = new AlertDialogBuilder(this);
			alert.setTitleText(getApplication().getString(R.string.msg_50));
			alert.setMessage(getString(R.string.msg_26));
			alert.setPositiveButton(R.drawable.style_subpage_btn_ok,
					new CoverDismissListener(this));
			alert.create().show();
			// Switches to the restart text with OK alone, so the popup can only be closed.
			msgText.setText(Html.fromHtml(getString(R.string.gameover_restart)));

			showOkOnly();
		} else {
			Toast.makeText(
					getApplicationContext(),
					"[" + getString(R.string.msg_50) + "]"
							+ getString(R.string.msg_26), Toast.LENGTH_LONG)
					.show();
		}

		// The invoice is sent whichever branch ran above; its reply goes to invoiceHandler.
		HttpRequestTask invoiceTask = new HttpRequestTask();
		invoiceTask.setHandler(invoiceHandler);
		invoiceTask.execute(new InvoiceRequest("http://game-server.example",
				DeviceInfo.getUserIdx(this), downloadStatus, product.title,
				product.purchaseState, product.purchaseToken));
	}

	private void showOkOnly() {
		okButton.setVisibility(View.VISIBLE);
		yesButton.setVisibility(View.GONE);
		noButton.setVisibility(View.GONE);
	}

	/**
	 * Forwards the "movie" extra and finishes, so Back from the video does not return to this
	 * popup.
	 */
	private void startVideo() {
		Intent intent = new Intent(this, VideoViewActivity.class);
		intent.putExtra("movie", getIntent().getStringExtra("movie"));
		startActivity(intent);
		finish();
	}

	/**
	 * At round 0 the message shows the top prize, goldPrices[6] = 1,000,000. At later rounds it
	 * shows the amount already secured; for example, round 3 shows goldPrices[2] = 10,000.
	 */
	void updateRoundText() {
		titleText.setText(getString(R.string.popup_pet_star_title) + " (\u7b2c"
				+ round + getString(R.string.round) + ")");

		if (round == 0) {
			msgText.setText(Html.fromHtml(getString(R.string.popup_pet_star_msg_front)
					+ NumberFormatter
							.format((goldPrices[goldPrices.length - 1]))
					+ getString(R.string.popup_pet_star_msg_back)));
		} else {
			msgText.setText(Html
					.fromHtml(getString(R.string.popup_pet_star_msg_next_front)
							+ NumberFormatter.format((goldPrices[round - 1]))
							+ getString(R.string.gold)
							+ getString(R.string.popup_pet_star_msg_next_back)));
		}
	}

	/**
	 * The roll (int)(random*100+1) is 1..100 and succeeds when it is at most chanceTable[round].
	 * For example, at round 2 (25%) a roll of 30 fails and shows the lose text with OK only.
	 */
	private void playRound() {
		updateRoundText();
		if ((int) ((Math.random() * 100) + 1) <= chanceTable[round]) {
			// The cap keeps chanceTable[round] in range; at round 6 a success repeats without
			// advancing.
			if (round + 1 < chanceTable.length) {
				round++;
				updateRoundText();
			}
		} else {
			msgText.setText(Html.fromHtml(getString(R.string.popup_pet_star_title)
					+ " (\u7b2c" + round + getString(R.string.round)
					+ ")" + getString(R.string.msg_35)));
			showOkOnly();
		}
	}

	/**
	 * Code 10001 goes to IabHelper. Any other code with RESULT_OK counts as a completed purchase,
	 * which covers the 10003 and 10004 flows started in mode 7.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (requestCode == 10001) {
			if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled by the helper
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				Log.d("ROOEX", "onActivityResult handled by IABUtil.");
			}
		} else {
			if (resultCode == android.app.Activity.RESULT_OK) {
				onPurchaseComplete(product);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while only the OK button is shown
		if (cashCost == 0 && goldCost == 0) {
			return;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// The click sound plays for every button before dispatch on view id and mode.
		SoundManager.getInstance().playSound(this, R.raw.click);
		switch (v.getId()) {
		case R.id.btnOk: {
			if (mode == 1) {
				startVideo();
			} else {
				finish();
			}
			break;
		}
		case R.id.btnYes: {
			switch (mode) {
			case 2: {
				// The cost is spent only after the balance check passes; otherwise the cash store
				// dialog opens.
				if (CashStore.getCash(this) >= cashCost) {
					CashStore.addCash(this, cashCost * -1);
					SecretMovieStore.advanceLast(this);
					startVideo();
				} else {
					showPurchaseDialog(R.id.txtCash);
				}
				break;
			}
			case 3: {
				if (GoldStore.getGold(this) >= goldCost) {
					GoldStore.addGold(this, goldCost * -1);

					// about half of the time a random bonus is granted
					if ((new Date().getTime() % 2) == 0) {
						// random*40 lies in [0,40), so cards is 10..49 after the cast; for
						// example, 0.5 gives 30. It is added as experience.
						int cards = (int) (Math.random() * 40 + 10);
						LevelStore.addExp(this, cards);
						msgText.setText(Html.fromHtml(getString(R.string.msg_38)
								+ cards + getString(R.string.msg_39)));
					} else {
						msgText.setText(Html
								.fromHtml(getString(R.string.msg_37)));
					}

					showOkOnly();
				} else {
					showPurchaseDialog(R.id.txtGold);
				}
				break;
			}
			case 4: {
				// if we haven't started the game yet, need to check to see if
				// were broke
				if (round == 0) {
					// Only the first play is charged.
					if (CashStore.getCash(this) >= cashCost) {
						CashStore.addCash(this, cashCost * -1);
						playRound();
					} else {
						showPurchaseDialog(R.id.txtCash);
					}
				} else {
					// Once round is above 0, Yes rolls again for free, but a failed roll ends with
					// OK only and no gold is paid.
					playRound();
				}
				break;
			}
			case 5: {
				if (GoldStore.getGold(this) >= goldCost) {
					GoldStore.addGold(this, goldCost * -1);
					// raise one random condition (sexy, smart, cute or pure) by 50-90 points
					int type = (int) (Math.random() * 4);
					// (int)(random*5) is 0..4, so num becomes 5..9 and then 50..90 after the *10;
					// for example, 0.63 gives 3, then 8, then 80.
					int num = (int) (Math.random() * 5) + 5;

					num *= 10;

					switch (type) {
					case 0: {
						// sexy
						ConditionStore.addValueSexy(this, num);
						msgText.setText(Html
								.fromHtml(getString(R.string.msg_40)
										+ getString(R.string.condition_sexy)
										+ num + getString(R.string.msg_41)));
						break;
					}
					case 1: {
						// smart
						ConditionStore.addValueSmart(this, num);
						msgText.setText(Html
								.fromHtml(getString(R.string.msg_40)
										+ getString(R.string.condition_smart)
										+ num + getString(R.string.msg_41)));
						break;
					}
					case 2: {
						// cute
						ConditionStore.addValueCute(this, num);
						msgText.setText(Html
								.fromHtml(getString(R.string.msg_40)
										+ getString(R.string.condition_cute)
										+ num + getString(R.string.msg_41)));
						break;
					}
					case 3: {
						// pure
						ConditionStore.addValuePure(this, num);
						msgText.setText(Html
								.fromHtml(getString(R.string.msg_40)
										+ getString(R.string.condition_pure)
										+ num + getString(R.string.msg_41)));
						break;
					}
					}

					showOkOnly();
				} else {
					showPurchaseDialog(R.id.txtGold);
				}

				break;
			}
			case 6: {
				if (GoldStore.getGold(this) >= goldCost) {
					GoldStore.addGold(this, goldCost * -1);
					// Known codes map to ending names, an unknown non-null code is shown as it is,
					// and null shows the null-ending text.
					String ending = ConditionStore.getEndingCode(this);
					if (ending != null) {
						if (ending.equals("m_ending_0001"))
							ending = getString(R.string.ending_nurse);
						else if (ending.equals("m_ending_0002"))
							ending = getString(R.string.ending_housewife);
						else if (ending.equals("m_ending_0003"))
							ending = getString(R.string.ending_model);
						else if (ending.equals("m_ending_0004"))
							ending = getString(R.string.ending_bartender);
						else if (ending.equals("m_ending_0005"))
							ending = getString(R.string.ending_singer);
						else if (ending.equals("m_ending_0006"))
							ending = getString(R.string.ending_announcer);
					} else {
						ending = getString(R.string.popup_ball_msg_null);
					}
					msgText.setText(Html
							.fromHtml(getString(R.string.popup_ball_msg_front)
									+ ending
									+ getString(R.string.popup_ball_msg_back)));
					showOkOnly();
				} else {
					showPurchaseDialog(R.id.txtGold);
				}
				break;
			}
			case 7: {
				// hospital
				Log.i("ROOEX", "hospital");

				// Needs the product from loadProducts. Region 5 uses IAPKTActivity and region 6
				// uses IAPLGActivity, and their results return through onActivityResult; other
				// regions go through IabHelper with inAppId.
				sendStatistics(product.title);

				switch (Region.getRegion()) {
				case 5:
					Intent intentKT = new Intent(this, IAPKTActivity.class);
					intentKT.putExtra("PARAM_VALUE",  product.inAppIdKT);
					startActivityForResult(intentKT, 10003);
					break;
				case 6:
					Intent intentLG = new Intent(this, IAPLGActivity.class);
					intentLG.putExtra("PARAM_VALUE", product.inAppIdLG);
					startActivityForResult(intentLG, 10004);
					break;
				default:
					iabHelper.launchPurchaseFlow(this, product.inAppId,
							purchaseFinishedListener);
					break;
				}
				break;
			}
			}
			break;
		}
		case R.id.btnNo: {
			if (mode == 7) {
				// After ExitHelper.exit, CLEAR_TOP brings back an existing PetS1Activity by
				// removing the activities above it, and intro=false is passed to it.
				ExitHelper.exit(CoverActivity.this);				
				Intent intent = new Intent(this, PetS1Activity.class);
				intent.addFlags(
		                Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("intro", false);
				startActivity(intent);
				finish();
			} else if (mode == 4) {
				// No cashes out the last round reached. For example, at round 3 the round drops to
				// 2 and goldPrices[2] = 10,000 is paid, which matches the amount shown at round 3;
				// at round 0 nothing is paid and the stage screen opens.
				round--;
				if (round >= 0) {
					GoldStore.addGold(this, goldPrices[round]);
					AlertDialogBuilder alert = new AlertDialogBuilder(this);
					alert.setTitleText(getApplication().getString(
							R.string.msg_50));
					alert.setMessage(getString(R.string.msg_16)
							+ NumberFormatter.format(goldPrices[round])
							+ getString(R.string.gold));
					alert.setPositiveButton(R.drawable.style_subpage_btn_ok,
							new CoverStartListener(this));
					alert.create().show();
				} else {
					startActivity(new Intent(this, StageActivity.class));
					finish();
				}
			} else {
				startActivity(new Intent(this, StageActivity.class));
				finish();
			}

			break;
		}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover);

		// Missing extras default to mode -1 and zero costs, which gives the OK-only layout.
		mode = getIntent().getIntExtra("mode", -1);
		cashCost = getIntent().getIntExtra("cash", 0);
		goldCost = getIntent().getIntExtra("gold", 0);
		Analytics.trackScreen(CoverActivity.this, "MAIN/STAGE/COVER/" + mode);

		titleText = (TextView) findViewById(R.id.txtTitle);
		msgText = (TextView) findViewById(R.id.txtMsg);
		titleImage = (ImageView) findViewById(R.id.imgTitle);
		okButton = (ImageView) findViewById(R.id.btnOk);
		yesButton = (ImageView) findViewById(R.id.btnYes);
		noButton = (ImageView) findViewById(R.id.btnNo);

		titleText.setText(getIntent().getStringExtra("title"));
		msgText.setText(Html.fromHtml(getIntent().getStringExtra("msg")));
		titleImage.setImageResource(getIntent().getIntExtra("img",
				R.drawable.gallery_frame));
		okButton.setOnClickListener(this);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);

		// if its the pet star game, then set the text
		if (mode == 4) {
			updateRoundText();
		}

		// with no cost only the OK button is shown
		if (cashCost == 0 && goldCost == 0) {
			yesButton.setVisibility(View.GONE);
			noButton.setVisibility(View.GONE);
		} else {
			okButton.setVisibility(View.GONE);
		}

		// Loads product before any Yes in mode 7 can read it.
		loadProducts();
		//prepare IAB
		String b64EncodedPublicKey = ProductCode.create(Region.getRegion())
				.getDecoded();

		//prepare IAB helper
		Log.d("ROOEX", "Creating IAB helper.");
		iabHelper = new IabHelper(this, b64EncodedPublicKey);

		iabHelper.enableDebugLogging(false);
		Log.d("ROOEX", "Starting setup.");
		iabHelper.startSetup(new CoverSetupListener(this));
	}

	public void onDestroy() {
		Log.d("ROOEX", "Destroying helper.");

		// Disposing and then nulling the helper releases its billing connection when the activity
		// is destroyed.
		if (iabHelper != null)
			iabHelper.dispose();
		iabHelper = null;

		super.onDestroy();
	}

	protected void onStart() {
		super.onStart();
		Analytics.activityStart(this);
	}

	public void onStop() {
		super.onStop();
		Analytics.activityStop(this);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Each time the window regains focus and DeviceChecker reports a block, a toast is shown
		// and the popup closes.
		if (hasFocus && DeviceChecker.isBlocked()) {
			Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT)
					.show();
			finish();
		}
	}
}
