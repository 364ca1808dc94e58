package app.scenes.popup.manager

// Treats every popup as equal, so sorting keeps the original order
class PopupComparator<T> : Comparator<Popup> {
    override fun compare(o1: Popup, o2: Popup): Int = 0.let {
        return compareValues(it, it)
    }
}
