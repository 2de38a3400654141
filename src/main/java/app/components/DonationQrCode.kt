/*
 * Draws a donation QR code. QrEncoder turns the fixed address into a grid of booleans, and the
 * composable paints that grid on a white, rounded canvas. Encoding runs in a fixed order: it picks
 * the smallest version from 1 to 6 that fits, then builds the bit stream and adds Reed–Solomon
 * error correction per block. It then interleaves the blocks and hands them to QrMatrix, which
 * draws the function patterns, places the data bits in a zigzag, applies mask 0 and writes the
 * format bits. QrMatrix keeps modules and isFunction in step, so the patterns must be drawn first;
 * otherwise data placement and masking would overwrite reserved cells.
 */
package app.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Endereço da doação LivePix mostrado na tela Doação. */
const val DONATION_URL = "https://livepix.gg/exampledev"

/**
 * QR Code da doação (LivePix), quadrado de lado [size], módulos pretos sobre fundo branco com a
 * margem silenciosa de 4 módulos exigida pelos leitores.
 */
@Composable
fun DonationQrCode(size: Dp, modifier: Modifier?) {
    // The encoding is remembered, so it runs once per composition rather than on every redraw.
    val matrix = remember { QrEncoder.encode(DONATION_URL) }
    Canvas(
        (modifier ?: Modifier)
            .size(size)
            .background(Color.White, RoundedCornerShape(10.dp))
    ) {
        // Adds 4 empty modules on each side. Version 1 (21 modules) gives 29 cells across the
        // canvas.
        val count = matrix.size + 8
        val cell = this.size.minDimension / count
        for (y in matrix.indices) {
            for (x in matrix.indices) {
                if (matrix[y][x]) {
                    // Each square is half a unit larger than a cell, so neighbouring dark squares
                    // overlap and no hairline gaps appear between them.
                    drawRect(
                        Color.Black,
                        topLeft = Offset((x + 4) * cell, (y + 4) * cell),
                        size = Size(cell + 0.5f, cell + 0.5f),
                    )
                }
            }
        }
    }
}

/**
 * Codificador de QR Code (modo byte, correção de erros nível M, versões 1 a 6, máscara 0).
 * matrix[y][x] true = módulo escuro.
 */
internal object QrEncoder {
    private val ECC_PER_BLOCK = intArrayOf(-1, 10, 16, 26, 18, 24, 16)
    private val NUM_BLOCKS = intArrayOf(-1, 1, 1, 1, 2, 2, 4)

    fun encode(text: String): Array<BooleanArray> {
        val data = text.toByteArray(Charsets.UTF_8)
        var version = 1
        // The stream needs 4 mode bits, 8 length bits and the payload. Version 1 holds 16 data
        // codewords (128 bits), so 14 bytes need 124 bits and fit, while 15 bytes need 132 bits
        // and move to version 2.
        while (4 + 8 + data.size * 8 > numDataCodewords(version) * 8) {
            version++
            require(version < ECC_PER_BLOCK.size) { "Texto longo demais para o QR Code" }
        }
        val bits = ArrayList<Boolean>()
        fun put(value: Int, count: Int) {
            for (i in count - 1 downTo 0) bits.add(((value ushr i) and 1) != 0)
        }
        put(0x4, 4)
        // The length field is 8 bits. The largest payload version 6 can hold is 106 bytes, so the
        // length always fits.
        put(data.size, 8)
        // Masking with 0xFF maps signed bytes to 0..255.
        for (b in data) put(b.toInt() and 0xFF, 8)
        val capacity = numDataCodewords(version) * 8
        // The terminator is up to 4 zero bits, cut short when capacity is nearer than that.
        put(0, minOf(4, capacity - bits.size))
        // Pads to a byte boundary. For example, 124 bits get (8 − 4) % 8 = 4 more bits.
        put(0, (8 - bits.size % 8) % 8)
        var pad = 0xEC
        while (bits.size < capacity) {
            put(pad, 8)
            // The XOR swaps the pad byte back and forth, so the fill alternates 0xEC, 0x11, 0xEC
            // and so on.
            pad = pad xor 0xEC xor 0x11
        }
        // Packs the bits back into bytes, most significant bit first.
        val codewords = IntArray(bits.size / 8) { i ->
            var v = 0
            for (j in 0 until 8) v = (v shl 1) or (if (bits[i * 8 + j]) 1 else 0)
            v
        }
        return QrMatrix(version).build(interleave(version, codewords))
    }

