/*
 * Declares the back end's endpoints for Retrofit, which NetworkManager.createRetrofit turns into
 * an implementation. Each relative path resolves against BASE_URL, so "order/list" goes to
 * BASE_URL followed by order/list. Every method returns a cold Observable that makes its HTTP call
 * only when subscribed and emits one Response wrapper. A non-2xx answer therefore still reaches
 * onNext with its code and error body, while a failed connection reaches onError. POST methods
 * send their @Field values as a form body and GET methods put @Query values in the query string; a
 * null value for either is left out of the request.
 */
package com.elrotix.fooddeliverypatner.api;

import com.elrotix.fooddeliverypatner.model.additionalsettingsapiresponse.AdditionalSettings;
import com.elrotix.fooddeliverypatner.model.availabiltystatus.AvailabilityStatus;
import com.elrotix.fooddeliverypatner.model.deliveryboyprofileapireponse.ProfileApiResponse;
import com.elrotix.fooddeliverypatner.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.elrotix.fooddeliverypatner.model.getlanguagelistresponse.GetLanguageListResponse;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.InventoryListResponse;
import com.elrotix.fooddeliverypatner.model.languagelabelresponse.LanguageLabelResponse;
import com.elrotix.fooddeliverypatner.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.elrotix.fooddeliverypatner.model.orderlistapiresponse.OrderListApiReponse;
import com.elrotix.fooddeliverypatner.model.orderstatuschangedapiresponse.OrderStatusChangedApiReponse;
import com.elrotix.fooddeliverypatner.model.restaurantdetailapiresponse.RestaurantDetailApiReponse;
import com.elrotix.fooddeliverypatner.model.signinapiresposne.SignInApiReponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The back end's REST calls. Every call answers a body whose status is "200" on success; a refused
 * call answers a non-200 code with an error body.
 */
public interface ApiService {

    @GET
    Observable<Response<GetLanguageListResponse>> callLanguageListApi(@Url String action);

    /**
     * Both values go in the query string, so language "en" gives
     * language/get-labels?language=en&type=... under BASE_URL. The payload is a list of code and
     * value pairs.
     */
    @GET("language/get-labels")
    Observable<Response<LanguageLabelResponse>> callLanguageLabelListApi(@Query("language") String language, @Query("type") String type);

    /**
     * Sends type, user_id and language as form fields. The answer is read as VerifyOtpApiResponse,
     * whose payload holds only an isVerify flag.
     */
    @FormUrlEncoded
    @POST("user/change-language")
    Observable<Response<VerifyOtpApiResponse>> callChangeLanguageCodeApi(@Field("type") String type, @Field("user_id") String userId, @Field("language") String language);

    /**
     * Sends eight form fields, leaving any null one out of the body. On success the payload
     * carries userId, userLoginLogId and name.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Response<SignInApiReponse>> callSignInApi(@Field("type") String type, @Field("mobile_country_code") String countryCode, @Field("mobile") String mobile, @Field("password") String password, @Field("device_id") String deviceId, @Field("device_type") String deviceType, @Field("device_token") String deviceToken, @Field("language") String language);

    /**
     * Sends back the user_login_log_id that sign-in returned as userLoginLogId, together with an
     * availability_status and a reason.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<Response<VerifyOtpApiResponse>> callLogOutApi(@Field("type") String type, @Field("user_id") String userId, @Field("device_token") String deviceToken, @Field("user_login_log_id") String userLoginLogId, @Field("availability_status") String availabilityStatus, @Field("reason") String reason, @Field("language") String language);

    /**
     * Sends request_type and type along with the mobile number and its country code. The success
     * payload holds an otp string.
     */
    @FormUrlEncoded
    @POST("user/forgot-password")
    Observable<Response<ForgotPasswordApiReponse>> callForgotPasswordApi(@Field("request_type") String requestType, @Field("type") String type, @Field("mobile_country_code") String countryCode, @Field("mobile") String mobile, @Field("language") String language);

    /**
     * Takes the same request_type, type, country code and mobile fields as callForgotPasswordApi,
     * plus the otp. The payload's isVerify flag reports the result.
     */
    @FormUrlEncoded
    @POST("user/verify-otp")
    Observable<Response<VerifyOtpApiResponse>> callverifyOtpApi(@Field("request_type") String requestType, @Field("type") String type, @Field("mobile_country_code") String countryCode, @Field("mobile") String mobile, @Field("otp") String otp, @Field("language") String language);

    /**
     * Identifies the account by type, country code and mobile rather than by user id. The new
     * password is sent as password.
     */
    @FormUrlEncoded
    @POST("user/reset-password")
    Observable<Response<VerifyOtpApiResponse>> callResetPasswordApi(@Field("type") String type, @Field("mobile_country_code") String countryCode, @Field("mobile") String mobile, @Field("password") String password, @Field("language") String language);

    /**
     * Identifies the account by user_id and sends both old_password and new_password.
     */
    @FormUrlEncoded
    @POST("user/change-password")
    Observable<Response<VerifyOtpApiResponse>> callChangePasswordApi(@Field("type") String type, @Field("user_id") String userId, @Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("language") String language);

