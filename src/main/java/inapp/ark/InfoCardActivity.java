/*
 * Displays one category card whose heading, description and background image come from the
 * launching Intent, and turns gestures on the card into navigation. A tap or an upward swipe
 * starts Game_Play with the same "cat_name" extra and finishes this screen. A downward swipe just
 * finishes it with a slide-down animation.
 */
package inapp.ark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import inapp.ark.swipe_listner.OnSwipeTouchListener;

public class InfoCardActivity extends Activity {

    String cat_name, head, description;
    RelativeLayout rel_info_card;
    ImageView img_card, img_swipe;
    TextView txt_head, txt_dscrptn;
    int image_id;
    LinearLayout lin_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_info_card);
        initView();
    }

    public void initView() {
        cat_name = getIntent().getStringExtra("cat_name");
        head = getIntent().getStringExtra("head");
        description = getIntent().getStringExtra("description");
        // A missing "image_id" extra gives 0, and setBackgroundResource(0) clears the background
        // rather than failing.
        image_id = getIntent().getIntExtra("image_id",0);
        img_card = findViewById(R.id.img_card);
        txt_head = findViewById(R.id.txt_head);
        txt_dscrptn = findViewById(R.id.txt_dscrptn);
        rel_info_card = findViewById(R.id.rel_info_card);
        img_swipe = findViewById(R.id.img_swipe);
        lin_layout = findViewById(R.id.lin_layout);
        txt_head.setText(head);
        txt_dscrptn.setText(description);
        img_card.setBackgroundResource(image_id);

        // The listener sits on the whole card layout, so taps and swipes anywhere on the card
        // count, not only on the image.
        rel_info_card.setOnTouchListener(new OnSwipeTouchListener(InfoCardActivity.this) {
            @Override
            public void onClick() {
                Intent i = new Intent(InfoCardActivity.this, Game_Play.class);
                i.putExtra("cat_name", cat_name);
                startActivity(i);
                // Finishing after starting Game_Play removes the card from the back stack, so
                // backing out of the game does not return here.
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
            @Override
            public void onSwipeTop() {
                System.out.println("tick 22222");
                Intent i = new Intent(InfoCardActivity.this, Game_Play.class);
                i.putExtra("cat_name", cat_name);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
            @Override
            public void onSwipeBottom() {
                finish();
                // stay is the enter animation for the screen underneath and slide_down is this
                // card's exit animation, so the card appears to drop away over a still background.
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });
    }
}
