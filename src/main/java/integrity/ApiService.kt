/*
 * Declares the Retrofit endpoints the app calls, as suspend functions that each return a Response,
 * so callers check the status and body themselves instead of catching HTTP errors. Paths without a
 * scheme resolve against the base URL of the Retrofit instance. Absolute URLs go straight to
 * static JSON assets, ipinfo, Unsplash and a tracker host, and an @Url parameter replaces the URL
 * entirely. Image features upload multipart parts that the caller builds, and a null part is left
 * out of the request. Video enhancement is split into a create call and a call that reads the task
 * back by its id.
 */
package integrity

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url
import ixvelio.app.remove.data.AIHairResponse
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.AIHairTransformResponse
import ixvelio.app.remove.network.model.AiSkinResponse
import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.QualeDorResponse
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import ixvelio.app.remove.network.model.RestorationResponse
import ixvelio.app.remove.network.model.RestyleImageResponse
import ixvelio.app.remove.network.model.RetouchResponse
import ixvelio.app.remove.network.model.ScanObjectResponse
import ixvelio.app.remove.network.model.SkyMaskResponse
import ixvelio.app.remove.network.model.TextDetectionResponse
import ixvelio.app.remove.network.model.UpdatePaymentResponse
import ixvelio.app.remove.network.model.UserInfoResponse
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.Template

interface ApiService {

    /**
     * The absolute URL in the annotation bypasses the base URL, and the JSON array is parsed
     * straight into a list of LUTItem.
     */
    @GET("https://assets.photostudio.example/filter/studio_photo_filter.json")
    suspend fun fetchLutList(): Response<List<LUTItem>>

    /**
     * Sent with no token or parameters, so ipinfo answers for the public IP the request comes
     * from.
     */
    @GET("https://ipinfo.io/json")
    suspend fun fetchIpInfo(): Response<IpInfoModel>

    /**
     * The argument becomes the whole Authorization header value, sent exactly as passed; no prefix
     * is added here.
     */
    @GET("api/users/v1/userInfo")
    suspend fun fetchUserInfo(
        @Header("Authorization") tokenWithBearer: String
    ): Response<UserInfoResponse>

    /**
     * A null status drops the status query parameter entirely, so the server then sees only
     * categoryId.
     */
    @GET("api/templates/v1/categories")
    suspend fun fetchHomeCategories(
        @Query("categoryId") categoryId: String,
        @Query("status") status: String?,
    ): Response<MelvoVanHomeCategoryResponse>

    /**
     * Returns the same type as fetchHomeCategories, but the caller supplies the full URL, and
     * status is appended to whatever query that URL already carries.
     */
    @GET
    suspend fun fetchCategoriesByUrl(
        @Url url: String,
        @Query("status") status: String?,
    ): Response<MelvoVanHomeCategoryResponse>

    @GET("https://assets.photostudio.example/removebg/backgrounds.json")
    suspend fun fetchRemoveBgBackgrounds(): Response<BackgroundResponse>

    @GET("https://assets.photostudio.example/skywizard/backgrounds.json")
    suspend fun fetchSkyWizardBackgrounds(): Response<BackgroundResponse>

    /**
     * A fixed shape list; fetchShapesByUrl returns the same element type from a URL the caller
     * chooses.
     */
    @GET("https://assets.photostudio.example/magiccut/templates/jsons/backgrounds.json")
    suspend fun fetchBackgroundShapes(): Response<List<ImageGraphicShape>>

    @GET
    suspend fun fetchShapesByUrl(
        @Url url: String,
    ): Response<List<ImageGraphicShape>>

    @GET("https://assets.photostudio.example/fairyai/anime_styles_6mar25.json")
    suspend fun fetchAnimeEffects(
    ): Response<List<AnimeEffect>>

    /**
     * Unsplash calls authenticate through the client_id query parameter rather than a header, and
     * the key is passed separately to each of the three Unsplash methods.
     */
    @GET("https://api.unsplash.com/users/sampleuser/collections")
    suspend fun fetchCollections(
        @Query("client_id") clientId: String,
    ): Response<List<StockCollectionItem>>

    /**
     * Retrofit URL-encodes query, so search text with spaces or symbols can be passed raw.
     */
    @GET("https://api.unsplash.com/search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("client_id") clientId: String,
    ): Response<SearchPhotoResult>

    /**
     * collectionId replaces the {id} segment and is encoded as a single path segment, so a slash
     * inside it becomes %2F instead of a new segment.
     */
    @GET("https://api.unsplash.com/collections/{id}/photos")
    suspend fun fetchCollectionPhotos(
        @Path("id") collectionId: String,
        @Query("client_id") clientId: String,
    ): Response<List<StockPhotoItem>>

    @GET("https://assets.photostudio.example/stickers/stickers.json")
    suspend fun fetchStickers(): Response<EditorSticker>

    @GET("https://assets.photostudio.example/hairstyle/styles.json")
    suspend fun fetchAiHairStyles(): Response<AIHairResponse>

