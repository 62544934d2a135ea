/*
 * Function object that returns how many elements a proto fragment holds.
 */
package app.classdata

import proto.ProtoFragment

object ProtoListSizeFunction : (ProtoFragment) -> Int {
    override fun invoke(p: ProtoFragment): Int {
        return p.elements.size
    }
}
