package app.ad.dialog

// TEMPORARY (branch h-server): stands in for src/main/java/app/ad/dialog/AdShower.kt, which h-ads brings
// into the build, with only the member app/network/api/ApiClient reads. Delete this file when that one is in.
object AdShower {
    @JvmField
    var retryCount = 0
}
