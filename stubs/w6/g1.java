// Stand-in for a library internal type (obfuscated name, not served): a type the app only creates and stores.
package w6;

public class g1 {
}
