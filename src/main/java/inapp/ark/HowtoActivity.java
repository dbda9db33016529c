/*
 * Shows a swipeable tutorial of drawable pages in a ViewPager and records the first launch in
 * shared preferences. initView reads the "access" flag from the "FTC" preferences. On the first
 * run it saves true at once but keeps the earlier false value in the field. The swipe handler uses
 * that field to choose between opening MainActivity and simply finishing back to the caller. The
 * inner adapter inflates one page layout per position on demand and removes it when the pager
 * discards it.
 */
package inapp.ark;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import inapp.ark.swipe_listner.OnSwipeTouchListener;

public class HowtoActivity extends AppCompatActivity {

    /**
     * Array order is page order, and its length is the page count the adapter reports.
     */
    int[] howArr_img = {R.drawable.howto_01,R.drawable.howto_02,
            R.drawable.howto_03,R.drawable.howto_04,
            R.drawable.howto_05,R.drawable.howto_06};

    ViewPager viewPager;
    ViewPagerAdapter adapter;
    ImageView img_swipe;
    SharedPreferences shared_pref;
    SharedPreferences.Editor shared_edit;
    String PREF_NAME="FTC";
    boolean app_access;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_howto);
        initView();
    }

    public void initView() {
        shared_pref= getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        shared_edit=shared_pref.edit();
        // The default of false is what is read when the key has never been written, which marks
        // the first launch.
        app_access=shared_pref.getBoolean("access",false);
        if(app_access==false)
        {
            shared_edit.putBoolean("access",true);
            // commit writes synchronously, so the flag is saved even if the user leaves without
            // swiping. app_access itself stays false for the rest of this instance's life.
            shared_edit.commit();
        }
        img_swipe = findViewById(R.id.img_swipe);
        viewPager=findViewById(R.id.pager);
        adapter=new ViewPagerAdapter(HowtoActivity.this, howArr_img);
        viewPager.setAdapter(adapter);
        // Only the img_swipe view carries the gesture listener, so swipes on the pager pages
        // themselves just turn pages.
        img_swipe.setOnTouchListener(new OnSwipeTouchListener(HowtoActivity.this) {
            @Override
            public void onSwipeRight() {
                // For example, on the first launch app_access is false, so MainActivity is started
                // and the tutorial finished so it is not left on the back stack. On later launches
                // it is true, and finish just returns to whichever screen opened the tutorial.
                if(app_access==false)
                {
                    Intent i = new Intent(HowtoActivity.this,MainActivity.class);
                    startActivity(i);
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
                else {
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
            }
        });
    }

    public class ViewPagerAdapter extends PagerAdapter {

        int[] howArr_img;
        LayoutInflater inflater;
        Context context;

        public ViewPagerAdapter(Context context, int[] howArr_img) {
            this.context = context;
            this.howArr_img = howArr_img;
        }

        @Override
        public int getCount() {
            return howArr_img.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root View as its key object, so identity
            // comparison is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because PagerAdapter expects instantiateItem to add the view
            // to the container itself, which the next lines do.
            View itemView = inflater.inflate(R.layout.viewpager_item, container,
                    false);
            ImageView img_howto_show = itemView.findViewById(R.id.img_howto_show);
            img_howto_show.setImageResource(howArr_img[position]);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the View returned from instantiateItem for this position, so the cast
            // always holds.
            container.removeView((View) object);
        }
    }
    /**
     * Back is ignored so that the right swipe is the only exit, which keeps the first-run route to
     * MainActivity from being skipped.
     */
    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen
    }
}
