package app.ai.edit

import yq.c0_2

class ProcessImageJob(
    val owner: StyleWorker,
    val part1: c0_2,
    val part2: c0_2,
    val part3: c0_2,
    val part4: c0_2
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return owner.api.generateBackground(null, part1, part2, part3, part4)
    }
}
