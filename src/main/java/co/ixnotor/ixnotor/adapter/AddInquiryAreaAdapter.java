package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryEngineeringFragment;
import co.ixnotor.ixnotor.viewholder.AddInquiryAreaViewHolder;
import co.ixnotor.cloud.response.addinquirystepone.AreaAddInquiryResponse;

import java.util.List;

/**
 * The rooms of an inquiry type as check boxes (SelectRoomActivity). Ticking a room adds it to
 * CreateInquiryEngineeringFragment's shared selection, unticking removes it; the form reads the
 * selection when the picker closes.
 */
public class AddInquiryAreaAdapter extends RecyclerView.Adapter<AddInquiryAreaViewHolder> {

    private final List<AreaAddInquiryResponse> areaAddInquiryResponseList;

    public AddInquiryAreaAdapter(List<AreaAddInquiryResponse> areaAddInquiryResponseList) {
        this.areaAddInquiryResponseList = areaAddInquiryResponseList;
    }

    @NonNull
    @Override
    public AddInquiryAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddInquiryAreaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddInquiryAreaViewHolder holder, int position) {
        final AreaAddInquiryResponse area = areaAddInquiryResponseList.get(position);
        // The listener is removed first, so setting the recycled box's state does not count as a tap.
        holder.cbArea.setOnCheckedChangeListener(null);
        holder.cbArea.setText(area.getAreaName());
        holder.cbArea.setChecked(area.isSelected());
        holder.cbArea.setOnCheckedChangeListener((buttonView, isChecked) -> {
            area.setSelected(isChecked);
            List<AreaAddInquiryResponse> selectedList = CreateInquiryEngineeringFragment.areaAddInquirySelectedList;
            for (int i = selectedList.size() - 1; i >= 0; i--) {
                if (selectedList.get(i).getId().equals(area.getId())) {
                    selectedList.remove(i);
                }
            }
            if (isChecked) {
                selectedList.add(area);
            }
        });
    }

    @Override
    public int getItemCount() {
        return areaAddInquiryResponseList.size();
    }
}
