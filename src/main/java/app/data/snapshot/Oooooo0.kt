package app.data.snapshot

/** Called by HomeFragment when the balance animation is hidden; nothing in the tree gives it more to do. */
fun Oooooo0() {}
