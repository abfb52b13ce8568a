/*
 * Mixes two kinds of string constants: keys whose value repeats the field name, and literal values
 * used as they are, namely role and device-type words, two English messages and a password regular
 * expression.
 */
package com.elrotix.fooddeliverypatner.utilis;

public class Constants {
    public static final String USER_INCOMINGORDERNOTIFICATION = "USER_INCOMINGORDERNOTIFICATION";
    public static final String USER_PENDINGORDERNOTIFICATION = "USER_PENDINGORDERNOTIFICATION";
    public static final String AVAILABILITYSTATUS = "AVAILABILITYSTATUS";
    public static final String USER_PIN = "USER_PIN";
    /**
     * android and DEVICE_TYPE differ only in case, so String.equals treats them as different
     * values while equalsIgnoreCase does not.
     */
    public static final String android = "android";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_MOBILECOUNTRYCODE = "USER_MOBILECOUNTRYCODE";
    public static final String USER_MOBILE = "USER_MOBILE";
    public static final String USER_LANGUAGEID = "USER_LANGUAGEID";
    public static final String USER_ID = "USER_ID";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_EXIST = "USER_EXIST";
    public static final String USER_CURRENCYID = "USER_CURRENCYID";
    public static final String USER_PROFILEPHOTO = "USER_PROFILEPHOTO";
    public static final String ROLE = "Driver";
    public static final String DEVICE_TYPE = "Android";
    public static final String FCM_TOKEN = "FCM_TOKEN";
    /**
     * These two hold English text itself, not lookup keys, so nothing in this class translates
     * them.
     */
    public static final String MSG_Please_Turn_On_Internet = "Please turn on internet.";
    public static final String ServerError = "Oops! Our server has a temporary problem and couldn't do what you asked it to do. Try again in a few minutes.";
    public static final String DEVICE_ID = "DEVICE_ID";
    /**
     * Every lookahead must hold: a digit, a lower-case letter, an upper-case letter, one of
     * @#$%^&+=, and no whitespace anywhere, then at least four characters. For example, aB1@
     * passes, aB1@ x fails on the space, and ab1@ fails for lack of a capital.
     */
    public static final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
    public static final String ACCESSTOKEN = "ACCESSTOKEN";
    public static final String LANGUAGE_ID = "LANGUAGE_ID";
    public static final String LABEL_LIST = "LABEL_LIST";
    public static final String LANGUAGE_LIST = "LANGUAGE_LIST";
    public static final String VATPERCENTAGE = "VATPERCENTAGE";
    public static final String QSTPERCENTAGE = "QSTPERCENTAGE";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String USER_LOGINLOGID = "USER_LOGINLOGID";
    public static final String USER_DELIVERYFEE = "USER_DELIVERYFEE";
    public static final String GSTPERCENTAGE = "GSTPERCENTAGE";
}
