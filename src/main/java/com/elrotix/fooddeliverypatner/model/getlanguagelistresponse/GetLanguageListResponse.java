/*
 * Answer of callLanguageListApi: status plus a list of languages. payload stays null if the key is
 * absent.
 */
package com.elrotix.fooddeliverypatner.model.getlanguagelistresponse;

import java.util.List;

public class GetLanguageListResponse {
    private String status;
    private List<PayloadGetLanguageListResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadGetLanguageListResponse> getPayload() {
        return payload;
    }
}
