package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one report reason: the row and its radio button carrying the reason's name.
 */
public class ReportFeedsViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout linearReport;
    public RadioButton rbReport;

    public ReportFeedsViewHolder(View itemView) {
        super(itemView);

        linearReport = itemView.findViewById(R.id.linear_report);
        rbReport = itemView.findViewById(R.id.rb_report);
    }
}
