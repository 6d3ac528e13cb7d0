package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryEngineeringFragment;
import co.ixnotor.ixnotor.viewholder.AddInquiryOptionViewHolder;

/**
 * The rooms chosen in SelectRoomActivity, by name, on the engineering form. It reads the shared
 * static selection, so it always shows the current choice.
 */
public class AddInquiryAreaSelectedAdapter extends RecyclerView.Adapter<AddInquiryOptionViewHolder> {

    @NonNull
    @Override
    public AddInquiryOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddInquiryOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddInquiryOptionViewHolder holder, int position) {
        holder.tvTitle.setText(CreateInquiryEngineeringFragment.areaAddInquirySelectedList.get(position).getAreaName());
    }

    @Override
    public int getItemCount() {
        return CreateInquiryEngineeringFragment.areaAddInquirySelectedList.size();
    }
}
