/*
 * Two suspend POST calls sending a Gson-encoded body. Callers read success from the wrapped Data,
 * where both data and success may be null.
 */
package hu.peltafen.onkormanyzatom.data.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProblemService {

    @POST("problem-service/report")
    suspend fun report(@Body params: ProblemReportParams): Response<ProblemServiceResponse>

    @POST("problem-service/reportNew")
    suspend fun reportNew(@Body params: ProblemNewParams): Response<ProblemServiceResponse>
}

class ProblemServiceResponse(val data: Data?) {

    class Data(val success: Boolean?)
}
