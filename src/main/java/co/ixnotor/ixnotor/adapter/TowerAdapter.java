package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.tower.DataTowerResponse;

import java.util.List;

/**
 * Lists the property's towers; a tap hands the tower to the form's picker.
 */
public class TowerAdapter extends SelectItemAdapter<DataTowerResponse> {
    public TowerAdapter(List<DataTowerResponse> list, OnItemClickListener<DataTowerResponse> onItemClickListener) {
        super(list, DataTowerResponse::getName, onItemClickListener);
    }
}
