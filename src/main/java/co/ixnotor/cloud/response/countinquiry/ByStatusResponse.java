/*
 * Inquiry counters under the reply's "by_status" object, one primitive int per status key; Gson
 * fills each by its @SerializedName, and a key missing from the JSON leaves its counter at 0.
 */
package co.ixnotor.cloud.response.countinquiry;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's inquiry counts by status.
 */
public class ByStatusResponse {

    @SerializedName("new")
    private int newStatus;
    @SerializedName("reschedule")
    private int reschedule;
    @SerializedName("in_progress")
    private int inProgress;
    @SerializedName("confirmed")
    private int confirmed;
    @SerializedName("assigned")
    private int assigned;
    @SerializedName("process")
    private int process;
    @SerializedName("received")
    private int received;
    @SerializedName("inspection")
    private int inspection;
    @SerializedName("work_done")
    private int workDone;

    public int getNewStatus() {
        return newStatus;
    }

    public int getReschedule() {
        return reschedule;
    }

    public int getInProgress() {
        return inProgress;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public int getAssigned() {
        return assigned;
    }

    public int getProcess() {
        return process;
    }

    public int getReceived() {
        return received;
    }

    public int getInspection() {
        return inspection;
    }

    public int getWorkDone() {
        return workDone;
    }
}