    @GET("https://assets.photostudio.example/restyle/styles.json")
    suspend fun fetchRestyleEffects(): Response<RestyleEffectsResponse>

    /**
     * Passport templates, clothes and backdrops are three separate static lists, and
     * fetchBackdrops reuses ClothItem as its element type.
     */
    @GET("https://assets.photostudio.example/passport/passport.json")
    suspend fun fetchPassportTemplates(): Response<List<PassportTemplate>>

    @GET("https://assets.photostudio.example/passport/clothes.json")
    suspend fun fetchClothes(): Response<List<ClothItem>>

    @GET("https://assets.photostudio.example/passport/backdrops_v2.json")
    suspend fun fetchBackdrops(): Response<List<ClothItem>>

    @GET("https://assets.photostudio.example/minebex/photo_collage_templates.json")
    suspend fun fetchCollageTemplates(): Response<List<Template>>

    /**
     * A form-encoded post to the tracker host. installFromStore is sent as the text true or false,
     * and Response<Unit> discards any reply body, leaving only the status to check.
     */
    @FormUrlEncoded
    @POST("https://tracker.appbackend.example/api/apps/register_token.php")
    suspend fun registerToken(
        @Field("deviceID") deviceId: String,
        @Field("token_id") token: String,
        @Field("code") code: String,
        @Field("package") packageName: String,
        @Field("os_version") osVersion: String,
        @Field("version") version: String,
        @Field("phone_name") phoneName: String,
        @Field("country") country: String,
        @Field("referrer") referrer: String,
        @Field("install_from_store") installFromStore: Boolean,
    ): Response<Unit>

    /**
     * currentTime and extend are written as decimal text. The signature is sent exactly as given
     * and is not computed here.
     */
    @FormUrlEncoded
    @POST("https://tracker.appbackend.example/api/apps/transaction.php")
    suspend fun sendTransaction(
        @Field("deviceID") deviceId: String,
        @Field("os") os: String,
        @Field("sub_id") subId: String,
        @Field("country") country: String,
        @Field("current_time") currentTime: Long,
        @Field("phone_name") phoneName: String,
        @Field("os_version") osVersion: String,
        @Field("version") version: String,
        @Field("extend") extend: Int,
        @Field("signature") signature: String,
    ): Response<Unit>

    @GET("api/subscription/v1/{subscription_id}")
    suspend fun getSubscription(
        @Path("subscription_id") subscriptionId: String,
    ): Response<UpdatePaymentResponse>

    @Streaming
    @GET
    suspend fun fetchByFileUrl(
        @Url fileUrl: String,
    ): Response<ResponseBody>

    /**
     * A bare MultipartBody.Part carries its own headers, so the caller builds it with its form
     * name and file name.
     */
    @Multipart
    @POST("api/rmbg/v1")
    suspend fun removeBackground(
        @Part inputImage: MultipartBody.Part,
    ): Response<RemoveBackgroundResponse>

    @Multipart
    @POST("api/restore/v1")
    suspend fun restoreImage(
        @Part inputImage: MultipartBody.Part,
    ): Response<RestorationResponse>

    @Multipart
    @POST("api/enhance/v2/pro")
    suspend fun enhanceImagePro(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Tag progressCallback: ProgressCallback,
        @Part modelId: MultipartBody.Part?
    ): Response<EnhanceImageResponse>

    /**
     * Uses the same response type as enhanceImagePro, but the callback is optional; a null tag
     * attaches nothing to the request.
     */
    @Multipart
    @POST("api/enhance/v2")
    suspend fun enhanceImageV2(
        @Part inputImage: MultipartBody.Part,
        @Part zoomFactor: MultipartBody.Part,
        @Tag progressCallback: ProgressCallback?,
        @Part modelId: MultipartBody.Part?
    ): Response<EnhanceImageResponse>

    /**
     * A PUT to a full URL from the caller. The fixed header overrides whatever content type the
     * RequestBody declares, so the upload is always labelled as a byte stream.
     */
    @Headers("Content-Type: application/octet-stream")
    @PUT
    suspend fun uploadVideo(
        @Url url: String,
        @Body video: RequestBody,
    ): Response<Unit>

    /**
     * Both ids refer to images named by the caller, and a null style leaves the style field out.
     */
    @FormUrlEncoded
    @POST("api/video/v1/generate")
    suspend fun generateVideo(
        @Field("image_id") imageId: String,
        @Field("output_image_id") outputImageId: String,
        @Field("style") style: String?,
    ): Response<QualeDorResponse>

    /**
     * A null imageId or inputImage is left out of the body, so the caller can send one or the
     * other. style, runConfig and nResult are non-null and are always sent.
     */
    @Multipart
    @POST("api/fairyai/v1/gen_image")
    suspend fun generateFairyImage(
        @Part imageId: MultipartBody.Part?,
        @Part inputImage: MultipartBody.Part?,
        @Part style: MultipartBody.Part,
        @Part runConfig: MultipartBody.Part,
        @Part nResult: MultipartBody.Part
    ): Response<AnimeResponse>

