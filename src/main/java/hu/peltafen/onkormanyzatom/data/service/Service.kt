/*
 * Builds a new ProblemService for baseUrl on each call, sharing Executor's client.
 */
package hu.peltafen.onkormanyzatom.data.service

class Service(private val baseUrl: String) {

    fun createProblemService(): ProblemService =
        Executor.retrofit(Executor.url(baseUrl, "kispest/")).create(ProblemService::class.java)
}
