/*
 * Binds category tiles for play. Each row shows the model's image. A tap flashes the row gray and,
 * after one second, opens InfoCardActivity with the category's name, heading, description and
 * image id, using the same extra keys as Category_BuyAdapter, and slides it up over the current
 * screen. There is no purchase check, so every listed category opens directly.
 */
package inapp.ark.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import inapp.ark.InfoCardActivity;
import inapp.ark.R;
import inapp.ark.model.CatPlay_Model;

import java.util.ArrayList;

public class Category_PlayAdapter extends RecyclerView.Adapter<Category_PlayAdapter.View_Holder> {

    ArrayList<CatPlay_Model> list_cat;
    Activity activity;

    public Category_PlayAdapter(Activity activity, ArrayList<CatPlay_Model> list_cat) {
        this.list_cat = list_cat;
        this.activity = activity;
    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.list_category_play, parent, false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(final View_Holder holder, final int position) {
        System.out.println("cat ply adap :" + position);
        holder.img_cat_set.setBackgroundResource(list_cat.get(position).getImage());

        holder.img_cat_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.lin_bg.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                // The delay keeps the gray press feedback on screen before the new activity
                // appears. The row is set back to black in the same runnable, after the start
                // call.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // list_cat is read when the runnable fires, not when the tap happens, so a
                        // list changed within that second changes which entry opens.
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
            img_cat_set = itemView.findViewById(R.id.img_cat_set);
            lin_bg = itemView.findViewById(R.id.lin_bg);

        }
    }
}
