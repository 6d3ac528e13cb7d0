package co.ixnotor.cloud.response.feedlist;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a post.
 */
public class UserResponse {

    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
