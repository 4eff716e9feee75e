/*
 * Menu screen that launches one minigame per button. onCreate inflates the main layout and
 * registers this activity as the click listener of five buttons. onClick compares the clicked
 * view's id with each button id and starts the matching game activity.
 */
package com.dalmera.pet.s1_5.minigame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1.resources.Layout;
import com.dalmera.pet.s1_5.minigame.balloon.BalloonActivity;
import com.dalmera.pet.s1_5.minigame.charm.CharmActivity;
import com.dalmera.pet.s1_5.minigame.glass.GlassActivity;
import com.dalmera.pet.s1_5.minigame.order.OrderActivity;
import com.dalmera.pet.s1_5.minigame.paparazzo.PaparazzoActivity;

public class MiniGameActivity extends Activity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent intent = null;

        if (view.getId() == Id.btnPaparazzo) {
            intent = new Intent(this, PaparazzoActivity.class);
        } else if (view.getId() == Id.btnBalloon) {
            intent = new Intent(this, BalloonActivity.class);
        } else if (view.getId() == Id.btnGlass) {
            intent = new Intent(this, GlassActivity.class);
        } else if (view.getId() == Id.btnCharm) {
            intent = new Intent(this, CharmActivity.class);
        } else if (view.getId() == Id.btnOrder) {
            intent = new Intent(this, OrderActivity.class);
        }

        // Games are launched with startActivity, so the result a game sets, such as
        // BalloonActivity's exp extra, is not delivered to any onActivityResult here.
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView has to come before the findViewById calls, or they find no buttons to
        // register.
        super.onCreate(bundle);
        setContentView(Layout.main);
        ((Button) findViewById(Id.btnPaparazzo)).setOnClickListener(this);
        ((Button) findViewById(Id.btnBalloon)).setOnClickListener(this);
        ((Button) findViewById(Id.btnGlass)).setOnClickListener(this);
        ((Button) findViewById(Id.btnCharm)).setOnClickListener(this);
        ((Button) findViewById(Id.btnOrder)).setOnClickListener(this);
    }
}
