package co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback;

/**
 * Hands what was picked in ChoosePriceAndPaymentFragment back to the order form; page is the
 * dialog's mode ("PACKET_PRICE", "LIST_ITEM" or "PAYMENT").
 */
public interface CallBackDialogPacketPriceInterface {
    void onChoosePacketPrice(String page, String id, String price, String name, String itemsValue);
}
