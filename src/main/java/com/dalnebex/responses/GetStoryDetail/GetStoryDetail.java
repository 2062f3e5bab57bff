package com.dalnebex.responses.GetStoryDetail;

/**
 * Reply of stories/details. Nothing calls that endpoint, so only the status and message are kept.
 */
public class GetStoryDetail {
    private String status;

    private String message;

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

    @Override
    public String toString() {
        return "ClassPojo [status = " + status + ", message = " + message + "]";
    }
}
