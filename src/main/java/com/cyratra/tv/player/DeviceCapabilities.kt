package com.cyratra.tv.player

import android.content.Context
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.os.Build
import android.view.WindowManager

/**
 * Process-wide cache of two device facts:
 *
 *  - displayHeight: the largest native height (px) among the display's modes,
 *    with widths converted to a 16:9 height.
 *  - hevc4kSupported: whether a hardware HEVC decoder supports 3840x2160.
 *
 * [initAsync] fills the cache on a background thread.
 */
object DeviceCapabilities {

  var hevc4kSupported: Boolean = false
    private set

  var displayHeight: Int = 0
    private set

  @Volatile
  private var initialized = false

  fun initAsync(context: Context) {
    // This check takes no lock, so two early calls may start two threads; the synchronized init
    // rechecks the flag and probes once.
    if (initialized) return
    val appContext = context.applicationContext
    Thread({ runCatching { init(appContext) } }, "astra-device-caps").start()
  }

  @Synchronized
  fun init(context: Context) {
    if (initialized) return

    displayHeight = runCatching {
      val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val display = wm.defaultDisplay
      // Width is converted to a 16:9 height: 2560x1080 gives max(1080, 1440) = 1440.
      val modes = display.supportedModes.map { maxOf(it.physicalHeight, it.physicalWidth * 9 / 16) }
      // The current mode is included, so an empty supportedModes list still gives a height.
      val current = maxOf(display.mode.physicalHeight, display.mode.physicalWidth * 9 / 16)
      (modes + current).maxOrNull() ?: 0
    }.getOrDefault(0)

    hevc4kSupported = runCatching {
      MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
        if (info.isEncoder) return@any false
        val type = info.supportedTypes.firstOrNull { it.contains("video/hevc") } ?: return@any false
        // Only a hardware decoder counts; before API 29 software codecs are
        // recognised by their name prefix.
        val hardware = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) info.isHardwareAccelerated
        else !info.name.startsWith("OMX.google.", ignoreCase = true) &&
            !info.name.startsWith("c2.android.", ignoreCase = true)
        if (!hardware) return@any false
        val caps = info.getCapabilitiesForType(type).videoCapabilities ?: return@any false
        // Only exact 3840x2160 support counts.
        caps.isSizeSupported(3840, 2160)
      }
    }.getOrDefault(false)

    // Both probes catch their own failures, so this line is always reached and later calls return
    // early.
    initialized = true
  }

  /**
   * True when the device has an active network. Returns true if the check
   * itself throws.
   */
  fun isOnline(context: Context): Boolean {
    return runCatching {
      val cm =
          context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
      // A non-null active network is all this checks; it does not prove the internet is reachable.
      cm?.activeNetwork != null
    }.getOrDefault(true)
  }

  fun summary(context: Context): String {
    // Runs the probes on the calling thread if initAsync has not finished yet.
    init(context)
    val tela =
        when {
          // A 2160 px display reads as 4K, 1080 as Full HD, 720 as HD, and 0 (unknown) as the
          // default label.
          displayHeight >= 2000 -> "Tela 4K"
          displayHeight >= 1000 -> "Tela Full HD"
          displayHeight > 0 -> "Tela HD"
          else -> "Resolução padrão"
        }
    val codec = if (hevc4kSupported) "Sim" else "Não"
    return "$tela · Decoder 4K HEVC: $codec"
  }
}
