package co.ixnotor.cloud.response.generateinvoice;

/**
 * A payment method offered with a generated invoice. The app only hands the list on to the
 * payment screen and reads no field of it.
 */
public class PaymentMethodResponse {
}