    private fun numRawDataModules(version: Int): Int {
        // Counts the modules left after function patterns are removed. Version 1: (16 + 128) · 1 +
        // 64 = 208. Version 2: 384 minus 25 for its alignment pattern, giving 359.
        var result = (16 * version + 128) * version + 64
        if (version >= 2) {
            val numAlign = version / 7 + 2
            result -= (25 * numAlign - 10) * numAlign - 55
            if (version >= 7) result -= 36
        }
        return result
    }

    /**
     * Version 1 gives 208 / 8 − 10 · 1 = 16 codewords. Version 6 gives 172 − 16 · 4 = 108.
     */
    private fun numDataCodewords(version: Int): Int =
        numRawDataModules(version) / 8 - ECC_PER_BLOCK[version] * NUM_BLOCKS[version]

    private fun interleave(version: Int, data: IntArray): IntArray {
        val numBlocks = NUM_BLOCKS[version]
        val eccLen = ECC_PER_BLOCK[version]
        val rawCodewords = numRawDataModules(version) / 8
        val numShortBlocks = numBlocks - rawCodewords % numBlocks
        val shortBlockLen = rawCodewords / numBlocks
        val divisor = rsDivisor(eccLen)
        val blocks = ArrayList<IntArray>()
        var k = 0
        for (i in 0 until numBlocks) {
            // Long blocks carry one more data codeword than short blocks. In version 6, 172 raw
            // codewords over 4 blocks give 4 short blocks of 43 codewords, each with 27 data and
            // 16 ECC codewords.
            val len = shortBlockLen - eccLen + (if (i < numShortBlocks) 0 else 1)
            val dat = data.copyOfRange(k, k + len)
            k += len
            val ecc = rsRemainder(dat, divisor)
            // Blocos curtos ganham uma posição vazia, pulada ao intercalar.
            val padded = if (i < numShortBlocks) dat + 0 else dat
            blocks.add(padded + ecc)
        }
        val result = ArrayList<Int>()
        // Reads the blocks column by column. The padding column of short blocks is skipped, so
        // only real codewords are emitted.
        for (i in blocks[0].indices) {
            for (j in blocks.indices) {
                if (i != shortBlockLen - eccLen || j >= numShortBlocks) result.add(blocks[j][i])
            }
        }
        return result.toIntArray()
    }

    private fun rsDivisor(degree: Int): IntArray {
        // Builds the generator polynomial with the leading 1 omitted, highest coefficient first.
        // It is the product of (x − 2^i) for i from 0 to degree − 1.
        val result = IntArray(degree)
        result[degree - 1] = 1
        var root = 1
        for (i in 0 until degree) {
            for (j in 0 until degree) {
                result[j] = gfMultiply(result[j], root)
                if (j + 1 < degree) result[j] = result[j] xor result[j + 1]
            }
            root = gfMultiply(root, 0x02)
        }
        return result
    }

    private fun rsRemainder(data: IntArray, divisor: IntArray): IntArray {
        val result = IntArray(divisor.size)
        for (b in data) {
            // Polynomial long division: the leading term is shifted out, and the divisor, scaled
            // by the new factor, is XORed in.
            val factor = b xor result[0]
            System.arraycopy(result, 1, result, 0, result.size - 1)
            result[result.size - 1] = 0
            for (i in result.indices) result[i] = result[i] xor gfMultiply(divisor[i], factor)
        }
        return result
    }

    private fun gfMultiply(x: Int, y: Int): Int {
        var z = 0
        for (i in 7 downTo 0) {
            // Shift-and-add multiplication in GF(256). Before the shift z is below 256, so z ushr
            // 7 is 0 or 1, and reduction by 0x11D happens only when bit 8 would overflow.
            z = (z shl 1) xor ((z ushr 7) * 0x11D)
            z = z xor (((y ushr i) and 1) * x)
        }
        return z
    }

    private class QrMatrix(private val version: Int) {
        /**
         * Version 1 gives 21 modules per side and version 6 gives 41.
         */
        private val size = version * 4 + 17
        private val modules = Array(size) { BooleanArray(size) }
        /**
         * Marks reserved cells so that drawCodewords and the mask leave them alone.
         */
        private val isFunction = Array(size) { BooleanArray(size) }

