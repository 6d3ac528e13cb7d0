package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.floor.DataFloorResponse;

import java.util.List;

/**
 * Lists the floors of the chosen tower; a tap hands the floor to the form's picker.
 */
public class FloorAdapter extends SelectItemAdapter<DataFloorResponse> {
    public FloorAdapter(List<DataFloorResponse> list, OnItemClickListener<DataFloorResponse> onItemClickListener) {
        super(list, DataFloorResponse::getName, onItemClickListener);
    }
}
