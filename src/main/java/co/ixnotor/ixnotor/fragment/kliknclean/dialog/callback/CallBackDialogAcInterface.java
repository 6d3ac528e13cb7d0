package co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback;

import co.ixnotor.base.data.GeneralChooseModel;

/**
 * Hands the AC unit changed in ChooseAcFragment back to the order form; action is the dialog's
 * fromPage and generalChooseModel the same unit as model.
 */
public interface CallBackDialogAcInterface {
    void onChooseAc(GeneralChooseModel model, String action, GeneralChooseModel generalChooseModel);
}
