/*
 * Orders fight JSON objects by ascending "order" and treats a missing integer order as 9.
 */
package com.cyratra.tv.sports

import org.json.JSONObject
import java.util.Comparator

class ParseFightOrderComparator : Comparator<JSONObject> {
    override fun compare(o1: JSONObject, o2: JSONObject): Int =
        o1.optInt("order", 9).compareTo(o2.optInt("order", 9))
}
