// Stand-in for a merged library internal type (obfuscated name: kotlin-reflect class-data finder / ExoPlayer
// descriptor payload), only the members that app/media2/EventDispatcher.kt calls.
package app.ui.binding;

public class v_2 {
    public Object d;
}
