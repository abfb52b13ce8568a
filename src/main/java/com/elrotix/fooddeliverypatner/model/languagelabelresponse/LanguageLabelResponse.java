package com.elrotix.fooddeliverypatner.model.languagelabelresponse;

import java.util.List;

public class LanguageLabelResponse {
    private String status;
    private String message;
    private List<PayloadLanguageLabelResponse> payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PayloadLanguageLabelResponse> getPayload() {
        return payload;
    }
}
