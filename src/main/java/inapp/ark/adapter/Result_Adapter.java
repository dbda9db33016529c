/*
 * Lists each answer of a round as a text row, coloured by its status so wrong answers stand out.
 */
package inapp.ark.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import inapp.ark.R;
import inapp.ark.model.ResultData_Model;

import java.util.ArrayList;

public class Result_Adapter extends RecyclerView.Adapter<Result_Adapter.View_Holder> {

    /**
     * The same list that ResultActivity counts; this adapter only reads it.
     */
    ArrayList<ResultData_Model> list_result;
    Activity activity;

    public Result_Adapter(Activity activity, ArrayList<ResultData_Model> list_result) {
        this.list_result = list_result;
        this.activity = activity;
    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.list_result, parent, false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(final View_Holder holder, final int position) {
        holder.txt_result.setText(list_result.get(position).getData());

        // Status 0 shows red and every other value shows black. ResultActivity counts only status
        // 1 as correct, so a row with any other status shows black without being counted.
        if (list_result.get(position).getStatus() == 0) {
            holder.txt_result.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            holder.txt_result.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return list_result.size();
    }

    class View_Holder extends RecyclerView.ViewHolder {
        TextView txt_result;
        public View_Holder(View itemView) {
            super(itemView);
            txt_result = itemView.findViewById(R.id.txt_result);
        }
    }
}
