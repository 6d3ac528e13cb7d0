package co.ixnotor.cloud.response.addhelpdeskstepone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The helpdesk topics a tenant can open a ticket about; also cached in IxnotorPreference
 * sorted by order.
 */
public class AddHelpdeskResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataAddHelpdeskResponse> dataAddHelpdeskResponseList;

    public AddHelpdeskResponse(List<DataAddHelpdeskResponse> dataAddHelpdeskResponseList) {
        this.dataAddHelpdeskResponseList = dataAddHelpdeskResponseList;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataAddHelpdeskResponse> getDataAddHelpdeskResponseList() {
        return dataAddHelpdeskResponseList;
    }
}
