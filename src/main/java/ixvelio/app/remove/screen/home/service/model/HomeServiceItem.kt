/*
 * Groups the use-case tiles shown under one home service.
 */
package ixvelio.app.remove.screen.home.service.model

data class HomeServiceItem(
    val id: String,
    val title: String,
    val items: List<HomeServiceUseCaseItem>,
    val badge: String = ""
)
