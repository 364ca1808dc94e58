package android.support.v4.app;

/**
 * Stands in for the support-library Fragment, which this AndroidX app does not use: ARouter's compiler (1.5.2)
 * looks this class up for every @Route and fails when it is absent. Nothing extends it.
 */
public class Fragment {
}
