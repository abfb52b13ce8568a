/*
 * One label: code is its key and value is its text in the requested language.
 */
package com.elrotix.fooddeliverypatner.model.languagelabelresponse;

public class PayloadLanguageLabelResponse {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
