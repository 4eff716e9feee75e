/*
 * Runs the main stage screen of the pet game. It plays segments of the current outfit's video,
 * which touches and swipes pick. It shows level, experience, gold, cash and a condition icon, and
 * opens other screens from the button bar. Window focus is the main refresh point: each time focus
 * returns and the pet is not asleep, the stage re-reads the stores, sends a status request and
 * reloads the video. The same refresh may start an ending, a promotion, a date or a random-event
 * cover. onPause and onResume hand the gold and condition timers over to HealthCheckService and
 * take them back, saving and restoring their elapsed-time values through StageTimerStore.
 */
package com.elrelia.shezpet.s1.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.snowleopard.SnowLeopard;
import com.common.net.HttpRequest;
import com.common.net.HttpRequestTask;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.NumberFormatter;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.service.HealthCheckService;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.data.Promotion;
import com.elrelia.shezpet.s1.data.RandomEventInfo;
import com.elrelia.shezpet.s1.data.StatChange;
import com.elrelia.shezpet.s1.data.Version;
import com.elrelia.shezpet.s1.marketing.MarketingEvent;
import com.elrelia.shezpet.s1.api.LaunchRequest;
import com.elrelia.shezpet.s1.api.StatusRequest;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.prefs.DressStore;
import com.elrelia.shezpet.s1.prefs.EventStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.HowToPlayStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SecretMovieStore;
import com.elrelia.shezpet.s1.prefs.SleepStore;
import com.elrelia.shezpet.s1.prefs.StageTimerStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.http.ContentLoader;
import com.elrelia.shezpet.s1.http.Crypto;
import com.elrelia.shezpet.game.view.popup.ActionActivity;
import com.elrelia.shezpet.game.view.popup.ConditionActivity;
import com.elrelia.shezpet.game.view.popup.PetSelectActivity;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class StageActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	static final long SHORT_PERIOD = 100L;
	static final long LONG_PERIOD = 30000L;

	/**
	 * Gates the six action buttons in onClick; while true, those buttons open nothing.
	 */
	private boolean isMenuHidden = false;
	private Timer menuTimer;
	/**
	 * Condition level for which an SOS dialog was last shown. It starts at -1 so the first level
	 * of 0.8 or more always shows a dialog; an unchanged level does not show it again.
	 */
	private float lastConditionLevel = -1;
	/**
	 * Set true before this screen opens another activity or finishes, and set to the inverse of
	 * window focus in onWindowFocusChanged.
	 */
	boolean isNavigating = true;
	private boolean isSwiping = false;
	/**
	 * X coordinate of the last ACTION_DOWN, kept so ACTION_MOVE and ACTION_UP can measure how far
	 * and in which direction a swipe went.
	 */
	private int touchStartX;

	VideoView videoView = null;
	private ImageView loveBar = null;
	private ImageView loveBarBackground = null;
	private ImageView conditionIcon = null;

	private TextView levelText = null;
	TextView goldText = null;
	private TextView cashText = null;
	private ImageView hideBottomButton = null;
	LinearLayout effectLayout = null;

	final int idZero = 0;
	final int idOne = 1;
	final int idTwo = 2;
	final int idThree = 3;
	final int idFour = 4;
	final int idFive = 5;
	final int idSix = 6;
	final int idSeven = 7;
	final int idEight = 8;
	final int idNine = 9;
	final int idTen = 10;
	final int idEleven = 11;

	final int defaultMovieCue = 0;
	final int maxMovieCue = 6;
	/**
	 * Index into DressStore's start and end lists of the cue now playing.
	 */
	private int currentMovieCue;
	/**
	 * Reset to 0 whenever a cue starts and when the screen pauses.
	 */
	long playPosition = 0;
	final long cueDelay = 2000;
	final int zeroValue = 0;

	final int defaultLevelStep = 1000;
	final int barStepA = 100;
	final int barStepB = 100;
	final int minBarValue = 0;

	final int goldStepA = 1000;
	final int goldStepB = 1000;
	final int goldStepC = 1000;
	private Timer goldTimer;
	/**
	 * Elapsed-time value for the gold timer; it is read from StageTimerStore in onResume and
	 * written back in onPause.
	 */
	long goldTimerStart = 0;
	private final long goldTimerPeriod = 100;

	private Timer conditionTimer;
	/**
	 * Elapsed-time value for the condition timer, saved and restored the same way as
	 * goldTimerStart.
	 */
	long conditionTimerStart = 0;
	private final long conditionTimerPeriod = 100;

	/**
	 * Handler objects for timer ticks, network replies and the effect animation; each holds this
	 * activity so its callbacks can reach the fields above.
	 */
	PlaybackTimerHandler playbackHandler = new PlaybackTimerHandler(this);
	GoldTimerHandler goldHandler = new GoldTimerHandler(this);
	ConditionTimerHandler conditionHandler = new ConditionTimerHandler(this);
	LaunchTaskHandler launchHandler = new LaunchTaskHandler(this);
	StatusTaskHandler statusHandler = new StatusTaskHandler(this);
	Animation.AnimationListener effectAnimationListener = new StageAnimationListener(this);

	/**
	 * Builds an image for the stat effect strip by looking up a drawable named "effect_" plus the
	 * given suffix at run time, so new category or digit images need only a matching drawable
	 * name.
	 */
	private ImageView createEffectView(String resourceName) {
		ImageView iv = new ImageView(this);

		// getIdentifier returns 0 when no drawable has that name.
		int resID = getResources().getIdentifier("drawable/effect_" + resourceName, null, getPackageName());

		iv.setImageResource(resID);
		return iv;
	}

	/**
	 * Jumps the video to the start position of the given cue and records that cue's end position
	 * in endMovieCue. The index must be valid for both DressStore lists, or get() throws.
	 */
	void playMovieCue(int movieCue) {
		Log.i(StageActivity.class.getSimpleName(), "playVideoByMovieCue movieCue : " + movieCue);

		playPosition = 0;
		currentMovieCue = movieCue;

		// Pausing before seekTo and restarting after makes each cue start from its own start
		// position, not from where the previous cue had reached.
		if (videoView.isPlaying()) {
			videoView.pause();
		}

		int endCueIndex = DressStore.getEndList().get(movieCue);
		endMovieCue = endCueIndex;

		int startCueIndex = DressStore.getStartList().get(movieCue);
		videoView.seekTo(startCueIndex);

		if (!videoView.isPlaying()) {
			videoView.start();
		}
	}

	/**
	 * Shows a version message that cannot be cancelled; the yes button goes to StageRateListener
	 * and the no button to StageExitListener, so the user must choose one.
	 */
	void showVersionDialog(Context context, String message) {
		AlertDialogBuilder adb = new AlertDialogBuilder(context);
		adb.disableCancel();
		adb.setTitleResource(R.string.app_version_code_title);
		adb.setMessage(message);
		adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new StageRateListener(this, context));
		adb.setNegativeButton(R.drawable.style_subpage_btn_no, new StageExitListener(this));
		adb.create().show();
	}

	/**
	 * Sends a marketing event carrying the user index, the region code and the given value;
	 * StageRatingCallback receives the reply.
	 */
	void sendServerRequest(String value) {
		MarketingEvent event = new MarketingEvent(this, "http://game-api.example", DeviceInfo.getUserIdx(this), Region.getRegionCodeString(), value);
		event.setListener(new StageRatingCallback(this));
		event.send();
	}

	// Picks one of the first six movie cues at random.
	static int randomMovieCue() {
		// Math.random() is in [0, 1), so times 6 and cast gives 0 to 5; the "% 6" and "+ 0" leave
		// that range unchanged.
		return (int) (Math.random() * 6.0) % 6 + 0;
	}

	// Shows the next queued stat change as a fading effect.
	void showStatEffect() {
		// Entries that are null or have amount 0 are taken and dropped. The loop keeps taking
		// until it finds a non-zero change or the queue is empty, so at most one effect is shown
		// per call.
		do {
			StatChange change = PendingQueue.getInstance().takeNext();
			if (change != null && change.amount != 0) {
				SoundManager.getInstance().playSound(this, R.raw.stats_up);
				// The strip is cleared and rebuilt each time, so only the newest change is
				// visible.
				effectLayout.setVisibility(View.VISIBLE);
				effectLayout.removeAllViews();
				effectLayout.addView(createEffectView("category_" + change.category));
				if (change.amount > 0) {
					effectLayout.addView(createEffectView("plus"));
				} else {
					effectLayout.addView(createEffectView("minus"));
				}

				// Each decimal digit gets its own image; an amount of 25 adds num_2 then num_5
				// after the category and plus images.
				String amount = String.valueOf(change.amount);
				int length = amount.length();
				for (int i = 0; i < length; i++) {
					effectLayout.addView(createEffectView("num_" + String.valueOf(amount.charAt(i))));
				}

				// Fades from fully visible to transparent over two seconds;
				// effectAnimationListener is notified as the animation runs.
				AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
				animation.setDuration(2000L);
				animation.setAnimationListener(effectAnimationListener);
				effectLayout.setAnimation(animation);
				return;
			}
		} while (PendingQueue.getInstance().size() > 0);
	}

	/**
	 * Converts the stored seconds to milliseconds; 30 seconds gives 30000.
	 */
	long getGoldIntervalMillis() {
		return GoldStore.getSec(this) * 1000;
	}

	/**
	 * Creates the playback timer only once. Later calls keep the existing one, which ticks every
	 * 100 ms after a 100 ms delay until onDestroy cancels it.
	 */
	final void startMenuTimer() {
		if (menuTimer == null) {
			TimerTask task = new PlaybackTimerTask(this);

			menuTimer = new Timer(true);
			menuTimer.schedule(task, 100, 100);
		}
	}

	/**
	 * Redraws the level and the experience bar, then checks the stores in priority order: a
	 * pending promotion (ending, level-up or promotion dialog), then a date version, then a random
	 * event. At most one of these is acted on per call.
	 */
	void refreshStageState() {
		levelText.setText(LevelStore.getLevel(this) + " ");
		// f is the share of the current level's experience earned. With base 1000, next 2000 and
		// current 1500, f is 0.5, and a 400 px background gives a 200 px bar.
		float f = ((float) (LevelStore.getCurrentExp(this) - LevelStore.getBaseExp(this)))
				/ (float) (LevelStore.getNextExp(this) - LevelStore.getBaseExp(this));
		int w = (int) (loveBarBackground.getWidth() * f);
		loveBar.getLayoutParams().width = w;

		Promotion promotion = EventStore.getPromotion(this);
		if (promotion != null) {
			// At level 185 or above a promotion leads to the ending cover instead of a dialog.
			// With no ending code it shows mode 0 and the no-ending message; otherwise the code is
			// unlocked in MenuLockStore and played in mode 1.
			if (LevelStore.getLevel(this) >= 185) {
				Intent intent = new Intent(this, CoverActivity.class);

				String endingCode = ConditionStore.getEndingCode(this);

				intent.putExtra("title", getString(R.string.ending_title));

				if (endingCode == null) {
					intent.putExtra("mode", 0);
					intent.putExtra("gold", 0);

					intent.putExtra("msg", getString(R.string.ending_none));
					intent.putExtra("img", R.drawable.cover_ending_0);
				} else {
					MenuLockStore.addEndingCode(this, endingCode);

					intent.putExtra("mode", 1);
					intent.putExtra("movie", endingCode);
					intent.putExtra("gold", 0);

					// Each known ending code selects its own message and cover image; any other
					// code still opens the cover, but without "msg" or "img" extras.
					if (endingCode.equals("m_ending_0001")) {
						intent.putExtra("msg", getString(R.string.ending_nurse_msg));
						intent.putExtra("img", R.drawable.cover_ending_1);
					} else if (endingCode.equals("m_ending_0002")) {
						intent.putExtra("msg", getString(R.string.ending_housewife_msg));
						intent.putExtra("img", R.drawable.cover_ending_2);
					} else if (endingCode.equals("m_ending_0003")) {
						intent.putExtra("msg", getString(R.string.ending_model_msg));
						intent.putExtra("img", R.drawable.cover_ending_3);
					} else if (endingCode.equals("m_ending_0004")) {
						intent.putExtra("msg", getString(R.string.ending_bartender_msg));
						intent.putExtra("img", R.drawable.cover_ending_4);
					} else if (endingCode.equals("m_ending_0005")) {
						intent.putExtra("msg", getString(R.string.ending_singer_msg));
						intent.putExtra("img", R.drawable.cover_ending_5);
					} else if (endingCode.equals("m_ending_0006")) {
						intent.putExtra("msg", getString(R.string.ending_announcer_msg));
						intent.putExtra("img", R.drawable.cover_ending_6);
					}
				}

				startActivity(intent);
			} else if (promotion.width == idZero) {
				int gold = rollLevelGain();

				if (gold > zeroValue) {
					CashStore.addCash(getApplicationContext(), gold);

					String msg = getString(R.string.level_up_msg_front) + gold + getString(R.string.level_up_msg_back);
					AlertDialogBuilder adb = new AlertDialogBuilder(this);
					adb.disableCancel();
					adb.setTitleResource(R.string.level_up_title);
					adb.setMessage(Html.fromHtml(msg).toString());
					adb.setPositiveButton(R.drawable.style_subpage_btn_ok, new StageConfirmListener(this));
					adb.create().show();
				}
			} else {
				// Any other promotion always shows its own title and message. Cash from
				// rollLevelGain is added to the message only when it is above zero, and the yes
				// button passes the promotion to StageResultListener.
				String levelMsg = "";
				int cash = rollLevelGain();

				if (cash > zeroValue) {
					CashStore.addCash(getApplicationContext(), cash);
					levelMsg = " " + getString(R.string.level_up_msg_front) + cash + getString(R.string.level_up_msg_back);
				}

				String msg = Html.fromHtml(promotion.message + levelMsg).toString();
				AlertDialogBuilder adb = new AlertDialogBuilder(this);
				adb.disableCancel();
				adb.setTitleText(promotion.title);
				adb.setMessage(msg);
				adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new StageResultListener(this, promotion));
				adb.setNegativeButton(R.drawable.style_subpage_btn_no, new StageDismissListener(this));
				adb.create().show();
			}
		} else {
			Version version = EventStore.getVersion(this);
			if (version != null) {
				Intent intent = new Intent(this, CoverActivity.class);
				intent.putExtra("mode", 1);
				intent.putExtra("title", getString(R.string.menu_date));
				intent.putExtra("img", R.drawable.cover_img_2);
				intent.putExtra("msg", getString(R.string.msg_36));
				intent.putExtra("movie", version.name);
				intent.putExtra("cash", 0);
				startActivity(intent);
			} else {
				RandomEventInfo eventInfo = EventStore.getRandomEvent(this);

				if (eventInfo != null) {
					// The roll is 1 to 100 and is tested against cumulative thresholds starting at
					// base. With base 40 and ranges 10, 20, 10, 10, 10: below 40 nothing happens;
					// 40–49 is the secret movie; 50–69 is the train; 70–79 the star; 80–89 the
					// club; 90–100 the ball, whose check is inclusive.
					int random = (int) (Math.random() * 100) + 1;
					int base = eventInfo.base;

					Log.e("StageActivity", "index : " + random);
					Log.e("StageActivity", eventInfo.base + "/" + eventInfo.secretRange + "/" + eventInfo.trainRange + "/" + eventInfo.starRange + "/" + eventInfo.clubRange + "/" + eventInfo.ballRange);

					if (random >= base) {
						base += eventInfo.secretRange;
						Intent intent = new Intent(this, CoverActivity.class);

						// If the roll lands in the secret range but SecretMovieStore has no
						// current movie, control falls to the train check. Because base has
						// already passed the secret range, that roll (e.g. 45) then counts as a
						// train event.
						if (random < base && SecretMovieStore.getCurrentMovie(this) != null) {
							Log.e("StageActivity", "시크릿");
							intent.putExtra("title", getString(R.string.popup_secret_title));
							intent.putExtra("msg", getString(R.string.popup_secret_msg));
							intent.putExtra("img", R.drawable.cover_img_2);
							intent.putExtra("mode", 2);
							intent.putExtra("movie", SecretMovieStore.getCurrentMovie(this).movie);
							intent.putExtra("cash", 100);
							startActivity(intent);
						} else {
							base += eventInfo.trainRange;
							if (random >= base) {
								base += eventInfo.starRange;
								if (random >= base) {
									base += eventInfo.clubRange;
									if (random >= base) {
										base += eventInfo.ballRange;
										// Rolls above the final cumulative threshold start no
										// cover, even though the intent was already built.
										if (random <= base) {
											Log.e("StageActivity", "구슬");
											intent.putExtra("title", getString(R.string.popup_ball_title));
											intent.putExtra("msg", getString(R.string.popup_ball_msg));
											intent.putExtra("mode", 6);
											intent.putExtra("img", R.drawable.cover_img_6);
											intent.putExtra("gold", 1000);
											startActivity(intent);
										}
									} else {
										Log.e("StageActivity", "클럽");
										intent.putExtra("title", getString(R.string.popup_club_title));
										intent.putExtra("msg", getString(R.string.popup_club_msg));
										intent.putExtra("img", R.drawable.cover_img_5);
										intent.putExtra("mode", 5);
										intent.putExtra("gold", 1000);
										startActivity(intent);
									}
								} else {
									Log.e("StageActivity", "스타");
									intent.putExtra("title", getString(R.string.popup_pet_star_title));
									intent.putExtra("msg", "");
									intent.putExtra("img", R.drawable.cover_img_4);
									intent.putExtra("mode", 4);
									intent.putExtra("cash", 100);
									startActivity(intent);
								}
							} else {
								Log.e("StageActivity", "기차");
								intent.putExtra("title", getString(R.string.popup_train_title));
								intent.putExtra("msg", getString(R.string.popup_train_msg));
								intent.putExtra("img", R.drawable.cover_img_3);
								intent.putExtra("mode", 3);
								intent.putExtra("gold", 1000);
								startActivity(intent);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Picks a level-up bonus from a roll of 0 to 99: 0–4 gives 3 (5%), 5–19 gives 2 (15%), 20–39
	 * gives 1 (20%), and 40–99 gives 0 (60%).
	 */
	private static int rollLevelGain() {
		int random = (int) (Math.random() * 100.0);

		if (random < 5) {
			return 3;
		}

		if (random < 20) {
			return 2;
		}

		if (random < 40) {
			return 1;
		}

		return 0;
	}

	/**
	 * Finds the worst of the four condition ratios (value over its maximum) and shows it. Below
	 * 0.5 is good; 0.5 to under 0.8 is normal. From 0.8 up, a category SOS dialog appears; at
	 * exactly 1.0 the game-over cover opens and this screen finishes.
	 */
	final void updateConditionIcon() {
		float dirty = (float) ConditionStore.getDirty(this) / (float) ConditionStore.getDirtyMax(this);
		float boring = (float) ConditionStore.getBoring(this) / (float) ConditionStore.getBoringMax(this);
		float hunger = (float) ConditionStore.getHunger(this) / (float) ConditionStore.getHungerMax(this);
		float tried = (float) ConditionStore.getTried(this) / (float) ConditionStore.getTriedMax(this);
		int situation = 0;

		// Ties go to the earlier check: tired wins over hunger when they are equal, and boring or
		// dirty replace the leader only when strictly greater. With dirty 0.3, boring 0.85, hunger
		// 0.5 and tired 0.4, hunger leads first, then boring wins with 0.85 and gives the boring
		// SOS.
		if (tried < hunger) {
			situation = 2;
		} else {
			hunger = tried;
			situation = 1;
		}

		if (hunger < boring) {
			hunger = boring;
			situation = 3;
		}

		if (hunger < dirty) {
			hunger = dirty;
			situation = 4;
		}

		float level = hunger;

		if (level >= 0.8F) {
			conditionIcon.setImageResource(R.drawable.stage_left_condition_bad);

			Intent intent = null;
			AlertDialogBuilder adb = null;

			// Only one of intent and adb is built, chosen by whether the level is exactly 1.0. The
			// switch below fills in whichever one exists.
			if (level == 1.0F) {
				intent = new Intent(this, CoverActivity.class);
				intent.putExtra("title", getString(R.string.gameover_title));
				intent.putExtra("img", R.drawable.cover_img_7);
				intent.putExtra("mode", 7);
				intent.putExtra("cash", 1000);
			} else {
				adb = new AlertDialogBuilder(this);
				adb.disableCancel();
			}

			switch (situation) {
			case 1: // tried
				if (level == 1.0F) {
					intent.putExtra("msg", getString(R.string.gameover_category_tried) + getString(R.string.gameover_msg));
				} else {
					adb.setTitleText(getString(R.string.sos_category_tried_title));
					adb.setIcon(R.drawable.alert_icon_t);
					adb.setMessage(getString(R.string.sos_category_tried_msg));
					adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new StageRestListener(this));
				}
				break;

			case 2: // hungry
				if (level == 1.0F) {
					intent.putExtra("msg", getString(R.string.gameover_category_hunger) + getString(R.string.gameover_msg));
				} else {
					adb.setTitleText(getString(R.string.sos_category_hunger_title));
					adb.setIcon(R.drawable.alert_icon_h);
					adb.setMessage(getString(R.string.sos_category_hunger_msg));
					adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new StageEatListener(this));
				}
				break;

			case 3: // boring
				if (level == 1.0F) {
					intent.putExtra("msg", getString(R.string.gameover_category_boring) + getString(R.string.gameover_msg));
				} else {
					adb.setTitleText(getString(R.string.sos_category_boring_title));
					adb.setIcon(R.drawable.alert_icon_b);
					adb.setMessage(getString(R.string.sos_category_boring_msg));
					adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new StagePlayListener(this));
				}
				break;

			case 4: // dirty
				if (level == 1.0F) {
					intent.putExtra("msg", getString(R.string.gameover_category_dirty) + getString(R.string.gameover_msg));
				} else {
					adb.setTitleText(getString(R.string.sos_category_dirty_title));
					adb.setIcon(R.drawable.alert_icon_d);
					adb.setMessage(getString(R.string.sos_category_dirty_msg));
					adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new StageWashListener(this));
				}
				break;
			}

			if (level >= 1.0F) {
				startActivity(intent);
				finish();
			} else {
				// The no button and the lastConditionLevel check apply only to the dialog path. A
				// level that stays the same across timer ticks does not reopen the dialog.
				adb.setNegativeButton(R.drawable.style_subpage_btn_no, new StageCloseListener(this));

				if (lastConditionLevel != level) {
					lastConditionLevel = level;
					adb.create().show();
				}
			}
		} else if (level >= 0.5F) {
			conditionIcon.setImageResource(R.drawable.stage_left_condition_nomal);
		} else {
			conditionIcon.setImageResource(R.drawable.stage_left_condition_good);
		}
	}

	/**
	 * Reads both currencies from their stores and formats them with NumberFormatter.
	 */
	final void updateGoldAndCash() {
		cashText.setText(NumberFormatter.format(CashStore.getCash(this)));
		goldText.setText(NumberFormatter.format(GoldStore.getGold(this)));
		goldText.setSelected(true);
	}

	@Override
	public void finish() {
		// Clears ContentLoader's cache before the activity closes.
		ContentLoader.clearCache(this);
		isNavigating = true;
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// Back always brings PetS1Activity to the front with CLEAR_TOP, clearing activities above
		// it. The "intro" extra is false, then the default back handling finishes this screen.
		Intent i = new Intent(this, PetS1Activity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("intro", false);
		startActivity(i);
		super.onBackPressed();
	}

	/**
	 * End position of the current cue, set by playMovieCue and by onWindowFocusChanged from list
	 * index 0.
	 */
	int endMovieCue;

	@Override
	public void onClick(View v) {
		SoundManager.getInstance().playSound(this, R.raw.click);

		Intent intent = null;
		switch (v.getId()) {
		case R.id.btnPresent:
		case R.id.btnGlass:
			// Screen-opening buttons set isNavigating and an intent; one startActivity call after
			// the switch launches it. Buttons that show a dialog or act in place leave intent
			// null.
			isNavigating = true;
			intent = new Intent(this, ItemsActivity.class);
			// The clicked view id goes along as "type" so the opened screen can tell which button
			// launched it.
			intent.putExtra("type", v.getId());
			break;
		case R.id.btnShop:
			isNavigating = true;
			intent = new Intent(this, StoreActivity.class);
			break;
		case R.id.btnCondition:
			isNavigating = true;
			intent = new Intent(this, ConditionActivity.class);
			break;
		case R.id.btnPetMode:
			isNavigating = true;
			intent = new Intent(this, PetSelectActivity.class);
			break;
		case R.id.btnAd:
			// Uses the platform AlertDialog here, unlike the custom builder elsewhere. Yes is
			// handled by StageAdDismissListener and no by StageCancelListener.
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setIcon(R.drawable.alert_icon_basic);
			adb.setTitle(getString(R.string.tnk_freechange_info_title));
			adb.setMessage(Html.fromHtml(getString(R.string.tnk_freechange_info_msg)).toString());
			adb.setPositiveButton(R.string.yes, new StageAdDismissListener(this, this));
			adb.setNegativeButton(R.string.no, new StageCancelListener(this));
			adb.create().show();
			break;
		case R.id.btnGift:
			int nextExp = LevelStore.getNextExp(this);
			int baseExp = LevelStore.getBaseExp(this);
			// Adds half the current level's experience span, e.g. next 2000 and base 1000 add 500.
			// refreshStageState then redraws the bar and may start a promotion or event.
			LevelStore.addExp(this, (nextExp - baseExp) / 2);
			refreshStageState();
			break;
		case R.id.btnMovie:
			isNavigating = true;
			intent = new Intent(this, MovieActivity.class);
			break;
			
		case R.id.btnDressup:
			isNavigating = true;
			intent = new Intent(this, DressRoomActivity.class);
			break;
			
		case R.id.btnStudy:
		case R.id.btnPlay:
		case R.id.btnWash:
		case R.id.btnWork:
		case R.id.btnRest:
		case R.id.btnEat:
			Log.e(StageActivity.class.getSimpleName(), "isHideMenu : " + isMenuHidden);
			if (!isMenuHidden) {
				isNavigating = true;
				intent = new Intent(this, ActionActivity.class);
				intent.putExtra("type", v.getId());
			}
			break;
		case R.id.imgHideBottom:
			if (!isMenuHidden) {
			}
			break;
		}
		if (intent != null) {
			startActivity(intent);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.stage);
		Log.w(StageActivity.class.getSimpleName(), "StageActivity");

		Analytics.trackScreen(this, "MAIN/STAGE");

		Log.v(StageActivity.class.getSimpleName(), "setUI()");

		videoView = (VideoView) findViewById(R.id.video);

		hideBottomButton = (ImageView) findViewById(R.id.imgHideBottom);
		loveBarBackground = (ImageView) findViewById(R.id.imgLoveBg);
		conditionIcon = (ImageView) findViewById(R.id.imgCondition);
		loveBar = (ImageView) findViewById(R.id.imgLove);
		levelText = (TextView) findViewById(R.id.txtLevel);
		goldText = (TextView) findViewById(R.id.txtGold);
		cashText = (TextView) findViewById(R.id.txtCash);
		effectLayout = (LinearLayout) findViewById(R.id.layoutEffect);

		hideBottomButton.setOnClickListener(this);

		Button btnMovie = (Button) findViewById(R.id.btnMovie);
		btnMovie.setOnClickListener(this);

		Button btnDressup = (Button) findViewById(R.id.btnDressup);
		btnDressup.setOnClickListener(this);
		
		Button btnPresent = (Button) findViewById(R.id.btnPresent);
		btnPresent.setOnClickListener(this);

		Button btnGlass = (Button) findViewById(R.id.btnGlass);
		btnGlass.setOnClickListener(this);

		Button btnShop = (Button) findViewById(R.id.btnShop);
		btnShop.setOnClickListener(this);

		Button btnPet = (Button) findViewById(R.id.btnPetMode);
		btnPet.setOnClickListener(this);

		Button btnPlay = (Button) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(this);

		Button btnStudy = (Button) findViewById(R.id.btnStudy);
		btnStudy.setOnClickListener(this);

		Button btnWash = (Button) findViewById(R.id.btnWash);
		btnWash.setOnClickListener(this);

		Button btnEat = (Button) findViewById(R.id.btnEat);
		btnEat.setOnClickListener(this);

		Button btnWork = (Button) findViewById(R.id.btnWork);
		btnWork.setOnClickListener(this);

		Button btnRest = (Button) findViewById(R.id.btnRest);
		btnRest.setOnClickListener(this);

		Button btnGift = (Button) findViewById(R.id.btnGift);
		btnGift.setOnClickListener(this);

		ImageView btnCondition = (ImageView) findViewById(R.id.btnCondition);
		btnCondition.setOnClickListener(this);

		// The ad button is wired and shown only in regions RegionFlags allows; elsewhere it is
		// hidden and gets no click listener.
		if(RegionFlags.isAllowedRegion()) {
			Button btnAd = (Button) findViewById(R.id.btnAd);
			btnAd.setOnClickListener(this);
			btnAd.setVisibility(View.VISIBLE);
		} else {
			Button btnAd = (Button) findViewById(R.id.btnAd);
			btnAd.setVisibility(View.GONE);
		}

		HttpRequestTask requestTask = new HttpRequestTask();
		requestTask.setHandler(launchHandler);

		// The device's ANDROID_ID is hashed with Crypto before it goes into the launch request
		// with the user index. The reply is delivered to launchHandler.
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		String hashedId = Crypto.hash(androidId.getBytes());
		HttpRequest launchTask = new LaunchRequest("http://game-api.example", hashedId, DeviceInfo.getUserIdx(this));

		requestTask.execute(new HttpRequest[] { launchTask });

		// The stage help is shown only while HowToPlayStore has no "stage" entry. It stacks
		// drawables howtoplay_0 to howtoplay_11 above a closing message in a scroll view; the yes
		// button goes to StageHelpSeenListener.
		if (HowToPlayStore.indexOfHowToPlayMessage(this, "stage") == -1) {
			LinearLayout stageHowToPlay = new LinearLayout(this);
			stageHowToPlay.setOrientation(LinearLayout.VERTICAL);

			for (int j = idZero; j < 12; j++) {
				ImageView imageView = new ImageView(this);
				imageView.setImageResource(getResources().getIdentifier("drawable/" + "howtoplay_" + j, null, getPackageName()));
				stageHowToPlay.addView(imageView);
			}

			TextView textView = new TextView(this);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			textView.setText("\r\n" + getString(R.string.msg_52) + "\r\n");
			stageHowToPlay.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			ScrollView sv = new ScrollView(this);
			sv.addView(stageHowToPlay);

			AlertDialogBuilder adb = new AlertDialogBuilder(this);
			adb.setTitleText(getString(R.string.setting_help));
			adb.setCustomView(sv);
			adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new StageHelpSeenListener(this));
			adb.setNegativeButton(R.drawable.style_subpage_btn_no, new StageOkListener(this));
			adb.create().show();
		}
	}

	@Override
	protected void onDestroy() {
		Log.d(StageActivity.class.getSimpleName(), "onDestroy()");
		// Only the playback timer is cancelled here; onPause has already cancelled the gold and
		// condition timers.
		if (menuTimer != null) {
			menuTimer.cancel();
		}

		System.gc();

		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches count only in the middle three fifths of the screen width. On a 1000 px wide
		// screen, x from 200 to 800 is handled and anything else returns false.
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int startX = screenWidth / 5;

		if (event.getX() < startX || event.getX() > startX * 4) {
			return false;
		}

		boolean bResult = false;
		// Splits the screen height into ten horizontal bands from 0 to 9. For example, y 350 on a
		// 1000 px high screen is band 3.
		int gridWidth = (int) (event.getY() / getWindowManager().getDefaultDisplay().getHeight() * 10.0f);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) event.getX();
			bResult = true;
			break;

		case MotionEvent.ACTION_MOVE:
			// A move counts as a swipe once it goes more than a quarter of the video's width from
			// the down point. Returning true still keeps the gesture, so ACTION_UP arrives here.
			if (Math.abs(touchStartX - event.getX()) > videoView.getWidth() / 4) {
				bResult = true;
			}

			isSwiping = bResult;
			bResult = true;
			break;

		case MotionEvent.ACTION_UP:
			if (isSwiping) {
				isSwiping = false;
				// A swipe to the right plays cue 10 and a swipe to the left plays cue 11.
				if (touchStartX < event.getX()) {
					gridWidth = 10;
				} else {
					gridWidth = 11;
				}

				this.playMovieCue(gridWidth);
				startMenuTimer();
			} else {
				boolean playCue = false;
				int movieCue = 0;
				// A tap plays a cue only in bands 1 to 7: 1–2 give cue 6, 3 gives 7, 4–5 give 8,
				// and 6–7 give 9. Band 0, 8 and 9 play nothing.
				switch (gridWidth) {
				case 0:
					movieCue = 0;
					break;
				case 1:
				case 2:
					movieCue = 6;
					playCue = true;
					break;
				case 3:
					movieCue = 7;
					playCue = true;
					break;
				case 4:
				case 5:
					movieCue = 8;
					playCue = true;
					break;
				case 6:
				case 7:
					movieCue = 9;
					playCue = true;
					break;
				}

				if (playCue) {
					this.playMovieCue(movieCue);
					startMenuTimer();
				}
			}
			break;
		}

		return bResult;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.i(StageActivity.class.getSimpleName(), "onWindowFocusChanged : " + hasFocus);
		super.onWindowFocusChanged(hasFocus);

		// Losing focus, as when a dialog or another activity covers the window, pauses the video.
		// Gaining focus re-runs the full stage refresh below.
		isNavigating = !hasFocus;
		if (!hasFocus) {
			if (videoView.isPlaying()) {
				videoView.pause();
			}
		} else {
			// A blocked device gets a toast and the screen closes before any refresh.
			if (DeviceChecker.isBlocked()) {
				Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
				finish();
				return;
			}

			// If the sleep end time has passed, the stage refreshes. Otherwise the sleep screen
			// takes over and this one finishes.
			if (SleepStore.getEnd(this) < new Date().getTime()) {
				updateConditionIcon();
				updateGoldAndCash();

				Button btnTower = (Button) findViewById(R.id.btnGlass);
				// The glass button is enabled only when MenuLockStore reports it unlocked.
				btnTower.setEnabled(MenuLockStore.isGlass(this));

				refreshStageState();

				HttpRequestTask requestTask = new HttpRequestTask();
				requestTask.setHandler(statusHandler);

				String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				String hashedId = Crypto.hash(androidId.getBytes());
				// Reports the current level, experience, gold, cash, region, app version and
				// SnowLeopard version; statusHandler receives the reply.
				HttpRequest statusTask = new StatusRequest("http://game-api.example", hashedId, DeviceInfo.getUserIdx(this), LevelStore.getLevel(this), LevelStore.getCurrentExp(this), GoldStore.getGold(this), CashStore.getCash(this), Region.getRegionCodeString(), DeviceInfo.getAppVersionName(getApplicationContext()), SnowLeopard.getVersion());
				requestTask.execute(new HttpRequest[] { statusTask });

				String dressCode = DressStore.getDressCode(this);
				// The video file name is the current dress code plus ".mp4.rox", turned into a
				// full path by ContentLoader.
				String videoFile = dressCode + ".mp4.rox";
				String fullPath = ContentLoader.getFullPath(getApplicationContext(), videoFile);
				Log.i(StageActivity.class.getSimpleName(), "fullPath : " + fullPath);

				// If the end list cannot be read, the dress ranges are loaded and the read is
				// tried once more. A second failure is not caught.
				try {
					endMovieCue = DressStore.getEndList().get(idZero);
				} catch (Exception e) {
					Log.i(StageActivity.class.getSimpleName(), "playVideo Exception : " + dressCode);
					DressStore.loadDressRanges(this);
					endMovieCue = DressStore.getEndList().get(idZero);
				}

				// The error and prepared listeners are set before setVideoPath so they are in
				// place when the new source reports back. Touch handling is enabled only after the
				// video is set up.
				videoView.setOnErrorListener(new StageErrorListener(this));
				videoView.setOnPreparedListener(new StagePreparedListener(this));
				videoView.setVideoPath(fullPath);
				this.videoView.setOnTouchListener(this);
			} else {
				startActivity(new Intent(this, SleepActivity.class));
				finish();
				return;
			}
		}
	}

	@Override
	protected void onPause() {
		isNavigating = true;
		if (videoView.isPlaying()) {
			videoView.pause();
		}
		playPosition = 0;

		// Each timer is cancelled and set to null so onResume creates a fresh one. A cancelled
		// java.util.Timer cannot be scheduled again.
		if (goldTimer != null) {
			goldTimer.cancel();
			goldTimer = null;
		}
		StageTimerStore.setElapsedTimeOfGold(getApplicationContext(), goldTimerStart);

		if (conditionTimer != null) {
			conditionTimer.cancel();
			conditionTimer = null;
		}
		StageTimerStore.setElapsedTimeOfCondition(getApplicationContext(), conditionTimerStart);

		// HealthCheckService runs only while this screen is paused; onResume stops it again.
		startService(new Intent(this, HealthCheckService.class));

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Stops the background service first, then restores each timer's elapsed time before the
		// first tick. Both timers run every 100 ms from an initial delay of 0.
		stopService(new Intent(this, HealthCheckService.class));

		Log.i(StageActivity.class.getSimpleName(), "startGoldTimer");

		// The displays are refreshed right away from the stores, before the first timer tick.
		goldTimerStart = StageTimerStore.getElapsedTimeOfGold(getApplicationContext());
		updateGoldAndCash();

		if (goldTimer == null) {
			TimerTask task = new GoldTimerTask(this);
			goldTimer = new Timer(true);
			goldTimer.schedule(task, 0, goldTimerPeriod);
		}

		Log.i(StageActivity.class.getSimpleName(), "startConditionTimer");

		conditionTimerStart = StageTimerStore.getElapsedTimeOfCondition(getApplicationContext());
		updateConditionIcon();

		if (conditionTimer == null) {
			TimerTask task = new ConditionTimerTask(this);
			conditionTimer = new Timer(true);
			conditionTimer.schedule(task, 0, conditionTimerPeriod);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		Analytics.activityStart(this);
	}

	@Override
	public void onStop() {
		Analytics.activityStop(this);
		super.onStop();
	}
}
