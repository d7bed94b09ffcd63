/*
 * Calls fetchSkyWizardBackgrounds through the owner's API when invoked.
 */
package app.ai.edit

class PollResultJob(
    val owner: SkyRepository
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return owner.api.fetchSkyWizardBackgrounds()
    }
}
