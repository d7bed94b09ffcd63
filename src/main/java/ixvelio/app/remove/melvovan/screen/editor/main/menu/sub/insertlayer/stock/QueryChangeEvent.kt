package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

/** A change of the stock page's search field, as StockFragment handles it. Written from that caller. */
sealed interface QueryChangeEvent

/** The search text is now [query]. */
data class QueryChanged(val query: String) : QueryChangeEvent
