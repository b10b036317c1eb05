/*
 * Wraps the given message in ReportUsage and dispatches it.
 */
package app.exif.jobs

class SendStatusJob(
    private val message: String,
) {

    suspend operator fun invoke(
        store: Store
    ) = store.dispatch(ReportUsage(message))
}
