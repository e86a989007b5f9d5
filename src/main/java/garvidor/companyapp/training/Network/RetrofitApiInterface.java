/*
 * Describes each server call as a Retrofit method: the annotation gives the POST path relative to
 * the base URL, and each parameter becomes a named form field, multipart part or query value. Each
 * method returns a cold Observable that sends nothing until subscribed and then emits the whole
 * Response, so a non-2xx status arrives in onNext with its code and a null body, while a transport
 * failure goes to onError; UnauthorizedLogout branches on code 201 this way. A null String given
 * to a @Field is left out of the body.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubCards;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubHistory;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubShowCard;
import garvidor.companyapp.training.Base_Partion.Discount.models.Ser_Discount;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model.Ser_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Base_Partion.Shop.Model.Ser_Product;

/**
 * The app's server API. Every call ends with the app version it was written for (27 or 30); the
 * signed-in session also travels in the headers that Global adds.
 */
public interface RetrofitApiInterface {

    /**
     * Pages categories by current_page and names the user by uuid and the int userid, with no
     * api_token; current_page, userid and version are all ints, so swapping them at the call site
     * still compiles.
     */
    @FormUrlEncoded
    @POST("category/list")
    Observable<Response<Ser_Category>> category_list(@Field("current_page") int current_page, @Field("uuid") String uuid,
                                                     @Field("userid") int userid, @Field("version") int version);

    /**
     * Shop categories are filtered by parent_id; like category_list it sends userid and no token,
     * and it sends no uuid either.
     */
    @FormUrlEncoded
    @POST("shop/category/list")
    Observable<Response<Ser_Category>> getcategoryList(@Field("parent_id") int parent_id, @Field("current_page") int current_page,
                                                       @Field("userid") int userid, @Field("version") int version);

    /**
     * Takes uuid before api_token, the reverse of most methods here; both are Strings, so a
     * swapped call compiles and sends each value under the other's field name. UnauthorizedLogout
     * and the tests pass 0 as mqtt_capable.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                   @Field("device_id") String device_id, @Field("mac_address") String mac_address,
                                                   @Field("mqtt_capable") int mqtt_capable, @Field("version") int version);

    /**
     * Answers with Ser_User_Show for the session named by api_token and uuid, sending task_id
     * alongside.
     */
    @FormUrlEncoded
    @POST("user/show")
    Observable<Response<Ser_User_Show>> show(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                             @Field("task_id") int task_id, @Field("version") int version);

    @Multipart
    @POST("file/upload")
    Observable<Response<Ser_Upload_File>> upload_File(@Part("api_token") RequestBody api_token, @Part("attachable_type") RequestBody attachable_type,
                                                      @Part MultipartBody.Part file, @Query("type") String type,
                                                      @Query("task_id") int task_id, @Query("version") int version);

    /**
     * Lists the user's club cards; same token, uuid, task_id and version shape as show.
     */
    @FormUrlEncoded
    @POST("club/cards")
    Observable<Response<SerClubCards>> clubCards(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                 @Field("task_id") int task_id, @Field("version") int version);

    /**
     * Pages club history with the field names page and limit; other list calls here page with
     * current_page or page_size, so the names do not carry over between endpoints.
     */
    @FormUrlEncoded
    @POST("club/history")
    Observable<Response<SerClubHistory>> getClubHistory(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                        @Field("page") int page, @Field("limit") int limit, @Field("version") int version);

    /**
     * Fetches the single card named by membership_cart_uuid.
     */
    @FormUrlEncoded
    @POST("club/show")
    Observable<Response<SerClubShowCard>> getClubShowCard(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                          @Field("membership_cart_uuid") String membership_cart_uuid,
                                                          @Field("task_id") int task_id, @Field("version") int version);

    /**
     * Creates a club membership and answers with Ser_Submit_Payment, the type editClubForm,
     * submitOrder and chargeWallet also return. Ten String parameters sit side by side, so only
     * argument order at the call site keeps name, family, tel and the rest in their own fields.
     */
    @FormUrlEncoded
    @POST("club/store")
    Observable<Response<Ser_Submit_Payment>> setClubForm(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                         @Field("method_uuid") String method_uuid, @Field("national_code") String national_code,
                                                         @Field("birth_date") String birth_date, @Field("address") String address,
                                                         @Field("postal_code") String postal_code, @Field("name") String name,
                                                         @Field("family") String family, @Field("tel") String tel,
                                                         @Field("file_uuid") String file_uuid, @Field("city_id") int city_id,
                                                         @Field("reminder_later") int reminder_later, @Field("task_id") int task_id,
                                                         @Field("version") int version);

    /**
     * Same fields and order as setClubForm, except that membership_cart_uuid, naming the existing
     * card, stands where method_uuid was.
     */
    @FormUrlEncoded
    @POST("club/update")
    Observable<Response<Ser_Submit_Payment>> editClubForm(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                          @Field("membership_cart_uuid") String membership_cart_uuid, @Field("national_code") String national_code,
                                                          @Field("birth_date") String birth_date, @Field("address") String address,
                                                          @Field("postal_code") String postal_code, @Field("name") String name,
                                                          @Field("family") String family, @Field("tel") String tel,
                                                          @Field("file_uuid") String file_uuid, @Field("city_id") int city_id,
                                                          @Field("reminder_later") int reminder_later, @Field("task_id") int task_id,
                                                          @Field("version") int version);

    /**
     * Provinces of one country; the answer shares Ser_Provinces_City with getCitiesProfile, so one
     * model parses both lists.
     */
    @FormUrlEncoded
    @POST("location/provinces")
    Observable<Response<Ser_Provinces_City>> getProvincesProfile(@Field("country_id") int country_id, @Field("task_id") int task_id,
                                                                 @Field("version") int version);

