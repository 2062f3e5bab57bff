package com.dalnebex.responses.GetSettingResponse;

/**
 * Reply of the Retrofit 1 settings call. status is "success" when data is filled; otherwise
 * message explains why.
 */
public class GetSettingResponse {
    private String status;

    private String message;

    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ClassPojo [status = " + status + ", message = " + message + ", data = " + data
                + "]";
    }
}
