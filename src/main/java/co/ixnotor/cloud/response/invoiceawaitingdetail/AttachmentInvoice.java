package co.ixnotor.cloud.response.invoiceawaitingdetail;

import com.google.gson.annotations.SerializedName;

/**
 * A proof of transfer uploaded for a manual payment; the file lies under the media host.
 */
public class AttachmentInvoice {
    @SerializedName("filename")
    private String filename;

    public String getFilename() {
        return filename;
    }
}
