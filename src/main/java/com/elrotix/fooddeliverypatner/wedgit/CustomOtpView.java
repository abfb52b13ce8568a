/*
 * An edit field set up in its constructor for numeric, centred entry of at most four characters,
 * with helpers to set, read and clear the code.
 */
package com.elrotix.fooddeliverypatner.wedgit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for the 4-digit OTP.
 */
public class CustomOtpView extends AppCompatEditText {

    public CustomOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter also applies to setOTP, so "12345" is kept as "1234". getOTP may return fewer
        // than four digits, or "" after resetOtp.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        setGravity(Gravity.CENTER);
    }

    public void setOTP(String otp) {
        setText(otp);
    }

    public String getOTP() {
        return getText().toString();
    }

    public void resetOtp() {
        setText("");
    }
}
