package app.compose.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Bridges for the Java lambda files of app/tv/ui: library members whose JVM names hold a '-'
// (Dp, Color and TextUnit parameters), taking plain float/long/int.

/** RoundedCornerShapeKt.RoundedCornerShape-0680j_4(size in dp). */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/** Color.copy-wmQWz5c(alpha = alpha) on a packed colour; returns the packed value. */
fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** PaddingKt.padding-VpY3zN4$default(modifier, horizontal, vertical, mask): bit 0 horizontal, bit 1 vertical defaulted. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )

/**
 * TextKt.Text--4IGK_g with fontStyle, fontFamily and textDecoration left null, as R8 dropped them.
 * defaults keeps the original bit positions: 1 modifier, 2 color, 3 fontSize, 5 fontWeight,
 * 7 letterSpacing, 9 textAlign, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines,
 * 15 onTextLayout, 16 style. textAlign is a boxed TextAlign or null. Java passes the composer and
 * 0, 0 after it.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    defaults: Int,
) {
    fun d(bit: Int) = defaults and (1 shl bit) != 0
    Text(
        text = text,
        modifier = if (d(1) || modifier == null) Modifier else modifier,
        color = if (d(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (d(3)) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (d(5)) null else fontWeight,
        letterSpacing = if (d(7)) TextUnit.Unspecified else textUnit(letterSpacing),
        textAlign = if (d(9)) null else textAlign as TextAlign?,
        lineHeight = if (d(10)) TextUnit.Unspecified else textUnit(lineHeight),
        overflow = if (d(11)) TextOverflow.Clip else when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            4 -> TextOverflow.StartEllipsis
            5 -> TextOverflow.MiddleEllipsis
            else -> TextOverflow.Clip
        },
        softWrap = if (d(12)) true else softWrap,
        maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
        minLines = if (d(14)) 1 else minLines,
        onTextLayout = if (d(15)) null else onTextLayout,
        style = if (d(16) || style == null) LocalTextStyle.current else style,
    )
}

/** A packed TextUnit (type in the high word: 1 Sp, 2 Em; value bits in the low word). */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
