package tagging.activity.contract.marker;

/** Marks the app's own helper activities (FinishOnTouchActivity); it has no members. */
public interface ActivityMarker {
}
