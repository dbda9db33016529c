/*
 * Binds purchasable category tiles in a list hosted by MainActivity. A tap checks the model's
 * purchase flag. An owned category flashes its row gray and, a second later, opens
 * InfoCardActivity with the category's name, heading, description and image. An unowned one starts
 * an in-app purchase for its SKU through the activity's IabHelper, and the result goes to the
 * activity's purchase-finished listener. The adapter reads the activity's helper, listener and
 * complain method directly.
 */
package inapp.ark.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.login.widget.ProfilePictureView;

import inapp.ark.InfoCardActivity;
import inapp.ark.MainActivity;
import inapp.ark.R;
import inapp.ark.iapp.IabHelper;
import inapp.ark.model.CatBuy_Model;

import java.util.ArrayList;

public class Category_BuyAdapter extends RecyclerView.Adapter<Category_BuyAdapter.View_Holder> {

    ArrayList<CatBuy_Model> list_cat;
    MainActivity activity;

    /**
     * The activity must be a MainActivity; any other Activity makes this cast throw
     * ClassCastException.
     */
    public Category_BuyAdapter(Activity activity, ArrayList<CatBuy_Model> list_cat) {
        this.list_cat = list_cat;
        this.activity = (MainActivity) activity;
    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.list_category_buy, parent, false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(final View_Holder holder, final int position) {
        holder.img_cat_set.setBackgroundResource(list_cat.get(position).getImage());

        holder.img_cat_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list_cat.get(position).getPurchase_status()) {
                    holder.lin_bg.setBackgroundColor(activity.getResources().getColor(R.color.gray));

                    // The one-second delay keeps the gray highlight visible before navigating; the
                    // runnable then sets the row back to black. Handler() attaches to the looper
                    // of the binding thread, which here is the main thread.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i_how = new Intent(activity, InfoCardActivity.class);
                            i_how.putExtra("cat_name", list_cat.get(position).getCategory_name());
                            i_how.putExtra("head", list_cat.get(position).getHeading());
                            i_how.putExtra("description", list_cat.get(position).getDescription());
                            i_how.putExtra("image_id", list_cat.get(position).getImage());
                            activity.startActivity(i_how);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
                            holder.lin_bg.setBackgroundColor(activity.getResources().getColor(R.color.black));
                        }
                    }, 1000);
                } else {
                    Log.d(ProfilePictureView.TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
                    String payload = "";

                    try {
                        // 10001 is the request code passed for this purchase flow, and the payload
                        // is empty. If another helper operation is still running, the call ends in
                        // the catch below and the user is told through complain.
                        activity.mHelper.launchPurchaseFlow(activity, list_cat.get(position).getSku_code(), 10001,
                                activity.mPurchaseFinishedListener, payload);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        activity.complain("Error launching purchase flow. Another async operation in progress.");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_cat.size();
    }

    class View_Holder extends RecyclerView.ViewHolder {
        ImageView img_cat_set;
        LinearLayout lin_bg;

        public View_Holder(View itemView) {
            super(itemView);
            lin_bg = itemView.findViewById(R.id.lin_bg);
            img_cat_set = itemView.findViewById(R.id.img_cat_set);
        }
    }
}
