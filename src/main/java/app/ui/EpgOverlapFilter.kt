/*
 * Keeps EPG programs that have a valid time span overlapping the rangeStart to rangeEnd window.
 */
package app.ui

import com.cyratra.tv.data.EpgProgram

class EpgOverlapFilter(
    private val rangeStart: Long,
    private val rangeEnd: Long
) : Function1<EpgProgram, Boolean> {

    override fun invoke(program: EpgProgram): Boolean {
        // The edges don't count: a program ending exactly at rangeStart is rejected.
        return program.startMillis > 0L && program.endMillis > program.startMillis && program.endMillis > rangeStart && program.startMillis < rangeEnd
    }
}
