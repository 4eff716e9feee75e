/*
 * Runs a rock-paper-scissors round loop against a computer opponent, earning experience points
 * until the hearts run out. A one-second daemon Timer posts ticks through TickTask to TickHandler,
 * which counts phaseCounter down and calls setState to move through states 1 to 5 and back to 1:
 * countdown, choice, reveal, result and round end. The countdown is paced by fade animations and
 * CountdownListener rather than by ticks. The paused and finished flags gate the ticks, and
 * lifecycle callbacks, the back button and dialogs set them. The game starts from
 * onWindowFocusChanged, possibly after a how-to-play dialog, and exp is returned as the activity
 * result.
 */
package com.dalmera.pet.s1_5.minigame.rps;

import android.view.Gravity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.common.util.Analytics;
import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1.resources.Layout;
import com.dalmera.pet.s1.resources.Strings;
import com.dalmera.pet.s1_5.minigame.BaseActivity;
import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

import java.util.Timer;

public class RPSActivity
  extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Current state, 0 to 5; TickHandler reads it to decide which counter to run down.
   */
  int state;
  private int tableIndex;
  private boolean started;
  private final int winExp = 15;
  private final int drawExp = 5;
  private final int loseExp = -5;
  private final int bonusExp = 5;
  private int exp = 0;
  /**
   * 0 is scissors, 1 rock, 2 paper, and -1 means no pick this round; shezChoice uses the same
   * encoding.
   */
  private int playerChoice = -1;
  /**
   * Shown as a row of heart characters in timerText; one is lost per lost round.
   */
  private int hearts = 5;
  /**
   * Once true, ticks are ignored and startGame does nothing.
   */
  boolean finished = false;
  /**
   * Ticks are ignored while this is true.
   */
  boolean paused = false;
  private boolean lost = false;
  private ImageView bgImage = null;
  private TextView timerText = null;
  private TextView pointText = null;
  private ToggleButton rockButton = null;
  private ToggleButton paperButton = null;
  private ToggleButton scissorsButton = null;
  ImageView effectImage = null;
  private LinearLayout choiceGroups = null;
  private ImageView shezImage = null;
  private final int phaseIdle = 0;
  private final int phaseStart = 1;
  private final int phaseShow = 2;
  private final int phasePlay = 3;
  private final int phaseWait = 3;
  private final int phaseReveal = 1;
  private final int phaseRound = 3;
  private final int phaseEnd = 2;
  private final int resultLose = 0;
  private final int resultDraw = 1;
  private final int resultWin = 2;
  private final int stageCount = 3;
  private final int maxTimer = 4;
  private final int maxHearts = 5;
  /**
   * Ticks or fade ends left in the current state; each setState case resets it.
   */
  int phaseCounter = 0;
  private Timer timer = null;
  private int shezChoice = -1;
  /**
   * One row is picked at random and shuffled in onCreate.
   */
  private int[][] shuffleTable = { new int[5], { 1, 1, 1, 1, 1 }, { 2, 2, 2, 2, 2 }, { 0, 0, 0, 0, 1 }, { 0, 0, 0, 1, 1 }, { 0, 0, 1, 1, 1 }, { 0, 1, 1, 1, 1 }, { 1, 2, 2, 2, 2 }, { 0, 1, 1, 2, 2 }, { 0, 0, 1, 2, 2 }, { 0, 0, 0, 1, 1 } };
  private final int noChoice = -1;
  private final int scissorsChoice = 0;
  private final int rockChoice = 1;
  /**
   * Created together with the activity, so messages posted from the timer thread are handled on
   * the activity's thread, where views may be touched.
   */
  TickHandler handler = new TickHandler(this);
  private Animation.AnimationListener countdownListener = new CountdownListener(this);
  
  void setState(int newState)
  {
    this.state = newState;
    // State 0 and unknown values only record the state.
    switch (newState)
    {
    case 0: 
    default: 
      return;
    case 1: 
      // The countdown takes three one-second fades, shown by showCountdown and chained by
      // CountdownListener.
      this.phaseCounter = 3;
      this.choiceGroups.setVisibility(View.INVISIBLE);
      showCountdown(this.phaseCounter);
      return;
    case 2: 
      SoundManager.getInstance().playSound(this, Raw.rps);
      this.choiceGroups.setVisibility(View.VISIBLE);
      setChoiceButtonsEnabled(true);
      // With 3 here, and TickHandler moving on when the counter reaches 1, the player gets about
      // two ticks to choose.
      this.phaseCounter = 3;
      return;
    case 3: 
      // With no player pick the opponent picks at random. Otherwise, half the time it copies the
      // pick, forcing a draw, and the rest of the time it picks at random; a choice already set is
      // kept.
      if (this.playerChoice == -1)
      {
        if (this.shezChoice == -1) {
          this.shezChoice = ((int)(3.0D * Math.random()));
        }
      }
      else if (this.shezChoice == -1) {
        if (Math.random() > 0.5D) {
          this.shezChoice = this.playerChoice;
        } else {
          this.shezChoice = ((int)(3.0D * Math.random()));
        }
      }
      Log.v("GAMELOG", "shezChoiceRPS : " + this.shezChoice);
      Log.v("GAMELOG", "choice : " + this.playerChoice);
      switch (this.shezChoice)
      {
      case 0: 
        this.shezImage.setImageResource(Drawables.rpsgirl_scissors01);
        this.bgImage.setImageResource(Drawables.game_rpg_sissor);
        break;
      case 1: 
        this.shezImage.setImageResource(Drawables.rpsgirl_rock01);
        this.bgImage.setImageResource(Drawables.game_rpg_rock);
        break;
      case 2: 
        this.shezImage.setImageResource(Drawables.rpsgirl_paper01);
        this.bgImage.setImageResource(Drawables.game_rpg_paper);
      }
      this.shezImage.setVisibility(View.VISIBLE);
      // One tick of reveal passes before the round is scored.
      this.phaseCounter = 1;
      return;
    case 4: 
    {
      // Result: 2 = win, 1 = draw, -1 = lose
      int i = -1;
      // Scissors (0) beats paper (2), rock (1) beats scissors (0) and paper (2) beats rock (1).
      // With no pick (-1) no branch matches, so the round counts as lost.
      if (this.playerChoice == this.shezChoice) {
        i = 1;
      } else if (this.playerChoice == 0)
      {
        if (this.shezChoice == 2) {
          i = 2;
        }
      }
      else if (this.playerChoice == 1)
      {
        if (this.shezChoice == 0) {
          i = 2;
        }
      }
      else if ((this.playerChoice == 2) && (this.shezChoice == 1)) {
        i = 2;
      }
      // Example: exp 10 and a win give 25; exp 3 and a loss give -2, which the clamp below turns
      // into 0.
      if (i == 2)
      {
        this.exp = (15 + this.exp);
        this.effectImage.setBackgroundResource(Drawables.charm_etf_win);
        this.lost = false;
      }
      else if (i == 1)
      {
        this.exp = (5 + this.exp);
        this.effectImage.setBackgroundResource(Drawables.charm_etf_draw);
        this.lost = false;
      }
      else
      {
        this.exp = (-5 + this.exp);
        this.effectImage.setBackgroundResource(Drawables.charm_etf_lose);
        // State 5 reads lost to take a heart.
        this.lost = true;
        ((Vibrator)getSystemService("vibrator")).vibrate(1000L);
      }
      // Both picks are cleared so the next round starts with no choice.
      this.playerChoice = -1;
      this.shezChoice = -1;
      AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
      alphaAnimation.setStartOffset(0L);
      alphaAnimation.setDuration(500L);
      this.effectImage.setAnimation(alphaAnimation);
      this.effectImage.setVisibility(View.VISIBLE);
      if (this.exp <= 0) {
        this.exp = 0;
      }
      this.pointText.setText(String.valueOf(this.exp));
      // The result stays shown for three ticks.
      this.phaseCounter = 3;
      return;
    }
    case 5: 
      // A heart is lost at the end of a round that was lost.
      if (this.lost) {
        this.hearts = (-1 + this.hearts);
        updateHearts();
      }
      this.bgImage.setImageResource(Drawables.game_rpg_wait);
      this.effectImage.setVisibility(View.INVISIBLE);
      this.shezImage.setVisibility(View.INVISIBLE);
      this.choiceGroups.setVisibility(View.INVISIBLE);
      // With no hearts left the loop stops: finished blocks further ticks, and the dialog's OK
      // returns exp through finishWithResult.
      if (this.hearts <= 0)
      {
        this.finished = true;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.setTitleText(getString(Strings.result_title));
        alertDialogBuilder.setMessage(getString(Strings.exp_msg) + this.exp + "點");
        alertDialogBuilder.disableCancel();
        alertDialogBuilder.setPositiveButton(Drawables.style_subpage_btn_ok, new ResultOkListener(this));
        alertDialogBuilder.create().show();
        return;
      }
      // Two ticks of waiting follow, then TickHandler starts the next countdown.
      this.phaseCounter = 2;
      return;
    }
  }
  
  void setChoiceButtonsEnabled(boolean enabled)
  {
    this.rockButton.setEnabled(enabled);
    this.paperButton.setEnabled(enabled);
    this.scissorsButton.setEnabled(enabled);
    // Enabling also unchecks the buttons, so the last round's pick is not left shown.
    if (enabled)
    {
      this.rockButton.setChecked(false);
      this.paperButton.setChecked(false);
      this.scissorsButton.setChecked(false);
    }
  }
  
  final void showCountdown(int count)
  {
    // A count outside 1..3 keeps the previous background.
    switch (count)
    {
    case 1: 
      this.effectImage.setBackgroundResource(Drawables.charm_time_1);
      break;
    case 2: 
      this.effectImage.setBackgroundResource(Drawables.charm_time_2);
      break;
    case 3: 
      this.effectImage.setBackgroundResource(Drawables.charm_time_3);
      break;
    default: 
      break;
    }
    this.effectImage.setVisibility(View.VISIBLE);
    // Fades from opaque to transparent over one second; the fade's end calls CountdownListener,
    // which chains the next digit.
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    alphaAnimation.setDuration(1000L);
    alphaAnimation.setAnimationListener(this.countdownListener);
    this.effectImage.startAnimation(alphaAnimation);
  }
  
  final void finishWithResult()
  {
    Bundle bundle = new Bundle();
    bundle.putInt("exp", this.exp);
    Intent intent = new Intent();
    intent.putExtras(bundle);
    // -1 is Activity.RESULT_OK; the caller gets the points under the key "exp".
    setResult(-1, intent);
    finish();
  }
  
  final void startGame()
  {
    // The first call sets started, creates the timer once (first tick after one second, then every
    // second) and opens the countdown. Later calls only clear paused, and nothing happens once
    // finished.
    if (!this.finished)
    {
      if (!this.started)
      {
        this.started = true;
        this.paused = false;
        if (this.timer == null)
        {
          TickTask tickTask = new TickTask(this);
          this.timer = new Timer(true);
          this.timer.schedule(tickTask, 1000L, 1000L);
        }
        setState(1);
        SoundManager.getInstance().playBgm(this, Raw.charm_bg);
      }
      else
      {
        this.paused = false;
      }
    }
  }
  
  private void updateHearts()
  {
    String str = "";
    // Three hearts show as three heart characters; zero gives an empty text.
    for (int i = 0; i < this.hearts; i++) {
      str = str + "♥";
    }
    this.timerText.setText(str);
  }
  
  @Override
  protected final void finishActivity()
  {
    // Leaving through the exit dialog still returns the points earned so far.
    finishWithResult();
  }
  
  @Override
  protected final void onExitCancelled()
  {
    super.onExitCancelled();
    // Ticks resume after the exit dialog is cancelled.
    this.paused = false;
  }
  
  @Override
  public void finish()
  {
    Log.e("GAMELOG", "finish");
    // The timer is null if the game never started.
    if (this.timer != null) {
      this.timer.cancel();
    }
    // Setting finished makes TickHandler drop ticks that are already queued.
    this.finished = true;
    super.finish();
  }
  
  @Override
  public void onBackPressed()
  {
    // Ticks stop while the exit dialog is shown.
    this.paused = true;
    showExitDialog();
  }
  
  @Override
  public void onClick(View view)
  {
    if (view.getId() == Id.btnMiniGameScissors) {
      this.playerChoice = 0;
    } else if (view.getId() == Id.btnMiniGameRock) {
      this.playerChoice = 1;
    } else if (view.getId() == Id.btnMiniGamePaper) {
      this.playerChoice = 2;
    }
    // Only the first tap in a round counts, since the buttons are disabled right after it.
    setChoiceButtonsEnabled(false);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(Layout.rps);
    Analytics.trackPage(this, "MINIGAME/RPS");
    Log.e("GAMELOG", "onCreate");
    this.state = 0;
    // Picks a row index in 0..10, since the table has 11 rows.
    this.tableIndex = ((int)(this.shuffleTable.length * Math.random()));
    // Shuffle the chosen row of the table
    int i = this.shuffleTable[this.tableIndex].length;
    int j;
    // Fisher–Yates shuffle: for i from 5 down to 2, the last of the first i entries is swapped
    // with a random one among them.
    while (i > 1)
    {
      j = this.shuffleTable[this.tableIndex][(i - 1)];
      int k = (int)(i * Math.random());
      this.shuffleTable[this.tableIndex][(i - 1)] = this.shuffleTable[this.tableIndex][k];
      this.shuffleTable[this.tableIndex][k] = j;
      i--;
    }
    this.bgImage = ((ImageView)findViewById(Id.imgBg));
    this.timerText = ((TextView)findViewById(Id.txtMiniGameGameTimer));
    this.pointText = ((TextView)findViewById(Id.txtMiniGamePoint));
    this.rockButton = ((ToggleButton)findViewById(Id.btnMiniGameRock));
    this.paperButton = ((ToggleButton)findViewById(Id.btnMiniGamePaper));
    this.scissorsButton = ((ToggleButton)findViewById(Id.btnMiniGameScissors));
    this.effectImage = ((ImageView)findViewById(Id.imgMiniGameEffect));
    this.choiceGroups = ((LinearLayout)findViewById(Id.rpsGroups));
    this.shezImage = ((ImageView)findViewById(Id.imgShezRPS));
    updateHearts();
    this.pointText.setText(String.valueOf(this.exp));
    this.effectImage.setVisibility(View.GONE);
    this.rockButton.setOnClickListener(this);
    this.paperButton.setOnClickListener(this);
    this.scissorsButton.setOnClickListener(this);
    this.bgImage.setImageResource(Drawables.game_rpg_wait);
    this.choiceGroups.setVisibility(View.INVISIBLE);
    this.shezImage.setVisibility(View.INVISIBLE);
    // The buttons stay off and paused stays true until startGame runs.
    setChoiceButtonsEnabled(false);
    this.started = false;
    this.paused = true;
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    // Background music stops here, and paused keeps ticks from advancing.
    SoundManager.getInstance().stopBgm();
    this.paused = true;
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Before the game starts, paused is left as it is.
    if (this.started) {
      this.paused = false;
    }
  }
  
  @Override
  protected void onStart()
  {
    super.onStart();
    Analytics.activityStart(this);
    this.paused = false;
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    Analytics.activityStop(this);
  }
  
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Losing focus does nothing here; gaining focus after the game has started just resumes ticks.
    if ((!hasFocus) || (finished)) return;
    if (started) {
      paused = false;
      return;
    }
    boolean bool = true;
    if (!started)
    {
      // An index of -1 means "rps" is not recorded in MiniGamePlays, so the how-to-play dialog is
      // shown first; otherwise the game starts at once.
      int i = MiniGamePlays.indexOf(this, "rps");
      bool = false;
      if (i == -1) {
        bool = true;
      }
    }
    if (bool) {
      LinearLayout linearLayout = new LinearLayout(this);
      ImageView imageView = new ImageView(this);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
      imageView.setImageResource(Drawables.howtoplay_rps);
      linearLayout.addView(imageView);
      TextView textView = new TextView(this);
      textView.setGravity(Gravity.CENTER_HORIZONTAL);
      textView.setText("\n" + getString(Strings.howtoplay_msg) + "\n");
      linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      ScrollView scrollView = new ScrollView(this);
      scrollView.addView(linearLayout);
      AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
      alertDialogBuilder.setTitleText(getString(Strings.howtoplay_title));
      alertDialogBuilder.setCustomView(scrollView);
      alertDialogBuilder.useFixedCustomHeight();
      // Yes records the game and starts; no starts without recording.
      alertDialogBuilder.setPositiveButton(Drawables.style_subpage_btn_yes, new StartGameListener(this));
      alertDialogBuilder.setNegativeButton(Drawables.style_subpage_btn_no, new DeclineListener(this));
      alertDialogBuilder.create().show();
      return;
    }
    startGame(); 
  }
}
