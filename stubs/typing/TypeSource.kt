// Stand-in for a kotlin-reflect "has a type" interface (not served under this name): only what the app implements.
package typing

interface TypeSource {
    val type: ch.a0_2
}
