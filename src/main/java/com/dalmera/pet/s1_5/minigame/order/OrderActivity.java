/*
 * Runs a timed order-matching mini game in which each order shows a selection from OrderSelector
 * and the player taps its items on the stage in sequence, earning or losing gold. Two daemon
 * timers drive play. A 20 ms task feeds AnimHandler, which redraws and checks taps, and a 1 s task
 * feeds SecondHandler, which runs the 60 s game clock and the 10 s order clock. Both handlers
 * share this class's package-private fields, gated by timersPaused, inputLocked and orderDone.
 * Window focus either shows the how-to-play dialog or calls startGame, and when time runs out a
 * result dialog returns the gold.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.Analytics;
import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1.resources.Layout;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Strings;
import com.dalmera.pet.s1_5.minigame.BaseActivity;
import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;
import com.dalmera.pet.s1_5.minigame.order.selection.OrderSelector;
import com.dalmera.pet.s1_5.minigame.order.view.OrderList;
import com.dalmera.pet.s1_5.minigame.order.view.Stage;

import java.util.ArrayList;
import java.util.Timer;

public class OrderActivity extends BaseActivity {
    private final int successGold;
    private final int failGold;
    private final int totalTime;
    private final int stageTime;
    private final int maxOrders;
    private Timer tickTimer;
    private Timer animTimer;
    private int gold;
    int timeLeft;
    int stageTimeLeft;
    /**
     * Counts down the ticks between a scored order and the next one; onOrderResult resets it to
     * maxOrders.
     */
    int ordersLeft;
    /**
     * Index of the last correctly tapped order slot; -1 means none yet.
     */
    int matchedCount;
    private boolean tutorialShown;
    /**
     * Stops both clocks in SecondHandler.
     */
    boolean timersPaused;
    /**
     * Set from the moment an order is scored until nextOrder; it blocks taps and the order clock
     * and makes onOrderResult run once per order.
     */
    boolean orderDone;
    /**
     * Makes AnimHandler skip its whole tick, including the redraw.
     */
    boolean inputLocked;
    /**
     * Guards startGame and showResultDialog, so the result shows only once and nothing restarts
     * after finish.
     */
    private boolean finished;
    Stage stage;
    private OrderList orderList;
    TextView timerText;
    private TextView goldText;
    TextView stageTimerText;
    private ImageView effectView;
    ImageView timeGage;
    ImageView timeGageBg;
    ArrayList orderIcons;

    public OrderActivity() {
        successGold = 60;
        failGold = -50;
        totalTime = 60;
        stageTime = 10;
        maxOrders = 3;
        tickTimer = null;
        animTimer = null;
        gold = 0;
        timeLeft = totalTime;
        stageTimeLeft = stageTime;
        ordersLeft = maxOrders;
        matchedCount = -1;
        finished = false;
        orderDone = false;
        stage = null;
        orderList = null;
        timerText = null;
        goldText = null;
        stageTimerText = null;
        effectView = null;
        timeGage = null;
        timeGageBg = null;
        // Both handlers are built on the thread that creates the activity, so their messages are
        // handled there.
        ticker = new SecondHandler(this);
        animator = new AnimHandler(this);
    }

    SecondHandler ticker;
    AnimHandler animator;

    /**
     * Limits a value to the range 0..max; for example, clampTo(-2, 60) is 0 and clampTo(75, 60) is
     * 60.
     */
    static int clampTo(int limit, int max) {
        int constrained;
        if (limit < 0) {
            constrained = 0;
        } else if (limit > max) {
            constrained = max;
        } else {
            constrained = limit;
        }

        return constrained;
    }

    /**
     * Scores the current order once, and later calls do nothing until nextOrder. Success adds 60
     * gold. Failure subtracts 50 but floors the total at 0, so 30 gold drops to 0, not -20.
     */
    final void onOrderResult(boolean success) {
        if (!orderDone) {
            orderDone = true;
            inputLocked = true;
            // Starts the three-tick pause that SecondHandler counts down before the next order.
            ordersLeft = maxOrders;

            if (success) {
                gold = gold + successGold;
                effectView.setBackgroundResource(Drawables.paparazzo_success);
            } else {
                gold = gold + failGold;
                if (gold < 0) gold = 0;

                effectView.setBackgroundResource(Drawables.paparazzo_failed);
            }

            goldText.setText(String.valueOf(gold));
            effectView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the gold to the caller under the "gold" key, then finishes.
     */
    final void finishWithResult() {
        Bundle results = new Bundle();
        results.putInt("gold", gold);
        Intent intent = new Intent();
        intent.putExtras(results);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The first call starts both timers and the first order; later calls, such as after the exit
     * dialog, only clear the pause and input lock.
     */
    final void startGame() {
        if (!finished) {
            boolean isJustBeginning;
            if (!tutorialShown) {
                tutorialShown = true;
                isJustBeginning = true;
            } else {
                isJustBeginning = false;
            }

            if (isJustBeginning) {
                timersPaused = false;
                inputLocked = false;
                // The null checks ensure only one animation timer and one clock timer ever run.
                if (animTimer == null) {
                    AnimTask animTask = new AnimTask(this);
                    animTimer = new Timer(true);
                    animTimer.schedule(animTask, 20, 20);
                }
                if (tickTimer == null) {
                    SecondTask tickTask = new SecondTask(this);
                    tickTimer = new Timer(true);
                    tickTimer.schedule(tickTask, 1000, 1000);
                }

                nextOrder();
            } else {
                timersPaused = false;
                inputLocked = false;
            }
        }
    }

    /**
     * Builds a non-cancelable dialog showing the gold total, whose button ends the activity
     * through ResultClickListener. finished is set first, so later timeout ticks don't open it
     * again.
     */
    final void showResultDialog() {
        if (!finished) {
            finished = true;
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
            dialogBuilder.setTitleText(getString(Strings.result_title));
            dialogBuilder.setMessage(new StringBuilder(getString(Strings.gold_msg)).append(gold).append(getString(Strings.gold)).toString());
            dialogBuilder.disableCancel();
            dialogBuilder.setPositiveButton(Drawables.style_subpage_btn_ok, new ResultClickListener(this));
            dialogBuilder.create().show();
        }
    }

    /**
     * Blanks the slot icons, picks and shows a new selection, resets the stage and reopens input.
     * matchedCount returns to -1, so the first tap is checked against slot 0.
     */
    final void nextOrder() {
        effectView.setVisibility(View.GONE);
        stageTimeLeft = stageTime;
        stageTimerText.setText(String.valueOf(clampTo(stageTimeLeft, stageTime)));

        for (int i = 0; i < maxOrders; i++) {
            ((ImageView) orderIcons.get(i)).setImageResource(Drawables.order_item_0);
        }

        matchedCount = -1;
        OrderSelector.pickRandomItems();
        orderList.setItems(OrderSelector.getSelectedItems());
        stage.reset();
        inputLocked = false;
        orderDone = false;
    }

    @Override
    protected final void finishActivity() {
        finishWithResult();
    }

    @Override
    protected final void onExitCancelled() {
        super.onExitCancelled();
        timersPaused = false;
        if (stage != null) {
            stage.setPaused(false);
        }
    }

    @Override
    public void finish() {
        // Cancels both timers so no more ticks are posted once finishing starts.
        if (animTimer != null) {
            animTimer.cancel();
        }
        if (tickTimer != null) {
            tickTimer.cancel();
        }
        finished = true;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Freezes the clocks and the stage while the exit dialog shows; onExitCancelled undoes
        // both.
        timersPaused = true;
        if (stage != null) {
            stage.setPaused(true);
        }
        showExitDialog();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layout.order);
        Analytics.trackPage(this, "MINIGAME/ORDER");

        stage = (Stage) findViewById(Id.stage);
        orderList = (OrderList) findViewById(Id.orderList);
        timerText = (TextView) findViewById(Id.txtMiniGameTimer);
        goldText = (TextView) findViewById(Id.txtMiniGamePoint);
        stageTimerText = (TextView) findViewById(Id.txtMiniGameStageTimer);
        effectView = (ImageView) findViewById(Id.imgMiniGameEffect);
        timeGageBg = (ImageView) findViewById(Id.imgMiniGameTimeGageBg);
        timeGage = (ImageView) findViewById(Id.imgMiniGameTimeGage);

        orderIcons = new ArrayList(maxOrders);
        orderIcons.add((ImageView) findViewById(Id.imgOrderSelect1));
        orderIcons.add((ImageView) findViewById(Id.imgOrderSelect2));
        orderIcons.add((ImageView) findViewById(Id.imgOrderSelect3));

        timerText.setText(String.valueOf(timeLeft));
        goldText.setText(String.valueOf(gold));
        stageTimerText.setText(String.valueOf(stageTimeLeft));

        effectView.setVisibility(View.GONE);

        // Everything starts frozen until startGame runs, either from focus or from the tutorial
        // dialog.
        tutorialShown = false;
        timersPaused = true;
        inputLocked = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Freezes play; onResume unfreezes only if the game has already started.
        timersPaused = true;
        inputLocked = true;
        SoundManager.getInstance().stopBgm();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tutorialShown) {
            timersPaused = false;
            inputLocked = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.activityStart(this);
        SoundManager.getInstance().playBgm(this, Raw.order_bg);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.activityStop(this);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
        // The first focus decides between the tutorial and an immediate start, depending on
        // whether MiniGamePlays has recorded this game. Later focus gains only unfreeze play.
        if (focused && !finished) {
            if (!tutorialShown) {
                boolean played;
                if (tutorialShown || MiniGamePlays.indexOf(this, "order") != -1) {
                    played = true;
                } else {
                    played = false;
                }

                if (!played) {

                    LinearLayout layout = new LinearLayout(this);
                    layout.setOrientation(LinearLayout.VERTICAL);

                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(Drawables.howtoplay_order);
                    layout.addView(imageView);

                    TextView txtView = new TextView(this);
                    txtView.setGravity(Gravity.CENTER_HORIZONTAL);

                    StringBuilder htpMsg = new StringBuilder("\r\n");
                    htpMsg.append(getString(Strings.howtoplay_msg)).append("\r\n");

                    txtView.setText(htpMsg.toString());
                    layout.addView(txtView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    ScrollView scrollView = new ScrollView(this);
                    scrollView.addView(layout);

                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                    dialogBuilder.setTitleText(getString(Strings.howtoplay_title));
                    dialogBuilder.setCustomView(scrollView);
                    dialogBuilder.setPositiveButton(Drawables.style_subpage_btn_yes, new StartClickListener(this));
                    dialogBuilder.setNegativeButton(Drawables.style_subpage_btn_no, new ExitClickListener(this));

                    dialogBuilder.create().show();
                } else {
                    startGame();
                }

            } else {
                timersPaused = false;
                inputLocked = false;
                if (stage != null) {
                    stage.setPaused(false);
                }
            }
        }
    }
}
