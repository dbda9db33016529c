/*
 * Builds the start screen from two hard-coded category lists, free ones to play and paid ones to
 * buy, and syncs the paid ones with the billing helper. When the "access" preference is unset it
 * sends the player to the guide and closes before any of this. After initView fills the lists and
 * adapters, billing setup queries the inventory and marks owned paid categories. A finished
 * purchase marks its category the same way, and both paths redraw the paid list.
 */
package inapp.ark;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import inapp.ark.adapter.Category_BuyAdapter;
import inapp.ark.adapter.Category_PlayAdapter;
import inapp.ark.iapp.IabHelper;
import inapp.ark.model.CatBuy_Model;
import inapp.ark.model.CatPlay_Model;

import java.util.ArrayList;

/**
 * The start screen: free categories to play, paid ones to buy, and the way to the guide and credits.
 * The first run goes to the how-to guide instead.
 */
public class MainActivity extends AppCompatActivity {

    public IabHelper mHelper;
    RecyclerView recycler_play, recycler_buy;
    ArrayList<CatPlay_Model> list_play = new ArrayList<>();
    ArrayList<CatBuy_Model> list_buy = new ArrayList<>();
    Category_BuyAdapter buy_adapter;
    SharedPreferences shared_pref;
    /**
     * File name of the preferences that hold the first-run "access" flag.
     */
    String PREF_NAME = "FTC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        shared_pref = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Returning before setContentView leaves mHelper null, which is why onDestroy checks it.
        if (!shared_pref.getBoolean("access", false)) {
            startActivity(new Intent(MainActivity.this, HowtoActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        initView();

        mHelper = new IabHelper(this);
        // Runs after initView because the inventory listener walks list_buy and refreshes
        // buy_adapter.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabHelper.IabResult result) {
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
    }

    public void initView() {
        // The second argument travels as cat_name to Game_Play, which loads the string array of
        // that name, so it must match an array resource, e.g. "Animals".
        list_play.add(new CatPlay_Model(R.drawable.cat_animals, "Animals", "Animals",
                "Act out or describe the animal on the card."));
        list_play.add(new CatPlay_Model(R.drawable.cat_food, "Food", "Food",
                "Dishes, snacks and drinks: describe them without saying the word."));
        // The last argument is the SKU matched against the store's inventory and purchase results.
        list_buy.add(new CatBuy_Model(R.drawable.cat_movies, "Movies", "Movies",
                "Famous films: act out the scene or hum the theme.", "cat_movies"));
        list_buy.add(new CatBuy_Model(R.drawable.cat_sports, "Sports", "Sports",
                "Games and sports from all over the world.", "cat_sports"));

        recycler_play = findViewById(R.id.recycler_play);
        recycler_play.setLayoutManager(new LinearLayoutManager(this));
        recycler_play.setAdapter(new Category_PlayAdapter(this, list_play));
        recycler_buy = findViewById(R.id.recycler_buy);
        recycler_buy.setLayoutManager(new LinearLayoutManager(this));
        buy_adapter = new Category_BuyAdapter(this, list_buy);
        recycler_buy.setAdapter(buy_adapter);

        findViewById(R.id.btn_howto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, HowtoActivity.class));
            }
        });
        findViewById(R.id.btn_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
            }
        });
    }

    /**
     * Receives the store's inventory; it is kept as a field so the setup callback can pass it on.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabHelper.IabResult result, IabHelper.Inventory inventory) {
            // Marks each paid category whose SKU the store owns; the others keep their current
            // status.
            for (CatBuy_Model cat : list_buy) {
                if (inventory.hasPurchase(cat.getSku_code())) {
                    cat.setPurchase_status(true);
                }
            }
            buy_adapter.notifyDataSetChanged();
        }
    };

    public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabHelper.IabResult result, String sku) {
            // A failed purchase only shows a toast, and the category stays unowned.
            if (result.isFailure()) {
                complain("Error purchasing: " + result.getMessage());
                return;
            }
            for (CatBuy_Model cat : list_buy) {
                // Matches by SKU, so every entry with that SKU is marked.
                if (cat.getSku_code().equals(sku)) {
                    cat.setPurchase_status(true);
                }
            }
            buy_adapter.notifyDataSetChanged();
        }
    };

    public void complain(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees each result first; only results it doesn't claim go to the default
        // handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            mHelper.dispose();
        }
    }
}
