package com.vellafen.baselib.view.state

/** What a [StateLayout] shows: its content (DEFAULT) or the loading state. */
enum class StateStatus { DEFAULT, LOADING }
