/*
 * Declares the Retrofit endpoints of the mobile web service. Every method except downloadFile is a
 * POST to the same relative path, mobile-ws/v2.3, so the server tells operations apart by the
 * method name the caller puts in the Rpc body, not by URL. Each of those calls sends the caller's
 * MIGZ value as a header alongside the fixed APPLATFORM and SGID headers, and decodes the reply
 * into an RpcResponse wrapping the typed result. Nothing is sent until the caller executes or
 * enqueues the returned Call. downloadFile instead issues a @Streaming GET to a URL given at call
 * time, so its body is read from the connection rather than buffered whole.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.Weather

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations. The base URL that mobile-ws/v2.3
 * resolves against is set where the Retrofit instance is created.
 */
interface ApiService {

    // region initial
    /**
     * Licensz elfogadás állapotának lekérdezése
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * The same header block is repeated on every JSON method, so changing a fixed header value
     * means editing each annotation; the MIGZ value is supplied by the caller on every call.
     */
    @POST("mobile-ws/v2.3")
    fun isEulaAccepted(
        @Header("MIGZ") migz: String,
        @Body rpcObject: Rpc<EulaStateParams>
    ): Call<RpcResponse<Boolean>>

    /**
     * Város kártyák listájának lekérdezése
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * The caller must set the method name and params shape the server expects.
     */
    @POST("mobile-ws/v2.3")
    fun getCityCards(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<CityCard>>>
    // endregion initial

    // region WELCOME

    /**
     * Regisztrációs kérés küldése
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * As with every call here, the path alone does not identify the operation; the method name
     * inside the Rpc carrying RegistrationParams selects it.
     */
    @POST("mobile-ws/v2.3")
    fun registration(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<RegistrationParams>
    ): Call<RpcResponse<RegisterResult>>

    /**
     * Bejelentkezési kérés küldése
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * login and facebookLogin both decode into LoginResult, so one handler can process the outcome
     * of either sign-in path.
     */
    @POST("mobile-ws/v2.3")
    fun login(
        @Header("MIGZ") migz: String,
        @Body rpcObject: Rpc<LoginParams>
    ): Call<RpcResponse<LoginResult>>

    /**
     * Bejelentkezés Facebook adatokkal
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun facebookLogin(
        @Header("MIGZ") migz: String,
        @Body rpcObject: Rpc<FacebookLoginParams>
    ): Call<RpcResponse<LoginResult>>

    /**
     * Elfelejtett jelszó
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * The body is typed Any rather than Rpc, so the compiler does not check the envelope; the
     * converter serializes whatever object the caller passes.
     */
    @POST("mobile-ws/v2.3")
    fun forgottenPassword(
        @Header("MIGZ") migz: String,
        @Body body: Any
    ): Call<RpcResponse<Boolean>>

    // endregion WELCOME

    // region INFORMATION

    /**
     * Ezzel kérhető ki a Tájékoztató oldal adata
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Rpc<Any> leaves the params type open, so for this and the other Rpc<Any> calls the compiler
     * cannot check which params are sent.
     */
    @POST("mobile-ws/v2.3")
    fun getInformation(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Information>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Decodes into a single Weather object, while getInformation above returns a List.
     */
    @POST("mobile-ws/v2.3")
    fun getWeather(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<Weather>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun getSelfGovernmentData(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<MunicipalityData>>

    // endregion INFORMATION

    // region NOTIFICATIONS

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Decodes a NotificationResult rather than the Boolean that most write calls in this interface
     * return.
     */
    @POST("mobile-ws/v2.3")
    fun setNotifications(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<NotificationsParams>
    ): Call<RpcResponse<NotificationResult>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * GetByIdParams is shared with the questionnaire, article and problem lookups; the Rpc method
     * name decides which kind of entity the id refers to.
     */
    @POST("mobile-ws/v2.3")
    fun getEventById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<Event>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun getNotifications(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<Notification>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Like forgottenPassword, the body is typed Any, so the caller builds the whole request object
     * itself.
     */
    @POST("mobile-ws/v2.3")
    fun deleteNotification(
        @Header("MIGZ") migz: String,
        @Body body: Any
    ): Call<RpcResponse<Boolean>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun regEmailMessage(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<Boolean>>

    // endregion NOTIFICATIONS

    // region EVENTS

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun getAllEvents(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<EventsParams>
    ): Call<RpcResponse<List<Event>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Replies with a List<Event> instead of a Boolean, so a caller can update its events from the
     * response without another getAllEvents call.
     */
    @POST("mobile-ws/v2.3")
    fun setEventStatus(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<EventStatusParams>
    ): Call<RpcResponse<List<Event>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Only a Boolean comes back, so the caller learns whether the vote went through but gets no
     * updated vote data.
     */
    @POST("mobile-ws/v2.3")
    fun voteModule(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<VoteParams>
    ): Call<RpcResponse<Boolean>>


    // endregion EVENTS

    // region QUESTIONS

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Takes untyped params and decodes the same List<Event> as getAllEvents, so both results share
     * one element type.
     */
    @POST("mobile-ws/v2.3")
    fun getMyEvents(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>,
    ): Call<RpcResponse<List<Event>>>

    /**
     * A profil adat módosítás
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Decodes a UserResponse rather than a Boolean.
     */
    @POST("mobile-ws/v2.3")
    fun updateProfile(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<UpdateProfileParams>
    ): Call<RpcResponse<UserResponse>>

    /**
     * Jelenlegi jelszó, illetve új jelszó küldése a jelszó módosításához
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun changePassword(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<ChangePassParams>
    ): Call<RpcResponse<Boolean>>


    /**
     * Profil törlése
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun deleteProfile(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<Boolean>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun getQuestionnaires(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>,
    ): Call<RpcResponse<List<Questionnaire>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * The questionnaire list above takes untyped params, while this single lookup takes
     * GetByIdParams; both decode Questionnaire.
     */
    @POST("mobile-ws/v2.3")
    fun getQuestionnaireById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>,
    ): Call<RpcResponse<Questionnaire>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * QuestionsParams selects the questions. The answers go back through submitQuestionAnswers
     * with SendQuestionnaireParams.
     */
    @POST("mobile-ws/v2.3")
    fun getQuestions(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<QuestionsParams>
    ): Call<RpcResponse<List<Question>>>

    /**
     * A megválaszolt kérdések beküldése
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun submitQuestionAnswers(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<SendQuestionnaireParams>
    ): Call<RpcResponse<Boolean>>

    // endregion QUESTIONS

    // region ARTICLES

    /**
     * a hírek lehívása
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Paging carries offset and count; CategoryPaging extends Paging, so a category-filtered page
     * also fits this parameter.
     */
    @POST("mobile-ws/v2.3")
    fun getAllArticles(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Paging>
    ): Call<RpcResponse<List<Article>>>


    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Categories decode into the nested Article.Category type.
     */
    @POST("mobile-ws/v2.3")
    fun getArticleCategories(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>,
    ): Call<RpcResponse<List<Article.Category>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun getArticleById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<Article>>

    // endregion ARTICLES

    // region PROBLEMS

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * CoordParams sends a latitude and longitude; the reply decodes as a Problems object, not as a
     * List<Problem>.
     */
    @POST("mobile-ws/v2.3")
    fun getProblems(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<CoordParams>
    ): Call<RpcResponse<Problems>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun getProblemById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<Problem>>


    @Headers(
        "Accept: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Retrofit requires MultipartBody.Part parameters to carry their own form names, so the caller
     * sets the names of taskData and file when building the parts.
     */
    @Multipart
    @POST("mobile-ws/v2.3")
    fun reportProblem(
        @Header("MIGZ") migz: String,
        @Part taskData: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Call<RpcResponse<Boolean>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun connectProblem(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<ConnectProblemParams>
    ): Call<RpcResponse<Boolean>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun getProblemCategories(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Any>
    ): Call<RpcResponse<List<ProblemCategory>>>


    /**
     * Overloads the multipart reportProblem by parameter types: this one posts a JSON
     * Rpc<ProblemParams> with no file part. Annotation order does not matter to Retrofit.
     */
    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    fun reportProblem(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<ProblemParams>
    ): Call<RpcResponse<Boolean>>
    // endregion PROBLEMS

    // region PUBLICATIONS

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * Publications are paged with the same Paging offset and count as getAllArticles.
     */
    @POST("mobile-ws/v2.3")
    fun getAllPublications(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Paging>
    ): Call<RpcResponse<List<Publication>>>

    // endregion PUBLICATIONS

    // region LOGIN FUNCTION
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    /**
     * regPush and stat decode only a Boolean, so the caller sees success or failure and no other
     * data.
     */
    @POST("mobile-ws/v2.3")
    fun regPush(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<RegPushParams>
    ): Call<RpcResponse<Boolean>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 2"
    )
    @POST("mobile-ws/v2.3")
    fun stat(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<StatsParams>
    ): Call<RpcResponse<Boolean>>
    // endregion LOGIN FUNCTION

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
