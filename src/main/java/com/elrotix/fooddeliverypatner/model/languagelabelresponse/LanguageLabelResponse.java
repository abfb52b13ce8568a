/*
 * Answer of callLanguageLabelListApi: status plus a list of code and value pairs, one per label
 * text.
 */
package com.elrotix.fooddeliverypatner.model.languagelabelresponse;

import java.util.List;

public class LanguageLabelResponse {
    private String status;
    private List<PayloadLanguageLabelResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadLanguageLabelResponse> getPayload() {
        return payload;
    }
}
