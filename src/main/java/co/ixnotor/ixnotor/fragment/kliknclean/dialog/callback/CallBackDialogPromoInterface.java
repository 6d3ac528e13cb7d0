package co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback;

/**
 * Hands the promo picked in ChoosePromoFragment back to the order form.
 */
public interface CallBackDialogPromoInterface {
    void onChoosePromo(String promoCode, String namePromo);
}
