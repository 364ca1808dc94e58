/*
 * Fans out Android activity lifecycle events from one shared dispatcher to a list of listeners. A
 * single lazily created instance holds that list. addCallbacks appends to it, and each lifecycle
 * override walks the list in insertion order, calling the same event on every listener with the
 * same arguments. Only listeners added before an event arrives receive that event.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.crypto.base64.Base64Decryptor

// Forwards every activity lifecycle event to all registered callbacks
class CallbackDispatcher : Application.ActivityLifecycleCallbacks {
   /**
    * Plain ArrayList, so duplicates are kept: a listener added twice gets each event twice.
    * Listeners must not call addCallbacks while being dispatched to, or the running iterator
    * throws ConcurrentModificationException.
    */
   private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

   companion object {
      // Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance still
      // create one dispatcher.
      private val instance: Lazy<CallbackDispatcher> =
         lazy {
            CallbackDispatcher()
         }

      init {
         // the decoded value is not used
         Base64Decryptor.decode(byteArrayOf(), 218)
      }

      fun getInstance(): CallbackDispatcher {
         return instance.value
      }
   }

   fun addCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
      this.callbacks.add(callbacks)
   }

   /**
    * The bundle is null on a fresh start and non-null on re-creation; it is passed through
    * unchanged.
    */
   override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
      val it: Iterator<Application.ActivityLifecycleCallbacks> = this.callbacks.iterator()
      while (it.hasNext()) {
         it.next().onActivityCreated(activity, bundle)
      }
   }

   override fun onActivityDestroyed(activity: Activity) {
      val it: Iterator<Application.ActivityLifecycleCallbacks> = this.callbacks.iterator()
      while (it.hasNext()) {
         it.next().onActivityDestroyed(activity)
      }
   }

   override fun onActivityPaused(activity: Activity) {
      val it: Iterator<Application.ActivityLifecycleCallbacks> = this.callbacks.iterator()
      while (it.hasNext()) {
         it.next().onActivityPaused(activity)
      }
   }

   override fun onActivityResumed(activity: Activity) {
      val it: Iterator<Application.ActivityLifecycleCallbacks> = this.callbacks.iterator()
      while (it.hasNext()) {
         it.next().onActivityResumed(activity)
      }
   }

   /**
    * Every listener writes into the same bundle in list order, so a later listener can overwrite
    * keys an earlier one stored.
    */
   override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
      val it: Iterator<Application.ActivityLifecycleCallbacks> = this.callbacks.iterator()
      while (it.hasNext()) {
         it.next().onActivitySaveInstanceState(activity, bundle)
      }
   }

   override fun onActivityStarted(activity: Activity) {
      val it: Iterator<Application.ActivityLifecycleCallbacks> = this.callbacks.iterator()
      while (it.hasNext()) {
         it.next().onActivityStarted(activity)
      }
   }

   override fun onActivityStopped(activity: Activity) {
      val it: Iterator<Application.ActivityLifecycleCallbacks> = this.callbacks.iterator()
      while (it.hasNext()) {
         it.next().onActivityStopped(activity)
      }
   }
}