        fun build(codewords: IntArray): Array<BooleanArray> {
            drawFunctionPatterns()
            drawCodewords(codewords)
            // Máscara 0: inverte os módulos de dados onde (x + y) é par.
            for (y in 0 until size) for (x in 0 until size) {
                if (!isFunction[y][x] && (x + y) % 2 == 0) modules[y][x] = !modules[y][x]
            }
            drawFormatBits(0)
            return modules
        }

        private fun set(x: Int, y: Int, dark: Boolean) {
            modules[y][x] = dark
            isFunction[y][x] = true
        }

        private fun drawFunctionPatterns() {
            // Timing row and column 6 alternate dark and light. The finders drawn after this
            // overwrite the ends.
            for (i in 0 until size) {
                set(6, i, i % 2 == 0)
                set(i, 6, i % 2 == 0)
            }
            drawFinder(3, 3)
            drawFinder(size - 4, 3)
            drawFinder(3, size - 4)
            val positions = alignmentPositions()
            val n = positions.size
            for (i in 0 until n) for (j in 0 until n) {
                // Leaves out the three corner positions that would overlap a finder. For version
                // 2, positions [6, 18] leave only (18, 18).
                if (!(i == 0 && j == 0 || i == 0 && j == n - 1 || i == n - 1 && j == 0)) {
                    drawAlignment(positions[i], positions[j])
                }
            }
            drawFormatBits(0)
        }

        private fun drawFinder(cx: Int, cy: Int) {
            for (dy in -4..4) for (dx in -4..4) {
                val dist = maxOf(Math.abs(dx), Math.abs(dy))
                val x = cx + dx
                val y = cy + dy
                // Rings by distance from the centre: 0–1 dark, 2 light, 3 dark, 4 light separator.
                // Cells off the grid are skipped.
                if (x in 0 until size && y in 0 until size) set(x, y, dist != 2 && dist != 4)
            }
        }

        private fun drawAlignment(cx: Int, cy: Int) {
            for (dy in -2..2) for (dx in -2..2) set(cx + dx, cy + dy, maxOf(Math.abs(dx), Math.abs(dy)) != 1)
        }

        private fun alignmentPositions(): IntArray {
            if (version == 1) return IntArray(0)
            val numAlign = version / 7 + 2
            val step = (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2
            val result = IntArray(numAlign)
            result[0] = 6
            var pos = size - 7
            for (i in numAlign - 1 downTo 1) {
                result[i] = pos
                pos -= step
            }
            return result
        }

        // Nível M tem os bits de formato 00; os 5 bits de dados são seguidos de 10 de BCH.
        private fun drawFormatBits(mask: Int) {
            val data = (0 shl 3) or mask
            var rem = data
            repeat(10) { rem = (rem shl 1) xor ((rem ushr 9) * 0x537) }
            val bits = ((data shl 10) or rem) xor 0x5412
            fun bit(i: Int) = ((bits ushr i) and 1) != 0
            // The first copy wraps around the top-left finder and skips the timing row and column
            // 6.
            for (i in 0..5) set(8, i, bit(i))
            set(8, 7, bit(6))
            set(8, 8, bit(7))
            set(7, 8, bit(8))
            for (i in 9 until 15) set(14 - i, 8, bit(i))
            // The second copy is split between the top-right and bottom-left corners, followed by
            // the fixed dark module.
            for (i in 0 until 8) set(size - 1 - i, 8, bit(i))
            for (i in 8 until 15) set(8, size - 15 + i, bit(i))
            set(8, size - 8, true)
        }

        private fun drawCodewords(data: IntArray) {
            var i = 0
            var right = size - 1
            while (right >= 1) {
                // Column 6 holds the vertical timing pattern, so that strip moves to columns 5 and
                // 4.
                if (right == 6) right = 5
                for (vert in 0 until size) {
                    for (j in 0..1) {
                        val x = right - j
                        // The direction alternates per strip. right = 20 reads upward, since 21
                        // and 2 = 0; right = 18 reads downward.
                        val upward = ((right + 1) and 2) == 0
                        val y = if (upward) size - 1 - vert else vert
                        // Any remainder modules past the last bit stay light before masking.
                        if (!isFunction[y][x] && i < data.size * 8) {
                            modules[y][x] = ((data[i ushr 3] ushr (7 - (i and 7))) and 1) != 0
                            i++
                        }
                    }
                }
                right -= 2
            }
        }
    }
}