    /**
     * Cities are narrowed by both country_id and province_id; the club forms send a city as the
     * int city_id.
     */
    @FormUrlEncoded
    @POST("location/cities")
    Observable<Response<Ser_Provinces_City>> getCitiesProfile(@Field("country_id") int country_id, @Field("province_id") int province_id,
                                                              @Field("task_id") int task_id, @Field("version") int version);

    /**
     * Pages discounts by page, also sending an int id field.
     */
    @FormUrlEncoded
    @POST("discount/list")
    Observable<Response<Ser_Discount>> get_discount_list(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                         @Field("page") int page, @Field("id") int id, @Field("version") int version);

    /**
     * Deletes a discount message: message_id is a String while id is an int, and uuid comes before
     * api_token as in logout.
     */
    @FormUrlEncoded
    @POST("discount/destroy")
    Observable<Response<Ser_Message_Store>> discountMessageDestroy(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                                   @Field("message_id") String message_id, @Field("id") int id,
                                                                   @Field("version") int version);

    /**
     * Sends the whole basket as one String in data; the basket tests show the screen then deleting
     * each item the server rejects.
     */
    @FormUrlEncoded
    @POST("basket/check")
    Observable<Response<Ser_Check_BascketList>> checkPacketList(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                                @Field("data") String data, @Field("id") int id, @Field("version") int version);

    /**
     * Pages the score list; answers with Ser_Score, which scoreHistory, getBestSellers and
     * getSubsets share.
     */
    @FormUrlEncoded
    @POST("score/list")
    Observable<Response<Ser_Score>> getScoreList(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                 @Field("page") int page, @Field("id") int id, @Field("version") int version);

    /**
     * Pages score history with page and page_size, where getScoreList sends page and id.
     */
    @FormUrlEncoded
    @POST("score/history")
    Observable<Response<Ser_Score>> scoreHistory(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                 @Field("page") int page, @Field("page_size") int page_size, @Field("version") int version);

    /**
     * Converts a score using two int ids; because both are ints, swapping convert_id and score_id
     * at the call site compiles silently.
     */
    @FormUrlEncoded
    @POST("score/convert")
    Observable<Response<Ser_Submit>> setScoreConvert(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                     @Field("convert_id") int convert_id, @Field("score_id") int score_id,
                                                     @Field("version") int version);

    /**
     * Trainings of one category, chosen by category_uuid and paged by current_page, with no token
     * or uuid sent.
     */
    @FormUrlEncoded
    @POST("category/trainings")
    Observable<Response<Ser_Product>> category_trainings(@Field("current_page") int current_page, @Field("category_uuid") String category_uuid,
                                                         @Field("version") int version);

    /**
     * Same fields and Ser_Product answer as category_trainings, under the shop path.
     */
    @FormUrlEncoded
    @POST("shop/products")
    Observable<Response<Ser_Product>> shop_products(@Field("current_page") int current_page, @Field("category_uuid") String category_uuid,
                                                    @Field("version") int version);

    /**
     * Places an order: packetList_data is the JSON array the basket screen builds, one object per
     * item with shopProduct_uuid, attributes_uuid and count, while address, postal_code and mobile
     * come from the delivery form.
     */
    @FormUrlEncoded
    @POST("order/store")
    Observable<Response<Ser_Submit_Payment>> submitOrder(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                         @Field("packetList_data") String packetList_data, @Field("address") String address,
                                                         @Field("postal_code") String postal_code, @Field("mobile") String mobile,
                                                         @Field("version") int version);

    /**
     * amount is the only long field here, so a sum past the int range, such as 3,000,000,000,
     * still fits.
     */
    @FormUrlEncoded
    @POST("wallet/charge")
    Observable<Response<Ser_Submit_Payment>> chargeWallet(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                          @Field("amount") long amount, @Field("version") int version);

    /**
     * Sends only the session pair and version, with no paging.
     */
    @FormUrlEncoded
    @POST("score/best")
    Observable<Response<Ser_Score>> getBestSellers(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                   @Field("version") int version);

    /**
     * Same request shape and Ser_Score answer as getBestSellers, under score/subsets.
     */
    @FormUrlEncoded
    @POST("score/subsets")
    Observable<Response<Ser_Score>> getSubsets(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                               @Field("version") int version);

    /**
     * Updates the profile; six String fields follow the session pair, so call-site order decides
     * which value lands in which field, and a null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<Response<Ser_Submit>> updateProfile(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                   @Field("name") String name, @Field("family") String family,
                                                   @Field("national_code") String national_code, @Field("address") String address,
                                                   @Field("postal_code") String postal_code, @Field("file_uuid") String file_uuid,
                                                   @Field("version") int version);

    /**
     * Pages the user's payments by page alone.
     */
    @FormUrlEncoded
    @POST("payment/list")
    Observable<Response<Ser_Payment>> getMyPayments(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                    @Field("page") int page, @Field("version") int version);

    /**
     * Same page-only shape as getMyPayments, answering with Ser_Comment.
     */
    @FormUrlEncoded
    @POST("comment/list")
    Observable<Response<Ser_Comment>> getMyComments(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                    @Field("page") int page, @Field("version") int version);

    /**
     * Same page-only shape again, answering with Ser_Discuss.
     */
    @FormUrlEncoded
    @POST("discuss/list")
    Observable<Response<Ser_Discuss>> getMyDiscussions(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                       @Field("page") int page, @Field("version") int version);
}
