/*
 * Builds a CursorAnchorInfo for the text field and sends it to the input method through the
 * session's InputMethodManager. Callers set the public state fields, then call
 * updateCursorAnchors, which does nothing unless the manager is active for the view and all five
 * nullable inputs are set. The method first builds a transform from layout coordinates to screen,
 * offset by the decoration bounds origin. It then adds the selection, an optional insertion
 * marker, optional per-character composing bounds and, on newer API levels, editor bounds and
 * visible line bounds. The builder, float array and matrix are reused across calls and reset each
 * time.
 */
package ui.input

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo

import androidx.media3.exoplayer.audio.a_2
import androidx.media3.exoplayer.audio.v

import app.editing.SeekRequest
import app.editing.LineMapper

import app.layout.LayoutResult

import app.graphics.ColorUtils
import app.graphics.TransformUtils

import app.ui.SearchMatcher

import app.text.TextRangeUtils
import app.text.TextLayoutResult
import app.text.TextRangeOps

import app.geometry.BoundsRect

import app.style.TextDirection

import app.units.ComposeDpUnits

class CursorAnchorUpdater(
   val state: SearchMatcher,
   val session: OverlayHandle
) {
   var isFocused = false
   var dirty = false
   var showInsertionMarker = false
   var showComposing = false
   var includeEditorBounds = false
   var includeHandwritingBounds = false
   var textValue: SeekRequest? = null
   var textLayoutResult: TextLayoutResult? = null
   var layoutHelper: LineMapper? = null
   var innerTextBounds: BoundsRect? = null
   var decorationBounds: BoundsRect? = null
   val lock: Any = Any()
   val builder: CursorAnchorInfo.Builder = CursorAnchorInfo.Builder()
   val transformValues: FloatArray = TransformUtils.create()
   val matrix: Matrix = Matrix()

   fun updateCursorAnchors() {
      val session = this.session
      val manager = session.inputMethodManager()
      val view = session.view
      // If any input is missing, nothing is sent and dirty keeps its value, so a later call can
      // retry.
      if (manager.isActive(view) && textValue != null && layoutHelper != null && textLayoutResult != null
         && innerTextBounds != null && decorationBounds != null
      ) {
         val values = transformValues
         TransformUtils.reset(values)
         var coordinates = (state.node as LegacyTextInputNode).layoutCoordinates.value as LayoutResult?
         if (coordinates != null) {
            // Detached coordinates are dropped, so values keeps its reset state before the
            // decoration offset is added.
            if (!coordinates.isAttached()) {
               coordinates = null
            }
            coordinates?.transformToScreen(values)
         }
         // Moves the origin to the decoration bounds' top-left, for example left 10 and top 20
         // give an offset of (-10, -20).
         TransformUtils.translate(values, -decorationBounds!!.left, -decorationBounds!!.top)
         val matrix = this.matrix
         ColorUtils.setFrom(matrix, values)
         val value = textValue!!
         val selection = value.selection
         val mapper = layoutHelper!!
         val layout = textLayoutResult!!
         val paragraphs = layout.paragraphs
         val inner = innerTextBounds!!
         val innerBottom = inner.bottom
         val innerTop = inner.top
         val decoration = decorationBounds!!
         val insertionMarker = showInsertionMarker
         val composing = showComposing
         val editorBounds = includeEditorBounds
         val lineBounds = includeHandwritingBounds
         val builder = this.builder
         builder.reset()
         builder.setMatrix(matrix)
         val composition = value.composition
         // Taking min and max keeps start at or below end even when the selection runs backwards.
         val selectionStart = TextRangeOps.min(selection)
         builder.setSelectionRange(selectionStart, TextRangeOps.max(selection))
         if (insertionMarker && selectionStart >= 0) {
            // Selection offsets refer to the original text, but cursorRect and directionAt need
            // offsets in the transformed layout text.
            val offset = mapper.toTransformed(selectionStart)
            val cursor = layout.cursorRect(offset)
            // The high 32 bits of the packed size hold the width, so a width of 300 and a
            // cursor.left of 305 clamp to 300.
            val x = ComposeDpUnits.clamp(cursor.left, 0.0f, (layout.size shr 32).toInt().toFloat())
            val topVisible = SelectionUtils.containsPoint(inner, x, cursor.top)
            val bottomVisible = SelectionUtils.containsPoint(inner, x, cursor.bottom)
            val rtl = if (layout.directionAt(offset) == TextDirection.Rtl) 1 else 0
            var flags: Int
            // These flags are the CursorAnchorInfo values: 1 means some part is visible, 2 means
            // some part is hidden, and 4 means right-to-left. With the top inside and the bottom
            // outside, flags is 1 or 2, which gives 3.
            if (!topVisible && !bottomVisible) {
               flags = 0
            } else {
               flags = 1
            }
            if (!topVisible || !bottomVisible) {
               flags = flags or 2
            }
            val markerFlags = if (rtl != 0) flags or 4 else flags
            val bottom = cursor.bottom
            // The cursor bottom is passed as both the baseline and the bottom.
            builder.setInsertionMarkerLocation(x, cursor.top, bottom, bottom, markerFlags)
         }

         if (composing) {
            var end = -1
            var start: Int
            if (composition != null) {
               start = TextRangeOps.min(composition.packedValue)
            } else {
               start = -1
            }
            if (composition != null) {
               end = TextRangeOps.max(composition.packedValue)
            }
            // A missing composition leaves start at -1, and an empty one has start equal to end,
            // so neither adds composing text.
            if (start >= 0 && start < end) {
               builder.setComposingText(start, value.annotated.text.subSequence(start, end))
               val transformedStart = mapper.toTransformed(start)
               val transformedEnd = mapper.toTransformed(end)
               // Holds four floats (left, top, right, bottom) for each transformed character, so a
               // transformed range of 5 to 8 needs 12 floats.
               val bounds = FloatArray((transformedEnd - transformedStart) * 4)
               paragraphs.fillBounds(TextRangeUtils.of(transformedStart, transformedEnd), bounds)
               while (start < end) {
                  val charOffset = mapper.toTransformed(start)
                  // Each original character is placed by its transformed offset, so a character
                  // that maps to 6 with transformedStart 5 reads from index 4.
                  val index = (charOffset - transformedStart) * 4
                  val left = bounds[index]
                  val top = bounds[index + 1]
                  val right = bounds[index + 2]
                  val charBottom = bounds[index + 3]
                  // The visible flag is set only when the character rectangle overlaps the inner
                  // bounds on both axes.
                  var flags = (if (inner.left < right) 1 else 0) and (if (left < inner.right) 1 else 0) and
                     (if (innerTop < charBottom) 1 else 0) and (if (top < innerBottom) 1 else 0)
                  if (!SelectionUtils.containsPoint(inner, left, top) || !SelectionUtils.containsPoint(inner, right, charBottom)) {
                     flags = flags or 2
                  }
                  if (layout.directionAt(charOffset) == TextDirection.Rtl) {
                     flags = flags or 4
                  }
                  builder.addCharacterBounds(start, left, top, right, charBottom, flags)
                  start++
               }
            }
         }

         val sdk = Build.VERSION.SDK_INT
         // On API 33 and above, the decoration bounds serve as both the editor bounds and the
         // handwriting bounds.
         if (sdk >= 33 && editorBounds) {
            builder.setEditorBoundsInfo(
               a_2.k().setEditorBounds(ColorUtils.toRectF(decoration))
                  .setHandwritingBounds(ColorUtils.toRectF(decoration)).build()
            )
         }

         if (sdk >= 34 && lineBounds && !inner.isEmpty()) {
            // With no lines, lastLine would be -1, so it is raised to 0 to keep the clamp range
            // valid.
            var lastLine = paragraphs.lineCount - 1
            if (lastLine < 0) {
               lastLine = 0
            }
            var line = ComposeDpUnits.clampInt(paragraphs.lineAtY(innerTop), 0, lastLine)
            val endLine = ComposeDpUnits.clampInt(paragraphs.lineAtY(innerBottom), 0, lastLine)
            if (line <= endLine) {
               while (true) {
                  v.p(builder, layout.lineLeft(line), paragraphs.lineTop(line), layout.lineRight(line), paragraphs.lineBottom(line))
                  if (line == endLine) {
                     break
                  }
                  line++
               }
            }
         }

         val info = builder.build()
         session.inputMethodManager().updateCursorAnchorInfo(view, info)
         // dirty is cleared only after the info has been sent.
         dirty = false
      }
   }
}
