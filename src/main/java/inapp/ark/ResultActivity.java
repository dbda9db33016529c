/*
 * Shows the score screen for a finished round. It reads the round's answer list and category from
 * the starting intent and counts entries with status 1 as correct. Their share becomes a
 * percentage that picks one of three heading string arrays, and a random line from that array
 * becomes the heading. The full list goes to Result_Adapter for display. Swiping on the swipe
 * image either replays the same category in Game_Play or closes the screen; the back button is
 * ignored, so those gestures are the only ways out.
 */
package inapp.ark;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import inapp.ark.adapter.Result_Adapter;
import inapp.ark.model.ResultData_Model;
import inapp.ark.swipe_listner.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class ResultActivity extends AppCompatActivity {

    /**
     * Accumulated inside initView, so it relies on a single initView call per activity instance.
     */
    int correct_count = 0;
    float percorrect = 0f;
    RecyclerView recycler_result;
    ArrayList<ResultData_Model> result_final_list;
    Result_Adapter result_adapter;
    TextView txt_top, txt_correct;
    ArrayList<String> correctHeadList_data;
    Random random_no = new Random();
    String random_str, cat_name;
    ImageView img_swipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_result);
        initView();
    }

    public void initView() {
        // The intent must carry "list"; without it the list is null and the counting loop below
        // fails. cat_name is only kept so a replay can pass it back to Game_Play.
        cat_name = getIntent().getStringExtra("cat_name");
        result_final_list = (ArrayList) getIntent().getSerializableExtra("list");

        img_swipe = findViewById(R.id.img_swipe);
        recycler_result = findViewById(R.id.recycler_result);
        txt_top = findViewById(R.id.txt_top);
        txt_correct = findViewById(R.id.txt_correct);

        for (int i = 0; i < result_final_list.size(); i++) {
            if (result_final_list.get(i).getStatus() == 1) {
                correct_count = correct_count + 1;
            }
        }
        txt_correct.setText(String.valueOf(correct_count));

        // An empty list scores 0 instead of dividing by zero, so it falls into the lowest band.
        if (result_final_list.size() != 0) {
            // The float cast keeps the division from truncating: 2 correct of 3 gives 0.6667,
            // which becomes 66.67 after scaling.
            percorrect = correct_count / ((float) result_final_list.size());
            percorrect = percorrect * 100;
            System.out.println("result corrct per and count a : " + percorrect + " , " + correct_count);
        } else {
            percorrect = 0;
            System.out.println("result corrct per and count b : " + percorrect + " , " + correct_count);
        }

        // Bands are 66 and above, 33 up to under 66, and below 33. With 3 items, 2 correct (66.67)
        // picks Correct_First, 1 correct (33.33) picks Correct_Second and 0 picks Correct_Third.
        // Each array needs at least one string, because nextInt(0) throws.
        if (percorrect >= 66) {
            correctHeadList_data = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Correct_First)));
            random_str = correctHeadList_data.get(random_no.nextInt(correctHeadList_data.size()));
            txt_top.setText(random_str);
        } else if (percorrect >= 33) {
            correctHeadList_data = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Correct_Second)));
            random_str = correctHeadList_data.get(random_no.nextInt(correctHeadList_data.size()));
            txt_top.setText(random_str);
        } else {
            correctHeadList_data = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Correct_Third)));
            random_str = correctHeadList_data.get(random_no.nextInt(correctHeadList_data.size()));
            txt_top.setText(random_str);
        }

        recycler_result.setLayoutManager(new LinearLayoutManager(this));
        result_adapter = new Result_Adapter(this, result_final_list);
        recycler_result.setAdapter(result_adapter);

        img_swipe.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                // Replay: starts a fresh Game_Play for the same category, then finishes this
                // screen so it does not stay on the back stack.
                Intent i = new Intent(ResultActivity.this, Game_Play.class);
                i.putExtra("cat_name", cat_name);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }

            public void onSwipeLeft() {
                // Closes without starting anything, which returns to whatever activity lies
                // beneath.
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
    }
    /**
     * The empty body makes the back button do nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
