/*
 * Static pass-throughs to platform and JDK calls, so callers reach the LocaleList, PointerIcon,
 * EditorInfo, InputConnection, connectivity, service and stream APIs in one place. Three further
 * helpers shut an executor down and block until it terminates. No state is kept; each method
 * forwards its arguments and returns the call's result.
 */
package components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.PointerIcon;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.AstraRecordService;
import com.cyratra.tv.player.LunaPlayerViewKt$rememberLunaPlayerController$3$1$cb$1;

import j5.m0_2;

import o5.h0_2;
import o5.k0_2;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

public abstract class CompatUtils {
    public static boolean isLocaleListEmpty(LocaleList list) {
        return list.isEmpty();
    }

    public static boolean localeListEquals(LocaleList a, Object b) {
        return a.equals(b);
    }

    public static int localeListSize(LocaleList list) {
        return list.size();
    }

    public static LocaleList getDefaultLocaleList() {
        return LocaleList.getDefault();
    }

    public static LocaleList newLocaleList(Locale[] locales) {
        // The platform constructor rejects a null element with NullPointerException and a repeated
        // locale with IllegalArgumentException.
        return new LocaleList(locales);
    }

    public static LocaleSpan newLocaleSpan(LocaleList list) {
        return new LocaleSpan(list);
    }

    public static PointerIcon getSystemPointerIcon(Context context, int typeId) {
        return PointerIcon.getSystemIcon(context, typeId);
    }

    public static PointerIcon getDefaultPointerIcon(Context context) {
        // 1000 is PointerIcon.TYPE_ARROW, the value the platform also names TYPE_DEFAULT.
        return PointerIcon.getSystemIcon(context, 1000);
    }

    public static PointerIcon getPointerIcon(View view) {
        return view.getPointerIcon();
    }

    public static IntStream charsStream(CharSequence sequence) {
        // chars yields UTF-16 code units, so a character outside the Basic Multilingual Plane
        // counts twice: a string holding one emoji gives a stream of 2 values, where
        // codePointsStream gives 1.
        return sequence.chars();
    }

    public static String localeListToString(LocaleList list) {
        return list.toString();
    }

    // 1296 = IMMUTABLE | NONNULL | ORDERED
    public static Spliterator spliteratorOf(m0_2 collection) {
        // The Collection overload reports the collection's size and adds SIZED and SUBSIZED to
        // these flags.
        return Spliterators.spliterator(collection, 1296);
    }

    // Shuts the executor down and waits for termination, re-asserting the interrupt status if interrupted.
    public static void shutdownAndAwait(ExecutorService service) {
        // On API levels above 23 the common ForkJoinPool is skipped entirely, since its shutdown
        // has no effect and waiting for it to terminate would not end.
        if (Build.VERSION.SDK_INT <= 23 || service != ForkJoinPool.commonPool()) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
                service.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Each wait is capped at one day and simply repeats while the service is
                        // still running, so the loop ends only on termination.
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt triggers shutdownNow; after it the loop keeps
                        // waiting instead of returning early.
                        if (!interrupted) {
                            service.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void setTextLocales(f3.e_2 builder, LocaleList list) {
        builder.setTextLocales(list);
    }

    public static void setHintLocales(EditorInfo info, LocaleList list) {
        info.hintLocales = list;
    }

    public static void clearHintLocales(EditorInfo info) {
        info.hintLocales = null;
    }

    public static void setPointerIcon(View view, PointerIcon icon) {
        view.setPointerIcon(icon);
    }

    public static void registerNetworkCallback(ConnectivityManager manager, LunaPlayerViewKt$rememberLunaPlayerController$3$1$cb$1 callback) {
        // registerDefaultNetworkCallback follows whichever network the system currently uses as
        // its default, reporting as that changes.
        manager.registerDefaultNetworkCallback(callback);
    }

    public static void stopForegroundService(AstraRecordService service) {
        // 1 is Service.STOP_FOREGROUND_REMOVE, so the foreground notification is removed as the
        // service leaves the foreground state.
        service.stopForeground(1);
    }

    public static void closeConnection(InputConnection connection) {
        connection.closeConnection();
    }

    public static Locale getLocaleAt(LocaleList list, int index) {
        // LocaleList.get returns null for an index out of range instead of throwing.
        return list.get(index);
    }

    public static void putMediaItemIfAbsent(LinkedHashMap map, String key, MediaItemData value) {
        // A key already present keeps its value, but HashMap-based maps treat a key mapped to null
        // as absent and replace it.
        map.putIfAbsent(key, value);
    }

    public static IntStream codePointsStream(CharSequence sequence) {
        return sequence.codePoints();
    }

    // Same as shutdownAndAwait, but waits on the wrapped executor while shutting down the wrapper.
    public static void shutdownAndAwaitDecorator(h0_2 executor) {
        // Read once before shutdown. Termination is polled on this service while shutdown and
        // shutdownNow go to the wrapper, and an already-terminated service returns at once.
        ExecutorService service = executor.d;
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
                executor.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    // Same as shutdownAndAwait, but waits on the wrapped executor while shutting down the wrapper.
    public static void shutdownAndAwaitScheduledDecorator(k0_2 executor) {
        // Follows the same steps as shutdownAndAwaitDecorator, reading executor.d once and polling
        // it for termination.
        ExecutorService service = executor.d;
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
                executor.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void acceptObject(Consumer consumer, Object object) {
        consumer.accept(object);
    }

    public static void acceptInt(IntConsumer consumer, int value) {
        consumer.accept(value);
    }

    public static void acceptRect(Consumer consumer, Rect rect) {
        consumer.accept(rect);
    }

    public static void doNothing() {
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
