// Stand-in for a DataTransport internal type (obfuscated name, not served): the encoded payload of an event.
// Only what app/ui/binding/EventRecordBuilder names.
package e3;

public final class l_2 {
}
