package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.unit.DataUnitResponse;

import java.util.List;

/**
 * Lists the units of the chosen floor; a tap hands the unit to the form's picker.
 */
public class UnitAdapter extends SelectItemAdapter<DataUnitResponse> {
    public UnitAdapter(List<DataUnitResponse> list, OnItemClickListener<DataUnitResponse> onItemClickListener) {
        super(list, DataUnitResponse::getName, onItemClickListener);
    }
}
