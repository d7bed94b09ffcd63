package com.bumptech.glide

import android.view.View

/** The view's click action (the form TemplateItemView calls c_2.u by). */
fun View.doSingleClick(action: (View) -> Unit) = c_2.u(this, action)
