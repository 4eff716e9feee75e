/*
 * Runs a three-level balloon-popping minigame and returns the score as "exp" to the caller. Two
 * daemon timers drive play. TickTask posts every 20 ms to StageTickHandler, which spawns balloons,
 * takes a life for each miss and redraws the stage. SecondTask posts each second to
 * CountdownHandler, which counts down a level's 20 s and hands off to RestartHandler after a
 * level-up pause. inputLocked gates both handlers and is set by dialogs, pauses and level ends,
 * while finished stops startGame from creating timers; play ends through showResult or the back
 * dialog, both reaching returnResult.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.view.Gravity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1.resources.Layout;
import com.dalmera.pet.s1.resources.Strings;
import com.dalmera.pet.s1_5.minigame.BaseActivity;
import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;
import com.dalmera.pet.s1_5.minigame.balloon.view.Stage;

import java.util.Timer;

public class BalloonActivity extends BaseActivity implements View.OnClickListener {
    CountdownHandler timeHandler;
    StageTickHandler stageHandler;
    private final int maxLevel = 3;
    private final int levelTime = 20;
    private final int maxMisses = 3;
    private final int startLife = 3;
    private final int startScore = 0;
    int score;
    /**
     * Zero-based level index, 0 to 2 during play; CountdownHandler ends the game when it reaches
     * 3.
     */
    int level;
    int combo;
    int life;
    Timer countdownTimer;
    Timer tickTimer;
    /**
     * Running count of handled 20 ms ticks; it is not reset between levels, so StageTickHandler's
     * spawn check works on the total.
     */
    int tickCount;
    /**
     * Seconds left in the current level, counted from 20 down to 0 by CountdownHandler and
     * refilled by RestartHandler.
     */
    int timeLeft;
    /**
     * True until the first focus gain, which decides between starting play at once and showing the
     * how-to-play dialog.
     */
    private boolean firstFocus;
    boolean finished;
    /**
     * While true, both timer handlers return early, so the clock and balloon spawning freeze.
     */
    boolean inputLocked;
    /**
     * Set from onPause until onResume; RestartHandler drops its delayed restart while it is true.
     */
    boolean paused;
    Stage stage;
    TextView scoreView;
    private TextView lifeView;
    private TextView timerView;
    private ImageView timeGageBgView;
    private ImageView timeGageView;
    private ImageView effectView;
    private ImageView backgroundView;
    RestartHandler restartHandler;
    private Drawable bubbleNormal;
    private Drawable bubblePopped;

    /**
     * The handlers are built here, on the thread that creates the activity, so their messages run
     * on that looper, where views may be updated.
     */
    public BalloonActivity() {
        tickCount = 0;
        score = 0;
        level = 0;
        combo = 0;
        life = 3;
        countdownTimer = null;
        tickTimer = null;
        timeLeft = 20;
        firstFocus = true;
        finished = false;
        inputLocked = false;
        paused = false;
        stage = null;
        scoreView = null;
        lifeView = null;
        timerView = null;
        timeGageBgView = null;
        timeGageView = null;
        effectView = null;
        backgroundView = null;
        bubbleNormal = null;
        bubblePopped = null;
        timeHandler = new CountdownHandler(this);
        stageHandler = new StageTickHandler(this);
        restartHandler = new RestartHandler(this);
    }

    /**
     * Level 1 and level 2 pick the second and third background pairs; any other value, including
     * level 0, picks the first.
     */
    final void setBubbleTheme(int i) {
        switch (i) {
            case 1:
                bubbleNormal = getResources().getDrawable(Drawables.bubble_bg_2_0);
                bubblePopped = getResources().getDrawable(Drawables.bubble_bg_2_1);
                break;

            case 2:
                bubbleNormal = getResources().getDrawable(Drawables.bubble_bg_3_0);
                bubblePopped = getResources().getDrawable(Drawables.bubble_bg_3_1);
                break;

            default:
                bubbleNormal = getResources().getDrawable(Drawables.bubble_bg_1_0);
                bubblePopped = getResources().getDrawable(Drawables.bubble_bg_1_1);
                break;
        }
    }

    /**
     * Fades the effect in from alpha fromAlpha to fully opaque over 1 s and holds it, and swaps in the
     * popped background.
     */
    final void showEffect(int drawableId, float fromAlpha, Animation.AnimationListener animationListener) {
        effectView.setBackgroundResource(drawableId);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, 1.0F);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setFillAfter(true);
        if (animationListener != null)
            alphaAnimation.setAnimationListener(animationListener);
        effectView.startAnimation(alphaAnimation);
        backgroundView.setBackgroundDrawable(bubblePopped);
    }

    /**
     * Result code -1 is Activity.RESULT_OK, and the caller reads the score from the "exp" extra.
     * finish() here also cancels the timers through the override below.
     */
    final void returnResult() {
        Bundle bundle = new Bundle();
        bundle.putInt("exp", score);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(-1, intent);
        finish();
    }

    /**
     * Each timer is created only when its field is null, so a call on a later focus gain leaves
     * running timers alone. CountdownHandler nulls both at level end so the restart builds fresh
     * ones. Ticks start after 20 ms and repeat every 20 ms, and the countdown starts after 1 s and
     * repeats each second.
     */
    final void startGame() {
        inputLocked = false;
        updateTimerDisplay();
        if (!finished) {
            if (tickTimer == null) {
                TickTask tickTask = new TickTask(this);
                tickTimer = new Timer(true);
                tickTimer.schedule(tickTask, 20L, 20L);
            }
            if (countdownTimer == null) {
                SecondTask secondTask = new SecondTask(this);
                countdownTimer = new Timer(true);
                countdownTimer.schedule(secondTask, 1000L, 1000L);
            }
        }
    }

    /**
     * Timers keep running; their messages still arrive, but the handlers skip them while
     * inputLocked is set.
     */
    final void lockInput() {
        inputLocked = true;
        stage.setEnabled(false);
    }

    /**
     * finished is set before the timers are cancelled so a later focus gain cannot start new ones.
     */
    final void showResult() {
        lockInput();
        finished = true;
        if (tickTimer != null)
            tickTimer.cancel();
        if (countdownTimer != null)
            countdownTimer.cancel();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.setTitleText(getString(Strings.result_title));
        alertDialogBuilder.setMessage(getString(Strings.exp_msg) + score + getString(Strings.exp_msg_jeom));
        alertDialogBuilder.disableCancel();
        alertDialogBuilder.setPositiveButton(Drawables.style_subpage_btn_ok, new ResultListener(this));
        alertDialogBuilder.create().show();
    }

    /**
     * inputLocked is left as it is; callers follow this with startGame, which clears it.
     */
    final void unlockInput() {
        resetEffect();
        stage.setEnabled(true);
    }

    /**
     * Builds one heart per remaining life, e.g. life 2 gives two hearts and life 0 an empty label.
     */
    final void updateLifeDisplay() {
        String s = "";
        for (int i = 0; i < life; i++)
            s = s + "\u2665";

        lifeView.setText(s);
    }

    /**
     * The label shows seconds left in the whole game, timeLeft plus 20 for each level still to
     * come: level 0 with 20 left shows 60, level 2 with 5 left shows 5. The gauge is the
     * background width times timeLeft/20, e.g. 200 px at 5 s gives 50 px; before layout getWidth()
     * is 0.
     */
    final void updateTimerDisplay() {
        timerView.setText(String.valueOf(timeLeft + ((3 - level) - 1) * 20));
        int i = (int) ((float) timeGageBgView.getWidth() * (((float) timeLeft) / 20F));
        timeGageView.getLayoutParams().width = i;
    }

    /**
     * A zero-length 0-to-0 alpha animation with fillAfter hides the effect view at once, replacing
     * any opacity held from showEffect.
     */
    final void resetEffect() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 0.0F);
        alphaAnimation.setDuration(0L);
        alphaAnimation.setFillAfter(true);
        effectView.startAnimation(alphaAnimation);
        backgroundView.setBackgroundDrawable(bubbleNormal);
    }

    @Override
    protected final void finishActivity() {
        returnResult();
    }

    @Override
    protected final void onExitCancelled() {
        super.onExitCancelled();
        inputLocked = false;
    }

    @Override
    public void finish() {
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        finished = true;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        inputLocked = true;
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layout.balloon);
        stage = (Stage) findViewById(Id.stage);
        scoreView = (TextView) findViewById(Id.txtMiniGamePoint);
        lifeView = (TextView) findViewById(Id.txtMiniGameLife);
        timerView = (TextView) findViewById(Id.txtMiniGameStageTimer);
        timeGageView = (ImageView) findViewById(Id.imgMiniGameTimeGage);
        timeGageBgView = (ImageView) findViewById(Id.imgMiniGameTimeGageBg);
        effectView = (ImageView) findViewById(Id.imgMiniGameEffect);
        backgroundView = (ImageView) findViewById(Id.imgBg);
        // The starting display shows score 0, three hearts and a timer of 60, with the effect
        // hidden.
        scoreView.setText(String.valueOf(score));
        updateLifeDisplay();
        updateTimerDisplay();
        resetEffect();
        stage.setOnClickListener(this);
        stage.setListener(new StageCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        SoundManager.getInstance().stopBgm();
        lockInput();
    }

    @Override
    protected void onResume() {
    	
        SoundManager.getInstance().playBgm(this, Raw.balloon_bg);
        paused = false;
        inputLocked = false;
        stage.setEnabled(true);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setBubbleTheme(level);
    }

    @Override
    public void onWindowFocusChanged(boolean flag) {
        super.onWindowFocusChanged(flag);
        if (flag && !finished) {
            if (firstFocus) {
                firstFocus = false;
                inputLocked = true;
                if (MiniGamePlays.indexOf(this, "ballon") != -1) {
                    unlockInput();
                    startGame();
                } else {
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(Drawables.howtoplay_balloon);
                    linearLayout.addView(imageView);
                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setText("\r\n" + getString(Strings.howtoplay_msg) + "\r\n");
                    linearLayout.addView(textView, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
                    ScrollView scrollView = new ScrollView(this);
                    scrollView.addView(linearLayout);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                    alertDialogBuilder.setTitleText(getString(Strings.howtoplay_title));
                    alertDialogBuilder.setCustomView(scrollView);
                    alertDialogBuilder.setPositiveButton(Drawables.style_subpage_btn_yes, new HowToPlayYesListener(this));
                    alertDialogBuilder.setNegativeButton(Drawables.style_subpage_btn_no, new HowToPlayNoListener(this));
                    alertDialogBuilder.create().show();
                }
            } else {
                startGame();
            }
        }
    }
}
