/*
 * Author object nested under "user"; only "full_name" is read, and any other key is ignored.
 */
package co.ixnotor.cloud.response.feeddetail;

import com.google.gson.annotations.SerializedName;

/**
 * The author of the post.
 */
public class UserResponse {

    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
