package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.profile.UnitProfileResponse;

import java.util.List;

/**
 * Lists the tenant's units on the home screen; a tap switches the dashboard to that unit.
 */
public class ChangePropertyAdapter extends SelectItemAdapter<UnitProfileResponse> {
    public ChangePropertyAdapter(List<UnitProfileResponse> list, OnItemClickListener<UnitProfileResponse> onItemClickListener) {
        super(list, UnitProfileResponse::getUnit, onItemClickListener);
    }
}
