package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.profile.UnitProfileResponse;

import java.util.List;

/**
 * Lists the tenant's units in the settings and the my-property section; a tap picks that unit.
 */
public class ChangeUnitAdapter extends SelectItemAdapter<UnitProfileResponse> {
    public ChangeUnitAdapter(List<UnitProfileResponse> list, OnItemClickListener<UnitProfileResponse> onItemClickListener) {
        super(list, UnitProfileResponse::getUnit, onItemClickListener);
    }
}