    /**
     * Uses the same endpoint and fields as callDeliveryBoyProfileDataApi, but reads the body as
     * RestaurantDetailApiReponse. Gson skips any JSON keys that class lacks.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Observable<Response<RestaurantDetailApiReponse>> callDisplayProfileApi(@Field("type") String type, @Field("user_id") String userId, @Field("language") String language);

    /**
     * Posts to user/profile like callDisplayProfileApi, with user_id listed first; argument order
     * does not change which keys are sent. The body is read as ProfileApiResponse, with name,
     * photo and mobile.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Observable<Response<ProfileApiResponse>> callDeliveryBoyProfileDataApi(@Field("user_id") String userId, @Field("type") String type, @Field("language") String language);

    /**
     * Sends a free-text message along with the user's type and id.
     */
    @FormUrlEncoded
    @POST("user/contact-us")
    Observable<Response<VerifyOtpApiResponse>> callContactUsApi(@Field("type") String type, @Field("user_id") String userId, @Field("message") String message, @Field("language") String language);

    /**
     * Keyed by restaurant_id rather than user_id. The answer is read as AvailabilityStatus, which
     * keeps only status.
     */
    @FormUrlEncoded
    @POST("restaurant/set-availability-status")
    Observable<Response<AvailabilityStatus>> callSetAvailabilityStatusAPI(@Field("restaurant_id") String restaurantId, @Field("availability_status") String availabilityStatus, @Field("language") String language);

    /**
     * preparation_time is sent exactly as the string the caller passes; no format is imposed here.
     */
    @FormUrlEncoded
    @POST("restaurant/set-preparation-time")
    Observable<Response<VerifyOtpApiResponse>> callSetPreparationTimeApi(@Field("restaurant_id") String restaurantId, @Field("preparation_time") String preparationTime, @Field("language") String language);

    /**
     * Returns a tree of categories, then items, then option categories, then options, and each
     * level has its own status string.
     */
    @FormUrlEncoded
    @POST("inventory/list")
    Observable<Response<InventoryListResponse>> callInventoryListApi(@Field("restaurant_id") String restaurantId, @Field("language") String language);

    /**
     * Targets one item category by its id and sends the new status string.
     */
    @FormUrlEncoded
    @POST("inventory/change-item-category-status")
    Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemCategoryAPI(@Field("item_category_id") String itemCategoryId, @Field("status") String status, @Field("language") String language);

    /**
     * Targets one item by its id and sends the new status string.
     */
    @FormUrlEncoded
    @POST("inventory/change-item-status")
    Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemAPI(@Field("item_id") String itemId, @Field("status") String status, @Field("language") String language);

    /**
     * Needs the option id, its item id and its option category id together with the new status.
     */
    @FormUrlEncoded
    @POST("inventory/change-item-option-status")
    Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemOptionsAPI(@Field("item_option_id") String itemOptionId, @Field("item_id") String itemId, @Field("item_option_category_id") String itemOptionCategoryId, @Field("status") String status, @Field("language") String language);

    /**
     * Targets an option category within one item, so both the item id and the option category id
     * are sent.
     */
    @FormUrlEncoded
    @POST("inventory/change-item-option-category-status")
    Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemOptionCategoryAPI(@Field("item_id") String itemId, @Field("item_option_category_id") String itemOptionCategoryId, @Field("status") String status, @Field("language") String language);

    /**
     * month and year are sent as form strings, and a null one is left out of the body. The payload
     * has one summary row per order.
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<Response<OrderListApiReponse>> callOrderListApi(@Field("restaurant_id") String restaurantId, @Field("type") String type, @Field("language") String language, @Field("month") String month, @Field("year") String year);

    /**
     * Like callLanguageListApi, the caller supplies the path. Language is added as a query
     * parameter, so action "a/b" with language "en" requests BASE_URL followed by a/b?language=en.
     */
    @GET
    Observable<Response<AdditionalSettings>> callAdditionalSettingsApi(@Url String action, @Query("language") String language);

    /**
     * The payload holds the amounts as doubles and the order lines with their chosen options.
     */
    @FormUrlEncoded
    @POST("order/detail")
    Observable<Response<OrderDetailApiReponse>> callOrderDetailApi(@Field("order_id") String orderId, @Field("language") String language);

    /**
     * Sends only order_id and language; the answer keeps only status.
     */
    @FormUrlEncoded
    @POST("order/accept")
    Observable<Response<OrderStatusChangedApiReponse>> callAcceptOrderApi(@Field("order_id") String orderId, @Field("language") String language);

    /**
     * Sends only order_id and language; the answer keeps only status.
     */
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<Response<OrderStatusChangedApiReponse>> callCancelOrderApi(@Field("order_id") String orderId, @Field("language") String language);

    /**
     * The answer is read as SignInApiReponse, so only status and any userId, userLoginLogId and
     * name keys are parsed.
     */
    @FormUrlEncoded
    @POST("order/food-ready")
    Observable<Response<SignInApiReponse>> callFoodReadyApi(@Field("order_id") String orderId, @Field("language") String language);

    /**
     * Sends the pin as order_pin; the payload's isVerify flag reports the result.
     */
    @FormUrlEncoded
    @POST("order/verify-order-pin")
    Observable<Response<VerifyOtpApiResponse>> callVerifyOrderPinApi(@Field("order_id") String orderId, @Field("order_pin") String orderPin, @Field("language") String language);
}
