package gq

/** The coroutine job under its shrunk name (TemplateListFragment's job slot). */
typealias g2_2 = kotlinx.coroutines.Job
