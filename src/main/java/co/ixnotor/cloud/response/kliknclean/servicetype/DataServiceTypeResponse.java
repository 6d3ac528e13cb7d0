/*
 * The id stays a string, so its leading zero is kept. Compare it against strings such as "01", not
 * numbers. image is a URL string.
 */
package co.ixnotor.cloud.response.kliknclean.servicetype;

import com.google.gson.annotations.SerializedName;

/**
 * One service type tile: its id ("01".."08"), name and image URL.
 */
public class DataServiceTypeResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