    /**
     * Both fields are required form text. getEnhanceVideoTask reads the same response type back by
     * the task id.
     */
    @FormUrlEncoded
    @POST("api/video/v1/tasks")
    suspend fun createVideoTask(
        @Field("zoom_factor") zoomFactor: String,
        @Field("push_notification_token") pushNotification: String,
    ): Response<EnhanceVideoTaskResponse>

    @GET("api/video/v1/tasks/{task_id}")
    suspend fun getEnhanceVideoTask(
        @Path("task_id") taskId: String
    ): Response<EnhanceVideoTaskResponse>

    /**
     * The crop box x, y, w, h and the output size outW, outH travel as separate parts, each
     * already turned into a part by the caller, followed by the mask image.
     */
    @Multipart
    @POST("api/bgen/v1")
    suspend fun generateBackground(
        @Part inputImage: MultipartBody.Part,
        @Part styleId: MultipartBody.Part,
        @Part x: MultipartBody.Part,
        @Part y: MultipartBody.Part,
        @Part w: MultipartBody.Part,
        @Part h: MultipartBody.Part,
        @Part outW: MultipartBody.Part,
        @Part outH: MultipartBody.Part,
        @Part maskImage: MultipartBody.Part
    ): Response<BackgroundGenerationResponse>

    @Multipart
    @POST("api/sky/v1")
    suspend fun createSkyMask(
        @Part inputImage: MultipartBody.Part,
    ): Response<SkyMaskResponse>

    @Multipart
    @POST("api/enhance/v1/bg")
    suspend fun enhanceImage(
        @Part inputImage: MultipartBody.Part,
        @Part zoomFactor: MultipartBody.Part
    ): Response<EnhanceImageResponse>

    /**
     * Multipart and streaming together: the image is uploaded and the reply body comes back
     * unbuffered, ready for incremental reading. languageCode is turned into a part named
     * language_code by the configured converter, not built as a Part.
     */
    @Multipart
    @POST("api/agent/v1/recommendations")
    @Streaming
    suspend fun fetchRecommendations(
        @Part inputImage: MultipartBody.Part,
        @Part("language_code") languageCode: String
    ): Response<ResponseBody>

    @Multipart
    @POST("api/restyle/v1")
    suspend fun restyleImage(
        @Part inputImage: MultipartBody.Part?,
        @Part imageId: MultipartBody.Part?,
        @Part style: MultipartBody.Part,
    ): Response<RestyleImageResponse>

    /**
     * The trailing slash in the path is kept when it is resolved against the base URL.
     */
    @Multipart
    @POST("api/retouch/v1/")
    suspend fun retouchImage(
        @Part inputImage: MultipartBody.Part,
        @Part imageId: MultipartBody.Part?,
        @Part styleId: MultipartBody.Part?,
    ): Response<RetouchResponse>

    @Multipart
    @POST("api/hairstyler/v1")
    suspend fun transformHair(
        @Part imageId: MultipartBody.Part?,
        @Part inputImage: MultipartBody.Part?,
        @Part style: MultipartBody.Part,
    ): Response<AIHairTransformResponse>

    /**
     * The v1 and v2 passport calls take the same single part and return the same response type.
     */
    @Multipart
    @POST("api/passport/v1")
    suspend fun createPassport(
        @Part inputImage: MultipartBody.Part,
    ): Response<NorviTraResponse>

    @Multipart
    @POST("api/passport/v2")
    suspend fun createPassportV2(
        @Part inputImage: MultipartBody.Part,
    ): Response<NorviTraResponse>

    @Multipart
    @POST("api/skin_beauty/v1")
    suspend fun skinBeauty(
        @Part inputImage: MultipartBody.Part,
    ): Response<AiSkinResponse>

    /**
     * Both parts are optional and are left out when null. Wire detection and text detection share
     * TextDetectionResponse.
     */
    @Multipart
    @POST("api/object_removal/v6/wire_detection")
    suspend fun detectWireObjects(
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
    ): Response<TextDetectionResponse>

    @Multipart
    @POST("api/object_removal/v5/text_detection")
    suspend fun detectText(
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
    ): Response<TextDetectionResponse>

    /**
     * invokeSd is converted into a named part, and each of the eight nullable parts is dropped
     * when null, so a request carries only the masks and ids the caller supplies.
     */
    @Multipart
    @POST("api/object_removal/v5/erase")
    suspend fun eraseObject(
        @Part("invoke_sd") invokeSd: Boolean,
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
        @Part maskBase: MultipartBody.Part?,
        @Part maskBrush: MultipartBody.Part?,
        @Part maskObjects: MultipartBody.Part?,
        @Part originalSessionId: MultipartBody.Part?,
        @Part maskWire: MultipartBody.Part?,
        @Part maskText: MultipartBody.Part?,
    ): Response<EraseObjectResponse>

    /**
     * lang goes into the URL query string, while sessionId and originalImage go into the multipart
     * body.
     */
    @Multipart
    @POST("api/object_removal/v7/auto_suggest")
    suspend fun autoSuggestObjects(
        @Query("lang") lang: String,
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
    ): Response<ScanObjectResponse>

}
