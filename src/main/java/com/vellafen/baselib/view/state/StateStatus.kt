package com.vellafen.baselib.view.state

/** What a [StateLayout] shows: its content (DEFAULT), the loading state or a message. */
enum class StateStatus { DEFAULT, LOADING, MESSAGE }
