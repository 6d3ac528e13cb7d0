package co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback;

/**
 * Hands the building type picked in ChooseBuildingTypeFragment back to the address screen.
 */
public interface CallBackDialogBuildingTypeInterface {
    void onChooseBuildingType(String buildingTypeId, String buildingType);
}
