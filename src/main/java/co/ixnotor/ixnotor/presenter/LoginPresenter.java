/*
 * Logs in with an email and a password.
 */
package co.ixnotor.ixnotor.presenter;

public interface LoginPresenter {
    void loginApi(String email, String password);
}
