package com.cyratra.tv.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SeekPoint
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.text.SubtitleParser

/**
 * Makes seeking work on MKV streams that carry no Cues index, which the wrapped
 * extractor reports as not seekable.
 *
 * For those streams a linear seek map is claimed. A seek starts reading at the
 * estimated byte position, then refines cluster by cluster until a cluster's own
 * timecode is close enough to the requested time.
 *
 * Streams whose seek map is already seekable are passed through untouched.
 */
@UnstableApi
class CuelessMkvExtractor internal constructor(
    private val delegate: Extractor,
) : Extractor {

  /**
   * Set only when the delegate reports an unseekable map; while false, every seek and read goes
   * straight to the delegate.
   */
  private var estimating = false
  private var durationUs = C.TIME_UNSET
  /** The stream length last reported by the input. */
  private var length = -1L

  private var scanning = false
  private var targetUs = 0L

  private val points = ArrayList<MkvSeekLogic.Point>()
  private var hops = 0
  private var windows = 0

  override fun init(output: ExtractorOutput) {
    // An unseekable map with a known duration and length is replaced by a linear estimate.
    delegate.init(object : ExtractorOutput by output {
      override fun seekMap(seekMap: SeekMap) {
        val real = seekMap.durationUs
        // length is only known here because read() records the input length before calling the
        // delegate, which emits its seek map from inside that read.
        if (!seekMap.isSeekable && real != C.TIME_UNSET && real > 0 && length > 0) {
          durationUs = real
          estimating = true
          output.seekMap(EstimatedMap(real, length))
        } else {
          output.seekMap(seekMap)
        }
      }
    })
  }

  override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
    // Record the length before delegating so the seekMap callback above can see it.
    if (input.length != C.LENGTH_UNSET.toLong()) length = input.length
    return if (scanning) scan(input, seekPosition) else delegate.read(input, seekPosition)
  }

  override fun seek(position: Long, timeUs: Long) {
    // A seek to time 0 or byte 0 needs no refinement; EstimatedMap maps any non-positive time to
    // byte 0.
    scanning = estimating && timeUs > 0 && position > 0
    if (scanning) {
      targetUs = timeUs
      hops = 0
      windows = 0
      points.clear()
    }
    delegate.seek(position, timeUs)
  }

  /**
   * One round of refinement toward [targetUs], starting at the current read position.
   */
  private fun scan(input: ExtractorInput, seekPosition: PositionHolder): Int {
    var base: Long
    var hit: MkvSeekLogic.Hit?
    do {
      base = input.position
      val window = peekWindow(input)
      hit = MkvSeekLogic.findCluster(buf, window)
      // Peeked bytes are not consumed, so input.position stays at base and hit.offset is relative
      // to it.
      input.resetPeekPosition()
      if (hit == null) {
        // No cluster in this window: give up near the end of input or after too many
        // windows, otherwise advance while keeping an overlap so a cluster header cut
        // by the window end is found in the next window.
        if (window < 64 || ++windows > MAX_WINDOWS) return giveUp(seekPosition)
        input.skipFully(window - OVERLAP)
      }
    } while (hit == null)
    windows = 0

    val pos = base + hit.offset
    // Treats the cluster timecode as milliseconds when converting it to microseconds.
    val foundUs = hit.timecode * 1000L
    // A timecode well beyond the reported duration means the estimate cannot be trusted.
    if (foundUs > durationUs + durationUs / 20 + 1000 * 1000) return giveUp(seekPosition)
    points.add(MkvSeekLogic.Point(pos, foundUs))

    if (MkvSeekLogic.closeEnough(foundUs, targetUs)) {
      // Step onto the found cluster and let the delegate read from there.
      input.skipFully(hit.offset)
      return handOver(input, seekPosition, pos)
    }
    // Hop budget exhausted: settle on the best point found so far.
    if (++hops >= 10) return settle(input, seekPosition, pos, hit.offset)

    val next = MkvSeekLogic.refine(targetUs, points, durationUs, length)
    // The count includes the point just added, so a value above 1 means this cluster was already
    // visited.
    val samePos = points.count { it.pos == pos }
    // Landing on the same cluster again, or a refinement that does not move, ends the search.
    if (samePos > 1 || next == base) return settle(input, seekPosition, pos, hit.offset)
    // scanning stays true, so the read after this repositioning comes back to scan().
    seekPosition.position = next
    return Extractor.RESULT_SEEK
  }

  /** Ends the scan and resumes normal reading at the given cluster. */
  private fun handOver(
    input: ExtractorInput,
    seekPosition: PositionHolder,
    clusterPos: Long,
  ): Int {
    scanning = false
    // Re-seeking the delegate resets its parse state to start at this cluster boundary.
    delegate.seek(clusterPos, targetUs)
    return delegate.read(input, seekPosition)
  }

  /**
   * Seeks to the latest known point at or before the target; if that is the current
   * cluster (or there is none), hands over at the current cluster.
   */
  private fun settle(
    input: ExtractorInput,
    seekPosition: PositionHolder,
    clusterPos: Long,
    broughtSize: Int,
  ): Int {
    // The latest cluster not past the target, so playback never starts after the requested time.
    val anchor = points.filter { it.timeUs <= targetUs }.maxByOrNull { it.timeUs }
    if (anchor != null && anchor.pos != clusterPos) {
      // Scanning stops before the jump, so the read at anchor.pos goes straight to the delegate.
      scanning = false
      delegate.seek(anchor.pos, targetUs)
      seekPosition.position = anchor.pos
      return Extractor.RESULT_SEEK
    }
    input.skipFully(broughtSize)
    return handOver(input, seekPosition, clusterPos)
  }

  /**
   * Abandons the estimated seeking and restarts reading from the file start.
   */
  private fun giveUp(seekPosition: PositionHolder): Int {
    scanning = false
    // Later seeks on this stream go to the delegate at the estimated byte without refinement.
    estimating = false
    delegate.seek(0, 0)
    seekPosition.position = 0
    return Extractor.RESULT_SEEK
  }

  /**
   * One 64 KiB buffer, reused by every scan round.
   */
  private val buf = ByteArray(WINDOW)

  /** Fills [buf] from the current read position without consuming it. */
  private fun peekWindow(input: ExtractorInput): Int {
    var filled = 0
    while (filled < buf.size) {
      val count = input.peek(buf, filled, buf.size - filled)
      // A partial fill means end of input; the caller treats a short window as near the end.
      if (count == C.RESULT_END_OF_INPUT) break
      filled += count
    }
    return filled
  }

  override fun sniff(input: ExtractorInput) = delegate.sniff(input)

  override fun release() = delegate.release()

  override fun getUnderlyingImplementation(): Extractor = delegate.underlyingImplementation

  /**
   * Seek map that estimates byte positions from the reported duration and the
   * stream length.
   */
  class EstimatedMap(
    private val durationUs: Long,
    private val length: Long,
  ) : SeekMap {
    override fun isSeekable() = true
    override fun getDurationUs() = durationUs
    override fun getSeekPoints(timeUs: Long): SeekMap.SeekPoints =
        SeekMap.SeekPoints(
            SeekPoint(timeUs, if (timeUs > 0) MkvSeekLogic.estimate(timeUs, durationUs, length) else 0))
  }

  /** Wraps every Matroska extractor the inner factory produces. */
  class Factory(disableSeekForCues: Boolean) : ExtractorsFactory {

    /**
     * Constant-bitrate seeking is turned off when disableSeekForCues is set.
     */
    private val inner =
        DefaultExtractorsFactory()
            .setConstantBitrateSeekingEnabled(!disableSeekForCues)
            .setTsExtractorFlags(9)

    override fun createExtractors(): Array<Extractor> = wrap(inner.createExtractors())

    override fun createExtractors(
      uri: Uri,
      responseHeaders: Map<String, List<String>>,
    ): Array<Extractor> = wrap(inner.createExtractors(uri, responseHeaders))

    private fun wrap(extractors: Array<Extractor>) =
        Array(extractors.size) { i ->
          if (extractors[i].underlyingImplementation is MatroskaExtractor) {
            CuelessMkvExtractor(extractors[i])
          } else {
            extractors[i]
          }
        }

    /**
     * Options go to the inner factory, so they also apply to the extractors that get wrapped.
     */
    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory) = apply {
      inner.setSubtitleParserFactory(factory)
    }

    @Suppress("DEPRECATION")
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean) = apply {
      inner.experimentalSetTextTrackTranscodingEnabled(enabled)
    }
  }

  private companion object {
    const val MAX_WINDOWS = 192
    const val OVERLAP = 32
    const val WINDOW = 65536
  }
}
