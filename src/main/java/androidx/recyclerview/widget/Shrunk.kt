package androidx.recyclerview.widget

import android.view.View

/** RecyclerView's view holder under its shrunk name (the premium banner's holder extends it). */
abstract class g2_2(itemView: View) : RecyclerView.ViewHolder(itemView)

/** RecyclerView's adapter over [g2_2] holders, under its shrunk name (the premium banner pager's). */
abstract class b1_2 : RecyclerView.Adapter<g2_2>()
