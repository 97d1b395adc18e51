/*
 * Forwards every activity lifecycle event to the wrapped callbacks held by a shared
 * ActivityTracker, then updates that tracker's counts of created, started and resumed activities
 * to detect app-wide transitions. When a count rises to 1 while its matching all-destroyed,
 * all-stopped or all-paused flag is set, the flag is cleared, each non-null observer is told the
 * app was created, came to the foreground or resumed, and the static currentState becomes 0, 1 or
 * 2 respectively. Decrements on destroy and stop hand off to the tracker's check methods. A pause
 * that drops the resumed count to 0 posts a delayed runnable, which a later resume can cancel. The
 * pre and post callbacks are only forwarded on API 29 and above.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Keeps no state of its own: all counters, flags, observers and the handler live on the tracker,
 * so registering this dispatcher twice would advance each count twice per event.
 */
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
   public final ActivityTracker lifecycleManager;

   public ActivityLifecycleDispatcher(ActivityTracker lifecycleManager) {
      this.lifecycleManager = lifecycleManager;
   }

   @Override
   public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
      // Throws NullPointerException before anything is forwarded or counted if the application
      // context instance has not been set.
      Objects.requireNonNull(AppContext.getInstance());

      // Wrapped callbacks run before the count changes, so they see the tracker as it was before
      // this activity was counted.
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         wrapped.onActivityCreated(activity, savedInstanceState);
      }

      ActivityTracker tracker = this.lifecycleManager;
      // The count is incremented before the comparison, so the first activity fires when the count
      // goes from 0 to 1 with allDestroyed set; a second activity takes it from 1 to 2 and fires
      // nothing, and with allDestroyed false the count still rises but no observer is notified.
      if (++tracker.createdCount == 1 && tracker.allDestroyed) {
         tracker.allDestroyed = false;
         ByteCodec.decode(new byte[]{}, new byte[]{});
         // Null entries in the observer list are skipped rather than failing the whole
         // notification.
         for (ActivityLifecycleObserver listener : tracker.observers) {
            if (listener != null) {
               listener.onAppCreated();
            }
         }
         ActivityTracker.currentState = 0;
      }
   }

   @Override
   public void onActivityDestroyed(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         wrapped.onActivityDestroyed(activity);
      }

      ActivityTracker tracker = this.lifecycleManager;
      // Whether this decrement marks everything as destroyed is decided by the tracker's
      // checkDestroyed, which reads the new count.
      tracker.createdCount--;
      tracker.checkDestroyed();
   }

   @Override
   public void onActivityPaused(Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         wrapped.onActivityPaused(activity);
      }

      ActivityTracker tracker = this.lifecycleManager;
      // Only the transition to 0 posts the runnable; pausing while other activities are still
      // resumed only lowers the count.
      if (--tracker.resumedCount == 0) {
         // The pause check runs after a short delay; a resume within it cancels the check.
         tracker.handler.postDelayed(tracker.pauseRunnable, 700L);
      }
   }

   @Override
   public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         // The version check sits inside the loop, so below API 29 the list is walked but nothing
         // is forwarded; the platform only delivers these pre and post events from API 29 onward.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPostCreated(activity, savedInstanceState);
         }
      }
   }

   @Override
   public void onActivityPostDestroyed(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPostDestroyed(activity);
         }
      }
   }

   @Override
   public void onActivityPostPaused(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPostPaused(activity);
         }
      }
   }

   @Override
   public void onActivityPostResumed(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPostResumed(activity);
         }
      }
   }

   @Override
   public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPostSaveInstanceState(activity, outState);
         }
      }
   }

   @Override
   public void onActivityPostStarted(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPostStarted(activity);
         }
      }
   }

   @Override
   public void onActivityPostStopped(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPostStopped(activity);
         }
      }
   }

   @Override
   public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPreCreated(activity, savedInstanceState);
         }
      }
   }

   @Override
   public void onActivityPreDestroyed(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPreDestroyed(activity);
         }
      }
   }

   @Override
   public void onActivityPrePaused(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPrePaused(activity);
         }
      }
   }

   @Override
   public void onActivityPreResumed(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPreResumed(activity);
         }
      }
   }

   @Override
   public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPreSaveInstanceState(activity, outState);
         }
      }
   }

   @Override
   public void onActivityPreStarted(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPreStarted(activity);
         }
      }
   }

   @Override
   public void onActivityPreStopped(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wrapped.onActivityPreStopped(activity);
         }
      }
   }

   @Override
   public void onActivityResumed(@NonNull Activity activity) {
      Objects.requireNonNull(AppContext.getInstance());

      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         wrapped.onActivityResumed(activity);
      }

      ActivityTracker tracker = this.lifecycleManager;
      // Only the 0 to 1 transition acts. If the delayed pause check already ran and set allPaused,
      // observers get onAppResumed; otherwise the pending pause runnable is removed, so a quick
      // pause then resume, as when switching between activities, produces no observer event.
      if (++tracker.resumedCount == 1) {
         if (tracker.allPaused) {
            tracker.allPaused = false;
            ByteCodec.decode(new byte[]{}, new byte[]{});
            for (ActivityLifecycleObserver listener : tracker.observers) {
               if (listener != null) {
                  listener.onAppResumed();
               }
            }
            // State 2 marks the app as resumed again after every activity had paused.
            ActivityTracker.currentState = 2;
         } else {
            tracker.handler.removeCallbacks(tracker.pauseRunnable);
         }
      }
   }

   @Override
   public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         wrapped.onActivitySaveInstanceState(activity, outState);
      }
   }

   @Override
   public void onActivityStarted(@NonNull Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         wrapped.onActivityStarted(activity);
      }

      ActivityTracker tracker = this.lifecycleManager;
      // Mirrors the created case: a 0 to 1 start count with allStopped set notifies
      // onAppForeground and sets state 1; later starts only increment.
      if (++tracker.startedCount == 1 && tracker.allStopped) {
         tracker.allStopped = false;
         ByteCodec.decode(new byte[]{}, new byte[]{});
         for (ActivityLifecycleObserver listener : tracker.observers) {
            if (listener != null) {
               listener.onAppForeground();
            }
         }
         ActivityTracker.currentState = 1;
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
      for (Application.ActivityLifecycleCallbacks wrapped : this.lifecycleManager.lifecycleCallbacks) {
         wrapped.onActivityStopped(activity);
      }

      ActivityTracker tracker = this.lifecycleManager;
      // The tracker's checkStopped reads the lowered count to decide whether the app has fully
      // stopped.
      tracker.startedCount--;
      tracker.checkStopped();
   }
}
