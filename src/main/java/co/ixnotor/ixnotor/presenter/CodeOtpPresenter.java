/*
 * Logs in with the code emailed to the user, and asks for the code to be sent again.
 */
package co.ixnotor.ixnotor.presenter;

public interface CodeOtpPresenter {
    void loginApi(String email, String code);

    void resendOtpApi(String email);
}
