/*
 * Exposes ViewGroupHost creation to Java as static ViewHostFactory.create.
 */
@file:JvmName("ViewHostFactory")

package view.host

import android.view.ViewGroup

fun create(group: ViewGroup): ViewGroupHost = ViewGroupHost(group)
