/*
 * Holds a list of items with a kind code that selects how the w4.f overrides answer. Kinds 0 and 3
 * expose the items only for non-negative times and report one event at time 0; every other kind
 * returns the items for any time.
 */
package app.subtitle

import gg.q0
import gg.w0_2
import java.util.Collections
import k5.b_2
import mg.g0_2

class SubtitleList : w4.f {

    fun getTypeAt(index: Int): q0 {
        return items[index] as q0
    }

    val kind: Int

    /**
     * Kind 0 wraps the list read-only, so later changes to the list passed in are visible through
     * it but it cannot be changed through items.
     */
    constructor(item: ArrayList<Any?>) {
        kind = 0
        items = Collections.unmodifiableList(item)
    }

    constructor(typeTable: w0_2) {
        kind = 2
        var items: List<Any?> = typeTable.d
        // Only bit 0 of c decides the rebuild: with c = 1 and e = 2, entries 0 and 1 are kept and
        // entries 2 onward are rebuilt; with c = 0, d is used unchanged.
        if ((typeTable.c and 1) == 1) {
            val firstNullable = typeTable.e
            // types from firstNullable on are rebuilt with the nullable flag set
            items = items.mapIndexed { index, protoType ->
                if (index >= firstNullable) {
                    val builder = q0.p(protoType as q0)
                    builder.e = builder.e or 2
                    builder.g = true
                    val nullableType = builder.e()
                    // A rebuilt value that is not initialized aborts construction with g0_2.
                    if (!nullableType.isInitialized()) {
                        throw g0_2()
                    }
                    return@mapIndexed nullableType
                }
                return@mapIndexed protoType
            }
        }
        this.items = items
    }

    val items: List<Any?>

    constructor(translators: List<Any?>) {
        items = translators
        kind = 1
    }

    constructor(items: List<Any?>, kind: Int) {
        this.kind = kind
        this.items = items
    }

    override fun getCues(timeUs: Long): List<Any?> {
        return when (kind) {
            0 -> {
                if (timeUs >= 0) items else Collections.emptyList()
            }
            3 -> {
                if (timeUs >= 0) items else Collections.emptyList()
            }
            4 -> {
                items
            }
            else -> {
                items
            }
        }
    }

    /**
     * Always returns 0; for kinds 0 and 3 it first passes whether index is 0 to b_2.e.
     */
    override fun getEventTime(index: Int): Long {
        when(kind){
            0->{ b_2.e(index == 0) }
            3->{ b_2.e(index == 0) }
        }
        return 0
    }

    override fun getEventTimeCount(): Int {
       return 1
    }

    /**
     * The single event is at time 0, so for kinds 0 and 3 a negative time gives index 0 and any
     * later time gives -1; other kinds always give -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
       return when(kind){
            0->{ if (timeUs < 0) 0 else -1 }
            3->{ if (timeUs < 0) 0 else -1 }
            else->{-1}
        }
    }

}
