// Stand-in for kotlin-reflect's container of a deserialized declaration (renamed package, not served): only what the
// app calls.
package containers

import metadata.NameResolver

open class ProtoContainer(val nameResolver: NameResolver)
