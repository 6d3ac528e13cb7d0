package co.ixnotor.cloud.request.changepassword;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a password change: the current password (or the emailed code) and the new one.
 */
public class ChangePasswordRequest {
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
