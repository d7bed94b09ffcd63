/*
 * Forwards a clicked service's name to onService, then calls onDone. Every kind value runs the
 * same steps in that order, so kind does not change the behaviour.
 */
package app.home

import app.model.SnapService as Service

class ServiceClickHandler(
    val onService: (String) -> Unit,
    val onDone: () -> Unit,
    val kind: Int,
) : Function1<Service, Unit> {
    override fun invoke(
        p1: Service,
    ) {
        val name = p1.service
        // onService always runs before onDone, so any dismissal done in onDone comes after the
        // service is handled.
        when (kind) {
            0 -> {
                onService(name)
                onDone()
            }

            1 -> {
                onService(name)
                onDone()
            }

            2 -> {
                onService(name)
                onDone()
            }

            3 -> {
                onService(name)
                onDone()
            }

            4 -> {
                onService(name)
                onDone()
            }
            else -> {
                onService(name)
                onDone()
            }
        }
    }
}
